/*
 * Defines the string key prefixes used for cached entries across the application. All but the two
 * folder keys end in a colon, so appending an identifier gives a namespaced key, and
 * colon-separated segments group related entries under a shared prefix. The two folder keys have
 * no colon, and each has a companion prefix derived from it, so a folder and its entries cannot
 * drift apart.
 */
package com.ixnomex.common.constant;

/**
 * All fields are compile-time constants that the compiler inlines into callers. A changed value
 * therefore needs its callers recompiled, and renaming a prefix leaves entries already stored
 * under the old prefix out of reach of new lookups.
 */
public class CacheConstants {
    /**
     * 登录用户 redis key
     */
    public static final String LOGIN_TOKEN_KEY = "login_tokens:";

    /**
     * 验证码 redis key
     */
    public static final String CAPTCHA_CODE_KEY = "captcha_codes:";

    /**
     * 参数管理 cache key
     */
    public static final String SYS_CONFIG_FOLDER_KEY = "sys_config";
    /**
     * Evaluates to "sys_config:". A parameter key such as site.name becomes
     * "sys_config:site.name", while the bare folder name stays usable on its own.
     */
    public static final String SYS_CONFIG_KEY = SYS_CONFIG_FOLDER_KEY + ":";

    /**
     * 字典管理 cache key
     */
    public static final String SYS_DICT_FOLDER_KEY = "sys_dict";
    /**
     * Built the same way: "sys_dict" plus a colon gives "sys_dict:".
     */
    public static final String SYS_DICT_KEY = SYS_DICT_FOLDER_KEY + ":";

    /**
     * 防重提交 redis key
     */
    public static final String REPEAT_SUBMIT_KEY = "repeat_submit:";

    /**
     * 限流 redis key
     */
    public static final String RATE_LIMIT_KEY = "rate_limit:";


    /**
     * 登录账户密码错误次数 redis key
     */
    public static final String PWD_ERR_CNT_KEY = "pwd_err_cnt:";

    /**
     * tk批量任务账号执行状况 redis key
     */

    public static final String TK_RPA_ACCOUNT_TASK_STATUS = "rpa:tk:account:task:status:";

    /**
     * 根据accountId创建creator的缓存key
     */
    public static final String UPLOAD_CREATOR_INFO_KEY = "upload_creator_info:";

    /**
     * 创建creator失败记录的缓存key
     */
    public static final String UPLOAD_CREATOR_FAIL_KEY = "upload_creator_fail:";

    /**
     * 导入老系统达人通讯录,taskId的缓存key
     */
    public static final String OLD_CREATOR_ADDRESS_BOOK_FAIL = "old_creator_address_book_fail:";


    /**
     * BD/BDM任务失败记录key
     */
    public static final String WS_ADMIN_TASK_FAIL = "ws_admin_task_fail:";

    /**
     * 邮件任务记录key
     */
    public static final String EMAIL_TASK = "email:task:id:";

    /**
     * 邮箱成功失败状态记录key
     */
    public static final String SUCCESS_EMAIL_TASK = "email:task:success:";
    /**
     * Shares the "email:task:" segment with the success prefix and EMAIL_TASK, so a pattern over
     * that segment matches all three kinds of entry.
     */
    public static final String FAILED_EMAIL_TASK = "email:task:failed:";

    /**
     * 失败达人任务key
     */
    public static final String FAILED_UPLOAD_CREATOR_REVIEW = "creator_review:failed_upload:";

    //partner导入达人失败任务key
    public static final String FAILED_UPLOAD_CREATOR_REVIEW_FROM_PARTNER = "creator_review:failed_upload_from_partner:";

    //      key { EMAIL_CODE_PARTNER：partner邮箱账户 }
    public static final String EMAIL_CODE_PARTNER = "email:code:partner:";

    //       EMAIL_CODE_PARTNER_TIMESTAMP：partner邮箱账户
    public static final String EMAIL_CODE_PARTNER_TIMESTAMP = "email:code:partner:timestamp:";

    //        EMAIL_CODE_PARTNER_FREQUENCY：partner邮箱账户,code验证码type验证码使用类型
    public static final String EMAIL_CODE_PARTNER_FREQUENCY = "email:code:partner:frequency:";


    //        seller邮箱账户
    public static final String EMAIL_CODE_SELLER = "email:code:seller:";

    //        seller邮箱账户的接收验证码时间戳
    public static final String EMAIL_CODE_SELLER_TIMESTAMP = "email:code:seller:timestamp:";

    //        seller邮箱账户利code验证码type验证码使用类型 的规则
    public static final String EMAIL_CODE_SELLER_FREQUENCY = "email:code:seller:frequency:";

    //物流信息处理redis-key记录失败的taskId信息；hash存储(logistics_delivery:failed_upload:  国家 -> taskId,  errorLog)
    public static final String FAILED_UPLOAD_LOGISTICS_DELIVERY = "logistics_delivery:failed_upload:";

    //物流信息处理redis-key记录成功的taskId信息；（logistics_delivery:success_upload:国家 -> set->  taskId）
    public static final String SUCCESS_UPLOAD_LOGISTICS_DELIVERY = "logistics_delivery:success_upload:";

    //小程序导入达人相关的key   business:record:failedRecord:importer-request-type-organization_id
    public static final String FAILED_UPLOAD_COOPERATION_RECORD = "business:record:failedRecord:";
}
