/*
 * Checks small static helpers without a Spring context. Check throws BaseException, or
 * CustomRuntimeException carrying a code for partners, when its condition holds. Null runs a
 * supplier and gives a default when the result is null or certain exceptions occur. PercentageUtil
 * formats and converts ratios, SnowflakeUtil produces ids, and each creator category constant must
 * match a TtsCreatorLabelEnum code.
 */
package com.ixnomex.common.utils;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnomex.common.constant.TTCreatorDataConstants;
import com.ixnomex.common.core.domain.entity.SysConfig;
import com.ixnomex.common.enums.TtsCreatorLabelEnum;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.exception.base.CustomRuntimeException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.Test;

/**
 * 任务16：Check、Null、PercentageUtil、SnowflakeUtil，达人类目映射
 */
class HelpersTest {

    @Test
    void checkThrowsOnlyWhenTheConditionHolds() {
        assertDoesNotThrow(() -> Check.of("不应报错", false));
        assertEquals("参数错误", assertThrows(BaseException.class, () -> Check.of("参数错误", true)).getMessage());
        assertDoesNotThrow(() -> Check.ofPartner("不应报错", false, 2001));
        CustomRuntimeException partner = assertThrows(CustomRuntimeException.class, () -> Check.ofPartner("产品不相关", true, 2001));
        // The partner variant keeps the code passed in, here 2001, alongside the message.
        assertEquals(2001, partner.getCode());
        assertEquals("产品不相关", partner.getMessage());

        // The predicate marks bad items; every bad one is joined after a colon with a comma, and
        // the valid 2 is left out.
        assertDoesNotThrow(() -> Check.of("卖家编号不合法", id -> !id.matches("\\d+"), List.of("1", "2")));
        assertEquals("卖家编号不合法: a1, b2",
                assertThrows(BaseException.class, () -> Check.of("卖家编号不合法", id -> !id.matches("\\d+"), List.of("a1", "2", "b2"))).getMessage());

        SysConfig config = new SysConfig();
        config.setConfigKey("site.name");
        // With the flag false, nothing is checked.
        assertDoesNotThrow(() -> Check.of("不校验", false, config, List.of("configName"), Objects::isNull));
        // configKey is set, so the null test does not match and nothing is thrown.
        assertDoesNotThrow(() -> Check.of("键名必填", true, config, List.of("configKey"), Objects::isNull));
        // configName is null and matches the predicate, so the message is thrown as given.
        assertEquals("名称必填", assertThrows(BaseException.class,
                () -> Check.of("名称必填", true, config, List.of("configKey", "configName"), Objects::isNull)).getMessage());
        // A property that does not exist is wrapped in a message starting with 检验发生异常->.
        assertTrue(assertThrows(BaseException.class, () -> Check.of("字段不存在", true, config, List.of("nothing"), Objects::isNull))
                .getMessage().startsWith("检验发生异常->"));
    }

    @Test
    void nullGivesTheDefaultOnMissingValues() {
        SysConfig empty = new SysConfig();
        List<String> none = Collections.emptyList();
        assertEquals("site.name", Null.of(() -> "site.name", "默认"));
        assertEquals("默认", Null.of(empty::getConfigKey, "默认"));
        // trim on a null key and get on an empty list both throw, and both give the default.
        assertEquals("默认", Null.of(() -> empty.getConfigKey().trim(), "默认"));
        assertEquals("默认", Null.of(() -> none.get(0), "默认"));
        assertEquals("", Null.ofString(empty::getConfigKey));
        assertEquals(Collections.emptyList(), Null.ofList(() -> null));
        // The index error arises before parsing, so ofInt falls back to 0; a second supplier gives
        // a different fallback, such as 5.
        assertEquals(0, (Integer) Null.ofInt(() -> Integer.valueOf(none.get(0))));
        assertEquals(5, (Integer) Null.ofInt(() -> null, () -> 5));
        // A number format error is not absorbed and reaches the caller.
        assertThrows(RuntimeException.class, () -> Null.of(() -> Integer.valueOf("x"), 0));
    }

    @Test
    void percentagesNeedAPositiveTotal() {
        // 1 of 3 rounds to 33.33%, and 0.5 of 4.0 gives 12.50%; decimalToPercentage scales 0.29 to
        // 29.
        assertEquals("33.33%", PercentageUtil.calculateAndFormatPercentage(1, 3));
        assertEquals("12.50%", PercentageUtil.calculateAndFormatPercentage(0.5, 4.0));
        assertEquals(29, PercentageUtil.decimalToPercentage(0.29));
        // A total of zero or below throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PercentageUtil.calculatePercentage(1, 0));
        assertThrows(IllegalArgumentException.class, () -> PercentageUtil.calculatePercentage(1.0, -2.0));
    }

    @Test
    void creatorCategoriesMapToKnownLabels() {
        // Every category constant must appear as a label code; the category itself is the failure
        // message.
        TTCreatorDataConstants.Category.values().forEach(category ->
                assertTrue(Arrays.stream(TtsCreatorLabelEnum.values()).anyMatch(label -> label.getCode().equals(category)), category));
        assertEquals("图书、杂志与音频", TtsCreatorLabelEnum.desc("Books, Magazines & Audio"));
        // An unknown code is returned unchanged as its own description.
        assertEquals("Unknown Label", TtsCreatorLabelEnum.desc("Unknown Label"));
    }

    @Test
    void snowflakeIdsAreUniqueAndIncreasing() {
        List<Long> ids = SnowflakeUtil.generateMultipleSnowflakeIds(1000);
        // Ids must be strictly increasing, which also rules out duplicates among the 1000.
        for (int i = 1; i < ids.size(); i++) {
            assertTrue(ids.get(i) > ids.get(i - 1));
        }
        // A single id generated afterwards must exceed the last id of the batch.
        assertTrue(SnowflakeUtil.getSnowflakeId() > ids.get(ids.size() - 1));
    }
}
