/*
 * Describes an uploaded file to the front end by its original name, size, storage key, signed link
 * and suffix.
 */
package com.ixnomex.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *@Description:    前端上传文件结构
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel(value = "FileUploadInfoVO", description = "文件上传信息")
public class FileUploadInfoVO {
    @ApiModelProperty("原始文件名")
    private String fileName;
    @ApiModelProperty("文件大小")
    private Long fileSize;
    /**
     * Keep the key: it can fetch a new signed link once this one expires.
     */
    @ApiModelProperty("文件表示key（如果签名链接过期可通过key重新获取签名链接，根据附件key获取附件签名URL，请求路径为：/system/common/file/getAttachmentPresignedUrl）")
    private String fileKey;
    @ApiModelProperty("文件签名链接，有效期为本次请求开始计算")
    private String signedUrl;
    @ApiModelProperty("文件后缀名")
    private String suffixName;
}
