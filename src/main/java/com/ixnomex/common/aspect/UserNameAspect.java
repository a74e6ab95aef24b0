/*
 * Wraps every GET, POST and PUT handler method and, when a parameter is marked @UserName,
 * overwrites that argument with SecurityUtils.getUsername() before the handler runs. The match is
 * found by scanning parameters on each call, and a copied argument array carries the new value
 * into proceed.
 */
package com.ixnomex.common.aspect;

import com.ixnomex.common.annotation.UserName;
import com.ixnomex.common.utils.SecurityUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class UserNameAspect {

    @Around("@annotation(org.springframework.web.bind.annotation.GetMapping) || " +
            "@annotation(org.springframework.web.bind.annotation.PostMapping) || " +
            "@annotation(org.springframework.web.bind.annotation.PutMapping)")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        // 获取方法参数上相关信息
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        // 检测是否存在带有通用字段标记的需要处理参数
        int userNameIndex = findUserNameParameterIndex(method);
        if (userNameIndex >= 0) {
            // 获得当前用户名
            String username = SecurityUtils.getUsername();
            // 在方法参数的适当位置设置username的值
            Object[] newArgs = Arrays.copyOf(joinPoint.getArgs(), joinPoint.getArgs().length);
            // Any value the request bound into the marked parameter is replaced by the current
            // user's name.
            newArgs[userNameIndex] = username;
            return joinPoint.proceed(newArgs);
        }
        // 如果没有相关参数，则按常规处理
        return joinPoint.proceed();
    }

    private int findUserNameParameterIndex(Method method) {
        int index = -1;
        int i = 0;
        for (Parameter parameter : method.getParameters()) {
            if (parameter.isAnnotationPresent(UserName.class)) {
                index = i;
                break;
            }
            i++;
        }
        return index;
    }

}
