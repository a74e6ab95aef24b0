/*
 * Caches one connected IMAP Store per email address so callers reuse an open connection instead of
 * logging in again. getStore returns the cached store while it is still connected and otherwise
 * opens a new one over SSL with the account's host, port and authorization password, replacing the
 * map entry. closeStore and closeAll close and remove entries, reconnect chains the two to force a
 * fresh login, and isStoreAvailable only reports cached state.
 */
package com.ixnomex.common.config;

import com.ixnomex.common.dto.EmailAccountDTO;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.mail.Session;
import javax.mail.Store;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entries are keyed by email address, so two account records with the same address share one
 * connection.
 */
public class EmailStoreManager {
    private static final Logger log = LoggerFactory.getLogger(EmailStoreManager.class);
    /**
     * 邮箱会话管理
     */
    private final Map<String, Store> storeMap = new ConcurrentHashMap<>();

    /**
     * 获取或创建邮箱连接
     *
     * @param emailAccount 邮箱配置
     * @return IMAP Store
     */
    public synchronized Store getStore(EmailAccountDTO emailAccount) {
        String emailAddress = emailAccount.getEmailAddress();
        Store existingStore = storeMap.get(emailAddress);

        // 检查现有连接是否可用
        if (existingStore != null && existingStore.isConnected()) {
            // Only a store that still reports itself connected is reused; a dropped connection
            // falls through and is rebuilt.
            return existingStore;
        }

        // 创建新连接
        try {
            // A failed attempt leaves the old disconnected entry in the map, since put runs only
            // after a successful connect.
            Store store = createStore(emailAccount);
            storeMap.put(emailAddress, store);
            return store;
        } catch (Exception e) {
            log.error("EmailStoreManager|getStore|创建连接失败: {}", emailAddress, e);
            // Failures are logged and turned into null, so callers must check the result rather
            // than expect an exception.
            return null;
        }
    }

    private Store createStore(EmailAccountDTO emailAccount) throws Exception {
        // 构建IMAP连接properties
        Properties props = createProperties(emailAccount);

        // 创建Session和Store
        Session session = Session.getInstance(props);
        // The plain imap protocol is requested, with SSL switched on through the
        // mail.imap.ssl.enable property.
        Store store = session.getStore("imap");

        // 连接到服务器
        store.connect(
                emailAccount.getEmailAddress(),
                emailAccount.getAuthorizationPassword()
        );

        return store;
    }

    /**
     * 获取imap连接配置
     */
    private Properties createProperties(EmailAccountDTO emailAccountDTO) {
        Properties properties = new Properties();
        properties.put("mail.imap.host", emailAccountDTO.getImapServer());
        properties.put("mail.imap.port", String.valueOf(emailAccountDTO.getImapPort()));
        // 设置连接超时
        properties.put("mail.imap.connectiontimeout", "10000");
        // Both the connect timeout and the read timeout are in milliseconds, so each is ten
        // seconds.
        properties.put("mail.imap.timeout", "10000");

        properties.put("mail.imap.ssl.enable","true");

        return properties;
    }

    /**
     * 关闭特定邮箱连接
     *
     * @param emailAddress 邮箱地址
     */
    public void closeStore(String emailAddress) {
        // Removing first means the entry is gone even if close throws.
        Store store = storeMap.remove(emailAddress);
        if (store != null) {
            try {
                if (store.isConnected()) {
                    store.close();
                }
                log.info("成功关闭邮箱连接: {}", emailAddress);
            } catch (Exception e) {
                log.error("关闭邮箱连接失败: {}", emailAddress, e);
            }
        }
    }

    /**
     * 关闭所有邮箱连接
     */
    public void closeAll() {
        log.info("开始关闭所有邮箱连接...");
        // A failure closing one store is logged and does not stop the others from being closed.
        storeMap.forEach((emailAddress, store) -> {
            try {
                if (store.isConnected()) {
                    store.close();
                }
            } catch (Exception e) {
                log.error("关闭邮箱连接失败: {}", emailAddress, e);
            }
        });
        // The map is emptied after the loop so every entry is dropped whatever happened while
        // closing it.
        storeMap.clear();
        log.info("所有邮箱连接已关闭");
    }

    /**
     * 检查邮箱连接是否可用
     *
     * @param emailAddress 邮箱地址
     * @return 连接是否可用
     */
    public boolean isStoreAvailable(String emailAddress) {
        Store store = storeMap.get(emailAddress);
        // No reconnection is attempted; an unknown address simply gives false.
        return store != null && store.isConnected();
    }

    /**
     * 重新连接邮箱
     *
     * @param emailAccount 邮箱账户信息
     */
    public void reconnect(EmailAccountDTO emailAccount) {
        // After closeStore removes the entry, getStore finds nothing cached and always opens a new
        // connection; its null-on-failure result is discarded here.
        String emailAddress = emailAccount.getEmailAddress();
        // 关闭现有连接
        closeStore(emailAddress);
        // 创建新连接
        getStore(emailAccount);
    }
}
