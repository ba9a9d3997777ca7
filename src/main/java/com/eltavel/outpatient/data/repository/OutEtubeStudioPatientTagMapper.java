package com.eltavel.outpatient.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.outpatient.api.model.OutEtubeStudioPatientTagEntity;

/**
 * 工作室患者标签表 数据层
 */
public interface OutEtubeStudioPatientTagMapper extends BaseMapper<OutEtubeStudioPatientTagEntity> {
}
