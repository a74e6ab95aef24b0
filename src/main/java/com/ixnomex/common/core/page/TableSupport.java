/*
 * Builds a PageDomain from the parameters of the request bound to the current thread.
 */
package com.ixnomex.common.core.page;

import cn.hutool.core.convert.Convert;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 从当前请求的参数构造分页信息
 */
public class TableSupport {

    public static PageDomain buildPageRequest() {
        // currentRequestAttributes throws when no request is bound, so this works only on a thread
        // that is handling a request.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        PageDomain pageDomain = new PageDomain();
        // Convert.toInt gives null for a missing or non-numeric value, so pageNum and pageSize can
        // be null.
        pageDomain.setPageNum(Convert.toInt(request.getParameter("pageNum")));
        pageDomain.setPageSize(Convert.toInt(request.getParameter("pageSize")));
        pageDomain.setOrderByColumn(request.getParameter("orderByColumn"));
        // A missing isAsc falls back to asc, while any text that is sent is kept as sent.
        pageDomain.setIsAsc(Convert.toStr(request.getParameter("isAsc"), "asc"));
        // When reasonable is missing, it defaults to true.
        pageDomain.setReasonable(Convert.toBool(request.getParameter("reasonable"), true));
        return pageDomain;
    }
}
