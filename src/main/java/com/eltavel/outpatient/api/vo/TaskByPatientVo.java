/*
 * Ties a patient id to that patient's dispense groups, one group per drug.
 */
package com.eltavel.outpatient.api.vo;

import java.util.List;

import lombok.Data;

/**
 * 患者的发药记录，按药品分组
 */
@Data
public class TaskByPatientVo {

    private Integer patientId;

    private List<TaskByDrugVo> drugVos;
}
