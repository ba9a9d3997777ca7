/*
 * Lists a studio's patients with their diagnoses and keeps free-text tags on patients, where
 * deleting a tag is a soft delete. Patient paging runs on OutEtubeStudioPatientMapper, and each
 * listed patient then gets its diagnoses through OutEtubePatientInfoService. Tags are read, added
 * and soft-deleted through OutEtubeStudioPatientTagMapper. queryTag returns only rows whose delete
 * flag is 0, and delTag sets that flag to 1 and records a delete time.
 */
package com.eltavel.outpatient.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.outpatient.api.model.OutEtubePatientInfoEntity;
import com.eltavel.outpatient.api.model.OutEtubeStudioPatientEntity;
import com.eltavel.outpatient.api.model.OutEtubeStudioPatientTagEntity;
import com.eltavel.outpatient.api.model.patient.PatientEntity;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.api.util.StringUtil;
import com.eltavel.outpatient.data.repository.OutEtubeStudioPatientMapper;
import com.eltavel.outpatient.data.repository.OutEtubeStudioPatientTagMapper;
import com.eltavel.outpatient.web.service.OutEtubePatientInfoService;
import com.eltavel.outpatient.web.service.OutEtubeStudioPatientService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OutEtubeStudioPatientServiceImpl implements OutEtubeStudioPatientService {

    @Autowired
    private OutEtubeStudioPatientMapper studioPatientMapper;

    @Autowired
    private OutEtubePatientInfoService outEtubePatientInfoService;

    @Autowired
    private OutEtubeStudioPatientTagMapper outEtubeStudioPatientTagMapper;

    @Override
    public ResponseData<PageInfo<PatientEntity>> queryPatientByStudio(OutEtubeStudioPatientEntity entity) {
        // Paging binds only to queryPatientListByStudio; the diagnosis queries in the loop run
        // afterwards and are not paged by this call.
        PageHelper.startPage(entity.getCurrent(),entity.getSize());
        List<PatientEntity> list = studioPatientMapper.queryPatientListByStudio(entity);
        for(PatientEntity patient:list){
            // A fresh parameter is built for each patient. The shown queryDiagnosisByPatient reads
            // only patientId from it, so the fixed tenant id and size do not change its result.
            OutEtubePatientInfoEntity param =new  OutEtubePatientInfoEntity();
            param.setPatientId(patient.getId());
            param.setTenantId(1);
            param.setSize(999999);
            // Times the diagnosis lookup and prints the difference to standard output.
            long startTime = new Date().getTime();
            List<String> diagnoses = outEtubePatientInfoService.queryDiagnosisByPatient(param);
            patient.setDiagnosis(diagnoses);
            System.out.println("时间2==================>"+(startTime - new Date().getTime()));
        }
        // PageInfo takes its totals from the paged list returned by the mapper, so setting
        // diagnoses on the patients does not change them.
        PageInfo<PatientEntity> page = new PageInfo<>(list);
        return ResponseData.success(page);
    }

    @Override
    public ResponseData<List<OutEtubeStudioPatientTagEntity>> queryTag(OutEtubeStudioPatientTagEntity entity) {
        Integer patientId = entity.getPatientId();
        if (patientId == null) {
            return ResponseData.error("患者id不能为空！");
        }
        // Rows whose delete flag is anything other than 0 are hidden, including tags removed by
        // delTag.
        List<OutEtubeStudioPatientTagEntity> list = outEtubeStudioPatientTagMapper.selectList(Wrappers.<OutEtubeStudioPatientTagEntity>lambdaQuery()
                .eq(OutEtubeStudioPatientTagEntity::getPatientId, patientId)
                .eq(OutEtubeStudioPatientTagEntity::getDelFlag, "0"));
        return ResponseData.success(list);
    }

    @Override
    public ResponseData delTag(OutEtubeStudioPatientTagEntity entity) {
        Integer id = entity.getId();
        if (id == null) {
            return ResponseData.error("id不能为空！");
        }
        // Deletion only flags the row and stamps the time; updateById writes these values to the
        // row with this id.
        entity.setDelFlag("1");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        entity.setDelTime(format.format(new Date()));
        int update = outEtubeStudioPatientTagMapper.updateById(entity);
        // Any count other than one updated row, such as for an unknown id, is reported as a
        // failure.
        if (update != 1) {
            return ResponseData.error("删除失败！");
        }
        return ResponseData.success().delete();
    }

    @Override
    public ResponseData addTag(OutEtubeStudioPatientTagEntity entity) {
        Integer patientId = entity.getPatientId();
        if(patientId==null){
           return ResponseData.error("患者id不能为空！");
        }
        String tagName = entity.getTagName();
        // tagName must be non-blank; the creation time is then stamped as yyyy-MM-dd HH:mm:ss text
        // before the insert.
        if(StringUtil.isBlank(tagName)){
            return ResponseData.error("标签名称不能为空！");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        entity.setCreateTime(format.format(new Date()));
        int insert = outEtubeStudioPatientTagMapper.insert(entity);
        // Only a single inserted row counts as success.
        if(insert !=1){
            return ResponseData.error("添加失败！");
        }
        return ResponseData.success().save();
    }
}
