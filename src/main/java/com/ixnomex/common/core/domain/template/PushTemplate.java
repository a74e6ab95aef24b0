/*
 * Row model for importing message scripts: a script name plus up to three content columns, with
 * Lombok @Data supplying the accessors.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;

import lombok.Data;

import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 话术导入模板
 *
 */
@Data
public class PushTemplate {

    /**
     * Only the name and first content columns carry the 【必填】 prompt and a red header, marking them
     * as required; the second and third columns stay optional.
     */
    @Excel(name = "话术名称", cellType = Excel.ColumnType.STRING, prompt = "【必填】", headerBackgroundColor = IndexedColors.RED)
    private String templateName;
    //第一条话术内容
    @Excel(name = "第一条话术内容", cellType = Excel.ColumnType.STRING, prompt = "【必填】", headerBackgroundColor = IndexedColors.RED)
    private String firstTemplateContent;

    @Excel(name = "第二条话术内容", cellType = Excel.ColumnType.STRING)
    private String secondTemplateContent;

    @Excel(name = "第三条话术内容", cellType = Excel.ColumnType.STRING)
    private String thirdTemplateContent;



}
