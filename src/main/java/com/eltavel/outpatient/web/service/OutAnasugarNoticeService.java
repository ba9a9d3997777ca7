/*
 * Declares one query that takes an OutAnasugarNoticeEntity and returns notice records as a
 * PageInfo page wrapped in ResponseData.
 */
package com.eltavel.outpatient.web.service;

import com.eltavel.outpatient.api.model.anasugar.OutAnasugarNoticeEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.github.pagehelper.PageInfo;

/**
 * 推送记录表(OutAnasugarNotice)表服务接口
 *
 */
public interface OutAnasugarNoticeService  {

    ResponseData<PageInfo<OutAnasugarNoticeEntity>> queryNoticeRecord(OutAnasugarNoticeEntity param);
}
