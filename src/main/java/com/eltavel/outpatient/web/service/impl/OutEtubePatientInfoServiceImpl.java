/*
 * Serves patient lookups and a medication-coverage calculation for follow-up tasks. The save,
 * select, update, delete and per-patient queries pass straight through to
 * OutEtubePatientInfoMapper, with the patient id turned into text. queryDrugDay loads the task
 * details and joins the first task's prescribed drugs with dispense history from
 * OutFollowUpTasksMapper by drug number. For each drug it merges consecutive dispenses into one
 * end date and total day count, which it writes onto the drug objects of the returned list.
 */
package com.eltavel.outpatient.web.service.impl;

import com.eltavel.outpatient.api.model.OutEtubePatientInfoEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksVo;
import com.eltavel.outpatient.api.sysModel.request.SysDrugEntity;
import com.eltavel.outpatient.api.vo.TaskByDispense;
import com.eltavel.outpatient.api.vo.TaskByDrugVo;
import com.eltavel.outpatient.api.vo.TaskByPatientVo;
import com.eltavel.outpatient.api.vo.prescription.WesternMedicineDrugsVo;
import com.eltavel.outpatient.data.repository.OutEtubePatientInfoMapper;
import com.eltavel.outpatient.data.repository.OutFollowUpTasksMapper;
import com.eltavel.outpatient.web.service.OutEtubePatientInfoService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 患者相关 服务实现类
 * </p>
 */
@Service
public class OutEtubePatientInfoServiceImpl implements OutEtubePatientInfoService {

    @Resource
    private OutEtubePatientInfoMapper outEtubePatientInfoMapper;

    @Resource
    private OutFollowUpTasksMapper outFollowUpTasksMapper;

    @Override
    public void outEtubePatientInfoSave(OutEtubePatientInfoEntity entity) {
        outEtubePatientInfoMapper.outEtubePatientInfoSave(entity);
    }

    @Override
    public List<OutEtubePatientInfoEntity> outEtubePatientInfoSelect(OutEtubePatientInfoEntity entity) {
        return outEtubePatientInfoMapper.outEtubePatientInfoSelect(entity);
    }

    @Override
    public void outEtubePatientInfoUpdate(OutEtubePatientInfoEntity entity) {
        outEtubePatientInfoMapper.outEtubePatientInfoUpdate(entity);
    }

    @Override
    public void outEtubePatientInfoDelete(OutEtubePatientInfoEntity entity) {
        outEtubePatientInfoMapper.outEtubePatientInfoDelete(entity);
    }

