/*
 * Registers a Spring service bean implementing HwSportInfoService that declares only a class
 * logger and adds no methods of its own.
 */
package com.eltavel.outpatient.web.service.impl;

import com.eltavel.outpatient.web.service.HwSportInfoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class HwSportInfoServiceImpl  implements HwSportInfoService {

   private static final Logger log = LoggerFactory.getLogger(HwSportInfoServiceImpl.class);


}
