/*
 * Finds the payment screen's price label, its three payment radio buttons and their radio group,
 * the toolbar and the confirm button in the layout. It stores each one in the target's field and
 * sends confirm-button clicks to btnClick. unbind sets those seven fields back to null.
 */
package com.alsavo.user.home.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

import info.hoang8f.widget.FButton;

public class PayOrderAty$$ViewBinder<T extends PayOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.radiobtn_pay_wx, "field 'radiobtnPayWx'");
    target.radiobtnPayWx = finder.castView(view, R.id.radiobtn_pay_wx, "field 'radiobtnPayWx'");
    view = finder.findRequiredView(source, R.id.radiobtn_pay_zfb, "field 'radiobtnPayZfb'");
    target.radiobtnPayZfb = finder.castView(view, R.id.radiobtn_pay_zfb, "field 'radiobtnPayZfb'");
    view = finder.findRequiredView(source, R.id.radiobtn_pay_yue, "field 'radiobtnPayYue'");
    target.radiobtnPayYue = finder.castView(view, R.id.radiobtn_pay_yue, "field 'radiobtnPayYue'");
    view = finder.findRequiredView(source, R.id.radiogroup_type, "field 'radiogroupType'");
    target.radiogroupType = finder.castView(view, R.id.radiogroup_type, "field 'radiogroupType'");
    // The toolbar is bound here directly, not by a parent binder, because the screen passes it to
    // initToolbar itself.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'btnClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    // The debouncing listener forwards the click to btnClick, whose switch on the view id handles
    // only fbtn_confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the target stop referencing the views once unbound.
    target.tvPrice = null;
    target.radiobtnPayWx = null;
    target.radiobtnPayZfb = null;
    target.radiobtnPayYue = null;
    target.radiogroupType = null;
    target.toolbar = null;
    target.fbtnConfirm = null;
  }
}
