/*
 * Fills the order screen's tab strip and page container fields from its layout and nulls them on
 * unbind. Both ids are required, so a layout lacking either one fails when binding.
 */
package com.alsavo.user.home.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

public class AllOrderFgt$$ViewBinder<T extends AllOrderFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tablayout = null;
        target.viewPager = null;
    }
}
