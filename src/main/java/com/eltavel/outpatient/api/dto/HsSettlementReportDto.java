/*
 * Declares a public class with no fields or methods, so instances carry no data.
 */
package com.eltavel.outpatient.api.dto;

public class HsSettlementReportDto {
}
