/*
 * Shows a three-month calendar starting today so the user can pick stay dates, then hands them
 * back through the launching intent. initData reads the isQuan, start_time and end_time extras to
 * preselect either a start-to-end range (full-day room) or a single start day (hourly room). It
 * tags today and the next two days, and gives the model and a DatePickerController to the
 * DayPickerView. The callbacks write the chosen millisecond times into the intent, set RESULT_OK
 * and finish 800 ms later; isQuan decides which callback does this.
 */
package com.alsavo.user.home.ui.index;

import android.content.Intent;
import android.os.Handler;

import butterknife.Bind;

import com.normelor.yzy.frame.util.DateTool;
import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.view.calendaview.CalendarUtils;
import com.alsavo.user.home.view.calendaview.DatePickerController;
import com.alsavo.user.home.view.calendaview.DayPickerView;
import com.alsavo.user.home.view.calendaview.SimpleMonthAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @描述:选择入住时间
 */

public class HotelChooseTimeAty extends BaseToolbarAty {
    @Bind(R.id.dpv_calendar)
    DayPickerView mDpvCalendar;

    /**
     * Millisecond times of the selected start and end days, written only by the picker callbacks
     * and copied into the result intent.
     */
    private long mStartTime;
    private long mEndTime;


    /**
     * Today's date from initData, with month zero-based as Calendar.MONTH gives it; it feeds both
     * the model start and the day tags.
     */
    int year ;
    int month;
    int day ;
    @Override
    public int getLayoutId() {
        return R.layout.index_hotel_choose_time_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("入住与离店日期");
        DayPickerView.DataModel model = new DayPickerView.DataModel();
        Calendar calendar = Calendar.getInstance();
         year = calendar.get(Calendar.YEAR);
         month = calendar.get(Calendar.MONTH);
         day = calendar.get(Calendar.DAY_OF_MONTH);

        model.yearStart = year;
        model.monthStart = month;
        model.monthCount = 3;
        model.defTag = "";
        model.leastDaysNum = 2;
        model.mostDaysNum = 100;
        model.dayStart = day;

        // isQuan picks the mode: true preselects the start_time to end_time range, false
        // preselects only the start_time day with no end.
        boolean isQuan = getIntent().getExtras().getBoolean("isQuan",false);
        if (isQuan){
            long start_time = getIntent().getExtras().getLong("start_time");
            long end_time = getIntent().getExtras().getLong("end_time");
            Calendar cal_S=Calendar.getInstance();
            cal_S.setTimeInMillis(start_time);

            Calendar cal_E=Calendar.getInstance();
            cal_E.setTimeInMillis(end_time);

            SimpleMonthAdapter.CalendarDay startDay = new SimpleMonthAdapter.CalendarDay(cal_S.get(Calendar.YEAR),cal_S.get(Calendar.MONTH),
                    cal_S.get(Calendar.DAY_OF_MONTH));
            SimpleMonthAdapter.CalendarDay endDay = new SimpleMonthAdapter.CalendarDay(cal_E.get(Calendar.YEAR),cal_E.get(Calendar.MONTH),
                    cal_E.get(Calendar.DAY_OF_MONTH));
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays =  new SimpleMonthAdapter.SelectedDays<>(startDay,endDay);
            model.selectedDays = selectedDays;

            //        设置日期类型
            model.type = "全日房";
        }else{
            long start_time = getIntent().getExtras().getLong("start_time");
            Calendar cal_S=Calendar.getInstance();
            cal_S.setTimeInMillis(start_time);
            SimpleMonthAdapter.CalendarDay startDay = new SimpleMonthAdapter.CalendarDay(cal_S.get(Calendar.YEAR),cal_S.get(Calendar.MONTH),
                    cal_S.get(Calendar.DAY_OF_MONTH));
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays =  new SimpleMonthAdapter.SelectedDays<>(startDay,null);
            model.selectedDays = selectedDays;
            //        设置日期类型
            model.type = "钟点房";
        }

        SimpleMonthAdapter.CalendarDay calendarDay1 = new SimpleMonthAdapter.CalendarDay(year, month, day);
        calendarDay1.setTag("今天");

        SimpleMonthAdapter.CalendarDay calendarDay2;
        // daysInMonth - day is used as the days left in the current month, deciding whether
        // tomorrow and the day after stay in this month or move to the next.
        int daysInMonth = CalendarUtils.getDaysInMonth(month,year);
        if (daysInMonth-day>0){
            calendarDay2 = new SimpleMonthAdapter.CalendarDay(year, month, day+1);
        }else{
            calendarDay2 = new SimpleMonthAdapter.CalendarDay(year, month+1>12? 1:month+1, 1);
        }
        calendarDay2.setTag("明天");


        SimpleMonthAdapter.CalendarDay calendarDay3;
        // Three cases for the day after tomorrow: two or more days left keeps the same month,
        // today being the last day gives next month's day 2, and exactly one day left gives next
        // month's day 1. For example, day 30 of a 31-day month leaves 1, so the tags are 30, 31
        // and next month's 1.
        if ((daysInMonth-day>1)){
            calendarDay3 = new SimpleMonthAdapter.CalendarDay(year, month, day+2);
        }else if((daysInMonth-day==0)){
            calendarDay3 = new SimpleMonthAdapter.CalendarDay(year, month+1, 2);
        }else{
            calendarDay3 = new SimpleMonthAdapter.CalendarDay(year, month+1, 1);
        }
        calendarDay3.setTag("后天");

        List<SimpleMonthAdapter.CalendarDay> tags = new ArrayList<>();
        tags.add(calendarDay1);
        tags.add(calendarDay2);
        tags.add(calendarDay3);
        model.tags = tags;



        mDpvCalendar.setParameter(model, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
                // A single-day pick closes the screen only in hourly mode; in full-day mode the
                // start is just stored and the range callback completes the choice.
                mStartTime = calendarDay.getDate().getTime();

                if (!getIntent().getExtras().getBoolean("isQuan")){
                    Intent intent = getIntent();
                    intent.putExtra("start_time",mStartTime);
                    setResult(RESULT_OK,intent);
                    // finish() is posted to run 800 ms after the pick rather than called at once.
                    Handler handler= new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },800);

                }
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // The first and last list entries are taken as the range ends, so the list order
                // decides which is start and which is end.
                mStartTime= selectedDays.get(0).getDate().getTime();
                mEndTime = selectedDays.get(selectedDays.size() - 1).getDate().getTime();
                // 返回上一个界面

                int start = Integer.parseInt(DateTool.timesToStrTime(mStartTime + "","yyyyMMdd"));
                int end = Integer.parseInt(DateTool.timesToStrTime(mEndTime + "","yyyyMMdd"));
                // Both ends are compared as yyyyMMdd integers, so a range whose ends fall on the
                // same calendar day returns nothing; only a multi-day range in full-day mode
                // writes start_time and end_time and finishes.
                if (start!=end){
                    if (getIntent().getExtras().getBoolean("isQuan")){
                        Intent intent = getIntent();
                        intent.putExtra("start_time",mStartTime);
                        intent.putExtra("end_time",mEndTime);
                        setResult(RESULT_OK,intent);
                        Handler handler= new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },800);
                    }
                }


            }

            @Override
            public void alertSelectedFail(DatePickerController.FailEven failEven) {


            }
        });
    }

    @Override
    public void requestData() {

    }


}
