/*
 * Spring configuration providing the MyBatis-Plus timestamp fill handler and a pagination
 * interceptor that caps page size.
 */
package com.ixnomex.common.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MybatisPlusConfig {


    @Bean
    public MyMetaObjectHandler metaObjectHandler() {
        return new MyMetaObjectHandler();
    }


    @Bean
    public PaginationInterceptor paginationInterceptor(){
        PaginationInterceptor paginationInterceptor=new PaginationInterceptor();
        // Page requests asking for more than 1000 rows are limited to 1000 per page.
        paginationInterceptor.setLimit(1000L);
        return paginationInterceptor;
    }

}
