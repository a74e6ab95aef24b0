/*
 * Reads the extension of an uploaded file's original name.
 */
package com.ixnomex.common.utils.file;

import org.apache.commons.io.FilenameUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件相关
 */
public class FileUploadUtils {

    /**
     * 原始文件名的扩展名（不含点）
     */
    public static String getExtension(MultipartFile file) {
        // Example: logo.png gives png, and a name without a dot gives an empty string.
        return FilenameUtils.getExtension(file.getOriginalFilename());
    }
}
