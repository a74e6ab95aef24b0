/*
 * Counts successes and failures of an Excel upload for the API response.
 */
package com.ixnomex.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName: ExcelUploadVO
 */

@Data
public class ExcelUploadVO {

    @ApiModelProperty("成功数")
    private int successCount;

    @ApiModelProperty("失败数")
    private int failedCount;
}
