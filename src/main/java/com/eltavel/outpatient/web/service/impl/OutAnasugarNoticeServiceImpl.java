/*
 * Pages through the notice records for one phone number, newest first, optionally narrowed to one
 * type. The phone number is required and is checked before any query runs; paging comes from
 * PageHelper and filtering from a MyBatis-Plus lambda query on the mapper.
 */
package com.eltavel.outpatient.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.outpatient.api.model.anasugar.OutAnasugarNoticeEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.data.repository.OutAnasugarNoticeMapper;
import com.eltavel.outpatient.web.service.OutAnasugarNoticeService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class OutAnasugarNoticeServiceImpl implements OutAnasugarNoticeService {

    @Resource
    private OutAnasugarNoticeMapper anasugarNoticeMapper;

    @Override
    public ResponseData<PageInfo<OutAnasugarNoticeEntity>> queryNoticeRecord(OutAnasugarNoticeEntity param) {
        //手机号
        String tel = param.getTel();
        // A blank phone number ends the call with an error response and no database access.
        if(StringUtils.isBlank(tel)){
            return ResponseData.error("手机号不能为空！");
        }
        String type = param.getType();
        // PageHelper pages only the next query on this thread, so startPage must stay directly
        // before selectList.
        PageHelper.startPage(param.getCurrent(),param.getSize());
        List<OutAnasugarNoticeEntity>  list = anasugarNoticeMapper.selectList(Wrappers.<OutAnasugarNoticeEntity>lambdaQuery()
                .eq(OutAnasugarNoticeEntity::getTel,tel)
                .eq(StringUtils.isNotBlank(type),OutAnasugarNoticeEntity::getType,type)
                .orderByDesc(OutAnasugarNoticeEntity::getCreateTime));
        PageInfo<OutAnasugarNoticeEntity> page = new PageInfo<>(list);
        return ResponseData.success(page);
    }
}
