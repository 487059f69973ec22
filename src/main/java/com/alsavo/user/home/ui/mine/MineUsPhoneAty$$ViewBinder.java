/*
 * Wires MineUsPhoneAty to its layout. bind looks up six required text views by id and stores them
 * in the activity's fields. It then attaches a debounced click listener on the phone row that
 * forwards to btnClick. unbind clears those six fields after the parent binder has cleared its
 * own.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

public class MineUsPhoneAty$$ViewBinder<T extends com.alsavo.user.home.ui.mine.MineUsPhoneAty> extends com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so inherited bindings are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'mTvServiceTime'");
    target.mTvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'mTvServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_youbian, "field 'mTvYoubian'");
    target.mTvYoubian = finder.castView(view, R.id.tv_youbian, "field 'mTvYoubian'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'btnClick'");
    // The debouncing listener drops repeat taps that come in quick succession, so a burst of taps
    // reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared here; the listener set in bind stays on the view.
    target.mTvServiceTime = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mTvYoubian = null;
    target.mTvName = null;
  }
}
