/*
 * ButterKnife binder for MainAty. bind looks up the pager and radio group by id and casts them
 * into the target's fields, then attaches debounced click listeners to two radio buttons that
 * forward to the target's btnClick. unbind clears only the two fields and leaves the click
 * listeners on their views.
 */
package com.alsavo.user.home.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

public class MainAty$$ViewBinder<T extends MainAty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // or method in the error message.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rg_mian, "field 'mRgMian'");
    target.mRgMian = finder.castView(view, R.id.rg_mian, "field 'mRgMian'");
    view = finder.findRequiredView(source, R.id.rb_wode, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_dingdan, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mRgMian = null;
  }
}
