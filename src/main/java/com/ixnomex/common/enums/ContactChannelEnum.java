/*
 * Channels used to reach a contact, each with a numeric code and a display label. Codes run from 0
 * to 6 in declaration order, so each code equals the constant's ordinal.
 */
package com.ixnomex.common.enums;

public enum ContactChannelEnum {
    /**
     * 0、 TikTok账号
     */
    TIKTOK(0,"Tiktok账号"),
    /**
     * 1、 TikTok小店
     */
    TIKTOK_SHOP(1, "Tiktok小店"),
    /**
     * 2、 WhatsApp
     */
    WHATS_APP(2, "WhatsApp"),
    /**
     * 3、 Ycloud
     */
    YCLOUD(3, "Ycloud"),
    /**
     * 4、 邮件
     */
    EMAIL(4, "邮件"),
    /**
     * 5、 手动触达
     */
    ARTIFICIAL(5, "手动触达"),
    /**
     * 6、 Tap
     */
    TAP(6, "Tap"),
    ;
    /**
     * No method here maps a code back to a constant, so a caller that needs one has to search
     * values().
     */
    private final Integer code;
    private final String info;

    ContactChannelEnum(Integer code, String info){
        this.code = code;
        this.info = info;
    }
    public Integer getCode(){
        return this.code;
    }
    public String getInfo(){
        return this.info;
    }
}
