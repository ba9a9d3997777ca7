package com.eltavel.outpatient.web.service;

import com.eltavel.outpatient.api.model.OutEtubePatientInfoEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksVo;
import com.eltavel.outpatient.api.sysModel.request.SysDrugEntity;
import com.github.pagehelper.PageInfo;

import java.text.ParseException;
import java.util.List;

/**
 * 用户－患者信息表(OutEtubePatientInfo)表服务接口
 *
 */
public interface OutEtubePatientInfoService  {
    /**
     * 新增患者信息
     * @param entity
     */
    void outEtubePatientInfoSave(OutEtubePatientInfoEntity entity);

    /**
     * 查询患者信息
     * @param entity
     * @return
     */
    List<OutEtubePatientInfoEntity> outEtubePatientInfoSelect(OutEtubePatientInfoEntity entity);

    /**
     * 修改患者信息
     * @param entity
     */
    void outEtubePatientInfoUpdate(OutEtubePatientInfoEntity entity);

    /**
     * 删除患者信息
     * @param entity
     */
    void outEtubePatientInfoDelete(OutEtubePatientInfoEntity entity);

    /**
     * 查看用药记录
     * @param entity
     * @return
     */
    PageInfo<SysDrugEntity> queryDrugRecordByPatient(OutEtubePatientInfoEntity entity);

    /**
     * 查看诊断
     * @param entity
     * @return
     */
    List<String> queryDiagnosisByPatient(OutEtubePatientInfoEntity entity);

    /**
     * 查看处置
     * @param entity
     * @return
     */
    List<String> queryTreatmentByPatient(OutEtubePatientInfoEntity entity);

    /**
     * 查询药物复购时间（天数）
     *
     * @param entity
     * @return
     */
    List<OutFollowUpTasksVo> queryDrugDay(OutFollowUpTasksEntity entity) throws ParseException;
}
