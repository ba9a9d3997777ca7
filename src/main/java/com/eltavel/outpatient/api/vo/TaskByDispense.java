/*
 * Holds one dispense event: its time, follow-up date and days of supply.
 */
package com.eltavel.outpatient.api.vo;

import lombok.Data;

/**
 * 一次发药
 */
@Data
public class TaskByDispense {

    private String dispenseDateTime;

    private String followUpDate;

    private Integer medicationDays;
}
