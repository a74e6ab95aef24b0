/*
 * Boots the admin backend as a Spring Boot application that scans every component under
 * com.ixnomex and registers the interfaces in any package named mapper as MyBatis mappers, then
 * prints a logo.
 */
package com.ixnomex.admin;

import com.ixnomex.common.utils.BannerUtil;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 管理后台启动程序
 */
@SpringBootApplication(scanBasePackages = "com.ixnomex")
@MapperScan("com.ixnomex.**.mapper")
public class AdminApplication {

    public static void main(String[] args) {
        SpringApplication.run(AdminApplication.class, args);
        // Runs only after run returns with the context fully started, because a startup failure
        // throws before this line.
        BannerUtil.printLogo(AdminApplication.class.getName());
    }
}
