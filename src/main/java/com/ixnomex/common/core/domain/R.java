package com.ixnomex.common.core.domain;

import com.ixnomex.common.constant.ResultCode;

import lombok.Data;

/**
 * 接口统一返回：状态码、提示、数据
 */
@Data
public class R<T> {

    private int code;

    private String msg;

    private T data;

    public static <T> R<T> ok() {
        return ok(null);
    }

    public static <T> R<T> ok(T data) {
        return result(ResultCode.SUCCESS, ResultCode.SUCCESS_MSG, data);
    }

    public static <T> R<T> fail() {
        return result(ResultCode.INTERNAL_SERVER_ERROR, ResultCode.INTERNAL_SERVER_ERROR_MSG, null);
    }

    private static <T> R<T> result(int code, String msg, T data) {
        R<T> r = new R<>();
        r.setCode(code);
        r.setMsg(msg);
        r.setData(data);
        return r;
    }
}
