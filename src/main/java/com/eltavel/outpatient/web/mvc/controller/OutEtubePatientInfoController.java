/*
 * Handles patient-information requests under /out/etube/patient/info, with the full path on each
 * method because the class has no base mapping. Each handler binds a JSON body, validates it with
 * Bean Validation through @Valid, and calls OutEtubePatientInfoService. Save, update and delete
 * return a fixed success response once the service call returns, while the queries wrap the
 * service result in ResponseData.success. The drug, diagnosis, treatment and repurchase-day
 * queries first require a non-null patientId; without one they answer with an error and never call
 * the service.
 */
package com.eltavel.outpatient.web.mvc.controller;

import com.eltavel.outpatient.api.model.OutEtubePatientInfoEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksVo;
import com.eltavel.outpatient.api.sysModel.request.SysDrugEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.web.service.OutEtubePatientInfoService;
import com.github.pagehelper.PageInfo;

import java.text.ParseException;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OutEtubePatientInfoController {

    @Autowired
    private OutEtubePatientInfoService outEtubePatientInfoService;

    /**
     * 新增患者信息
     * @param entity
     * @return
     */
    @RequestMapping("/out/etube/patient/info/save")
    public ResponseData outEtubePatientInfoSave(@RequestBody @Valid OutEtubePatientInfoEntity entity){
        // If the service throws, the exception propagates before the success response is built, so
        // a failed save is never reported as successful.
        outEtubePatientInfoService.outEtubePatientInfoSave(entity);
        return  ResponseData.success().save();
    }

    /**
     * 查询患者信息
     * @param entity
     * @return
     */
    @RequestMapping("/out/etube/patient/info/select")
    public ResponseData outEtubePatientInfoSelect(@RequestBody @Valid OutEtubePatientInfoEntity entity){
        // Whatever list the service returns, including an empty one, is wrapped as success; no
        // not-found error is raised here.
        List<OutEtubePatientInfoEntity> list = outEtubePatientInfoService.outEtubePatientInfoSelect(entity);
        return ResponseData.success(list);
    }

    /**
     * 修改患者信息
     * @param entity
     * @return
     */
    @RequestMapping("/out/etube/patient/info/update")
    public ResponseData outEtubePatientInfoUpdate(@RequestBody @Valid OutEtubePatientInfoEntity entity){
        outEtubePatientInfoService.outEtubePatientInfoUpdate(entity);
        return  ResponseData.success().update();
    }


    /**
     * 删除患者信息
     * @param entity
     * @return
     */
    @RequestMapping("/out/etube/patient/info/delete")
    public ResponseData outEtubePatientInfoDelete(@RequestBody @Valid OutEtubePatientInfoEntity entity){
        outEtubePatientInfoService.outEtubePatientInfoDelete(entity);
        return  ResponseData.success().delete();
    }

    /**
     * 查看用药记录
     * @param entity
     * @return
     */
    @RequestMapping("/out/etube/patient/info/queryDrugRecordByPatient")
    public ResponseData<PageInfo<SysDrugEntity>> queryDrugRecordByPatient(@RequestBody @Valid OutEtubePatientInfoEntity entity){
        // When patientId is null, the handler returns an error saying the patient id must not be
        // empty, before the service is called. The same check guards the diagnosis, treatment and
        // repurchase-day queries.
        Integer patientId = entity.getPatientId();
        if (patientId == null) {
            return ResponseData.error("患者id不能为空！");
        }
        // The service builds the PageInfo of drug records from the entity, and it is wrapped in
        // ResponseData unchanged.
        PageInfo<SysDrugEntity> page = outEtubePatientInfoService.queryDrugRecordByPatient(entity);
        return ResponseData.success(page);
    }

    /**
     * 查看诊断
     * @param entity
     * @return
     */
    @RequestMapping("/out/etube/patient/info/queryDiagnosisByPatient")
    public ResponseData<List<String>> queryDiagnosisByPatient(@RequestBody @Valid OutEtubePatientInfoEntity entity){
        Integer patientId = entity.getPatientId();
        if (patientId == null) {
            return ResponseData.error("患者id不能为空！");
        }
        // Diagnoses come back as plain strings, not entities.
        List<String> diagnoses = outEtubePatientInfoService.queryDiagnosisByPatient(entity);
        return ResponseData.success(diagnoses);
    }

    /**
     * 查看处置
     * @param entity
     * @return
     */
    @RequestMapping("/out/etube/patient/info/queryTreatmentByPatient")
    public ResponseData<List<String>> queryTreatmentByPatient(@RequestBody @Valid OutEtubePatientInfoEntity entity){
        Integer patientId = entity.getPatientId();
        if (patientId == null) {
            return ResponseData.error("患者id不能为空！");
        }
        List<String> treatments = outEtubePatientInfoService.queryTreatmentByPatient(entity);
        return ResponseData.success(treatments);
    }

    /**
     * 查询药物复购时间（天数）
     *
     * @param entity
     * @return
     */
    @PostMapping("/out/etube/patient/info/queryDrugDay")
    public ResponseData<List<OutFollowUpTasksVo>> queryDrugDay(@RequestBody @Valid OutFollowUpTasksEntity entity) throws ParseException {
        // This handler is POST-only and takes an OutFollowUpTasksEntity. The other handlers here
        // use @RequestMapping with no method attribute, so they accept any HTTP method.
        Integer patientId = entity.getPatientId();
        if (patientId == null) {
            return ResponseData.error("患者id不能为空！");
        }
        // A ParseException from the service is not caught here and propagates out of the handler.
        List<OutFollowUpTasksVo> tasks = outEtubePatientInfoService.queryDrugDay(entity);
        return ResponseData.success(tasks);
    }

}
