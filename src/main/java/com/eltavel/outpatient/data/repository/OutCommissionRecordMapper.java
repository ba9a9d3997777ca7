package com.eltavel.outpatient.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.outpatient.api.model.OutCommissionRecordEntity;

/**
 * 委托书记录表 数据层
 */
public interface OutCommissionRecordMapper extends BaseMapper<OutCommissionRecordEntity> {
}
