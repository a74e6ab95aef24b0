package com.ixnomex.common.core.domain.entity;

import java.util.Date;

import lombok.Data;

/**
 * 参数配置表 sys_config
 */
@Data
public class SysConfig {

    /** 参数主键 */
    private Long configId;

    /** 参数名称 */
    private String configName;

    /** 参数键名 */
    private String configKey;

    /** 参数键值 */
    private String configValue;

    /** 系统内置（Y是 N否） */
    private String configType;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
