/*
 * Starts the full application context and checks that each listed common bean can be fetched by
 * type. The list covers the file controller, storage service, three aspects, the mail store
 * manager, the metadata handler, the pagination interceptor and the config mapper.
 */
package com.ixnomex.admin;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;
import com.ixnomex.common.aspect.PreValidationAspect;
import com.ixnomex.common.aspect.SellerProfileIdAspect;
import com.ixnomex.common.aspect.UserNameAspect;
import com.ixnomex.common.config.EmailStoreManager;
import com.ixnomex.common.config.MyMetaObjectHandler;
import com.ixnomex.common.controller.FileController;
import com.ixnomex.common.mapper.SysConfigMapper;
import com.ixnomex.common.utils.COSService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

/**
 * 任务1：应用启动，com.ixnomex.common 的全部 Bean 就绪
 */
@SpringBootTest
class AdminApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void contextStartsWithEveryCommonBean() {
        // getBean by type throws when a type has no bean or more than one bean, so a failure shows
        // up as an exception before assertNotNull runs.
        List.of(FileController.class, COSService.class, UserNameAspect.class, SellerProfileIdAspect.class,
                PreValidationAspect.class, EmailStoreManager.class, MyMetaObjectHandler.class,
                PaginationInterceptor.class, SysConfigMapper.class).forEach(type -> assertNotNull(context.getBean(type)));
    }
}
