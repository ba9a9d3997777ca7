/*
 * Maps four POST endpoints under /commissionRecord that export, save, delete and page commission
 * records. Each handler follows the same path: it binds the JSON body to an
 * OutCommissionRecordEntity, sets its tenantId from the tenant read through CommonRequest, then
 * calls OutCommissionRecordService. The tenant must be set before the service call, because the
 * service receives only the entity.
 */
package com.eltavel.outpatient.web.mvc.controller;

import com.eltavel.outpatient.api.model.OutCommissionRecordEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.web.mvc.utils.CommonRequest;
import com.eltavel.outpatient.web.service.OutCommissionRecordService;
import com.github.pagehelper.PageInfo;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (OutCommissionRecordEntity)表控制层
 *
 */
@RestController
@RequestMapping("/commissionRecord")
public class OutCommissionRecordController  {
    /**
     * 服务对象
     */
    @Resource
    private OutCommissionRecordService commissionRecordService;
    /**
     * Source of the tenant id that each handler writes over whatever tenantId the body carried.
     */
    @Resource
    private CommonRequest commonRequest;

    /**
     * 导出
     */
    @PostMapping("/exportRecord")
    public void exportRecord(HttpServletResponse response,@RequestBody OutCommissionRecordEntity param){
        // Export hands the HttpServletResponse to the service and returns void. Any output goes
        // through that response rather than through a ResponseData body.
        Integer tenant = commonRequest.getTenant();
        param.setTenantId(tenant);
        commissionRecordService.exportRecord(response,param);
    }

    /**
     * 新增
     * @param param 记录实体
     * @return 新增结果
     */
    @PostMapping("/saveRecord")
    public ResponseData saveRecord(HttpServletResponse response,@RequestBody OutCommissionRecordEntity param) {
        // The service receives the entity with the tenant already set. If getTenant returns null,
        // the null is written over the body's tenantId as well.
        Integer tenant = commonRequest.getTenant();
        param.setTenantId(tenant);
        return commissionRecordService.saveRecord(param);
    }

    /**
     * 删除
     * @param param 记录实体
     * @return 删除结果
     */
    @PostMapping("/delRecord")
    public ResponseData delRecord(HttpServletResponse response,@RequestBody OutCommissionRecordEntity param) {
        Integer tenant = commonRequest.getTenant();
        param.setTenantId(tenant);
        return commissionRecordService.delRecord(param);
    }

    /**
     * 查询
     * @param param 记录实体
     * @return 查询到的集合
     */
    @PostMapping("/queryRecord")
    public ResponseData<PageInfo<OutCommissionRecordEntity>> queryRecord(HttpServletResponse response,@RequestBody OutCommissionRecordEntity param) {
        // The paged result comes back as a PageInfo wrapped in ResponseData. The entity passed in
        // carries the tenant set just above.
        Integer tenant = commonRequest.getTenant();
        param.setTenantId(tenant);
        return commissionRecordService.queryRecord(param);
    }
}
