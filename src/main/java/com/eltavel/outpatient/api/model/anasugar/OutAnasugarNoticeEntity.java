/*
 * Maps one out_anasugar_notice row with an auto-increment key: the phone number it went to, a
 * type, its content and a creation time as text. Inherited paging fields let one object serve as
 * both query filter and page request.
 */
package com.eltavel.outpatient.api.model.anasugar;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.eltavel.outpatient.api.model.PageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推送记录表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("out_anasugar_notice")
public class OutAnasugarNoticeEntity extends PageEntity {

    @TableId(type = IdType.AUTO)
    private Integer id;

    private String tel;

    private String type;

    private String content;

    private String createTime;
}
