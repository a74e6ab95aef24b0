package com.ixnomex.common.core.domain.model;

import lombok.Data;

/**
 * 登录请求体
 */
@Data
public class LoginBody {

    /** 登录名 */
    private String username;

    /** 密码 */
    private String password;
}
