/*
 * Returns the number of days in a month, taking a zero-based Calendar month and using the
 * Gregorian leap-year rule for February.
 */
package com.alsavo.user.home.view.calendaview;

import java.util.Calendar;

/**
 * 功能：日历工具
 */
public class CalendarUtils {

    /**
     * 某月的天数
     *
     * @param month 月份，0起（Calendar.MONTH）
     * @param year  年份
     */
    public static int getDaysInMonth(int month, int year) {
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                // A year is a leap year if it divides by 4 but not by 100, or if it divides by
                // 400. For example, 2024 gives 29, 1900 gives 28 and 2000 gives 29.
                return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0) ? 29 : 28;
            default:
                // A month outside the range JANUARY to DECEMBER, such as 12 or -1, throws, so
                // callers must pass a normalized month.
                throw new IllegalArgumentException("Invalid Month");
        }
    }
}
