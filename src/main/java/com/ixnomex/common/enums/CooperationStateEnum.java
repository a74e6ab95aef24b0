/*
 * Maps each cooperation state to an internal code and a separate voCode, and nests PartnerV2,
 * SubStatusEnum, Partner, Email and Admin. All but SubStatusEnum reuse the outer code numbers,
 * with the same description at the same code (code 14, contract pending, for example), and give
 * them their own voCode grouping. Every getEnum and getEnumByVO scans values() in declaration
 * order, so the earliest constant wins when numbers repeat. When no constant matches, they throw
 * NoSuchElementException instead of returning null.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum CooperationStateEnum {
    AWAITING_RESPONSE(1,1,"待回复"),
    ALREADY_REPLIED(2,2,"已回复"),
    /**
     * From here on voCode is code plus one (3 gives 4, 14 gives 15), so no constant has voCode 3.
     */
    WAIT_INTERNAL_REVIEW(3,4,"待内部审核"),
    /**
     * Shares both numbers with the constant above, so getEnum(3) returns WAIT_INTERNAL_REVIEW and
     * this constant is reached only by name; the two merchant-review constants below pair up the
     * same way.
     */
    WAIT_INTERNAL_REVIEW_PROVIDER(3,4,"待内部审核"),
    INTERNAL_REVIEW_FAILED(4,5,"内部审核不通过"),
    INTERNAL_REVIEW_FAILED_BUSINESS_ACCOUNT(-1,-1,"内部审核不通过(商业账号)"),
    WAIT_MERCHANT_REVIEW(5,6,"待商家审核"),
    WAIT_MERCHANT_REVIEW_PROVIDER(5,6,"待商家审核"),
    MERCHANT_REVIEW_FAILED(6,7,"商家审核不通过"),
    ADDRESS_IMPROVEMENT_NEEDED(7,8,"待完善地址"),
    WAIT_SAMPLE_DELIVERY(8,9,"待寄样"),
    WAIT_SIGNATURE(9,10,"待签收"),
    WAIT_PUBLISH(10,11,"待发布"),
    WAIT_ADCODE_ASSIGNMENT(11,12,"待给Adcode"),
    SUCCESS(12,13,"已完成"),
    STOP(13,14,"停止跟进"),
    CONTRACT_PENDING(14,15,"待签署合同"),

    ;
    private Integer code;
    private Integer voCode;
    private String desc;
    /**
     * Returns the first constant, in declaration order, that passes the code filter;
     * findFirst().get() throws when none passes.
     */
    public static CooperationStateEnum getEnum(Integer code){
        return Arrays.stream(CooperationStateEnum.values()).filter(item ->item.getCode()== code).findFirst().get();
    }

    /**
     * The same scan keyed on voCode; for example, voCode 6 gives WAIT_MERCHANT_REVIEW (code 5).
     */
    public static CooperationStateEnum getEnumByVO(Integer voCode){
        return Arrays.stream(CooperationStateEnum.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
    }


    /**
     * Groups outer codes under a coarser voCode: codes 3 and 5 share voCode 1, and codes 4 and 6
     * share voCode 2.
     */
    @AllArgsConstructor
    @Getter
    public enum  PartnerV2 {

        STATUS_3(3,1,"待审核"),
        STATUS_4(5,1,"待审核"),
        STATUS_5(4,2,"审核不通过"),
        STATUS_6(6,2,"审核不通过"),
        STATUS_7(14,3,"待签署合同"),
        STATUS_8(7,4,"待补充寄样信息"),
        STATUS_9(8,5,"待寄样"),
        STATUS_10(9,6,"待签收"),
        /**
         * A null code means getEnum(null) returns this constant, the first with a null code, and
         * getCodesByVO(7) returns a list holding null.
         */
        STATUS_11(null,7,"视频预审"),
        STATUS_12(10,8,"待发布"),
        STATUS_13(null,9,"视频验收不通过"),
        STATUS_14(11,10,"待给Adcode"),
        STATUS_15(12,11,"已完成"),
        STATUS_16(13,13,"停止跟进"),

        ;
        private Integer code;
        private Integer voCode;
        private String desc;
        public static  PartnerV2 getEnum(Integer code){
            return Arrays.stream(PartnerV2.values()).filter(item ->item.getCode()== code).findFirst().get();
        }

        public static  PartnerV2 getEnumByVO(Integer voCode){
            return Arrays.stream(PartnerV2.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
        }
        /**
         * Collects matching codes in declaration order, so voCode 1 gives [3, 5]; an unused voCode
         * such as 12 gives an empty list instead of throwing.
         */
        public static List<Integer> getCodesByVO(Integer voCode) {
            return Arrays.asList(PartnerV2.values()).stream()
                    .filter(item -> item.getVoCode()== voCode)
                    .map(item -> item.getCode())
                    .collect(Collectors.toList());

        }

    }
        /**
         * Has its own sub-status codes 0 to 7 and is declared out of code order, which decides the
         * result for voCode 1, shared by PUSH_STATUS_2, PUSH_STATUS_1 and PUSH_STATUS_7.
         */
        @AllArgsConstructor
        @Getter
        public enum SubStatusEnum {

            PUSH_STATUS_0(0,0,"已回复"),
            PUSH_STATUS_2(2,1,"追问地址"),
            PUSH_STATUS_1(1,1,"确认合作意愿"),
            PUSH_STATUS_3(3,2,"追问手机号"),
            PUSH_STATUS_4(4,3,"人工确认合作信息中"),
            PUSH_STATUS_5(5,5,"不愿合作"),
            PUSH_STATUS_6(6,6,"内部审核"),
            PUSH_STATUS_7(7,1,"追问地址");
            private Integer code;
            private Integer voCode;
            private String desc;
            public static SubStatusEnum getEnum(Integer code){
                return Arrays.stream(SubStatusEnum.values()).filter(item ->item.getCode()== code).findFirst().get();
            }

            /**
             * voCode 1 returns PUSH_STATUS_2, the first declared of the three; voCode 4 has no
             * constant and throws.
             */
            public static SubStatusEnum getEnumByVO(Integer voCode){
                return Arrays.stream(SubStatusEnum.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
            }


        }

    /**
     * code always equals voCode here, and no constant has 13, so getEnum(13) throws.
     */
    @AllArgsConstructor
    @Getter
    public enum  Partner {

        STATUS_3(3,3,"待审核"),
        STATUS_4(4,4,"审核不通过"),
        STATUS_5(5,5,"待审核"),
        STATUS_6(6,6,"审核不通过"),
        STATUS_7(7,7,"待完善地址"),
        STATUS_8(8,8,"待寄样"),
        STATUS_9(9,9,"待签收"),
        STATUS_10(10,10,"待发布"),
        STATUS_11(11,11,"待给Adcode"),
        STATUS_12(12,12,"已完成"),
        STATUS_13(14,14,"待签署合同");

        private Integer code;
        private Integer voCode;
        private String desc;
        public static  Partner getEnum(Integer code){
            return Arrays.stream(Partner.values()).filter(item ->item.getCode()== code).findFirst().get();
        }

        public static  Partner getEnumByVO(Integer voCode){
            return Arrays.stream(Partner.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
        }

    }

    /**
     * From code 7 up, voCode is code minus 4 (7 gives 3, 14 gives 10).
     */
    @AllArgsConstructor
    @Getter
    public enum  Email {

        STATUS_3(3,1,"待审核"),
        STATUS_4(4,2,"审核不通过"),
        STATUS_5(5,1,"待审核"),
        STATUS_6(6,2,"审核不通过"),
        STATUS_7(7,3,"待完善地址"),
        STATUS_8(8,4,"待寄样"),
        STATUS_9(9,5,"待签收"),
        STATUS_10(10,6,"待发布"),
        STATUS_11(11,7,"待给Adcode"),
        STATUS_12(12,8,"已完成"),
        STATUS_13(13,9,"停止跟进"),
        STATUS_14(14,10,"待签署合同");

        private Integer code;
        private Integer voCode;
        private String desc;
        public static  Email getEnum(Integer code){
            return Arrays.stream(Email.values()).filter(item ->item.getCode()== code).findFirst().get();
        }

        public static  Email getEnumByVO(Integer voCode){
            return Arrays.stream(Email.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
        }

    }

    /**
     * Codes 4 and 6 fold into voCode 8, and codes 11 and 12 fold into voCode 6.
     */
    @AllArgsConstructor
    @Getter
    public enum  Admin {

        STATUS_3(3,1,"待审核"),
        STATUS_4(4,8,"审核不通过"),
        STATUS_5(5,1,"待审核"),
        STATUS_6(6,8,"审核不通过"),
        STATUS_7(7,2,"待完善地址"),
        STATUS_8(8,3,"待寄样"),
        STATUS_9(9,4,"待签收"),
        STATUS_10(10,5,"待发布"),
        STATUS_11(11,6,"已发布"),
        STATUS_12(12,6,"已发布"),
        STATUS_13(13,7,"停止跟进-已发布视频");

        private Integer code;
        private Integer voCode;
        private String desc;
        public static  Admin getEnum(Integer code){
            return Arrays.stream(Admin.values()).filter(item ->item.getCode()== code).findFirst().get();
        }

        public static  Admin getEnumByVO(Integer voCode){
            return Arrays.stream(Admin.values()).filter(item ->item.getVoCode()== voCode).findFirst().get();
        }
        /**
         * For example, voCode 6 gives [11, 12].
         */
        public static List<Integer> getCodesByVO(Integer voCode) {
            return Arrays.asList(Admin.values()).stream()
                    .filter(item -> item.getVoCode()== voCode)
                    .map(item -> item.getCode())
                    .collect(Collectors.toList());

        }

    }


}
