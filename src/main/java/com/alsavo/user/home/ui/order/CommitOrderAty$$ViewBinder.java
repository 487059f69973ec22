/*
 * Wires CommitOrderAty's view fields to the views in its layout and sends clicks on four of those
 * views to the activity's btnClick. bind looks up each id in the source, casts it to the field's
 * declared type and stores it on the target. The description string passed with each lookup is the
 * text used in the error when a required view is missing or has the wrong type. unbind nulls the
 * same sixteen fields, so the activity stops holding the views once it is torn down.
 */
package com.alsavo.user.home.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

/**
 * T is generic, so any subclass of CommitOrderAty can use the same binding. The fields it writes
 * are package-private on the activity, which is why this class sits in the same package.
 */
public class CommitOrderAty$$ViewBinder<T extends com.alsavo.user.home.ui.order.CommitOrderAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_data, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // This view is both a field and a click source, so its description names both. The listener is
    // attached to the looked-up view, not to the cast field.
    view = finder.findRequiredView(source, R.id.ll_have_address, "field 'mLlHaveAddress' and method 'btnClick'");
    target.mLlHaveAddress = finder.castView(view, R.id.ll_have_address, "field 'mLlHaveAddress'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the current one has
    // been handled, so a quick double tap here calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty' and method 'btnClick'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'mEtBeizhu'");
    target.mEtBeizhu = finder.castView(view, R.id.et_beizhu, "field 'mEtBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_take_price, "field 'mTvTakePrice'");
    target.mTvTakePrice = finder.castView(view, R.id.tv_take_price, "field 'mTvTakePrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_2, "field 'mTvPrice2'");
    target.mTvPrice2 = finder.castView(view, R.id.tv_price_2, "field 'mTvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'btnClick'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLv = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLlHaveAddress = null;
    target.mLlEmpty = null;
    target.mEtBeizhu = null;
    target.mTvTakePrice = null;
    target.mTvPrice = null;
    target.mTvPrice2 = null;
    target.mTvTime = null;
    target.toolbar = null;
    target.ivTip = null;
    target.rlTime = null;
    target.tvNumber = null;
    target.tvCommit = null;
  }
}
