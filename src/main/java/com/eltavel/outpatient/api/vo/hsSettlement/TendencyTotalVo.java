/*
 * Declares a public class with no members, so an instance holds no data.
 */
package com.eltavel.outpatient.api.vo.hsSettlement;

public class TendencyTotalVo {
}
