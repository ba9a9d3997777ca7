/*
 * Serves studio-patient requests under /studioPatient: it pages the patients of a studio, lists
 * tags, and adds tags or marks them deleted. The two query handlers pass the bound body straight
 * to OutEtubeStudioPatientService. The two tag-changing handlers first stamp the current user id
 * from CommonRequest onto the tag entity. Every handler returns the service's ResponseData
 * unchanged.
 */
package com.eltavel.outpatient.web.mvc.controller;

import com.eltavel.outpatient.api.model.OutEtubeStudioPatientEntity;
import com.eltavel.outpatient.api.model.OutEtubeStudioPatientTagEntity;
import com.eltavel.outpatient.api.model.patient.PatientEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.web.mvc.utils.CommonRequest;
import com.eltavel.outpatient.web.service.OutEtubeStudioPatientService;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作室患者表(OutEtubeStudioPatient)表控制层
 *
 */
@RestController
@RequestMapping("/studioPatient")
public class OutEtubeStudioPatientController {
    /**
     * 服务对象
     */
    @Autowired
    private OutEtubeStudioPatientService studioPatientService;

    /**
     * Supplies the user id recorded as delUserId or createUserId on tag changes.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 通过工作室id查询患者
     */
    @PostMapping("/queryPatientByStudio")
    private ResponseData<PageInfo<PatientEntity>> queryPatientByStudio(@RequestBody OutEtubeStudioPatientEntity entity) {
        return studioPatientService.queryPatientByStudio(entity);
    }
    /**
     * 查询相关标签
     */
    @PostMapping("/queryTag")
    private ResponseData<List<OutEtubeStudioPatientTagEntity>> queryTag(@RequestBody OutEtubeStudioPatientTagEntity entity) {
        return studioPatientService.queryTag(entity);
    }
    /**
     * 删除标签
     */
    @PostMapping("/delTag")
    private ResponseData delTag(@RequestBody OutEtubeStudioPatientTagEntity entity) {
        Integer userId = commonRequest.getUserId();
        // Deletion is expressed as a flag: delFlag is set to "1" and the deleting user is
        // recorded. The service receives the entity in that state.
        entity.setDelFlag("1");
        entity.setDelUserId(userId);
        return studioPatientService.delTag(entity);
    }
    /**
     * 添加标签
     */
    @PostMapping("/addTag")
    private ResponseData addTag(@RequestBody OutEtubeStudioPatientTagEntity entity) {
        Integer userId = commonRequest.getUserId();
        // Only createUserId is set here; the other tag fields arrive from the request body as
        // sent.
        entity.setCreateUserId(userId);
        return studioPatientService.addTag(entity);
    }

}