    /**
     * 根据患者查询用药记录
     * @param entity
     * @return
     */
    @Override
    public PageInfo<SysDrugEntity> queryDrugRecordByPatient(OutEtubePatientInfoEntity entity) {
        // Only the next mapper query on this thread is paged, which here is
        // queryDrugRecordByPatient.
        PageHelper.startPage(entity.getCurrent(),entity.getSize());
        // String concatenation turns the id into text, so a null id becomes the four-letter text
        // null rather than a null argument.
        List<SysDrugEntity> list = outEtubePatientInfoMapper.queryDrugRecordByPatient(entity.getPatientId()+"");
        return new PageInfo<>(list);
    }
    /**
     * 根据患者查询诊断记录
     * @param entity
     * @return
     */
    @Override
    public List<String> queryDiagnosisByPatient(OutEtubePatientInfoEntity entity) {
        return outEtubePatientInfoMapper.queryDiagnosisByPatient(entity.getPatientId()+"");
    }
    /**
     * 根据患者查询诊疗项目记录
     * @param entity
     * @return
     */
    @Override
    public List<String> queryTreatmentByPatient(OutEtubePatientInfoEntity entity) {
        return outEtubePatientInfoMapper.queryTreatmentByPatient(entity.getPatientId()+"");
    }
    /**
     * 根据任务查询任务开方信息和用药天数相关
     * @param entity
     * @return
     */
    @Override
    public List<OutFollowUpTasksVo> queryDrugDay(OutFollowUpTasksEntity entity) throws ParseException {
        // An empty result skips all processing and returns the empty list.
        List<OutFollowUpTasksVo> outFollowUpTasksVos = outEtubePatientInfoMapper.queryTaskDetail(entity);
        if (outFollowUpTasksVos.size()>0) {
            // Only the first task's drug list is enriched; any later entries are returned as
            // loaded.
            OutFollowUpTasksVo outFollowUpTasksVo= outFollowUpTasksVos.get(0);
            List<WesternMedicineDrugsVo> drugList = outFollowUpTasksVo.getDrugList();
            //查询最后复购日期
            Integer id = entity.getId();
            // When the caller gave no task id, the first task's id is written into entity so that
            // the dispense query below targets that task. This changes the caller's object.
            if (id == null) {
                entity.setId(outFollowUpTasksVo.getId());
            }
            // The yyyy-MM-dd pattern also parses full date-time strings, because DateFormat.parse
            // reads only as much leading text as the pattern needs.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // One Calendar is reused for every drug, and each use resets it with setTime first.
            Calendar calendar = Calendar.getInstance();
            List<TaskByPatientVo> taskByPatientVos = outFollowUpTasksMapper.queryDispenseDateByTaskDetail(entity);
            for (TaskByPatientVo taskByPatientVo:taskByPatientVos){
                List<TaskByDrugVo> drugVos = taskByPatientVo.getDrugVos();
                for (TaskByDrugVo drugVo:drugVos){
                    String voDrugNo = drugVo.getDrugNo();
                    for (WesternMedicineDrugsVo westernMedicineDrugsVo:drugList){
                        String drugNo = westernMedicineDrugsVo.getDrugNo();
                        // Dispense history is matched to prescribed drugs by drug number. voDrugNo
                        // is dereferenced here, so every history entry must carry a drug number.
                        if(voDrugNo.equals(drugNo)){
                            List<TaskByDispense> dispenseList = drugVo.getDispenseList();
                            String dispenseDate=null;
                            String followUpDate=null;
                            // These hold the running result for one drug: the latest dispense date
                            // kept, the computed end date, the summed days, and a remark that is
                            // set only once a merge happens.
                            Integer medicationDays=0;
                            String remark = null;
                            for (int i=0;i<dispenseList.size();i++){
                                TaskByDispense taskByDispense = dispenseList.get(i);
                                String voDispenseDateTime = taskByDispense.getDispenseDateTime();
                                String voFollowUpDate = taskByDispense.getFollowUpDate();
                                Integer voMedicationDays = taskByDispense.getMedicationDays();
                                // The first dispense record seeds the state with its date, its own
                                // follow-up date cut to the first ten characters, and its days.
                                if(dispenseDate==null){
                                    dispenseDate=voDispenseDateTime;
                                    followUpDate=voFollowUpDate.substring(0,10);
                                    medicationDays=voMedicationDays;
                                    continue;
                                }
                                // Compares the dispense date kept so far with this record's
                                // follow-up date. Once the kept date is later, the loop stops and
                                // the remaining records are ignored.
                                long dispenseDateL = format.parse(dispenseDate).getTime();
                                long followUpDateL = format.parse(voFollowUpDate).getTime();
                                if(dispenseDateL>followUpDateL){
                                    break;
                                }

                                //日期后移
                                medicationDays += taskByDispense.getMedicationDays();
                                dispenseDate=voDispenseDateTime;
                                calendar.setTime(format.parse(voDispenseDateTime));
                                calendar.add(Calendar.DATE, medicationDays);
                              followUpDate = format.format(calendar.getTime());
                              // The remark counts i+1 records, which is the number processed up to
                              // and including this one.
                              remark="此药有"+(i+1)+"条数据在用药时间结束前再次购药，已根据用药天数内重合的时间累加计算用药结束时间";

                            }
                            // A drug with an empty dispense list keeps followUpDate null and is
                            // left unchanged.
                            if(StringUtils.isNotBlank(followUpDate)){
                                westernMedicineDrugsVo.setDispenseDateTime(dispenseDate);
                                westernMedicineDrugsVo.setEndTime(followUpDate);
                                westernMedicineDrugsVo.setRemark(remark);
                                westernMedicineDrugsVo.setTotalMedicationDays(medicationDays+"");
                            }
                        }
                    }
                }
            }
        }
        return outFollowUpTasksVos;
    }
}
