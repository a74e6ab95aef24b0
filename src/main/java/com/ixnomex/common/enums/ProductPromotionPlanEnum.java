/*
 * Maps four voCode choices onto the two stored codes 0 and 1. voCode 1 covers both codes, voCodes
 * 2 and 3 select 1, and voCode 4 selects 0.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum ProductPromotionPlanEnum {

    STATUS_1(1,1,"全部"),
    STATUS_2(0,1,"全部"),
    STATUS_3(1,2,"推广中"),
    STATUS_4(1,3,"即将结束"),
    STATUS_5(0,4,"停止推广"),

            ;
    private Integer code;
    private Integer voCode;
    private String desc;
    /**
     * Codes repeat, so only the first constant declared is returned: code 1 gives STATUS_1 and
     * code 0 gives STATUS_2.
     */
    public static  ProductPromotionPlanEnum getEnum(Integer code){
        return Arrays.stream(ProductPromotionPlanEnum.values()).filter(item ->item.getCode()== code).findFirst().get();
    }

    public static  ProductPromotionPlanEnum getEnumByVO(Integer voCode){
        return Arrays.stream(ProductPromotionPlanEnum.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
    }
    /**
     * Collects codes in declaration order, so voCode 1 gives [1, 0] and voCode 3 gives [1]; an
     * unknown voCode gives an empty list.
     */
    public static List<Integer> getCodesByVO(Integer voCode) {
        return Arrays.asList(ProductPromotionPlanEnum.values()).stream()
                .filter(item -> item.getVoCode()== voCode)
                .map(item -> item.getCode())
                .collect(Collectors.toList());

    }
}
