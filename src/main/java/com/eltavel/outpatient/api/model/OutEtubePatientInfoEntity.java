/*
 * Carries one user-to-patient link inside a tenant; the inherited paging fields count in equals
 * and hashCode.
 */
package com.eltavel.outpatient.api.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户－患者信息表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutEtubePatientInfoEntity extends PageEntity {

    private Integer id;

    private Integer userId;

    private Integer patientId;

    private Integer tenantId;
}
