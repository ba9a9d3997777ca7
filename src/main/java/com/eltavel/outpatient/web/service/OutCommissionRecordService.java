package com.eltavel.outpatient.web.service;

import com.eltavel.outpatient.api.model.OutCommissionRecordEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletResponse;

/**
 * (OutCommissionRecordEntity)表服务接口
 *
 */
public interface OutCommissionRecordService  {
    /**
     * 新增
     * @param param 记录实体
     * @return 新增结果
     */
    ResponseData saveRecord(OutCommissionRecordEntity param);

    /**
     * 删除
     * @param param 记录实体
     * @return 删除结果
     */
    ResponseData delRecord(OutCommissionRecordEntity param);

    /**
     * 查询
     * @param param 记录实体
     * @return 查询到的集合
     */
    ResponseData<PageInfo<OutCommissionRecordEntity>> queryRecord(OutCommissionRecordEntity param);

    /**
     * Output goes to the servlet response, so it returns no value.
     */
    void exportRecord(HttpServletResponse response, OutCommissionRecordEntity param);

}
