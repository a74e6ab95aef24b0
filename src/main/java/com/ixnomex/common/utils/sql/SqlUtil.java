/*
 * Checks an ORDER BY fragment so that only letters, digits, underscores, spaces, commas and dots
 * reach SQL.
 */
package com.ixnomex.common.utils.sql;

import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.StringUtils;

/**
 * SQL 片段检查
 */
public class SqlUtil {

    /**
     * 排序语句允许的字符：字母、数字、下划线、空格、逗号、点
     */
    private static final String ORDER_BY_PATTERN = "[a-zA-Z0-9_ ,.]+";

    /**
     * 排序语句含其他字符时拒绝查询，原样返回合规的语句
     */
    public static String escapeOrderBySql(String value) {
        // A null or empty value passes through unchanged. create_time desc passes, while any value
        // containing a quote or semicolon throws BaseException.
        if (StringUtils.isNotEmpty(value) && !value.matches(ORDER_BY_PATTERN)) {
            throw new BaseException("排序参数含非法字符，已拒绝查询");
        }
        return value;
    }
}
