package com.eltavel.outpatient.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.outpatient.api.model.anasugar.OutAnasugarNoticeEntity;

/**
 * 推送记录表 数据层
 */
public interface OutAnasugarNoticeMapper extends BaseMapper<OutAnasugarNoticeEntity> {
}
