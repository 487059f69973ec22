package com.alsavo.user.home.view.calendaview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

/**
 * 功能：按月排列的日期选择控件
 * One item per month from the start month; setParameter hands the settings and the callback to a new
 * SimpleMonthAdapter.
 */
public class DayPickerView extends RecyclerView {

    /**
     * 日历参数
     */
    public static class DataModel {
        /** 起始年 */
        public int yearStart;
        /** 起始月，0起（Calendar.MONTH） */
        public int monthStart;
        /** 起始日，之前的日期不可选 */
        public int dayStart;
        /** 显示的月数 */
        public int monthCount;
        /** 没有标签的日期下显示的文字 */
        public String defTag;
        /** 全日房最少选择的天数（含入住、离店两天） */
        public int leastDaysNum;
        /** 全日房最多选择的天数（含入住、离店两天） */
        public int mostDaysNum;
        /** 已选日期（first 入住，last 离店，可为null） */
        public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
        /** "全日房"：选择起止日期；"钟点房"：选择一天 */
        public String type;
        /** 带标签的日期（今天、明天、后天） */
        public List<SimpleMonthAdapter.CalendarDay> tags;
    }

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 设置参数及回调
     */
    public void setParameter(DataModel dataModel, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(getContext(), dataModel, controller));
    }
}
