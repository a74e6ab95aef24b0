/*
 * Produces snowflake ids through hutool, using the node ids computed and cached by
 * SnowflakeIdGenerator.
 */
package com.ixnomex.common.utils;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 雪花id工具类
 */
public class SnowflakeUtil {
    // 默认的工作机器ID
    private static final long DEFAULT_WORKER_ID = 3;
    // 默认的数据中心机器ID
    private static long DATA_CENTER_ID = 26;

    /**
     * count sizes the list up front, so a negative count throws IllegalArgumentException from
     * ArrayList, and zero returns an empty list.
     */
    public static List<Long> generateMultipleSnowflakeIds(int count) {
        List<Long> snowflakeIds = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            snowflakeIds.add(getSnowflakeId());
        }
        return snowflakeIds;
    }

    /**
     * 获取雪花Id
     *
     * @return 生成的雪花Id
     */
    public static Long getSnowflakeId() {
        // 使用hutool生成雪花Id
        Snowflake snowflake = IdUtil.getSnowflake(SnowflakeIdGenerator.getWorkerId(), SnowflakeIdGenerator.getDataCenterId());
        // hutool's IdUtil.getSnowflake returns a shared instance per worker and data-center pair,
        // so repeated calls continue one sequence.
        return snowflake.nextId();
    }

    /**
     * 获取雪花Id
     *
     * @param dataCenterId  数据中心
     * @return 雪花Id
     */
    public static Long getSnowflakeId(Long dataCenterId) {
        // 使用hutool生成雪花Id
        Snowflake snowflake = IdUtil.getSnowflake(SnowflakeIdGenerator.getWorkerId(), dataCenterId);
        // Only the data-center id is overridden, and a null argument fails on unboxing.
        return snowflake.nextId();
    }
}
