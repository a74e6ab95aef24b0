/*
 * Single-column import template listing creator IDs, with a Lombok builder and both constructors.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.poi.ss.usermodel.IndexedColors;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CreatorFilterTemplate {

    /**
     * The header carries a required-field prompt (string, length limit 100) and a red background,
     * and cells are typed as strings.
     */
    @Excel(name = "达人ID",prompt = "【必填】【字段类型：字符串】【长度限制：100】",headerBackgroundColor = IndexedColors.RED,cellType = Excel.ColumnType.STRING)
    private String creatorHandle;

}
