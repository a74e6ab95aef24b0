/*
 * Maps five release stages to a code and a voCode, each with its own description. The last two
 * stages collapse into voCode 4 and share the same voDesc.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum ReleaseStatusEnum {

    PENDING_APPROVAL(1,1,"待验收","待验收"),
    PENDING_ISSUE(2,2,"待处理问题" ,"问题处理中"),
    APPROVAL_FAILED(3,3,"验收不通过","验收不通过"),
    PENDING_AD_CODE(4,4,"待给AdCode","验收通过"),
    /**
     * Shares voCode 4 with PENDING_AD_CODE, so getEnumByVO(4) returns PENDING_AD_CODE.
     */
    COMPLETED(5,4,"已完成","验收通过"),
    ;

    private Integer code;
    private Integer voCode;
    private String desc;
    private String voDesc;

    /**
     * Collects the codes whose voCode matches, in declaration order; voCode 4 gives [4, 5], and an
     * unknown voCode gives an empty list.
     */
    public static List<Integer> getCodesByVO(Integer voCode) {
        return Arrays.asList(ReleaseStatusEnum.values()).stream()
                .filter(item -> item.getVoCode()== voCode)
                .map(item -> item.getCode())
                .collect(Collectors.toList());

    }
    public static  ReleaseStatusEnum getEnum(Integer code){
        return Arrays.stream(ReleaseStatusEnum.values()).filter(item ->item.getCode()== code).findFirst().get();
    }

    /**
     * Returns the first match in declaration order and throws NoSuchElementException when none
     * exists.
     */
    public static  ReleaseStatusEnum getEnumByVO(Integer voCode){
        return Arrays.stream(ReleaseStatusEnum.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
    }


}
