/*
 * Marks a field as one column of a spreadsheet import or export template. It carries the header
 * text, a fill-in hint, a sample value, dropdown choices, a date format, a dictionary type or
 * value-to-text mapping, and the header colors. Runtime retention lets template code read it by
 * reflection.
 */
package com.ixnomex.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 导入导出模板的列定义
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {
    /**
     * 列标题
     */
    String name() default "";

    /**
     * 单元格类型
     */
    ColumnType cellType() default ColumnType.STRING;

    /**
     * 列标题的填写说明
     */
    String prompt() default "";

    /**
     * 模板示例值
     */
    String defaultValue() default "";

    /**
     * 下拉可选值
     */
    String[] combo() default {};

    /**
     * 日期列的格式
     */
    String dateFormat() default "";

    /**
     * 取值所属的字典类型
     */
    String dictType() default "";

    /**
     * 取值与文字的对照，形如 1=是,2=否
     */
    String readConverterExp() default "";

    /**
     * 列标题底色
     */
    IndexedColors headerBackgroundColor() default IndexedColors.GREY_50_PERCENT;

    /**
     * 列标题文字颜色
     */
    IndexedColors headerColor() default IndexedColors.WHITE;

    /**
     * Declares a single cell type, so STRING, which is also the default of cellType, is the only
     * value a column can take.
     */
    enum ColumnType {
        STRING
    }
}
