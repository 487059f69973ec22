/*
 * Connects the address list screen's layout views to its fields and wires the add-address row to
 * its click handler. bind looks up each required view by id, casts it into the matching field and
 * attaches a listener, and unbind clears those fields so the activity no longer holds the views.
 */
package com.alsavo.user.home.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

public class AddressListAty$$ViewBinder<T extends com.alsavo.user.home.ui.mine.AddressListAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what gets reported if no view with this id exists in the layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.fbtn_add_address, "field 'fbtnAddAddress'");
    target.fbtnAddAddress = finder.castView(view, R.id.fbtn_add_address, "field 'fbtnAddAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the method, because this one view is also given a
    // click listener below.
    view = finder.findRequiredView(source, R.id.linerly_add_address, "field 'linerlyAddAddress' and method 'btnClick'");
    target.linerlyAddAddress = finder.castView(view, R.id.linerly_add_address, "field 'linerlyAddAddress'");
    // The debouncing listener drops repeated clicks that arrive in quick succession before it
    // forwards the click to btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.fbtnAddAddress = null;
    target.toolbar = null;
    target.linerlyAddAddress = null;
  }
}
