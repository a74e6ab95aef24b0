/*
 * Request naming stored file keys, rejected by validation when the list is null or empty; the
 * folder starts at the shared default upload folder unless set.
 */
package com.ixnomex.common.request;

import com.ixnomex.common.constant.FileUploadConstants;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class FileRequest {

    @ApiModelProperty(value = "文件key", required = true)
    @NotEmpty(message = "文件key-不能为空")
    private List<String> fileKeys;

    @ApiModelProperty(value = "文件所在文件夹")
    private String folder = FileUploadConstants.DEFAULT_FOLDER;
}
