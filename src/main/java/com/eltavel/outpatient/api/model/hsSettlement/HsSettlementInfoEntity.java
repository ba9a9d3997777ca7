/*
 * Declares a public class with no members, so instances carry no state.
 */
package com.eltavel.outpatient.api.model.hsSettlement;

public class HsSettlementInfoEntity {
}
