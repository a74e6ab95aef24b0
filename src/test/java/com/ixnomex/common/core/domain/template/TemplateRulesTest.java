/*
 * Exercises the row checks of several import templates inside a Spring Boot context. The sample
 * record template starts from a valid base row built by tts and changes one field per case, so
 * each failure message can be matched exactly. Review and logistics templates are filled from
 * string maps by reflection and then checked, with the cooperation state code passed in for review
 * rows. Smaller cases cover the email notes handle rule and the search template's mail
 * placeholder. leaveRequest clears the mock request after every case.
 */
package com.ixnomex.common.core.domain.template;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.dev33.satoken.stp.StpUtil;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ReflectUtil;

import com.ixnomex.admin.AdminApplication;
import com.ixnomex.common.core.domain.ValueLabel;
import com.ixnomex.common.enums.CooperationStateEnum;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 任务15：各导入模板的行校验规则
 */
@SpringBootTest(classes = AdminApplication.class)
class TemplateRulesTest {

    /**
     * Integer codes of three cooperation states. Review rows are checked against them to decide
     * whether a result may still be submitted, and setStatus maps them back to result labels.
     */
    private static final int WAIT_REVIEW = CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode();

    private static final int REVIEW_FAILED = CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode();

    private static final int WAIT_DELIVERY = CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode();

