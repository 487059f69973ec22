/*
 * Looks up each required view of the target screen by id, casts it and stores it in the target's
 * fields, then sends taps on the three tab rows to one handler. bind must run after the screen's
 * layout is in place, because any missing id fails at once with the quoted field or method
 * description. unbind clears the ten fields again.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

/**
 * Binds GoodSortAty's fields and connects its three tab layouts to btnClick.
 */
public class GoodSortAty$$ViewBinder<T extends GoodSortAty> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the ids are searched in, and target receives the fields; the finder decides how
   * source is searched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    // castView casts to the field's declared type, so a view of another class in the layout fails
    // here with the same description.
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_tab_01, "field 'mTvTab01'");
    target.mTvTab01 = finder.castView(view, R.id.tv_tab_01, "field 'mTvTab01'");
    view = finder.findRequiredView(source, R.id.iv_tab_01, "field 'mIvTab01'");
    target.mIvTab01 = finder.castView(view, R.id.iv_tab_01, "field 'mIvTab01'");
    view = finder.findRequiredView(source, R.id.tv_tab_02, "field 'mTvTab02'");
    target.mTvTab02 = finder.castView(view, R.id.tv_tab_02, "field 'mTvTab02'");
    view = finder.findRequiredView(source, R.id.iv_tab_02, "field 'mIvTab02'");
    target.mIvTab02 = finder.castView(view, R.id.iv_tab_02, "field 'mIvTab02'");
    view = finder.findRequiredView(source, R.id.tv_tab_03, "field 'mTvTab03'");
    target.mTvTab03 = finder.castView(view, R.id.tv_tab_03, "field 'mTvTab03'");
    view = finder.findRequiredView(source, R.id.iv_tab_03, "field 'mIvTab03'");
    target.mIvTab03 = finder.castView(view, R.id.iv_tab_03, "field 'mIvTab03'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // All three rows call the same btnClick, so the handler must tell them apart by the clicked
    // view. DebouncingOnClickListener passes on one tap and drops the rest until the main thread
    // runs its posted re-enable.
    view = finder.findRequiredView(source, R.id.rl_tab_01, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_02, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_03, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the three click listeners stay on their views and still point at
   * target.
   */
  @Override public void unbind(T target) {
    target.mLvData = null;
    target.mPtrFrame = null;
    target.mTvTab01 = null;
    target.mIvTab01 = null;
    target.mTvTab02 = null;
    target.mIvTab02 = null;
    target.mTvTab03 = null;
    target.mIvTab03 = null;
    target.ll_empty = null;
    target.toolbar = null;
  }
}
