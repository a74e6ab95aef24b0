/*
 * Key prefixes for partner notice messages and their totals; each ends in a colon for an appended
 * id.
 */
package com.ixnomex.common.constant;

public class SseConstants {
    /**
     * partner通知消息推送 redis key
     */
    public static final String NOTICE_MESSAGE_PUSH_KEY = "partner:notice_message:";

    /**
     * partner通知消息总数 redis key
     */
    public static final String NOTICE_MESSAGE_PUSH_TOTAL_KEY = "partner:notice_message_total:";

}
