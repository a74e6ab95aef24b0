/*
 * MyBatis-Plus fill handler that sets createTime and updateTime to the current time on insert, and
 * updateTime on update.
 */
package com.ixnomex.common.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;

public class MyMetaObjectHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        // 仅在字段为 null 时填充，避免覆盖自定义值
        Object createTimeObj = metaObject.getValue("createTime");
        // Each field is filled only when null, so a value the caller set explicitly is kept.
        if (createTimeObj == null) {
            this.setFieldValByName("createTime", new Date(), metaObject);
        }

        Object updateTimeObj = metaObject.getValue("updateTime");
        if (updateTimeObj == null) {
            this.setFieldValByName("updateTime", new Date(), metaObject);
        }
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        // 仅在更新时间未显式设置时才填充
        Object updateTimeObj = metaObject.getValue("updateTime");
        // An entity that already carries an updateTime keeps that stale value; only a null one is
        // refreshed here.
        if (updateTimeObj == null) {
            this.setFieldValByName("updateTime", new Date(), metaObject);
        }
    }

}
