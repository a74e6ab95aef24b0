/*
 * Holds one mailbox's sending quota and counters, its SMTP and IMAP connection settings, and its
 * status; Lombok generates accessors, and getAvailableCount derives the remaining quota from the
 * counters.
 */
package com.ixnomex.common.dto;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.Data;

@Data
public class EmailAccountDTO {

    private Long id;                         // 邮箱ID
    private Integer dailyLimit;              // 每日发信上限
    private AtomicInteger currentCount;      // 已发信数（线程安全）
    private Date lastSendTime;               // 上次发信时间
    private AtomicInteger pendingCount;      // 待发任务数（线程安全）
    private String emailProvider;            // 邮箱提供商
    // SMTP相关
    private String smtpServer;               // SMTP服务器地址
    private String smtpEncryptionProtocol;   // SMTP加密协议
    private Integer smtpPort;                // SMTP服务器端口
    // 邮箱和授权密码相关
    private String emailAddress;             // 邮箱地址
    private String authorizationPassword;    // 授权密码
    // IMAP相关
    private String imapServer;               // IMAP服务器地址
    private String imapEncryptionProtocol;   // IMAP加密协议
    private Integer imapPort;                // IMAP服务器端口

    private Integer emailStatus;             // 邮箱状态

    /**
     * Subtracts sent and pending counts from the daily limit without clamping, e.g. 100 - 30 - 10
     * = 60, or 100 - 95 - 10 = -5. All three fields must be non-null, or unboxing or get() throws
     * NullPointerException.
     */
    public int getAvailableCount() {
        return dailyLimit - currentCount.get() - pendingCount.get();
    }
}
