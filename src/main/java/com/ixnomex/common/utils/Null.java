/*
 * Null-safe evaluation of getter chains: the expression runs inside a try, and a null result, a
 * NullPointerException or an IndexOutOfBoundsException all fall back to a default supplier. Every
 * typed variant builds a default supplier and delegates to the two-supplier of, while allNonNull
 * is a separate varargs check.
 */
package com.ixnomex.common.utils;

import java.util.Collections;
import java.util.Objects;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 防止 null nullPointException
 */
public class Null {

    private static final Logger LOGGER = LoggerFactory.getLogger(Null.class);

    /**
     * get(ids).get(0).getAge()
     *      0-20     T:20
     *      null:0
     *      T: T.getValue
     *      T.get(0)等 :0 或者 null
     * @param expr  T.getValue
     * @param defaultValue  0
     * @param <T>
     * @return
     */
    public static final <T> T of(Supplier<T> expr, Supplier<T> defaultValue) {
        try {
            // The default supplier runs only when needed; for example, Null.of(() ->
            // list.get(0).getAge(), () -> 0) returns 0 for an empty list, a null element or a null
            // age.
            T result = expr.get();
            return result != null ? result : defaultValue.get();
        } catch (final NullPointerException | IndexOutOfBoundsException e) {
            return defaultValue.get();
        } catch (final Exception e) {
            LOGGER.error("ObjectHelper get error.", e);
            throw new RuntimeException(e);
        }
    }
    public static final <T> T of(Supplier<T> expr,T defaultValue) {
        Supplier<T> defaultValues = ()-> defaultValue;
        return  of(expr,defaultValues);
    }
    public static final <T> T of(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> null;
        return  of(expr,defaultValues);
    }
    public static final <T> T ofString(Supplier<T> expr) {
        // The default is cast unchecked to T, so the caller's target type must accept a String
        // here, or a ClassCastException appears at the call site; the same holds for the other
        // typed variants.
        Supplier<T> defaultValues = ()-> (T)"";
        return  of(expr,defaultValues);
    }
    public static final <T> T ofList(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> (T)Collections.EMPTY_LIST;
        return  of(expr,defaultValues);
    }
    public static final <T> T ofSet(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> (T)Collections.EMPTY_SET;
        return  of(expr,defaultValues);
    }
    public static final <T> T ofMap(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> (T)Collections.EMPTY_MAP;
        return  of(expr,defaultValues);
    }
    public static final <T> T ofBool(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> (T)Boolean.FALSE;
        return  of(expr,defaultValues);
    }
    public static final <T> T ofInt(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> (T)new Integer(0);
        return  of(expr,defaultValues);
    }
    public static final <T> T ofInt(Supplier<T> expr,Supplier<Integer> defaultVal) {
        // defaultVal is called only when the fallback is needed, and its Integer is unboxed, so a
        // null from it ends in a NullPointerException for the caller.
        Supplier<T> defaultValues = ()-> (T)new Integer(defaultVal.get());
        return  of(expr,defaultValues);
    }
    public static final <T> T ofDouble(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> (T)new Double(0);
        return  of(expr,defaultValues);
    }

    public static final <T> T ofLong(Supplier<T> expr) {
        Supplier<T> defaultValues = ()-> (T)new Long(0);
        return  of(expr,defaultValues);
    }
    /**
     * 所有参数均非空
     * @return
     */
    public static boolean allNonNull(Object ...objects){
        //默认正确
        boolean flag  = true;
        // Every argument is checked without early exit, and an empty call returns true.
        for (Object obj : objects){
            if(Objects.isNull(obj)){
                flag = false;
            }
        }
        return flag;
    }

}
