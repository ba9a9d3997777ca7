/*
 * Defines the columns of the commission-record export. Patient id and creation time are written as
 * plain cells, and the five stored image strings are left out of the sheet. The five URL-typed
 * fields are handed to EasyExcel's default converters, which fetch each address and embed the
 * result as a picture under its header.
 */
package com.eltavel.outpatient.api.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.net.URL;

import lombok.Data;

/**
 * 委托书记录导出
 */
@Data
public class ExportCommissionRecordVo {

    @ExcelProperty("患者id")
    private Integer patientId;

    @ExcelProperty("创建时间")
    private String createTime;

    @ExcelIgnore
    private String commissionImg;

    @ExcelIgnore
    private String patientCardImg;

    @ExcelIgnore
    private String principalCardImg;

    @ExcelIgnore
    private String patientSign;

    @ExcelIgnore
    private String principalSign;

    @ExcelProperty("委托书")
    private URL commissionImgUrl;

    @ExcelProperty("患者身份证")
    private URL patientCardImgUrl;

    @ExcelProperty("委托人身份证")
    private URL principalCardImgUrl;

    @ExcelProperty("患者签名")
    private URL patientSignUrl;

    @ExcelProperty("委托人签名")
    private URL principalSignUrl;
}
