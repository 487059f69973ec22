/*
 * Binds the review screen's time label, rating bar, text box and delivery-time row into the target
 * after the parent binder has bound its own views. Clicks on the row and on the commit button are
 * routed to btnClick. unbind lets the parent clear its fields first, then nulls these four.
 */
package com.alsavo.user.home.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

public class OrderPinjiaAty$$ViewBinder<T extends OrderPinjiaAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    // rl_use_time is both a field and a click target. tv_commit below is only a click target, so
    // no field holds it.
    view = finder.findRequiredView(source, R.id.rl_use_time, "field 'rlUseTime' and method 'btnClick'");
    target.rlUseTime = finder.castView(view, R.id.rl_use_time, "field 'rlUseTime'");
    // The debouncing listener forwards the clicked view to btnClick, which tells the two sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tv_time = null;
    target.ratingbar = null;
    target.editContent = null;
    target.rlUseTime = null;
  }
}
