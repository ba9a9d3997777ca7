/*
 * Carries a follow-up task's id and patient together with the drugs prescribed under it.
 */
package com.eltavel.outpatient.api.model;

import com.eltavel.outpatient.api.vo.prescription.WesternMedicineDrugsVo;

import java.util.List;

import lombok.Data;

/**
 * 随访任务及其开方药品
 */
@Data
public class OutFollowUpTasksVo {

    private Integer id;

    private Integer patientId;

    private List<WesternMedicineDrugsVo> drugList;
}
