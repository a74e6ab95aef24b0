/*
 * Reads values for the logged-in user from the Sa-Token session after checkLogin, and getId treats
 * a missing or malformed sellerId as a login failure.
 */
package com.ixnomex.common.utils;

import cn.dev33.satoken.exception.NotLoginException;
import cn.dev33.satoken.stp.StpUtil;

import java.util.Objects;

/**
 * 卖家信息获取工具类
 */
public class SellerUtils {

    /**
     * 获取令牌者信息属性
     * @param field 属性字段
     * @return
     */
    public static String get(String field){
        StpUtil.checkLogin();
        // 从session中获取属性值
        return Objects.toString(StpUtil.getSession().get(field), null);
    }

    /**
     * 获取令牌者信息属性
     */
    public static Long getId(){
        StpUtil.checkLogin();
        Object field = StpUtil.getSession().get("sellerId");
        if(Objects.isNull(field) || !String.valueOf(field).matches("\\d+")){
            // Callers never receive null from getId; a digit string beyond the long range still
            // fails in parseLong with NumberFormatException.
            throw  new NotLoginException("Invalid or empty 'sellerId' in session.", null, "SESSION_DATA_ERROR");

        }
        return Long.parseLong(String.valueOf(field));
    }

    public static Integer getDataSource(){
        StpUtil.checkLogin();
        return StpUtil.getSession().getInt("dataSource");
    }
}
