/*
 * Describes a spreadsheet row with the same nine annotated columns, prompts and order as
 * OldCreatorAddressBookTemplate, plus a final failure-reason column; Lombok @Data supplies
 * accessors.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;

import lombok.Data;
import org.apache.poi.ss.usermodel.IndexedColors;

@Data
public class OldCreatorAddressBookUploadFailTemplate {
    /**
     * These declarations match the other template field for field, so a header or prompt change
     * there needs the same change here for the two sheets to line up.
     */
    @Excel(name = "达人Handle", cellType = Excel.ColumnType.STRING, prompt = "【必填】【长度必须大于2个字符】【包含字母（A-Z, a-z）、数字（0-9）、下划线（_）和句点（.）】", headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;
    @Excel(name = "电话号码", cellType = Excel.ColumnType.STRING, prompt = "【必填】【最大字符数：12】【标准格式：+11234567890】【主号码：10位数字（去掉地区号+1）】【号码中不能包含数字和有效分隔符（如空格、括号、破折号）】【不允许字母或其他特殊字符】【设置单元格格式为：文本】", headerBackgroundColor = IndexedColors.RED)
    private String creatorAccount;
    @Excel(name = "达人Cid",cellType = Excel.ColumnType.STRING, prompt = "【纯数字】【长度不超过19个字符】【设置单元格格式为：文本】")
    private String ttsCreatorId;
    @Excel(name = "达人Uid",cellType = Excel.ColumnType.STRING, prompt = "【纯数字】【长度不超过19个字符】【设置单元格格式为：文本】")
    private String creatorUid;
    @Excel(name = "肤色", cellType = Excel.ColumnType.STRING, prompt = "【只可填写其一：不确定/深色/浅色/黄色】")
    private String skinColor;
    @Excel(name = "性别", cellType = Excel.ColumnType.STRING, prompt = "【只可填写其一：不确定/男性/女性】")
    private String gender;
    @Excel(name = "年龄", cellType = Excel.ColumnType.STRING, prompt = "【只可填写其一：不确定/年轻/中年/老年】")
    private String age;
    @Excel(name = "语言", cellType = Excel.ColumnType.STRING, prompt = "【多选(除了不确定以外)】【格式：英文逗号隔开：不确定/英语/西班牙语/阿拉伯语】")
    private String language;
    @Excel(name = "是否低质账号", cellType = Excel.ColumnType.STRING, prompt = "【只可填写其一：是/否】")
    private String lowQualityAccount;
    /**
     * The only column without a prompt and the only field absent from the other template, which in
     * turn has createType, a field this class lacks.
     */
    @Excel(name = "失败原因", cellType = Excel.ColumnType.STRING)
    private String failReason;
}
