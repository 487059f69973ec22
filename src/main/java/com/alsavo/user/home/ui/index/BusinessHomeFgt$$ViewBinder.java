/*
 * ButterKnife binder for BusinessHomeFgt. bind resolves seven required views from source by id and
 * casts each into the matching merchant field: name, rating bar, opening hours, average time,
 * delivery price, address and phone. unbind sets the same seven fields back to null, so the
 * fragment stops referencing the views. castView converts each view to the declared type of its
 * field.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

public class BusinessHomeFgt$$ViewBinder<T extends BusinessHomeFgt> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field name if its id is missing, so the inflated layout
    // must contain all seven ids.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rb_pinlun, "field 'mRbPinlun'");
    target.mRbPinlun = finder.castView(view, R.id.rb_pinlun, "field 'mRbPinlun'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_pinjun_time, "field 'mTvPinjunTime'");
    target.mTvPinjunTime = finder.castView(view, R.id.tv_pinjun_time, "field 'mTvPinjunTime'");
    view = finder.findRequiredView(source, R.id.tv_take_price, "field 'mTvTakePrice'");
    target.mTvTakePrice = finder.castView(view, R.id.tv_take_price, "field 'mTvTakePrice'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mRbPinlun = null;
    target.mTvTime = null;
    target.mTvPinjunTime = null;
    target.mTvTakePrice = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
  }
}
