/*
 * Reads, for a follow-up task filter, each patient's dispense history grouped by drug.
 */
package com.eltavel.outpatient.data.repository;

import com.eltavel.outpatient.api.model.OutFollowUpTasksEntity;
import com.eltavel.outpatient.api.vo.TaskByPatientVo;

import java.util.List;

/**
 * 随访任务表 数据层
 */
public interface OutFollowUpTasksMapper {

    List<TaskByPatientVo> queryDispenseDateByTaskDetail(OutFollowUpTasksEntity task);
}
