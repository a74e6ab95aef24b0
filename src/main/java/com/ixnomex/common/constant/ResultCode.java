/*
 * Pairs numeric result codes with Chinese message texts for responses. 200 and the 4xx and 5xx
 * values match HTTP status numbers, while 1001 to 1003 and 2001 are application codes that are not
 * HTTP statuses.
 */
package com.ixnomex.common.constant;

//状态码
public class ResultCode {
    // 成功
    public static final int SUCCESS = 200;

    public static final String SUCCESS_MSG = "操作成功";

    // 客户端错误
    public static final int BAD_REQUEST = 400;

    public static final String BAD_REQUEST_MSG = "请求参数错误";

    /**
     * Each *_MSG constant holds the text for the code declared directly above it.
     */
    public static final int UNAUTHORIZED = 401;

    public static final String UNAUTHORIZED_MSG = "未授权，请登录";

    public static final int FORBIDDEN = 403;

    public static final String FORBIDDEN_MSG = "禁止访问";

    public static final int NOT_FOUND = 404;

    public static final String NOT_FOUND_MSG = "资源未找到";

    public static final int METHOD_NOT_ALLOWED = 405;

    public static final String METHOD_NOT_ALLOWED_MSG = "请求方法不允许";

    // 服务器错误
    public static final int INTERNAL_SERVER_ERROR = 500;

    public static final String INTERNAL_SERVER_ERROR_MSG = "服务器内部错误";

    // 业务错误
    public static final int BUSINESS_ERROR = 1001;

    public static final String BUSINESS_ERROR_MSG = "业务逻辑错误";

    public static final int DATABASE_ERROR = 1002;

    public static final String DATABASE_ERROR_MSG = "数据库操作异常";

    public static final int TIMEOUT_ERROR = 1003;

    public static final String TIMEOUT_ERROR_MSG = "请求超时";

    /**
     * PRODUCT_UNRELATED is the only code here with no paired message constant.
     */
    public static final int PRODUCT_UNRELATED = 2001;
}
