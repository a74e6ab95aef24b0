/*
 * Links a string channel key to a label, which is held in the field named voCode; getEnum resolves
 * a key.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum DistributionChannelCodeEnum {

    CODE_0("live_gmv","直播"),
    CODE_1("video_gmv","视频"),
    CODE_2("showcase_gmv","橱窗"),

    ;
    /**
     * Objects.equals makes a null argument legal, but since no constant has a null code, null or
     * an unknown key throws NoSuchElementException.
     */
    public static DistributionChannelCodeEnum getEnum(String val){
        return Arrays.stream(DistributionChannelCodeEnum.values()).filter(item ->  Objects.equals(item.getCode(), val)).findFirst().get();
    }

    private String code;
    private String voCode;



}
