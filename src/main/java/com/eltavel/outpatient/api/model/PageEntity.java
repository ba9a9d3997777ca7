/*
 * Supplies page number and size, defaulting to page one of ten; neither is mapped to a column.
 */
package com.eltavel.outpatient.api.model;

import com.baomidou.mybatisplus.annotation.TableField;

import lombok.Data;

/**
 * 分页参数
 */
@Data
public class PageEntity {

    @TableField(exist = false)
    private Integer current = 1;

    @TableField(exist = false)
    private Integer size = 10;
}
