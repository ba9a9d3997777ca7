/*
 * Groups one drug number with its list of dispense events.
 */
package com.eltavel.outpatient.api.vo;

import java.util.List;

import lombok.Data;

/**
 * 一种药品的发药记录，最新的在前
 */
@Data
public class TaskByDrugVo {

    private String drugNo;

    private List<TaskByDispense> dispenseList;
}
