/*
 * Holds lookup data for creator-data filters. Category maps Chinese category labels to English
 * names, OrderBy maps Chinese sort labels to field names, and five lists give range labels in
 * ascending order. Every field is public, static and not final, so an edit through one reference
 * is seen everywhere in the JVM. The lists come from Arrays.asList, so set works but add or remove
 * throws UnsupportedOperationException.
 */
package com.ixnomex.common.constant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * tt达人数据映射
 */
public class TTCreatorDataConstants {

    /** 类目*/
    public static Map<String, String> Category = new HashMap<String, String>() {{
        // Uses double-brace initialisation, an anonymous HashMap subclass. Iteration follows hash
        // order, not the order of these puts, and any label not listed returns null from get.
        put("美妆与个人护理", "Beauty & Personal Care");
        put("厨具", "Kitchenware");
        put("家居用品", "Home Supplies");
        put("女装与内衣", "Womenswear & Underwear");
        put("时尚配饰", "Fashion Accessories");
        put("电脑与办公设备", "Computers & Office Equipment");
        put("玩具与爱好", "Toys & Hobbies");
        put("男装与内衣", "Menswear & Underwear");
        put("运动与户外", "Sports & Outdoor");
        put("手机与电子产品", "Phones & Electronics");
        put("汽车及摩托车", "Automotive & Motorcycle");
        put("行李箱与包袋", "Luggage & Bags");
        put("家用电器", "Household Appliances");
        put("健康", "Health");
        put("食品与饮料", "Food & Beverages");
        put("宠物用品", "Pet Supplies");
        put("家居装修", "Home Improvement");
        put("家具", "Furniture");
        put("鞋类", "Shoes");
        put("图书、杂志与音频", "Books, Magazines & Audio");
        put("珠宝饰品及衍生品", "Jewelry Accessories & Derivatives");
        put("纺织品与软装", "Textiles & Soft Furnishings");
        put("工具与五金", "Tools & Hardware");
        put("母婴用品", "Baby & Maternity");
        put("收藏品", "Collectibles");
        put("儿童时尚", "Kids' Fashion");
    }};

    /** 粉丝数*/
    public static List<String> AuthorFans = Arrays.asList("1-5000", "5000-1万", "1万-10万", "10万-50万", "50万-100万", "100万-500万", "500万-1000万", "1000万以上");

    /** 粉丝年龄*/
    public static List<String> FollowerAge = Arrays.asList("18-24", "25-34", "35-44", "45-54", "55+");

    /** 视频数*/
    public static List<String> VideoCnt = Arrays.asList("0-100", "100-1K", "1K-10K", "100K+");

    /** 销量*/
    public static List<String> SoldRange = Arrays.asList("0-10", "10-100", "100-1K", "1K+");

    /** 销售额*/
    public static List<String> GMVRange = Arrays.asList("$0-$100", "$100-$1K", "$1K-$10K", "$10K+");

    /** 排序条件*/
    public static Map<String, String> OrderBy = new HashMap<String, String>() {{
        // A sort label outside these four entries returns null from get.
        put("粉丝数", "author_fans");
        put("销量", "creator_units_sold_range");
        put("销售额", "creator_gmv_range_28d");
        put("播放量", "creator_video_med_view_cnt");
    }};
}
