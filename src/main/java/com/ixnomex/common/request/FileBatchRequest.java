/*
 * Batch of stored file keys, validated as non-empty; a null or empty folder makes COSService use
 * its default folder.
 */
package com.ixnomex.common.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class FileBatchRequest {

    @NotEmpty(message = "文件key列表-不能为空")
    @ApiModelProperty(value = "文件key列表", required = true)
    private List<String> fileKeyList;

    @ApiModelProperty("文件所在文件夹")
    private String folder;
}
