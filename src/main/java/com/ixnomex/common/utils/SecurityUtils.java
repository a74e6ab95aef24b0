package com.ixnomex.common.utils;

import cn.dev33.satoken.stp.StpUtil;

/**
 * 安全服务工具类
 */
public class SecurityUtils {

    /**
     * 获取当前登录用户名
     */
    public static String getUsername() {
        return StpUtil.getLoginIdAsString();
    }
}
