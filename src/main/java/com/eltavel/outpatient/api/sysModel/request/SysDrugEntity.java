/*
 * Holds one dispensed drug: its number, its name and the dispense time as text.
 */
package com.eltavel.outpatient.api.sysModel.request;

import lombok.Data;

/**
 * 用药记录
 */
@Data
public class SysDrugEntity {

    private String drugNo;

    private String drugName;

    private String dispenseDateTime;
}
