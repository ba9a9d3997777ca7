/*
 * Identifies a follow-up task by its id and the patient it belongs to.
 */
package com.eltavel.outpatient.api.model;

import lombok.Data;

/**
 * 随访任务表
 */
@Data
public class OutFollowUpTasksEntity {

    private Integer id;

    private Integer patientId;
}
