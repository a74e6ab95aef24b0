/*
 * Runs SysConfigMapper against the sys_config table in a Spring Boot context: rows are inserted,
 * found by id, key and example fields, listed with filters, updated and deleted. Other cases drive
 * PageUtils from mock request parameters to check page size, sort order, an out-of-range page
 * number, refusal of a malformed order-by column and in-memory slicing. Two more cases cover the
 * row cap on a MyBatis-Plus page and the time-stamp fill of MyMetaObjectHandler. emptyTable
 * deletes every row before each case, and leaveRequest clears the pending page and the thread's
 * request afterwards.
 */
package com.ixnomex.common.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.pagehelper.PageInfo;
import com.ixnomex.admin.AdminApplication;
import com.ixnomex.common.config.MyMetaObjectHandler;
import com.ixnomex.common.core.domain.entity.SysConfig;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.PageUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.ibatis.reflection.SystemMetaObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 任务7-9：参数配置表的增删改查、按请求参数分页、时间戳填充
 */
@SpringBootTest(classes = AdminApplication.class)
class SysConfigMapperTest {

    @Autowired
    private SysConfigMapper sysConfigMapper;

    @Autowired
    private SysConfigPlusMapper sysConfigPlusMapper;

    @Autowired
    private MyMetaObjectHandler metaObjectHandler;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void emptyTable() {
        // Counts and page totals then depend only on the rows the current case inserts.
        jdbcTemplate.update("delete from sys_config");
    }

