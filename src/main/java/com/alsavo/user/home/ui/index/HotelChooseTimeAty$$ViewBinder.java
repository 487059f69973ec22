/*
 * Binds the calendar screen's single view: after the base toolbar binding runs, it finds the
 * required dpv_calendar view and casts it into mDpvCalendar, and unbinding clears that field after
 * the base unbind.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;
import com.alsavo.user.home.view.calendaview.DayPickerView;

public class HotelChooseTimeAty$$ViewBinder<T extends com.alsavo.user.home.ui.index.HotelChooseTimeAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.dpv_calendar, "field 'mDpvCalendar'");
        target.mDpvCalendar = finder.castView(view, R.id.dpv_calendar, "field 'mDpvCalendar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mDpvCalendar = null;
    }
}
