/*
 * Carries one drug's number, name, dispense time, supply end, total days and a remark, all as
 * text.
 */
package com.eltavel.outpatient.api.vo.prescription;

import lombok.Data;

/**
 * 西药药品及其用药天数
 */
@Data
public class WesternMedicineDrugsVo {

    private String drugNo;

    private String drugName;

    private String dispenseDateTime;

    private String endTime;

    private String totalMedicationDays;

    private String remark;
}
