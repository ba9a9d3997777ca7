/*
 * Declares settlement reporting operations: syncing and inserting settlement data, chart and card
 * figures, paged lists and details, reconciliation totals, and row lists for Excel exports. Query
 * methods take a DTO and return either view objects or ResponseData. exportHsSettlementInfoReport
 * instead writes to an HttpServletResponse and returns nothing. The three summary methods declare
 * reflection exceptions, so callers must handle InvocationTargetException, NoSuchMethodException
 * and IllegalAccessException.
 */
package com.eltavel.outpatient.web.service;

import com.eltavel.outpatient.api.dto.HsSettlementReportDto;
import com.eltavel.outpatient.api.dto.hsSettlement.CityWorkerHsSettlementInfo;
import com.eltavel.outpatient.api.dto.hsSettlement.ExcelHsSettlementInfo;
import com.eltavel.outpatient.api.dto.hsSettlement.HsInfoDto;
import com.eltavel.outpatient.api.dto.hsSettlement.HsSettlementDetailDto;
import com.eltavel.outpatient.api.dto.hsSettlement.HsSettlementInfoDto;
import com.eltavel.outpatient.api.dto.hsSettlement.HsSettlementReportListDto;
import com.eltavel.outpatient.api.dto.hsSettlement.QueryDetailDto;
import com.eltavel.outpatient.api.dto.hsSettlement.ReconciliationTotalDto;
import com.eltavel.outpatient.api.dto.hsSettlement.TendencyDto;
import com.eltavel.outpatient.api.excel.ExcelHsSettlementInfoNew;
import com.eltavel.outpatient.api.excel.ExcelHsSettlementInfoSummary;
import com.eltavel.outpatient.api.hsModel.respones.ReconciliationTotalResponse;
import com.eltavel.outpatient.api.model.hsSettlement.HsSettlementInfoEntity;
import com.eltavel.outpatient.api.util.PageResult;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.api.vo.hsSettlement.HsInfoForPieChart;
import com.eltavel.outpatient.api.vo.hsSettlement.HsInfoVo;
import com.eltavel.outpatient.api.vo.hsSettlement.HsSettlementReportListVo;
import com.eltavel.outpatient.api.vo.hsSettlement.TendencyTotalVo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface HsSettlementReportService {
    /**
     * Returns rows as string-to-string maps rather than a typed DTO.
     */
    List<Map<String, String>> selectDiseCodgGroupList();

    /**
     * Takes no arguments and returns nothing, so the implementation decides which records it
     * touches.
     */
    void updatePatientByHsSetllement();

    void insertHsCerterInfo(HsSettlementInfoDto hsSettlementInfoDto);

    List<HsInfoForPieChart> getHsInfoForPieChart(HsInfoDto hsInfoDto);

    HsInfoVo getHsInfoForCard(HsInfoDto hsInfoDto);

    TendencyTotalVo getTendencyInfo(TendencyDto tendencyDto);

	/**
	 * Output goes through the servlet response, and the caller gets no return value to inspect.
	 */
	void exportHsSettlementInfoReport(HttpServletResponse response, HsSettlementReportDto hsSettlementReportDto);

    void insertDetailList(QueryDetailDto queryDetailDto);

    /**
     * The paged list is wrapped as a PageResult inside ResponseData, unlike the PageInfo used by
     * the other services here.
     */
    ResponseData<PageResult<HsSettlementReportListVo>> hsSettlementList(HsSettlementReportListDto hsSettlementReportListDto);

    /**
     * The payload type is a wildcard, so callers cannot rely on a specific body type.
     * hsSettlementDetailLocal, by contrast, returns a typed HsSettlementInfoEntity.
     */
    ResponseData<?> hsSettlementDetail(HsSettlementDetailDto hsSettlementDetailDto);

    /**
     * reconciliationTotalNew shares this signature, so both variants take the same
     * ReconciliationTotalDto.
     */
    ResponseData<List<ReconciliationTotalResponse>> reconciliationTotal(ReconciliationTotalDto reconciliationTotalDto);

    List<ExcelHsSettlementInfo> exportHsSettlementInfoList(ReconciliationTotalDto reconciliationTotalDto);

    List<ExcelHsSettlementInfoNew> urbanEmployeesHsSettlementInfo(ReconciliationTotalDto reconciliationTotalDto);

    List<ExcelHsSettlementInfoSummary> hsSettlmentInfoSummary(ReconciliationTotalDto reconciliationTotalDto) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException;

    /**
     * Returns a list of lists with wildcard element types; hsSettlmentInfoSummaryByClrType below
     * uses the same shape.
     */
    List<List<?>> hsSettlmentInfoSummaryByMedType(ReconciliationTotalDto reconciliationTotalDto) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException;

    List<List<?>> hsSettlmentInfoSummaryByClrType(ReconciliationTotalDto reconciliationTotalDto) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException;

    List<CityWorkerHsSettlementInfo> cityWorkerHsSettlementInfo(ReconciliationTotalDto reconciliationTotalDto);

    ResponseData<HsSettlementInfoEntity> hsSettlementDetailLocal(HsSettlementDetailDto hsSettlementDetailDto);

	ResponseData<List<ReconciliationTotalResponse>> reconciliationTotalNew(ReconciliationTotalDto reconciliationTotalDto);
}
