/*
 * Maps one out_commission_record row through MyBatis-Plus: the owning tenant and patient, five
 * strings referring to images and signatures, and a creation time kept as text. The paging fields
 * inherited from PageEntity take part in equals and hashCode.
 */
package com.eltavel.outpatient.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 委托书记录表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("out_commission_record")
public class OutCommissionRecordEntity extends PageEntity {

    /**
     * Left null on insert so the database assigns the key.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    private Integer tenantId;

    private Integer patientId;

    private String commissionImg;

    private String patientCardImg;

    private String principalCardImg;

    private String patientSign;

    private String principalSign;

    private String createTime;
}
