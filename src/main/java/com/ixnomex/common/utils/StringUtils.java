package com.ixnomex.common.utils;

import cn.hutool.core.util.StrUtil;

/**
 * 字符串工具：commons-lang3 的方法加上 {} 占位格式化
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * 依次用参数替换模板中的 {}
     *
     * @param template 模板
     * @param params 参数
     * @return 替换后的字符串
     */
    public static String format(String template, Object... params) {
        // Each {} is filled in order. For example, format("{}-{}", 1, 2) gives "1-2".
        return StrUtil.format(template, params);
    }
}
