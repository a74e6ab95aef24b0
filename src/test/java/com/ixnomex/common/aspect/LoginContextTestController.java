/*
 * Test-only REST endpoints under /test/context for login-context injection, pre-validation and
 * field constraints. login signs a user in with sa-token and stores the seller profile id and
 * seller id in the session. The whoami and sellerId endpoints echo what @UserName,
 * @SellerProfileId and SellerUtils resolve from that session. order runs behind @PreValidate, and
 * sample validates a JSON body. ORDERS counts how often the order handler body runs, so a test can
 * tell whether a refused request reached it.
 */
package com.ixnomex.common.aspect;

import cn.dev33.satoken.stp.StpUtil;

import com.ixnomex.common.annotation.FutureOrToday;
import com.ixnomex.common.annotation.MaxStringLength;
import com.ixnomex.common.annotation.NoEmoji;
import com.ixnomex.common.annotation.PreValidate;
import com.ixnomex.common.annotation.SellerProfileId;
import com.ixnomex.common.annotation.UserName;
import com.ixnomex.common.annotation.ValidDateRange;
import com.ixnomex.common.core.domain.PreValidationStrategy;
import com.ixnomex.common.utils.SellerUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.bind.ValidationException;

import lombok.Data;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测试用：代替其他模块中使用 @UserName、@SellerProfileId、@PreValidate 与校验注解的控制器
 */
@RestController
@RequestMapping("/test/context")
public class LoginContextTestController {

    /** 下单处理方法被执行的次数 */
    static final AtomicInteger ORDERS = new AtomicInteger();

    /**
     * Returns the token value, which callers send back in the satoken header.
     */
    @PostMapping("/login")
    public String login(@RequestParam String user, @RequestParam String sellerProfileId, @RequestParam String sellerId) {
        StpUtil.login(user);
        // Both ids are stored as the raw strings received, so a test can build a session whose ids
        // are not numbers.
        StpUtil.getSession().set("sellerProfileId", sellerProfileId).set("sellerId", sellerId);
        return StpUtil.getTokenValue();
    }

    /**
     * The same handler is mapped for GET, POST and PUT so injection is checked for each method.
     * The two values are joined by a pipe, and a null shows as null.
     */
    @GetMapping("/whoami")
    public String getWhoAmI(@UserName String userName, @SellerProfileId Long sellerProfileId) {
        return userName + "|" + sellerProfileId;
    }

    @PostMapping("/whoami")
    public String postWhoAmI(@UserName String userName, @SellerProfileId Long sellerProfileId) {
        return userName + "|" + sellerProfileId;
    }

    @PutMapping("/whoami")
    public String putWhoAmI(@UserName String userName, @SellerProfileId Long sellerProfileId) {
        return userName + "|" + sellerProfileId;
    }

    /**
     * Reads the seller id through SellerUtils rather than through an injected parameter.
     */
    @GetMapping("/sellerId")
    public Long sellerId() {
        return SellerUtils.getId();
    }

    /**
     * PositiveQuantity is the strategy checked before this handler, and ORDERS moves only once the
     * body is reached.
     */
    @PostMapping("/order")
    @PreValidate(strategy = PositiveQuantity.class)
    public String order(@RequestParam Integer quantity) {
        ORDERS.incrementAndGet();
        return "ok";
    }

    @PostMapping("/sample")
    public String sample(@Validated @RequestBody SampleRequest request) {
        return "ok";
    }

    /**
     * Reads the first parameter as an Integer and throws ValidationException when it is zero or
     * negative.
     */
    public static class PositiveQuantity implements PreValidationStrategy {
        @Override
        public void validate(Object... params) throws ValidationException {
            if ((Integer) params[0] <= 0) {
                throw new ValidationException("数量必须大于0");
            }
        }
    }

    /**
     * Request body with one field for each constraint under test.
     */
    @Data
    public static class SampleRequest {
        /**
         * Expects two dates no less than 1 and no more than 30 days apart.
         */
        @ValidDateRange(minRange = 1, maxRange = 30)
        private List<Date> dateRange;

        @FutureOrToday
        private Date deliveryDate;

        /**
         * Applied to a list of strings: the test accepts short, which has 5 characters, and
         * refuses too long.
         */
        @MaxStringLength(max = 5)
        private List<String> tags;

        @NoEmoji
        private String remark;
    }
}
