/*
 * Binds the review screen's views: after the base toolbar binding, it finds and casts the lv_data
 * list, the load-more container, the empty-state layout and the pull-to-refresh frame into the
 * activity's fields. Each is looked up with findRequiredView, so a layout lacking any of them is
 * rejected at bind time.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class HotelPinJiaAty$$ViewBinder<T extends com.alsavo.user.home.ui.index.HotelPinJiaAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
        target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
        target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    }

    @Override
    public void unbind(T target) {
        // All four fields are nulled after the base unbind; the activity's failure and error
        // callbacks test loadMoreListViewContainer for null to notice this.
        super.unbind(target);
        target.mLvData = null;
        target.loadMoreListViewContainer = null;
        target.llEmpty = null;
        target.ptrFrame = null;
    }
}
