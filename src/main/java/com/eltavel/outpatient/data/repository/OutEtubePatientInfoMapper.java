/*
 * Declares the MyBatis statements for the user-to-patient link table: save, update and delete,
 * plus a select that filters by an example entity. It also declares the per-patient lookups of
 * dispensed drugs, diagnosis strings and treatment strings, and the drugs of a follow-up task. The
 * per-patient lookups take the patient id as a String, not an Integer.
 */
package com.eltavel.outpatient.data.repository;

import com.eltavel.outpatient.api.model.OutEtubePatientInfoEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksEntity;
import com.eltavel.outpatient.api.model.OutFollowUpTasksVo;
import com.eltavel.outpatient.api.sysModel.request.SysDrugEntity;

import java.util.List;

/**
 * 用户－患者信息表 数据层
 */
public interface OutEtubePatientInfoMapper {

    /**
     * Returns the number of rows affected, as MyBatis does for int-returning statements.
     */
    int outEtubePatientInfoSave(OutEtubePatientInfoEntity entity);

    List<OutEtubePatientInfoEntity> outEtubePatientInfoSelect(OutEtubePatientInfoEntity entity);

    int outEtubePatientInfoUpdate(OutEtubePatientInfoEntity entity);

    int outEtubePatientInfoDelete(OutEtubePatientInfoEntity entity);

    List<SysDrugEntity> queryDrugRecordByPatient(String patientId);

    List<String> queryDiagnosisByPatient(String patientId);

    List<String> queryTreatmentByPatient(String patientId);

    /**
     * Each result carries its task id together with that task's drug list.
     */
    List<OutFollowUpTasksVo> queryTaskDetail(OutFollowUpTasksEntity task);
}
