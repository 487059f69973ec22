/*
 * Binds SysMessDeatilsAty's title and time text views, the fbtnConfirm button and the WebView by
 * id, each one required; unbind clears all four after the parent binder's own unbind.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

public class SysMessDeatilsAty$$ViewBinder<T extends com.alsavo.user.home.ui.mine.SysMessDeatilsAty> extends com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when an id is missing, and castView casts
    // to the field's declared type, such as FButton for fbtnConfirm.
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
    target.tvMessageTitle = finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'");
    target.tvMessageTime = finder.castView(view, R.id.tv_message_time, "field 'tvMessageTime'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.fbtnConfirm = null;
    target.webView = null;
  }
}
