/*
 * Export row for creator search results in which every column, counts and ranges such as fans and
 * GMV included, is typed as a string, and the mail getter substitutes a placeholder.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.utils.StringUtils;
import lombok.Data;

@Data
public class CreatorSearchTemplate {

    @Excel(name = "达人昵称" ,cellType = Excel.ColumnType.STRING)
    private String creatorUsername;

    @Excel(name = "达人ID" ,cellType = Excel.ColumnType.STRING)
    private String creatorHandle;

    @Excel(name = "邮箱" ,cellType = Excel.ColumnType.STRING)
    private String creatorMail;

    @Excel(name = "粉丝数" ,cellType = Excel.ColumnType.STRING)
    private String authorFans;

    @Excel(name = "达人头像",cellType = Excel.ColumnType.STRING)
    private String authorIcon;

    @Excel(name = "粉丝性别" ,cellType = Excel.ColumnType.STRING)
    private String creatorFollowerGender;

    @Excel(name = "粉丝年龄" ,cellType = Excel.ColumnType.STRING)
    private String creatorTopFollowerAge;

    @Excel(name = "近30天播放量" ,cellType = Excel.ColumnType.STRING)
    private String creatorVideoMedViewCnt;

    @Excel(name = "近30天销量" ,cellType = Excel.ColumnType.STRING)
    private String creatorUnitsSoldRange;

    @Excel(name = "近30天GMV区间" ,cellType = Excel.ColumnType.STRING)
    private String creatorGmvRange28d;


    public String getCreatorMail() {
        return StringUtils.isBlank(creatorMail) ? "暂未收录邮箱" : creatorMail;

    }
}
