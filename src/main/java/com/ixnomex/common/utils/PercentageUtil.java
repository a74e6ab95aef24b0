/*
 * Ratio and percentage conversions, where calculatePercentage returns a fraction rather than a
 * value times 100 and formatPercentage does the scaling when rendering.
 */
package com.ixnomex.common.utils;

public class PercentageUtil {

    // 计算两个整数的百分比
    public static double calculatePercentage(int part, int total) {
        if (total <= 0) {
            throw new IllegalArgumentException("Total must be greater than zero.");
        }
        // Casting part first keeps the division in floating point, so 1 and 4 give 0.25, not 0.
        return (double) part / total;
    }

    // 计算两个浮点数的百分比
    public static double calculatePercentage(double part, double total) {
        if (total <= 0.0) {
            throw new IllegalArgumentException("Total must be greater than zero");
        }
        return part / total;
    }

    // 将百分比转换为小数
    public static double percentageToDecimal(int percentage) {
        return percentage / 100.0;
    }

    // 将小数转换为百分比
    public static int decimalToPercentage(double decimal) {
        // Rounds half up after scaling, so 0.125 becomes 13.
        return (int) Math.round(decimal * 100.0);
    }

    // 格式化百分比输出
    public static String formatPercentage(double percentage) {
        // Expects a fraction: 0.25 renders as 25.00%, using the default locale's number format.
        return String.format("%.2f%%", percentage * 100.0);
    }

    // 计算并格式化百分比
    public static String calculateAndFormatPercentage(double value, double total) {
        double percentage = calculatePercentage(value, total);
        return formatPercentage(percentage);
    }

    // 计算并格式化百分比
    public static String calculateAndFormatPercentage(int value, int total) {
        double percentage = calculatePercentage(value, total);
        return formatPercentage(percentage);
    }
}
