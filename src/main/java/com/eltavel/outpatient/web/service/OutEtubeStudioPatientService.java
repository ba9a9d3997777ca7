package com.eltavel.outpatient.web.service;

import com.eltavel.outpatient.api.model.OutEtubeStudioPatientEntity;
import com.eltavel.outpatient.api.model.OutEtubeStudioPatientTagEntity;
import com.eltavel.outpatient.api.model.patient.PatientEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 工作室患者表(OutEtubeStudioPatient)表服务接口
 *
 */
public interface OutEtubeStudioPatientService  {
    /**
     * 通过工作室id查询患者
     */
    ResponseData<PageInfo<PatientEntity>> queryPatientByStudio(OutEtubeStudioPatientEntity entity);

    /**
     * 查询标签
     */
    ResponseData<List<OutEtubeStudioPatientTagEntity>> queryTag(OutEtubeStudioPatientTagEntity entity);

    /**
     * 删除标签
     */
    ResponseData delTag(OutEtubeStudioPatientTagEntity entity);

    /**
     * 添加标签
     */
    ResponseData addTag(OutEtubeStudioPatientTagEntity entity);
}
