package com.ixnomex.common.core.domain.entity;

import java.util.Date;

import lombok.Data;

/**
 * 参数配置（表 sys_config）
 */
@Data
public class SysConfig {

    /** 主键 */
    private Long configId;

    /** 名称 */
    private String configName;

    /** 键 */
    private String configKey;

    /** 值 */
    private String configValue;

    /** 类型（Y 内置，N 非内置） */
    private String configType;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
