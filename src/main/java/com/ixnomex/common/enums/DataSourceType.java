/*
 * Three constants with no fields, so callers can tell them apart only by name or ordinal.
 */
package com.ixnomex.common.enums;

/**
 * 数据源类型：主库、从库、ShardingSphere分库
 */
public enum DataSourceType {
    MASTER,
    SLAVE,
    SHARDING

}
