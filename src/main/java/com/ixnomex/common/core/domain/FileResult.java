/*
 * Body returned by plain uploads in the shape a rich-text editor expects, built only through ok or
 * fail.
 */
package com.ixnomex.common.core.domain;

import lombok.Data;

/**
 * 普通上传的返回结构（富文本编辑器图片上传格式：errno 0 成功，1 失败）
 */
@Data
public class FileResult {

    private int errno;

    private Object data;

    private String message;

    /**
     * errno keeps its int default of 0, which marks success, and message stays null.
     */
    public static FileResult ok(Object data) {
        FileResult result = new FileResult();
        result.setData(data);
        return result;
    }

    /**
     * data stays null, so a client reads only errno 1 and the message.
     */
    public static FileResult fail(String message) {
        FileResult result = new FileResult();
        result.setErrno(1);
        result.setMessage(message);
        return result;
    }
}
