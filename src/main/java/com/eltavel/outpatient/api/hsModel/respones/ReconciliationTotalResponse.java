/*
 * Declares a public class with no members, so an instance carries no data.
 */
package com.eltavel.outpatient.api.hsModel.respones;

public class ReconciliationTotalResponse {
}
