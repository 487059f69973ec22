package com.alsavo.user.home.view.calendaview;

import java.util.List;

/**
 * 功能：日期选择回调
 */
public interface DatePickerController {

    /**
     * 选择失败的原因
     */
    enum FailEven {
        /** 所选天数少于最少天数（leastDaysNum） */
        NO_REACH_LEAST_DAYS,
        /** 所选天数多于最多天数（mostDaysNum） */
        END_MT_MOST
    }

    /**
     * 点击了某一天（钟点房即为选中结果；全日房每次点击也会回调）
     */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    /**
     * 全日房选好了入住到离店的日期，列表包含起止两天及其间的每一天
     */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    /**
     * 选择失败
     */
    void alertSelectedFail(FailEven failEven);
}
