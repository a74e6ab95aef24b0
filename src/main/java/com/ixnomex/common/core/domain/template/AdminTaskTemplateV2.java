/*
 * Row model with the same two Excel columns as AdminTaskTemplate, creator handle and push status.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import lombok.Data;

@Data
public class AdminTaskTemplateV2 {

    @Excel(name = "达人", cellType = Excel.ColumnType.STRING)
    private String creatorHandle;

    @Excel(name = "触达状态")
    private String pushStatus;

}
