/*
 * Looks up the required toolbar and map view of the target and stores them in its fields, then
 * clears both again in unbind. bind fails if either id is missing from the layout or has the wrong
 * view type.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

/**
 * Binds the toolbar and map view of LookLineAty; both ids are required in
 * look_line_aty.
 */
public class LookLineAty$$ViewBinder<T extends LookLineAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
  }

  /**
   * Clearing the fields lets the screen drop its references to the map view once it is torn down.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mapview = null;
  }
}
