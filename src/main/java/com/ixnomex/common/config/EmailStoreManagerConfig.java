/*
 * Registers a single EmailStoreManager bean whose cached IMAP connections are all closed when the
 * Spring context shuts down.
 */
package com.ixnomex.common.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class EmailStoreManagerConfig {
    private static final Logger log = LoggerFactory.getLogger(EmailStoreManagerConfig.class);

    /**
     * 配置邮箱连接池Bean
     */
    @Bean(destroyMethod = "closeAll")
    public EmailStoreManager imapStorePool() {
        // destroyMethod closeAll makes container shutdown close every cached store.
        return new EmailStoreManager();
    }
}
