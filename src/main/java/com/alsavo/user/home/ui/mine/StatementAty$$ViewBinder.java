/*
 * Binds StatementAty's single WebView field by id; unbind clears it after the parent binder's
 * unbind has run.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

public class StatementAty$$ViewBinder<T extends com.alsavo.user.home.ui.mine.StatementAty> extends com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails with the quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