    @AfterEach
    void leaveRequest() {
        // Removes any page setting still pending on this thread, so it cannot apply to the next
        // query.
        PageUtils.clearPage();
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void configRowsAreInsertedFoundListedUpdatedAndDeleted() {
        // insert returns the object it passed to the mapper, so each configId read below is the
        // one set by the insert.
        SysConfig site = insert("站点名称", "site.name", "Y");
        SysConfig upload = insert("上传大小", "upload.max", "N");
        SysConfig mail = insert("邮件上限", "mail.limit", "N");

        SysConfig byId = sysConfigMapper.selectConfigById(site.getConfigId());
        assertEquals("site.name", byId.getConfigKey());
        // createTime was never set on the inserted object, so a value near the current time shows
        // the insert filled it.
        assertNearNow(byId.getCreateTime());
        assertEquals(upload.getConfigId(), sysConfigMapper.selectConfig(example(null, "upload.max", null)).getConfigId());
        // An example holding only configId still finds its row, so selectConfig filters on id as
        // well as on key.
        SysConfig idOnly = new SysConfig();
        idOnly.setConfigId(mail.getConfigId());
        assertEquals("mail.limit", sysConfigMapper.selectConfig(idOnly).getConfigKey());

        assertEquals(3, sysConfigMapper.selectConfigList(new SysConfig()).size());
        // Name and key filters match a fragment, 上传 or site, while type Y matches only site.name.
        assertEquals(List.of("upload.max"), keys(sysConfigMapper.selectConfigList(example("上传", null, null))));
        assertEquals(List.of("site.name"), keys(sysConfigMapper.selectConfigList(example(null, "site", null))));
        assertEquals(List.of("site.name"), keys(sysConfigMapper.selectConfigList(example(null, null, "Y"))));

        // A key already in use returns its row; an unused key returns null.
        assertEquals(site.getConfigId(), sysConfigMapper.checkConfigKeyUnique("site.name").getConfigId());
        assertNull(sysConfigMapper.checkConfigKeyUnique("unused.key"));

        // Only id and value are set; the assertions below show the name is kept and updateTime is
        // refreshed.
        SysConfig change = new SysConfig();
        change.setConfigId(site.getConfigId());
        change.setConfigValue("新值");
        assertEquals(1, sysConfigMapper.updateConfig(change));
        SysConfig updated = sysConfigMapper.selectConfigById(site.getConfigId());
        assertEquals("新值", updated.getConfigValue());
        assertEquals("站点名称", updated.getConfigName());
        assertNearNow(updated.getUpdateTime());

        assertEquals(1, sysConfigMapper.deleteConfigById(site.getConfigId()));
        // site was already deleted, so three ids remove only two rows.
        assertEquals(2, sysConfigMapper.deleteConfigByIds(new Long[]{upload.getConfigId(), mail.getConfigId(), site.getConfigId()}));
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from sys_config", Integer.class));
    }

    @Test
    void startPageTakesPageAndOrderFromTheRequest() {
        insert("A", "k.a", "N");
        insert("B", "k.b", "N");
        insert("C", "k.c", "N");
        // Page 1 of size 2 sorted by configKey descending; the camel-case column name is accepted.
        request(Map.of("pageNum", "1", "pageSize", "2", "orderByColumn", "configKey", "isAsc", "desc"));
        // startPage reads paging from the request bound to this thread and affects the next query.
        PageUtils.startPage();
        List<SysConfig> page = sysConfigMapper.selectConfigList(new SysConfig());
        assertEquals(List.of("k.c", "k.b"), keys(page));
        // PageInfo takes the total from the paged list, so it counts all three rows although only
        // two are returned.
        assertEquals(3, new PageInfo<>(page).getTotal());

        // 分页合理化：页码超出时返回最后一页
        request(Map.of("pageNum", "9", "pageSize", "2", "orderByColumn", "configKey", "isAsc", "desc"));
        PageUtils.startPage();
        // Three rows at two per page make two pages, so page 9 yields page 2, which holds only
        // k.a.
        assertEquals(List.of("k.a"), keys(sysConfigMapper.selectConfigList(new SysConfig())));
    }

    @Test
    void unsafeOrderByIsRefused() {
        insert("A", "k.a", "N");
        // The column value carries a semicolon and a second statement.
        request(Map.of("pageNum", "1", "pageSize", "2", "orderByColumn", "configKey;drop table sys_config"));
        assertThrows(BaseException.class, PageUtils::startPage);
        // startPage threw before any page was set, and the query still finds the one inserted row.
        assertEquals(1, sysConfigMapper.selectConfigList(new SysConfig()).size());
    }

    @Test
    void logicPageSlicesAList() {
        request(Map.of("pageNum", "2", "pageSize", "2"));
        // Page 2 of size 2 over three items holds only the third.
        assertEquals(List.of(3), PageUtils.logicPage(List.of(1, 2, 3)));
        // The overload taking 3 and 2 returns an empty list rather than throwing.
        assertTrue(PageUtils.logicPage(List.of(1, 2, 3), 3, 2).isEmpty());
    }

    @Test
    void mybatisPlusPagesAreCappedAtOneThousandRows() {
        insert("A", "k.a", "N");
        // The request asks for 2000 rows per page, but the page comes back sized 1000, while the
        // one stored row is still returned.
        Page<SysConfig> page = sysConfigPlusMapper.selectPage(new Page<>(1, 2000), null);
        assertEquals(1000, page.getSize());
        assertEquals(1, page.getRecords().size());
    }

    @Test
    void timeStampsAreFilledOnlyWhenMissing() {
        // Date(0) is far from now, so if a fill replaced it, assertSame would fail.
        Date earlier = new Date(0);
        SysConfig inserted = new SysConfig();
        inserted.setCreateTime(earlier);
        // insertFill keeps an existing createTime and sets a missing updateTime.
        metaObjectHandler.insertFill(SystemMetaObject.forObject(inserted));
        assertSame(earlier, inserted.getCreateTime());
        assertNotNull(inserted.getUpdateTime());

        SysConfig updated = new SysConfig();
        // updateFill sets only updateTime and leaves createTime null.
        metaObjectHandler.updateFill(SystemMetaObject.forObject(updated));
        assertNotNull(updated.getUpdateTime());
        assertNull(updated.getCreateTime());
        updated.setUpdateTime(earlier);
        // With updateTime already present, updateFill keeps the same instance.
        metaObjectHandler.updateFill(SystemMetaObject.forObject(updated));
        assertSame(earlier, updated.getUpdateTime());
    }

    private SysConfig insert(String name, String key, String type) {
        SysConfig config = example(name, key, type);
        config.setConfigValue("v");
        // The mapper must report exactly one affected row for each insert; every row gets the
        // value v.
        assertEquals(1, sysConfigMapper.insertConfig(config));
        return config;
    }

    /** 数据库 now() 写入的时间按连接时区读回后，应与 JVM 时钟相差不超过两分钟 */
    private static void assertNearNow(Date time) {
        assertNotNull(time);
        // The absolute difference accepts a database clock either ahead of or behind the JVM.
        assertTrue(Math.abs(time.getTime() - System.currentTimeMillis()) < 120_000, "读回的时间偏离当前时间: " + time);
    }

    /**
     * Null arguments leave fields unset, and the mapper treats unset fields as no filter, as the
     * lookups above rely on.
     */
    private static SysConfig example(String name, String key, String type) {
        SysConfig config = new SysConfig();
        config.setConfigName(name);
        config.setConfigKey(key);
        config.setConfigType(type);
        return config;
    }

    private static List<String> keys(List<SysConfig> configs) {
        return configs.stream().map(SysConfig::getConfigKey).collect(Collectors.toList());
    }

    private static void request(Map<String, String> parameters) {
        // Binds a new mock request carrying the parameters to this thread, replacing any earlier
        // one; PageUtils reads paging from it.
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameters(parameters);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }
}
