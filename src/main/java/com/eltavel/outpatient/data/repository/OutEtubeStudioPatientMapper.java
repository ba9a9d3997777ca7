/*
 * Looks up the patients linked to a studio, each with its list of diagnoses, using an example
 * entity as the filter.
 */
package com.eltavel.outpatient.data.repository;

import com.eltavel.outpatient.api.model.OutEtubeStudioPatientEntity;
import com.eltavel.outpatient.api.model.patient.PatientEntity;

import java.util.List;

/**
 * 工作室患者表 数据层
 */
public interface OutEtubeStudioPatientMapper {

    List<PatientEntity> queryPatientListByStudio(OutEtubeStudioPatientEntity entity);
}
