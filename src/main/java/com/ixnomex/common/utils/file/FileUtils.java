/*
 * Sets response headers so a browser saves the body as a named file.
 */
package com.ixnomex.common.utils.file;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

/**
 * 文件下载相关
 */
public class FileUtils {

    /**
     * 以附件形式下载，文件名按 UTF-8 百分号编码
     *
     * @param response 响应
     * @param realFileName 下载时显示的文件名
     */
    public static void setAttachmentResponseHeader(HttpServletResponse response, String realFileName) {
        // URLEncoder turns spaces into plus signs, so they are replaced with %20. Example: my
        // report.pdf becomes my%20report.pdf.
        String percentEncodedFileName = URLEncoder.encode(realFileName, StandardCharsets.UTF_8).replace("+", "%20");
        // The encoded name goes into both the plain filename parameter and the UTF-8 filename*
        // form.
        response.setHeader("Content-Disposition",
                "attachment; filename=" + percentEncodedFileName + "; filename*=utf-8''" + percentEncodedFileName);
    }
}
