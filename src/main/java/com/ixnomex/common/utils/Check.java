/*
 * Guard helpers that turn a boolean or predicate result into an exception, where a true condition
 * means failure, so callers pass the invalid case rather than the valid one. Plain checks throw
 * BaseException, ofPartner throws CustomRuntimeException carrying a caller-supplied code, and the
 * list and reflective overloads first collect the offending ids or fields and throw only when at
 * least one was found.
 */
package com.ixnomex.common.utils;

import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.exception.base.CustomRuntimeException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Check {
    public static void of(String msg,boolean value){
        //value为true 报错
        if(value){
            throw new BaseException(msg);
        }
    }

    /**
     * 合作商异常
     * @param msg
     * @param value
     * @param code
     */
    public static void ofPartner(String msg,boolean value,Integer code){
        //value为true 报错
        if(value){
            throw new CustomRuntimeException(code,msg);
        }
    }

    /**
     * The predicate selects invalid ids: with ids A, B, C and a condition matching A and C, the
     * message becomes msg + ": A, C", and an empty list never throws.
     */
    public static void of(String msg, Predicate<String> condition,List<String> sellerIds) throws BaseException {
        // 筛选出满足条件（不合法）的卖家编号
        List<String> invalidSellerIds = sellerIds.stream()
                .filter(condition)
                .collect(Collectors.toList());

        if (!invalidSellerIds.isEmpty()) {
            throw new BaseException(msg + ": " + String.join(", ", invalidSellerIds));
        }
    }

    public static <T> void of(String msg,boolean value, T entity, List<String> fieldNames, Predicate<Object> condition) throws BaseException {
        //value为true 校验，false不需要校验
        if(value){
            List<String> invalidFields = fieldNames.stream()
                    .map(fieldName -> {
                        try {
                            // getDeclaredField sees only fields declared on the entity's own
                            // class, not inherited ones, and an unknown name is turned into a
                            // BaseException.
                            Field field = entity.getClass().getDeclaredField(fieldName);
                            field.setAccessible(true);
                            Object fieldValue = field.get(entity);
                            return condition.test(fieldValue) ? fieldName : null;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            throw new BaseException("检验发生异常->"+e.getMessage());
                        }
                    })
                    .filter(fieldName -> fieldName != null)
                    .collect(Collectors.toList());

            if (!invalidFields.isEmpty()) {
                // The message does not name the failing fields, and a single match is enough to
                // throw.
                throw new BaseException(msg);
            }
        }
    }



}
