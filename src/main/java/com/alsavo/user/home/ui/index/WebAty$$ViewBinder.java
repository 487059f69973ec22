/*
 * Binds the web view field after the toolbar base binder binds its own views; unbind clears the
 * base fields first, then nulls mWeb.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

public class WebAty$$ViewBinder<T extends WebAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mWeb = null;
  }
}
