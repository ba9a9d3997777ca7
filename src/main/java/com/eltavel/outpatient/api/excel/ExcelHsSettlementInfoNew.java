/*
 * Declares a public class with no members, so instances hold nothing.
 */
package com.eltavel.outpatient.api.excel;

public class ExcelHsSettlementInfoNew {
}
