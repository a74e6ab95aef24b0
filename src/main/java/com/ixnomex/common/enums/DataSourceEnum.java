/*
 * Lists three data-source origins, each with an integer code and a label; parse turns a code back
 * into its constant.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * @description: 基础配置-数据源枚举
 */
@AllArgsConstructor
@Getter
public enum DataSourceEnum {

    ADMIN(1, "管理后台"),
    SAAS(2, "Saas平台"),
    PARTNER(3, "服务商");


    private Integer code;
    private String desc;

    /**
     * Compares codes with equals. A null or unknown value returns null instead of throwing.
     */
    public static DataSourceEnum parse(Integer value){
        if(value == null){
            return null;
        }
        DataSourceEnum[] enums = DataSourceEnum.values();
        for(DataSourceEnum item : enums){
            if(item.getCode().equals(value)){
                return item;
            }
        }
        return null;
    }
}
