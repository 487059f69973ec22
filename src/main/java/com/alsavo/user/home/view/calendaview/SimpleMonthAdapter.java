/*
 * Renders one RecyclerView item per month, building the title, the weekday header and the week
 * rows in code, and turns taps on enabled days into a selection. All selection state lives in a
 * single SelectedDays object. If the model supplies one, that same object is used, so selections
 * are written back into the model. Each change of selection rebuilds the months through
 * notifyDataSetChanged. Days are compared with CalendarDay.key. In hourly mode each tap moves the
 * single selected day. Otherwise taps alternate between start and end, and an end is accepted only
 * when the inclusive day count falls within leastDaysNum to mostDaysNum. Results and failures are
 * reported to the DatePickerController.
 */
package com.alsavo.user.home.view.calendaview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：日历的月份适配器
 * Each month is a title "yyyy年M月", the week header 日一二三四五六 and one row per week. A day cell holds
 * the day number (a TextView whose text is the number and whose view tag is its CalendarDay) and the
 * tag line under it; both are clickable. Days before the start day are grey and not clickable.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    /**
     * Only this exact string gives single-day selection. Any other type, including null, uses the
     * start/end range mode.
     */
    private static final String TYPE_HOUR = "钟点房";
    /**
     * The week starts on Sunday to match the empty-cell offset computed in onBindViewHolder.
     * Columns 0 and 6, the weekend, are drawn in the accent colour.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int COLOR_ACCENT = Color.parseColor("#EE5A24");
    private static final int COLOR_RANGE = Color.parseColor("#FDE1D6");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_GRAY = Color.parseColor("#757575");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");

    private final Context mContext;
    private final DayPickerView.DataModel mModel;
    private final DatePickerController mController;
    private final SelectedDays<CalendarDay> mSelectedDays;
    /** 第一个可选的日期 */
    private final CalendarDay mStartDay;

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller) {
        this.mContext = context;
        this.mModel = model;
        this.mController = controller;
        // A null selection from the model becomes an empty pair, so the rest of the code reads
        // getFirst and getLast without checking the holder for null.
        this.mSelectedDays = model.selectedDays != null ? model.selectedDays : new SelectedDays<CalendarDay>(null, null);
        // The start day is normalized by CalendarDay, so a dayStart of 32 in January becomes 1
        // February. Any day whose key is lower than this one is disabled.
        this.mStartDay = new CalendarDay(model.yearStart, model.monthStart, model.dayStart);
    }

    @Override
    public int getItemCount() {
        // A monthCount of 0 shows no months. Item p is the month that lies p months after
        // monthStart.
        return mModel.monthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(mContext);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout week = new LinearLayout(mContext);
        week.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < WEEK.length; i++) {
            TextView tv = new TextView(mContext);
            tv.setText(WEEK[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(i == 0 || i == 6 ? COLOR_ACCENT : COLOR_GRAY);
            week.addView(tv, new LinearLayout.LayoutParams(0, dp(30), 1));
        }
        root.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout grid = new LinearLayout(mContext);
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(root, title, grid);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // A month value that runs past December rolls into the next year. For example, monthStart
        // 10 with position 3 gives month 13, which reads back as February of yearStart + 1.
        calendar.set(mModel.yearStart, mModel.monthStart + position, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Sunday is 1, so Sunday-first weeks start with this many empty cells.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // The month is read back from the calendar, so it is already in the range 0 to 11 that
        // getDaysInMonth requires.
        int daysInMonth = CalendarUtils.getDaysInMonth(month, year);

        holder.title.setText(year + "年" + (month + 1) + "月");
        // A recycled holder still contains the rows of another month, so they must be removed
        // before new ones are added.
        holder.grid.removeAllViews();
        LinearLayout row = null;
        int cells = offset + daysInMonth;
        // Rounds up to whole weeks. For example, a 31-day month starting on a Saturday has offset
        // 6, which gives 37 cells and (37 + 6) / 7 = 6 rows.
        int rows = (cells + 6) / 7;
        for (int i = 0; i < rows * 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                holder.grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
            }
            // Cell i shows day i - offset + 1. With offset 3, cells 0 to 2 are blank and cell 3 is
            // day 1.
            int day = i - offset + 1;
            if (day < 1 || day > daysInMonth) {
                // Blank views with the same weight fill the leading and trailing cells, so the day
                // columns stay aligned under the week header.
                row.addView(new View(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                row.addView(createDayCell(new CalendarDay(year, month, day)),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    /**
     * 一天的格子：日期数字及其下方的标签
     */
    private View createDayCell(final CalendarDay calendarDay) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);

        TextView tvDay = new TextView(mContext);
        tvDay.setText(String.valueOf(calendarDay.getDay()));
        tvDay.setTag(calendarDay);
        tvDay.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The weights 3 and 2 split the 50dp row height 3:2 between the number and the tag line.
        cell.addView(tvDay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3));

        TextView tvTag = new TextView(mContext);
        tvTag.setText(getTagText(calendarDay));
        tvTag.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        cell.addView(tvTag, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2));

        // Earlier days return here before any click listener is attached, so they can never become
        // part of a selection.
        if (calendarDay.key() < mStartDay.key()) {
            tvDay.setEnabled(false);
            tvDay.setTextColor(COLOR_DISABLED);
            tvTag.setTextColor(COLOR_DISABLED);
            return cell;
        }

        CalendarDay first = mSelectedDays.getFirst();
        CalendarDay last = mSelectedDays.getLast();
        // A day that matches either end gets the end colouring, including while only the start has
        // been chosen.
        boolean isEnd = (first != null && first.key() == calendarDay.key())
                || (last != null && last.key() == calendarDay.key());
        // Only the days strictly between the two ends are tinted, so the ends keep their accent
        // fill. Nothing is tinted until an end day is set.
        boolean inRange = first != null && last != null
                && calendarDay.key() > first.key() && calendarDay.key() < last.key();
        if (isEnd) {
            cell.setBackgroundColor(COLOR_ACCENT);
            tvDay.setTextColor(Color.WHITE);
            tvTag.setTextColor(Color.WHITE);
        } else {
            if (inRange) {
                cell.setBackgroundColor(COLOR_RANGE);
            }
            tvDay.setTextColor(COLOR_TEXT);
            tvTag.setTextColor(COLOR_ACCENT);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(calendarDay);
            }
        };
        tvDay.setOnClickListener(listener);
        tvTag.setOnClickListener(listener);
        return cell;
    }

    private String getTagText(CalendarDay calendarDay) {
        // A day's tag is the text of the first entry in tags whose key matches the day. A day with
        // no match falls back to defTag, or to empty text if defTag is null.
        if (mModel.tags != null) {
            for (CalendarDay tagDay : mModel.tags) {
                if (tagDay.key() == calendarDay.key()) {
                    return tagDay.getTag();
                }
            }
        }
        return mModel.defTag != null ? mModel.defTag : "";
    }

    /**
     * 点击某天：钟点房选中这一天；全日房第一次点击为入住日，第二次为离店日
     * (an end day before the start day starts a new selection from it).
     */
    private void onDayClick(CalendarDay calendarDay) {
        // This is reported on every tap before any check, so the controller also hears about taps
        // whose range is later rejected.
        mController.onDayOfMonthSelected(calendarDay);
        CalendarDay first = mSelectedDays.getFirst();
        // A new selection is started in hourly mode, when nothing is chosen yet, when a full range
        // already exists, or when the tapped day is before the start. Tapping the start day again
        // falls through and makes a one-day range.
        if (TYPE_HOUR.equals(mModel.type) || first == null || mSelectedDays.getLast() != null
                || calendarDay.key() < first.key()) {
            mSelectedDays.setFirst(calendarDay);
            mSelectedDays.setLast(null);
            // This branch only rebuilds the months; onDateRangeSelected is not called until a
            // range is complete.
            notifyDataSetChanged();
            return;
        }
        // Every day from the start to the end, both included; leastDaysNum and mostDaysNum count these days.
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Stepping with the calendar handles the rollover of month and year. The loop stops after
        // adding the tapped day.
        calendar.set(first.getYear(), first.getMonth(), first.getDay());
        CalendarDay day = first;
        // For example, a start of 30 January and an end of 2 February give 30 Jan, 31 Jan, 1 Feb
        // and 2 Feb, which is four days.
        while (day.key() <= calendarDay.key()) {
            days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            day = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // On failure the start stays selected and last stays null, so the next tap is again
        // treated as the end. For example, with leastDaysNum 2, tapping the start day itself (one
        // day) fails here.
        if (days.size() < mModel.leastDaysNum) {
            mController.alertSelectedFail(DatePickerController.FailEven.NO_REACH_LEAST_DAYS);
            return;
        }
        // A mostDaysNum left at the default 0 rejects every range here, because the list always
        // contains at least one day.
        if (days.size() > mModel.mostDaysNum) {
            mController.alertSelectedFail(DatePickerController.FailEven.END_MT_MOST);
            return;
        }
        // The end is stored before the rebuild so that the new range is drawn. The controller is
        // told only after that.
        mSelectedDays.setLast(calendarDay);
        notifyDataSetChanged();
        mController.onDateRangeSelected(days);
    }

    private int dp(float dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 50dp at density 2.75 gives 137.5 +
        // 0.5, which becomes 138.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout grid;

        MonthHolder(View itemView, TextView title, LinearLayout grid) {
            super(itemView);
            this.title = title;
            this.grid = grid;
        }
    }

    /**
     * 日历中的一天
     */
    public static class CalendarDay {
        private int year;
        private int month;
        private int day;
        private String tag;

        /**
         * @param month 月份，0起（Calendar.MONTH）；超出范围的月、日顺延到下一个月/年
         */
        public CalendarDay(int year, int month, int day) {
            // The calendar is lenient, so values out of range roll over. For example, (2023, 0,
            // 32) gives 1 February 2023, and day 0 gives the last day of the previous month.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * 这一天0点的时间
         */
        public Date getDate() {
            // clear() leaves the time fields at zero, so the result is midnight of this day in the
            // default time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        /** yyyyMMdd-like number (month 0-based) for comparing days */
        int key() {
            // For example, 15 March 2024 gives 20240215, which is above 31 January 2024 at
            // 20240031. Because month stays below 12 and day below 100, the order of keys matches
            // the order of dates.
            return year * 10000 + month * 100 + day;
        }
    }

    /**
     * 已选的起止日期
     */
    public static class SelectedDays<K> {
        private K first;
        private K last;

        public SelectedDays(K first, K last) {
            this.first = first;
            this.last = last;
        }

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
