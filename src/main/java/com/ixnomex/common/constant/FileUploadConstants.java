/*
 * Folder names for uploaded objects and the email attachment size cap, in megabytes.
 */
package com.ixnomex.common.constant;

public class FileUploadConstants {

    // 默认上传文件夹
    public static final String DEFAULT_FOLDER = "attachment";

    // 商机邮件文件
    public static final String EMAIL_FOLDER = "email";

    // 邮件文件大小限制25M
    public static final int EMAIL_FILE_MAX_SIZE = 25;
}
