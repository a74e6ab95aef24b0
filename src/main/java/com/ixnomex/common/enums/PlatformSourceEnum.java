/*
 * Platform sources, each with an Integer code and a description; PROVIDER, with code 3, is the one
 * value declared.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 平台来源枚举
 */
@AllArgsConstructor
@Getter
public enum PlatformSourceEnum {

    PROVIDER(3, "服务商");

    private Integer code;
    private String desc;
}
