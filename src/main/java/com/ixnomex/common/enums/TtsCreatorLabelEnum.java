/*
 * Maps English creator category labels to Chinese display text; desc finds a label by exact string
 * and returns the label unchanged when it is not listed.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;
import java.util.Objects;

public enum TtsCreatorLabelEnum {
    NO_1("English Category", "商业中文翻译"),
    NO_2("Automotive & Motorcycle", "汽车与摩托车"),
    NO_3("Baby & Maternity", "母婴"),
    NO_4("Beauty & Personal Care", "美容与个人护理"),
    NO_5("Books, Magazines & Audio", "图书、杂志与音频"),
    NO_6("Collectibles", "收藏品"),
    NO_7("Collections", "收藏"),
    NO_8("Computers & Office Equipment", "电脑与办公设备"),
    NO_9("Fashion Accessories", "时尚配饰"),
    NO_10("Food & Beverages", "食品与饮料"),
    NO_11("Furniture", "家具"),
    NO_12("Health", "健康"),
    NO_13("Hobbies & Collectibles", "爱好与收藏"),
    NO_14("Home Improvement", "家装"),
    NO_15("Home Supplies", "家居用品"),
    NO_16("Household Appliances", "家用电器"),
    /**
     * Both the Jewellery and Jewelry spellings are listed, so either input translates to the same
     * text.
     */
    NO_17("Jewellery Accessories & Derivatives", "珠宝饰品及衍生品"),
    NO_18("Jewelry Accessories & Derivatives", "珠宝饰品及衍生品"),
    NO_19("Kitchenware", "厨具"),
    NO_20("Luggage & Bags", "行李箱与包袋"),
    NO_21("Menswear & Underwear", "男装与内衣"),
    NO_22("Pet Supplies", "宠物用品"),
    NO_23("Phones & Electronics", "手机与电子产品"),
    NO_24("Shoes", "鞋类"),
    NO_25("Sports & Outdoor", "运动与户外"),
    NO_26("Textiles & Soft Furnishings", "纺织品与软装"),
    NO_27("Tools & Hardware", "工具与五金"),
    NO_28("Toys", "玩具"),
    NO_29("Toys & Hobbies", "玩具与爱好"),
    NO_30("Womenswear & Underwear", "女装与内衣"),
    NO_31("Kids' Fashion", "儿童时尚"),
    ;

    /**
     * This is the English label that desc compares against, not a numeric code.
     */
    private String code;
    private String desc;

    /**
     * Case-sensitive exact match over the constants in declaration order. For example, "Toys"
     * gives "玩具", but "toys" or an unlisted label comes back as given. A null code matches nothing
     * and returns null.
     */
    public static String desc(String code) {
        return Arrays.stream(TtsCreatorLabelEnum.values())
                .filter(creatorLabel -> Objects.equals(creatorLabel.getCode(), code))
                .map(TtsCreatorLabelEnum::getDesc)
                .findFirst().orElse(code);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    TtsCreatorLabelEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