    @AfterEach
    void leaveRequest() {
        // Removes the request attributes bound to this thread, so a mock request set in one case
        // cannot carry into the next case run on the same thread.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void sampleRecordRowsAreCheckedRuleByRule() {
        // 模板构造时读取登录会话
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest(), new MockHttpServletResponse()));
        // The login id and this session value come back as createBy and sellerProfileId on each
        // template built later in this case, including the builder case.
        StpUtil.login("alice");
        StpUtil.getSession().set("sellerProfileId", 42);

        // check returns true when the row fails, so assertFalse means the unchanged base row is
        // valid; the failure reason is used as the assertion message.
        TtsRecordUploadTemplate good = tts(row -> { });
        assertFalse(good.check(sampleContext(), new HashSet<>(), null), good.getFailedReason());
        // Checking also fills derived fields: the base zipcode 07522 comes back as zipCode, and
        // the phone 15550100123 comes back with a leading plus as +15550100123.
        assertEquals("07522", good.getZipCode());
        assertEquals("+15550100123", good.getPhone());
        assertEquals(3, good.getDataSource());
        assertEquals(42L, good.getSellerProfileId());
        assertEquals("alice", good.getCreateBy());

        // Each entry pairs the exact expected message with the single change that should trigger
        // it; the LinkedHashMap keeps cases in the order written.
        Map<String, Consumer<TtsRecordUploadTemplate>> rules = new LinkedHashMap<>();
        rules.put("达人Handle必填", row -> row.setCreatorHandle(null));
        rules.put("达人Handle长度不超过30个字符", row -> row.setCreatorHandle("x".repeat(31)));
        rules.put("达人合作金额不正确，请输入有效的金额", row -> row.setCooperationMoney("免费"));
        // 100000000000 has twelve integer digits, one more than the 99999999999.99 ceiling allows.
        rules.put("达人合作金额不能为负数，最大金额不能超过99999999999.99", row -> row.setCooperationMoney("100000000000"));
        rules.put("详细地址最长1000个字符，且不支持中文", row -> row.setCreatorAddress("北京路1号"));
        // The digits make this fail, while the base value New Jersey, with its space, passes.
        rules.put("州格式校验错误，只能是纯字母，最长50个字符", row -> row.setCreatorAddressProvince("NJ 07"));
        rules.put("城市格式校验，只能是纯字母，最长50个字符", row -> row.setCreatorAddressCity("Paterson1"));
        // NJ is not numeric and gets the format message; 0752 below is numeric but has four
        // digits, neither five nor nine.
        rules.put("邮政编码格式不正确，请确保输入为有效的数字格式。", row -> row.setCreatorAddressZipcode("NJ"));
        rules.put("邮编格式不正确，必须为5位或9位数字。", row -> row.setCreatorAddressZipcode("0752"));
        rules.put("电话格式不正确，请输入正确的电话格式", row -> row.setCreatorAddressTel("none"));
        // With the +1 prefix taken off, eleven digits remain, which is more than ten.
        rules.put("电话格式不正确，排除区号最大位数不能超过10位", row -> row.setCreatorAddressTel("+1 555 0100 12345"));
        // 25550100123 has eleven digits and fails, while the base 15550100123 also has eleven but
        // begins with 1 and passes.
        rules.put("电话格式不正确，最大位数不能超过10位", row -> row.setCreatorAddressTel("25550100123"));
        // 555-0100 holds only seven digits.
        rules.put("电话格式不正确，不满10位", row -> row.setCreatorAddressTel("555-0100"));
        rules.put("收件人，最大字符个数不能超过50位", row -> row.setCreatorAddressName("x".repeat(51)));
        rules.put("一级SKU，最大字符个数不能超过100位", row -> row.setSku("x".repeat(101)));
        // Blue and Small are not in sampleContext's skusList, which offers only Hot pink with the
        // child X-Large.
        rules.put("一级SKU不存在", row -> row.setSku("Blue"));
        rules.put("二级SKU，最大字符个数不能超过100位", row -> row.setSku2("x".repeat(101)));
        rules.put("二级SKU不存在", row -> row.setSku2("Small"));
        rules.put("描述信息, 最大字符个数不能超过100位", row -> row.setRemark("x".repeat(101)));
        rules.forEach((reason, change) -> {
            // A fresh base row for each rule, so only that rule's change can make it fail.
            TtsRecordUploadTemplate row = tts(change);
            assertTrue(row.check(sampleContext(), new HashSet<>(), null), reason);
            assertEquals(reason, row.getFailedReason());
        });

        // 负数金额保留负号，千分位金额完整读取；金额校验前已失败的行读取金额不抛异常
        TtsRecordUploadTemplate negative = tts(row -> row.setCooperationMoney("-5"));
        // -5 parses as a number, so it reaches the range message rather than the format one.
        assertTrue(negative.check(sampleContext(), new HashSet<>(), null));
        assertEquals("达人合作金额不能为负数，最大金额不能超过99999999999.99", negative.getFailedReason());
        TtsRecordUploadTemplate thousands = tts(row -> row.setCooperationMoney("$1,234.50"));
        assertFalse(thousands.check(sampleContext(), new HashSet<>(), null), thousands.getFailedReason());
        // BigDecimal.equals compares scale, so the amount must keep two decimals, as in 1234.50.
        assertEquals(new BigDecimal("1234.50"), thousands.getAmount());
        TtsRecordUploadTemplate unchecked = tts(row -> {
            row.setCreatorHandle(null);
            row.setCooperationMoney("$100");
        });
        // The handle rule fails first, so the amount is never parsed and stays null even though
        // $100 is valid.
        assertTrue(unchecked.check(sampleContext(), new HashSet<>(), null));
        assertNull(unchecked.getAmount());

        // builder 未设置的字段保留默认值
        TtsRecordUploadTemplate built = TtsRecordUploadTemplate.builder().creatorHandle("demo_creator.01").build();
        assertEquals(-1L, built.getTtsCreatorId());
        assertEquals(3, built.getDataSource());
        assertEquals(2, built.getCreateType());
        assertEquals(42L, built.getSellerProfileId());
        assertEquals("alice", built.getCreateBy());

        // 无SKU候选时只校验一二级的依赖
        TtsRecordUploadTemplate noSku = tts(row -> row.setSku(null));
        // This context carries no skusList, so SKU existence cannot be checked; with sku cleared
        // and sku2 still X-Large, only the dependency message remains.
        assertTrue(noSku.check(Map.of("promotionPlanId", 1L), new HashSet<>(), null));
        assertEquals("当二级SKU有值时，一级SKU不能为空", noSku.getFailedReason());

        // records is shared by the next two checks: the first passes and leaves its key in the
        // set, so an identical second row is reported as a duplicate within the sheet.
        Set<String> records = new HashSet<>();
        assertFalse(tts(row -> { }).check(sampleContext(), records, null));
        TtsRecordUploadTemplate repeated = tts(row -> { });
        assertTrue(repeated.check(sampleContext(), records, null));
        assertEquals("上传的合作记录在excel中重复", repeated.getFailedReason());
        TtsRecordUploadTemplate existing = tts(row -> { });
        // A non-null third argument becomes the failure reason verbatim, even for an otherwise
        // valid row checked against an empty set.
        assertTrue(existing.check(sampleContext(), new HashSet<>(), "合作记录已存在"));
        assertEquals("合作记录已存在", existing.getFailedReason());
    }

    @Test
    void emailTaskNotesNeedAValidHandle() {
        EmailTaskNotesTemplate row = new EmailTaskNotesTemplate();
        row.setEmailAddress("creator@ixnomex.test");
        row.setCreatorHandle("demo_creator.01");
        // validate signals failure by throwing IllegalArgumentException rather than returning a
        // flag.
        assertDoesNotThrow(row::validate);
        // ab has two characters, and the message requires more than two.
        row.setCreatorHandle("ab");
        assertEquals("达人Handle必填，长度必须大于2个字符，最长30个字符，且只能包含字母、数字、下划线和句点",
                assertThrows(IllegalArgumentException.class, row::validate).getMessage());
    }

    @Test
    void reviewRowsAreCheckedRuleByRule() {
        // Both review template classes share the same rules and messages; each call passes the
        // state code as the only check argument.
        for (Class<?> type : List.of(CreatorReviewTemplate.class, CreatorReviewFromPartnerTemplate.class)) {
            // Valid rows: an approval alone, a price rejection with a bargain amount, and a
            // creator rejection with a listed reason.
            assertNull(failedReason(type, Map.of("reviewResult", "通过"), WAIT_REVIEW));
            assertNull(failedReason(type, rejected("金额原因", "bargainAmount", "99.5"), WAIT_REVIEW));
            assertNull(failedReason(type, rejected("达人原因", "rejectionReason", "粉丝数不达标"), WAIT_REVIEW));

            assertEquals("【审核结果】-不能为空", failedReason(type, Map.of(), WAIT_REVIEW));
            assertEquals("【审核结果】请选择预定义的选项", failedReason(type, Map.of("reviewResult", "同意"), WAIT_REVIEW));
            // Any state other than WAIT_REVIEW means a result was already submitted, whatever
            // result the row gives.
            assertEquals("已提交过审核结果", failedReason(type, Map.of("reviewResult", "通过"), REVIEW_FAILED));
            assertEquals("已提交过审核结果", failedReason(type, Map.of("reviewResult", "待审核"), WAIT_DELIVERY));
            assertEquals("【不通过类型】-不能为空", failedReason(type, Map.of("reviewResult", "不通过"), WAIT_REVIEW));
            // The empty remark only gives rejected a field to fill; 价格原因 is not one of the
            // accepted rejection types.
            assertEquals("【不通过类型】请选择预定义的选项", failedReason(type, rejected("价格原因", "remark", ""), WAIT_REVIEW));
            assertEquals("【不通过原因】-不能为空", failedReason(type, rejected("达人原因", "remark", ""), WAIT_REVIEW));
            assertEquals("【不通过原因】请选择预定义的选项", failedReason(type, rejected("达人原因", "rejectionReason", "太贵"), WAIT_REVIEW));
            // Choosing 其他 without rejectionOtherReason is reported as a missing rejection reason,
            // not a missing other reason.
            assertEquals("【不通过原因】-不能为空", failedReason(type, rejected("达人原因", "rejectionReason", "其他"), WAIT_REVIEW));
            Map<String, String> otherReason = rejected("达人原因", "rejectionReason", "其他");
            otherReason.put("rejectionOtherReason", "x".repeat(101));
            assertEquals("【其他原因】长度超过100位", failedReason(type, otherReason, WAIT_REVIEW));
            assertEquals("【议价金额】-不能为空", failedReason(type, rejected("金额原因", "remark", ""), WAIT_REVIEW));
            // Fifty-one characters fail the length limit before any numeric rule applies.
            assertEquals("【议价金额】长度超过50位", failedReason(type, rejected("金额原因", "bargainAmount", "1".repeat(51)), WAIT_REVIEW));
            assertEquals("【议价金额】必须大于0", failedReason(type, rejected("金额原因", "bargainAmount", "0"), WAIT_REVIEW));
            // 12345678901234 has fourteen integer digits against a limit of thirteen, and 1.005
            // below has three decimals against two.
            assertEquals("【议价金额】整数部分超过13位", failedReason(type, rejected("金额原因", "bargainAmount", "12345678901234"), WAIT_REVIEW));
            assertEquals("【议价金额】小数部分超过2位", failedReason(type, rejected("金额原因", "bargainAmount", "1.005"), WAIT_REVIEW));
            assertEquals("【议价金额】格式不正确", failedReason(type, rejected("金额原因", "bargainAmount", "一百"), WAIT_REVIEW));
            assertEquals("【备注】长度超过200位", failedReason(type, Map.of("reviewResult", "通过", "remark", "x".repeat(201)), WAIT_REVIEW));
        }
    }

    @Test
    void reviewResultFollowsTheCooperationState() {
        for (Class<?> type : List.of(CreatorReviewTemplate.class, CreatorReviewFromPartnerTemplate.class)) {
            // One instance is reused for every state, so each setStatus call has to overwrite
            // reviewResult.
            Object row = ReflectUtil.newInstance(type);
            Map.of(WAIT_REVIEW, "待审核", REVIEW_FAILED, "不通过", WAIT_DELIVERY, "通过").forEach((status, result) -> {
                ReflectUtil.invoke(row, "setStatus", status);
                assertEquals(result, BeanUtil.getFieldValue(row, "reviewResult"));
            });
        }
        // getEnum and getEnumByVO take different codes, 6 and 7, for the same state.
        assertSame(CooperationStateEnum.MERCHANT_REVIEW_FAILED, CooperationStateEnum.getEnum(6));
        assertSame(CooperationStateEnum.MERCHANT_REVIEW_FAILED, CooperationStateEnum.getEnumByVO(7));
        // An unknown code throws instead of returning null.
        assertThrows(NoSuchElementException.class, () -> CooperationStateEnum.getEnum(99));
    }

    @Test
    void logisticsRowsNeedProviderAndWaybill() {
        for (Class<?> type : List.of(LogisticsDeliveryTemplate.class, LogisticsDeliveryFromPartnerTemplate.class)) {
            // Logistics check takes no arguments, so failedReason is called with none.
            assertNull(failedReason(type, Map.of("wayBillServiceProvider", "UPS", "wayBillNbr", "1Z999")));
            // A provider of a single space counts as empty.
            assertEquals("【物流服务商】-不能为空", failedReason(type, Map.of("wayBillServiceProvider", " ", "wayBillNbr", "1Z999")));
            assertEquals("【物流单号】-不能为空", failedReason(type, Map.of("wayBillServiceProvider", "UPS")));
            // 201 digits exceed the 200 limit.
            assertEquals("【物流单号】长度超过200位", failedReason(type, Map.of("wayBillServiceProvider", "UPS", "wayBillNbr", "1".repeat(201))));
        }
    }

    @Test
    void searchRowsShowAMissingMail() {
        CreatorSearchTemplate row = new CreatorSearchTemplate();
        // With no mail set, the getter returns placeholder text instead of null; once a mail is
        // set, it returns the stored value.
        assertEquals("暂未收录邮箱", row.getCreatorMail());
        row.setCreatorMail("creator@ixnomex.test");
        assertEquals("creator@ixnomex.test", row.getCreatorMail());
    }

    /**
     * Builds a row that passes every rule against sampleContext, then applies change, so each case
     * differs from the valid base only in what it sets.
     */
    private static TtsRecordUploadTemplate tts(Consumer<TtsRecordUploadTemplate> change) {
        TtsRecordUploadTemplate row = new TtsRecordUploadTemplate();
        row.setCreatorHandle("demo_creator.01");
        row.setCreatorAddressName("Alex Sample");
        row.setCooperationMoney("100.12");
        row.setCreatorAddress("100 Example Street, Apt 1-A");
        row.setCreatorAddressProvince("New Jersey");
        row.setCreatorAddressCity("Paterson");
        row.setCreatorAddressZipcode("07522");
        row.setCreatorAddressTel("15550100123");
        row.setSku("Hot pink");
        row.setSku2("X-Large");
        row.setRemark("示例数据");
        change.accept(row);
        return row;
    }

    /**
     * Context for check: plan and product ids plus a skusList with one first-level label, Hot
     * pink, whose single child is X-Large, matching the base row's sku and sku2.
     */
    private static Map<String, Object> sampleContext() {
        ValueLabel size = new ValueLabel();
        size.setLabel("X-Large");
        ValueLabel color = new ValueLabel();
        color.setLabel("Hot pink");
        color.setChildren(List.of(size));
        return Map.of("promotionPlanId", 1L, "productId", 2L, "skusList", List.of(color));
    }

    private static Map<String, String> rejected(String rejectionType, String field, String value) {
        // Copied into a HashMap so the map stays mutable; Map.of alone would reject the put below
        // and the extra rejectionOtherReason a caller adds.
        Map<String, String> fields = new HashMap<>(Map.of("reviewResult", "不通过", "rejectionType", rejectionType));
        fields.put(field, value);
        return fields;
    }

    /**
     * 按字段填充一行并校验，返回失败原因；校验通过返回 null
     */
    private static String failedReason(Class<?> type, Map<String, String> fields, Object... checkArgs) {
        // Map keys are copied onto same-named properties of a new instance, so keys must match the
        // template's field names.
        Object row = BeanUtil.fillBeanWithMap(fields, ReflectUtil.newInstance(type), false);
        // check is found by name, so review templates receive the state code and logistics
        // templates receive nothing; a true result means the row failed.
        boolean failed = ReflectUtil.invoke(row, "check", checkArgs);
        // failedReason is read straight from the field rather than through a getter.
        return failed ? (String) BeanUtil.getFieldValue(row, "failedReason") : null;
    }
}
