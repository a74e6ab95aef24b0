/*
 * Row model for the Excel sheet of failed creator uploads: each row holds a creator handle, phone
 * number and failure reason, with Lombok generating accessors.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;

import lombok.Data;

import org.apache.poi.ss.usermodel.IndexedColors;

@Data
public class WsAdminTaskUploadFailTemplate {

    @Excel(name = "达人Handle", cellType = Excel.ColumnType.STRING, prompt = "【必填】【长度不超过100个字符】", headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;

    @Excel(name = "电话号码", cellType = Excel.ColumnType.STRING, prompt = "【必填】【最大字符数：12】【标准格式：+11234567890】【主号码：10位数字（去掉地区号+1）】【号码中不能包含数字和有效分隔符（如空格、括号、破折号）】【不允许字母或其他特殊字符】【设置单元格格式为：文本】", headerBackgroundColor = IndexedColors.RED)
    private String creatorAccount;

    /**
     * Unlike the two required columns above, this column has no input prompt or red header.
     */
    @Excel(name = "失败原因", cellType = Excel.ColumnType.STRING)
    private String failReason;
}
