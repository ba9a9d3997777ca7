/*
 * Declares a public class with no fields or methods, holding no data.
 */
package com.eltavel.outpatient.api.dto.hsSettlement;

public class CityWorkerHsSettlementInfo {
}
