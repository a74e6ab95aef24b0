/*
 * Holds paging and sorting parameters from a request and renders the sort as an underscored column
 * name plus a direction.
 */
package com.ixnomex.common.core.page;

import cn.hutool.core.util.StrUtil;

import lombok.Data;

/**
 * 请求中的分页与排序参数
 */
@Data
public class PageDomain {

    /** 页码 */
    private Integer pageNum;

    /** 每页条数 */
    private Integer pageSize;

    /** 排序字段（驼峰） */
    private String orderByColumn;

    /** 排序方向 asc / desc */
    private String isAsc = "asc";

    /** 页码越界时是否取首页或末页 */
    private Boolean reasonable = true;

    /**
     * 排序语句：驼峰排序列转为下划线列名
     */
    public String getOrderBy() {
        // A null or empty column means no sorting, so the result is an empty string.
        if (StrUtil.isEmpty(orderByColumn)) {
            return "";
        }
        // Example: createTime with desc gives create_time desc, and isAsc is appended exactly as
        // it was set.
        return StrUtil.toUnderlineCase(orderByColumn) + " " + isAsc;
    }
}
