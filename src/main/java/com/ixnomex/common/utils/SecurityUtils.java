/*
 * Reads the name of the signed-in user.
 */
package com.ixnomex.common.utils;

import cn.dev33.satoken.stp.StpUtil;

/**
 * 当前登录信息
 */
public class SecurityUtils {

    /**
     * 当前登录用户名（sa-token 登录ID）
     */
    public static String getUsername() {
        // sa-token throws NotLoginException when nobody is signed in.
        return StpUtil.getLoginIdAsString();
    }
}
