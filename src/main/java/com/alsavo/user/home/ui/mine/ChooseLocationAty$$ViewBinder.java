/*
 * Binds the location picker's map, list, search box and search button fields. It routes clicks on
 * the search button and the back image to btnClick through debouncing listeners. The back image
 * has no field, so unbind clears only the four bound fields.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.alsavo.user.home.R;

import info.hoang8f.widget.FButton;

public class ChooseLocationAty$$ViewBinder<T extends com.alsavo.user.home.ui.mine.ChooseLocationAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapview, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.auto_tv, "field 'autoTv'");
    target.autoTv = finder.castView(view, R.id.auto_tv, "field 'autoTv'");
    // The shared view variable now holds the search button, so the listener set next attaches to
    // it.
    view = finder.findRequiredView(source, R.id.fbtn_search, "field 'fbtnSearch' and method 'btnClick'");
    target.fbtnSearch = finder.castView(view, R.id.fbtn_search, "field 'fbtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The back image is looked up only to attach a click listener; no field receives it.
    view = finder.findRequiredView(source, R.id.imgv_back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.listview = null;
    target.autoTv = null;
    target.fbtnSearch = null;
  }
}
