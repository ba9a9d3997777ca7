/*
 * Pairs a studio id with a patient id; the inherited paging fields count in equals.
 */
package com.eltavel.outpatient.api.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工作室患者表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutEtubeStudioPatientEntity extends PageEntity {

    private Integer id;

    private Integer studioId;

    private Integer patientId;
}
