/*
 * Fills BusinessTabAty's toolbar, search box, tab strip, pager and favourite label from the
 * layout, and routes taps on the favourite label and the search button into the one btnClick,
 * which tells them apart by view id; unbind nulls the five fields.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

/**
 * Binds BusinessTabAty's fields and connects the favourite and search buttons to btnClick.
 */
public class BusinessTabAty$$ViewBinder<T extends BusinessTabAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // This lookup serves both the field and the click listener, so the description names both;
    // ButterKnife puts it in the exception thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'btnClick'");
    target.mTvCollect = finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The search button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mEtSearch = null;
    target.tablayout = null;
    target.viewPager = null;
    target.mTvCollect = null;
  }
}
