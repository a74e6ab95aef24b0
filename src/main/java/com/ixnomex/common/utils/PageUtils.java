/*
 * Wraps PageHelper in two ways: the startPage overloads register database paging for the next
 * query on the current thread, and logicPage slices a list already in memory. startPage takes page
 * number, size and the reasonable flag from a PageDomain built by TableSupport or from its
 * arguments. Order-by text passes through SqlUtil.escapeOrderBySql first, and each startPage does
 * nothing when either page number or page size is null.
 */
package com.ixnomex.common.utils;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.core.page.TableSupport;
import com.ixnomex.common.utils.sql.SqlUtil;
import com.github.pagehelper.PageHelper;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 分页工具类
 * 
 */
public class PageUtils extends PageHelper {
    /**
     * 设置请求分页数据
     */
    public static void startPage() {
        PageDomain pageDomain = TableSupport.buildPageRequest();
        Integer pageNum = pageDomain.getPageNum();
        Integer pageSize = pageDomain.getPageSize();
        String orderBy = SqlUtil.escapeOrderBySql(pageDomain.getOrderBy());
        Boolean reasonable = pageDomain.getReasonable();
        if(Objects.nonNull(pageNum) && Objects.nonNull(pageSize)){
            // PageHelper applies this to the next query on the current thread, and the setting
            // stays on the thread until that query runs or clearPage is called.
            PageHelper.startPage(pageNum, pageSize, orderBy).setReasonable(reasonable);
        }
    }

    /**
     * 设置请求分页数据
     */
    public static void startPage(PageDomain pageDomain) {

        String orderBy = SqlUtil.escapeOrderBySql(pageDomain.getOrderBy());
        Boolean reasonable = pageDomain.getReasonable();
        Integer pageNum = pageDomain.getPageNum();
        Integer pageSize = pageDomain.getPageSize();
        if(Objects.nonNull(pageNum) && Objects.nonNull(pageSize)){
            PageHelper.startPage(pageNum, pageSize, orderBy).setReasonable(reasonable);
        }
    }

    /**
     * Page number and size come from the arguments, while order-by and the reasonable flag still
     * come from the request-built PageDomain.
     */
    public static void startPage(Integer pageNum,Integer pageSize) {
        PageDomain pageDomain = TableSupport.buildPageRequest();
        String orderBy = SqlUtil.escapeOrderBySql(pageDomain.getOrderBy());
        Boolean reasonable = pageDomain.getReasonable();
        if(Objects.nonNull(pageNum) && Objects.nonNull(pageSize)){
            PageHelper.startPage(pageNum, pageSize, orderBy).setReasonable(reasonable);
        }
    }
    /**
     * Only the order-by is taken from the PageDomain here; reasonable is passed through as given,
     * null included.
     */
    public static void startPage(Integer pageNum,Integer pageSize,Boolean reasonable) {
        PageDomain pageDomain = TableSupport.buildPageRequest();
        String orderBy = SqlUtil.escapeOrderBySql(pageDomain.getOrderBy());
        if(Objects.nonNull(pageNum) && Objects.nonNull(pageSize)){
            PageHelper.startPage(pageNum, pageSize, orderBy).setReasonable(reasonable);
        }
    }

    /**
     * 清理分页的线程变量
     */
    public static void clearPage() {
        PageHelper.clearPage();
    }

    /**
     * 逻辑分页
     * @param list 原始数据
     * @param <T> 泛型
     * @return 分页列表
     */
    public static <T> List<T> logicPage(List<T> list) {
        // 判空
        if (list == null) {
            throw new NullPointerException("The list cannot be null.");
        }

        PageDomain pageDomain = TableSupport.buildPageRequest();
        // Missing values default to page 1 and size 20.
        Integer pageNum = Null.of(pageDomain::getPageNum, 1);
        Integer pageSize = Null.of(pageDomain::getPageSize, 20);
        // 校验分页参数合法性
        if (pageNum <= 0 || pageSize <= 0) {
            return Collections.emptyList();
        }

        // 开始位置
        int fromIndex = (pageNum - 1) * pageSize;
        // For page 3 of size 20 over 45 items, fromIndex is 40 and toIndex is min(60, 45) = 45,
        // giving five items; page 4 starts at 60 and returns empty.
        if (fromIndex >= list.size()) {
            return Collections.emptyList();
        }

        // 结束位置
        int toIndex = Math.min(fromIndex + pageSize, list.size());
        // subList returns a view backed by the source list, so later structural changes to the
        // source make the page unusable.
        return list.subList(fromIndex, toIndex);
    }

    /**
     * 逻辑分页
     * @param list 原始数据
     * @param pageNum 当前页码
     * @param pageSize 分页大小
     * @param <T> 泛型
     * @return 分页列表
     */
    public static <T> List<T> logicPage(List<T> list, Integer pageNum, Integer pageSize) {
        // 判空
        if (list == null) {
            throw new NullPointerException("The list cannot be null.");
        }

        // 校验分页参数合法性
        if (pageNum <= 0 || pageSize <= 0) {
            // Reached for zero or negative values; a null pageNum or pageSize fails on unboxing in
            // the test above instead of taking the defaults of the request-based overload.
            return Collections.emptyList();
        }

        // 开始位置
        int fromIndex = (pageNum - 1) * pageSize;
        if (fromIndex >= list.size()) {
            return Collections.emptyList();
        }

        // 结束位置
        int toIndex = Math.min(fromIndex + pageSize, list.size());
        return list.subList(fromIndex, toIndex);
    }
}
