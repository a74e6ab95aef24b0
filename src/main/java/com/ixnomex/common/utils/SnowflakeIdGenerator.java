/*
 * Derives the two node ids a snowflake generator needs and caches them in static fields on first
 * use. The data-center id is built from the last two bytes of the local interface's MAC address,
 * or from a random value if that fails. The worker id hashes that data-center id together with the
 * JVM runtime name. Both getters are synchronized, so concurrent first calls compute each id once,
 * and getWorkerId always obtains the data-center id first.
 */
package com.ixnomex.common.utils;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.NetworkInterface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SnowflakeIdGenerator {
    /** 日志记录 */
    private static final Logger log = LoggerFactory.getLogger(SnowflakeIdGenerator.class);

    /** 工作机器ID(0~31) */
    private static Long workerId;

    /** 数据中心ID(0~31) */
    private static Long dataCenterId;


    /**
     * 最大机器id: 31
     */
    private static final long MAX_WORKER_ID = 31L;

    /**
     * 最大数据中心id: 31
     */
    private static final long MAX_DATACENTER_ID = 31L;

    /**
     * 首次调用时生成并缓存数据中心id
     * @return
     */
    public static synchronized long getDataCenterId(){
        if(dataCenterId == null){
            dataCenterId =  createDatacenterId();
        }
        return dataCenterId;
    }

    public static synchronized long getWorkerId(){
        if(workerId == null){
            workerId =  createWorkId(getDataCenterId());
        }
        return workerId;
    }

    /**
     * 获取数据中心id
     * @return 数据中心id
     */
    public static  long createDatacenterId() {

        try {
            //用完 InetAddress 后需要 NetworkInterface，所以用以下方法获得网络接口实例对象
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
            if (networkInterface != null) {
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac != null) {
                    //打印 机器mac地址
                    formatMac(mac);
                    // 0xFF 按位与上一个十六进制的数值,通过位运算计算数据中心
                    long id = ((0x000000FFL & mac[mac.length - 2]) | 0x0000FF00L & ((long) mac[mac.length - 1] << 8)) >> 6;
                    // The byte mix above is shifted right by six bits, and the modulo keeps the
                    // result within 0 to 31.
                    id = id % (MAX_DATACENTER_ID + 1);
                    return id;
                }
            }
        } catch (Exception e) {
            log.error("getDatacenterId error", e);
        }
        // Reached when there is no interface, no hardware address or an exception; Math.random() *
        // 31, truncated, gives 0 to 30.
        return (long)(Math.random() * MAX_DATACENTER_ID);
    }

    /**
     * 打印机器MAC地址
     * @param mac MAC 信息
     */
    public static void formatMac(byte[] mac) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            // Each byte is printed as two uppercase hex digits, separated by colons except after
            // the last.
            stringBuilder.append(String.format("%02X%s",mac[i],(i < mac.length - 1) ? ":" : ""));
        }
        log.info("获取mac地址: {}",stringBuilder);
    }


    /**
     * 获取工作进程 ID
     * @param dataCenterId 数据中心id
     * @return 工作进程 ID
     */
    public static long createWorkId(long dataCenterId) {

        log.info("生成dataCenterId:{}", dataCenterId);
        StringBuilder mpid = new StringBuilder();
        mpid.append(dataCenterId);
        String name = ManagementFactory.getRuntimeMXBean().getName();
        log.info("获取PID@hostname:{}", name);
        if (StringUtils.isNotBlank(name)) {
            mpid.append(name);
        }
        else {
            mpid.append((long)(Math.random() * MAX_WORKER_ID));
        }

        // The string hash is masked to 16 bits, which makes it non-negative, and reduced modulo
        // 32, so the worker id lands in 0 to 31.
        long workId = (mpid.toString().hashCode() & 0xffff) % (MAX_WORKER_ID + 1);
        log.info("生成workId:{}", workId);
        return workId;
    }
}
