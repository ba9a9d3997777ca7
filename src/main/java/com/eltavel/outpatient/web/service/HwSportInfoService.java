/*
 * Declares a service interface with no operations; HwSportInfoController injects it.
 */
package com.eltavel.outpatient.web.service;

public interface HwSportInfoService {

}
