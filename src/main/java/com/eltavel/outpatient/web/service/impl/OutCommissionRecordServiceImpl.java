/*
 * Manages commission records through one MyBatis-Plus mapper. Saving stamps a creation time,
 * deletion matches both tenant and id, and listing pages the rows newest first with optional
 * tenant and patient filters. Export runs the same filtered query without paging and copies the
 * rows into export view objects. It sets each image field's URL only after imageUrl accepts the
 * address and a stream to it opens. The rows are then written to the HTTP response through
 * EasyExcelUtil.
 */
package com.eltavel.outpatient.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.outpatient.api.model.OutCommissionRecordEntity;
import com.eltavel.outpatient.api.util.BeanUtil;
import com.eltavel.outpatient.api.util.EasyExcelUtil;
import com.eltavel.outpatient.api.util.ResponseData;
import com.eltavel.outpatient.api.vo.ExportCommissionRecordVo;
import com.eltavel.outpatient.data.repository.OutCommissionRecordMapper;
import com.eltavel.outpatient.web.service.OutCommissionRecordService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class OutCommissionRecordServiceImpl implements OutCommissionRecordService {

    @Resource
    private OutCommissionRecordMapper commissionRecordMapper;

    /** 导出时允许读取图片的主机 */
    @Value("${outpatient.export.image-hosts:}")
    private List<String> imageHosts;

    @Override
    public ResponseData saveRecord(OutCommissionRecordEntity param) {

        Integer patientId = param.getPatientId();
        // A record without a patient id is rejected before the insert.
        if(patientId ==null){
            return ResponseData.error("患者id不能为空！");
        }
        // The creation time is set from the server clock as text in yyyy-MM-dd HH:mm:ss form,
        // overwriting any value the caller sent.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        param.setCreateTime(format.format(new Date()));
        int insert = commissionRecordMapper.insert(param);
        // Success requires exactly one inserted row; any other count is reported as a failure.
        if(insert==1){
            return ResponseData.success().save();
        }
        return ResponseData.error("保存失败！").save();
    }

    @Override
    public ResponseData delRecord(OutCommissionRecordEntity param) {

        Integer id = param.getId();
        if(id ==null){
            return ResponseData.error("id不能为空！").delete();
        }
        // The delete matches both tenant id and record id, so an id belonging to another tenant
        // removes nothing and reaches the failure branch.
        int delete = commissionRecordMapper.delete(Wrappers.<OutCommissionRecordEntity>lambdaQuery()
                .eq(OutCommissionRecordEntity::getTenantId, param.getTenantId())
                .eq(OutCommissionRecordEntity::getId, param.getId()));
        if(delete<1) {
            return ResponseData.error("删除失败！").delete();
        }
        return ResponseData.success().delete();
    }

    @Override
    public ResponseData<PageInfo<OutCommissionRecordEntity>> queryRecord(OutCommissionRecordEntity param) {

        // A null tenant or patient id drops that filter; with both null, every record is paged.
        PageHelper.startPage(param.getCurrent(),param.getSize());
        List<OutCommissionRecordEntity> list = commissionRecordMapper.selectList(Wrappers.<OutCommissionRecordEntity>lambdaQuery()
                .eq(param.getTenantId() != null, OutCommissionRecordEntity::getTenantId, param.getTenantId())
                .eq(param.getPatientId() != null, OutCommissionRecordEntity::getPatientId, param.getPatientId())
                .orderByDesc(OutCommissionRecordEntity::getCreateTime));
        PageInfo<OutCommissionRecordEntity> page = new PageInfo<>(list);
        return ResponseData.success(page);
    }

    @Override
    public void exportRecord(HttpServletResponse response, OutCommissionRecordEntity param) {
        // Uses the same filters and order as queryRecord but makes no PageHelper call, so every
        // matching record is exported.
        List<OutCommissionRecordEntity> list = commissionRecordMapper.selectList(Wrappers.<OutCommissionRecordEntity>lambdaQuery()
                .eq(param.getTenantId() != null, OutCommissionRecordEntity::getTenantId, param.getTenantId())
                .eq(param.getPatientId() != null, OutCommissionRecordEntity::getPatientId, param.getPatientId())
                .orderByDesc(OutCommissionRecordEntity::getCreateTime));
        List<ExportCommissionRecordVo> exportList = BeanUtil.copyList(list,ExportCommissionRecordVo.class);
        // Each of the five image fields is handled separately. imageUrl must accept the address
        // and a stream to it must open, or else the exception is swallowed. In that case that URL
        // field stays unset, and the row is still exported.
        exportList.forEach(item -> {
            try{ URL url = imageUrl(item.getCommissionImg());url.openStream().close(); item.setCommissionImgUrl(url);}catch (Exception e){}
            try{ URL url = imageUrl(item.getPatientCardImg());url.openStream().close(); item.setPatientCardImgUrl(url);}catch (Exception e){}
            try{ URL url = imageUrl(item.getPrincipalCardImg());url.openStream().close(); item.setPrincipalCardImgUrl(url);}catch (Exception e){}
            try{ URL url = imageUrl(item.getPatientSign());url.openStream().close(); item.setPatientSignUrl(url); }catch (Exception e){}
            try{URL url = imageUrl(item.getPrincipalSign());url.openStream().close(); item.setPrincipalSignUrl(url); }catch (Exception e){}
        });
        // The filled rows are handed to EasyExcelUtil, which writes them into the response.
        EasyExcelUtil.exportExcelSheet(response, "委托书记录 ", "委托书记录",
                new ExportCommissionRecordVo(), exportList, null);
    }

    /**
     * Parses an address and accepts it only when the protocol is http or https and the host
     * appears exactly in imageHosts. An https address with a listed host passes, while a file
     * address never does. Both rejections and unparsable addresses surface as
     * MalformedURLException.
     */
    private URL imageUrl(String address) throws MalformedURLException {
        URL url = new URL(address);
        if (!("http".equals(url.getProtocol()) || "https".equals(url.getProtocol())) || !imageHosts.contains(url.getHost())) {
            throw new MalformedURLException("不允许读取的图片地址：" + address);
        }
        return url;
    }
}
