/*
 * Creates ids made of the current second in yyMMddHHmmss form followed by a three-digit counter
 * kept separately for each type.
 */
package com.ixnomex.common.utils.uuid;

import cn.hutool.core.date.DateUtil;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 序列生成类：时间戳 + 3位循环序列
 */
public class Seq {

    /** 各序列类型的循环序列 */
    private static final Map<String, AtomicInteger> SEQUENCES = new ConcurrentHashMap<>();

    /**
     * 获取某类型的新序列值，如 250101120000001
     *
     * @param type 序列类型
     * @return 序列值
     */
    public static String getId(String type) {
        // computeIfAbsent on the ConcurrentHashMap creates one counter per type even when first
        // calls race. floorMod keeps the suffix within 0 to 999 even after the int counter wraps
        // to negative.
        int seq = Math.floorMod(SEQUENCES.computeIfAbsent(type, key -> new AtomicInteger()).getAndIncrement(), 1000);
        // Example: counter value 1002 gives suffix 002 after the timestamp, so the suffix restarts
        // at 000 after 999.
        return DateUtil.format(new Date(), "yyMMddHHmmss") + String.format("%03d", seq);
    }
}
