/*
 * Exposes one POST endpoint, /anasugarNotice/receiveNotice. It binds the JSON body to an
 * OutAnasugarNoticeEntity, passes it to OutAnasugarNoticeService.queryNoticeRecord and returns
 * that call's ResponseData unchanged.
 */
package com.eltavel.outpatient.web.mvc.controller;

import com.eltavel.outpatient.api.model.anasugar.OutAnasugarNoticeEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.web.service.OutAnasugarNoticeService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 推送记录表(OutAnasugarNotice)表控制层
 *
 */
@RestController
@RequestMapping("/anasugarNotice")
public class OutAnasugarNoticeController {
    /**
     * 服务对象
     */
    @Resource
    private OutAnasugarNoticeService outAnasugarNoticeService;

    @PostMapping("/receiveNotice")
    public ResponseData receiveNotice(@RequestBody OutAnasugarNoticeEntity param) {
        // No check or tenant stamping happens here, so the service gets the entity exactly as
        // Spring bound it from the request.
        return outAnasugarNoticeService.queryNoticeRecord(param);
    }

}
