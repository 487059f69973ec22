/*
 * Adds ArticleDeatilsAty's WebView, required under id web, on top of the base toolbar binding, and
 * clears it after the base fields on unbind.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

/**
 * Base toolbar views are bound first through super, then the WebView.
 */
public class ArticleDeatilsAty$$ViewBinder<T extends ArticleDeatilsAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails at bind time if the layout has no view with id web.
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWeb = null;
  }
}
