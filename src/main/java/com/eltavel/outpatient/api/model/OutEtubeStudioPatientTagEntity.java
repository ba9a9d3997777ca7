/*
 * Maps one row of out_etube_studio_patient_tag with an auto-increment key. Besides the tag name
 * and its creator and creation time, it carries a delete flag, the deleting user and a delete
 * time, so a deleted tag can stay as a row.
 */
package com.eltavel.outpatient.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 工作室患者标签表
 */
@Data
@TableName("out_etube_studio_patient_tag")
public class OutEtubeStudioPatientTagEntity {

    @TableId(type = IdType.AUTO)
    private Integer id;

    private Integer patientId;

    private String tagName;

    /**
     * In the shown tests "0" marks a live tag and "1" a deleted one.
     */
    private String delFlag;

    private Integer createUserId;

    private String createTime;

    private Integer delUserId;

    private String delTime;
}
