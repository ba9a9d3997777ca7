/*
 * Registers a Spring REST controller rooted at /hwSportInfo. Spring fills its CommonRequest and
 * HwSportInfoService fields by autowiring.
 */
package com.eltavel.outpatient.web.mvc.controller;

import com.eltavel.outpatient.web.mvc.utils.CommonRequest;
import com.eltavel.outpatient.web.service.HwSportInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hwSportInfo")
public class HwSportInfoController {
    @Autowired
    private CommonRequest commonRequest;
    @Autowired
    private HwSportInfoService hwSportInfoService;
}
