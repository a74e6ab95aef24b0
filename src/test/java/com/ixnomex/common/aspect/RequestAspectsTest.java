/*
 * Drives LoginContextTestController through MockMvc. It checks that the signed-in user and seller
 * profile id replace values sent by the client, that pre-validation stops a request before its
 * handler, and that each field constraint refuses its bad input with its own message. The helpers
 * turn a request into its body text, into the root cause of a thrown failure, or into the first
 * field error message of a 400 response.
 */
package com.ixnomex.common.aspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import cn.dev33.satoken.exception.NotLoginException;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.admin.AdminApplication;

import java.util.List;
import java.util.Map;

import javax.xml.bind.ValidationException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.bind.MethodArgumentNotValidException;

/**
 * 任务11-13：登录上下文参数注入、前置校验、字段校验
 */
@SpringBootTest(classes = AdminApplication.class)
@AutoConfigureMockMvc
class RequestAspectsTest {

    /**
     * One day in milliseconds, 86,400,000, used to place dates relative to now.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Autowired
    private MockMvc mockMvc;

    @Test
    void signedInUserAndSellerProfileAreInjected() throws Exception {
        // The session holds profile 42 and seller 7 as strings.
        String token = login("alice", "42", "7");
        // Runs once for each HTTP method because each mapping is a separate handler.
        for (MockHttpServletRequestBuilder request : List.of(get("/test/context/whoami"), post("/test/context/whoami"), put("/test/context/whoami"))) {
            // 客户端传入的值被登录信息覆盖
            assertEquals("alice|42", body(request.param("userName", "mallory").param("sellerProfileId", "1").header("satoken", token)));
        }
        // SellerUtils gives the session's seller id, 7.
        assertEquals("7", body(get("/test/context/sellerId").header("satoken", token)));

        // Without a token, resolving the injected values fails, and the root cause is
        // NotLoginException.
        assertInstanceOf(NotLoginException.class, failure(get("/test/context/whoami")));

        // A session whose ids, abc and xyz, are not numbers.
        String badSession = login("bob", "abc", "xyz");
        // An unparsable profile id leaves sellerProfileId null while the user name is still
        // injected, which gives bob|null.
        assertEquals("bob|null", body(get("/test/context/whoami").header("satoken", badSession)));
        // In contrast, SellerUtils.getId fails with NotLoginException for the unparsable seller
        // id.
        assertInstanceOf(NotLoginException.class, failure(get("/test/context/sellerId").header("satoken", badSession)));
    }

    @Test
    void preValidationRunsBeforeTheHandler() throws Exception {
        // ORDERS is static and shared with other tests, so the count is compared with a snapshot
        // rather than a fixed number.
        int before = LoginContextTestController.ORDERS.get();
        assertEquals("ok", body(post("/test/context/order").param("quantity", "3")));
        // PositiveQuantity refuses quantity 0, and its ValidationException is the root cause of
        // what MockMvc throws.
        assertInstanceOf(ValidationException.class, failure(post("/test/context/order").param("quantity", "0")));
        // Only the quantity 3 call reached the handler, so the counter rose by exactly one.
        assertEquals(before + 1, LoginContextTestController.ORDERS.get());
    }

    @Test
    void constraintsRefuseBadFields() throws Exception {
        // Dates are sent as epoch-millisecond numbers.
        long now = System.currentTimeMillis();
        // A body that meets every constraint: a 10-day range, delivery today, a 5-character tag
        // and a remark without emoji.
        assertEquals("ok", body(sample(Map.of("dateRange", List.of(now, now + 10 * DAY), "deliveryDate", now,
                "tags", List.of("short"), "remark", "好评"))));

        // Each refusal body holds only the field under test, and here the start date is one day
        // after the end date.
        assertEquals("起始日期不能晚于结束日期", refusal(Map.of("dateRange", List.of(now + DAY, now))));
        // Equal dates are 0 days apart, which is below minRange 1.
        assertEquals("两个日期的间隔不能少于 1 天", refusal(Map.of("dateRange", List.of(now, now))));
        // 31 days is over maxRange 30, while the 10 days above passed.
        assertEquals("两个日期的间隔不能超过 30 天", refusal(Map.of("dateRange", List.of(now, now + 31 * DAY))));
        // A single date is refused because it is not a pair.
        assertEquals("日期列表必须包含两个有效日期", refusal(Map.of("dateRange", List.of(now))));
        // A date one day back is refused.
        assertEquals("日期不能早于今天", refusal(Map.of("deliveryDate", now - DAY)));
        // too long has 8 characters, which is over max 5.
        assertEquals("字符串长度超出限制", refusal(Map.of("tags", List.of("short", "too long"))));
        // A surrogate pair appended to an otherwise valid remark.
        assertEquals("不能包含表情符号", refusal(Map.of("remark", "好评\uD83D\uDE00")));
    }

    /**
     * Returns the sa-token value that the login endpoint answers with.
     */
    private String login(String user, String sellerProfileId, String sellerId) throws Exception {
        return body(post("/test/context/login").param("user", user).param("sellerProfileId", sellerProfileId).param("sellerId", sellerId));
    }

    /**
     * Returns the body as text and leaves the status unchecked.
     */
    private String body(RequestBuilder request) throws Exception {
        return mockMvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    /**
     * MockMvc rethrows a handler exception inside a wrapper, so the innermost cause is returned
     * for type checks.
     */
    private Throwable failure(RequestBuilder request) {
        return ExceptionUtils.getRootCause(assertThrows(Exception.class, () -> mockMvc.perform(request)));
    }

    /**
     * Serializes the map with fastjson and posts it as JSON to the sample endpoint.
     */
    private static RequestBuilder sample(Map<String, Object> body) {
        return post("/test/context/sample").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.toJSONString(body));
    }

    /**
     * Asserts status 400 and returns the default message of the first field error. The cast
     * expects MethodArgumentNotValidException, and any other type makes it throw.
     */
    private String refusal(Map<String, Object> body) throws Exception {
        MvcResult result = mockMvc.perform(sample(body)).andReturn();
        assertEquals(400, result.getResponse().getStatus());
        return ((MethodArgumentNotValidException) result.getResolvedException()).getBindingResult().getFieldError().getDefaultMessage();
    }
}
