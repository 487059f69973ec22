/*
 * Adds, subtracts and multiplies doubles through BigDecimal values built from each number's
 * shortest decimal string, then converts the exact result back to double.
 */
package com.alsavo.user.home.util;

import java.math.BigDecimal;

/**
 * 功能：精确的加减乘运算（避免double误差）
 */
public class Arith {

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        // Double.toString gives "0.1" rather than the binary expansion that new BigDecimal(0.1)
        // would hold, so add(0.1, 0.2) returns 0.3, where 0.1 + 0.2 gives 0.30000000000000004. NaN
        // or an infinite input makes the constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The exact product is rounded once by doubleValue: mul(1.1, 3) gives 3.3 where 1.1 * 3
        // gives 3.3000000000000003.
        return b1.multiply(b2).doubleValue();
    }
}
