/*
 * Five promotion states with codes 0 to 4 and labels; Lombok generates the constructor and
 * getters.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum PromotionPlanEnum {

    STATUS_0(0,"已停止"),
    STATUS_1(1,"草稿"),
    STATUS_2(2,"待推广"),
    STATUS_3(3,"推广中"),
    STATUS_4(4,"已完成"),

    ;
    private Integer code;
    private String info;



}
