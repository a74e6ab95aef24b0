/*
 * Events in the cooperation workflow, each holding only a Chinese description. Most descriptions
 * name the status change the event causes, written as source->target, and run from a reply through
 * internal or merchant review, contract signing, address completion, sample shipping and
 * publishing to completion.
 */
package com.ixnomex.common.enums;

public enum CooperationEventsEnum {
    CREATE_COOPERATION_RECORD("创建合作记录"),
    CREATE_COOPERATION_RECORD_INTERNAL_REVIEW("创建合作记录，需要内部审核：已回复->待内部审核"),
    CREATE_COOPERATION_RECORD_MERCHANT_REVIEW("创建合作记录，不需要内部审核：已回复->待商家审核"),
    INTERNAL_REVIEW_REJECT("内部审核不通过：待内部审核->内部审核不通过"),
    INTERNAL_REVIEW_CONFIRM_CONTRACT_PENDING("内部审核通过，不需要商家审核，但需要签署合同：待内部审核->待签署合同"),
    INTERNAL_REVIEW_CONFIRM_ADDRESS_IMPROVEMENT_NEEDED("内部审核通过，但地址未完整：待内部审核->待完善地址"),
    INTERNAL_REVIEW_CONFIRM_WAIT_SAMPLE_DELIVERY("内部审核通过，且地址已完整：待内部审核->待寄样"),
    /**
     * MERCHANT_REVIEW, like CONFIRM_CONTRACT_PENDING and CREATE_COOPERATION_RECORD, names a state
     * or action in its description with no source->target transition.
     */
    MERCHANT_REVIEW("待商家审核"),
    MERCHANT_REVIEW_REJECT("商家审核拒绝"),
    MERCHANT_REVIEW_CONFIRM_CONTRACT_PENDING("商家审核通过，但需要签署合同：待商家审核->待签署合同"),
    MERCHANT_REVIEW_CONFIRM_ADDRESS_IMPROVEMENT_NEEDED("商家审核通过，但地址未完整：待商家审核->待完善地址"),
    MERCHANT_REVIEW_CONFIRM_WAIT_SAMPLE_DELIVERY("商家审核通过，且地址已完整：待商家审核->待寄样"),
    CONFIRM_CONTRACT_PENDING("待签署合同"),
    CONTRACT_SIGNED_ADDRESS_IMPROVEMENT_NEEDED("已签署合同，但地址未完整：待签署合同->待完善地址"),
    CONTRACT_SIGNED_WAIT_SAMPLE_DELIVERY("已签署合同，且地址已完整：待签署合同->待寄样"),
    ADDRESS_COMPLETE("地址已完整：待完善地址->待寄样"),
    WAYBILL_ENTERED("录入快递单号：待寄样->待签收"),
    WAYBILL_SIGNED("快递已签收：待签收->待发布"),
    VIDEO_LINK_ENTERED("录入发布视频链接，但Adcode未录入：待发布->待给Adcode"),
    VIDEO_PUBLISHED("录入完整发布视频记录：待发布->已完成"),
    AD_CODE_ENTERED("Adcode已录入：待给Adcode->已完成"),
    ;

    private String desc;

    public String getDesc() {
        return desc;
    }

    CooperationEventsEnum(String desc) {
        this.desc = desc;
    }
}
