/*
 * Connects a BusinessSortAdapter row holder to its views and later releases them. bind looks up
 * each required view in the inflated row by resource id, casts it to the field's type and stores
 * it on the holder, and unbind sets every field back to null. ButterKnife.bind in the holder's
 * constructor runs this, so the row layout must contain every listed id or findRequiredView fails
 * with the field name in its message.
 */
package com.alsavo.user.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.home.R;
import com.alsavo.user.home.view.CircleSelectNumberBtn;

@SuppressWarnings("ALL")
public class BusinessSortAdapter$ViewHolder$$ViewBinder<T extends BusinessSortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'mSale'");
    target.mSale = finder.castView(view, R.id.tv_sale_num, "field 'mSale'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'mGood'");
    target.mGood = finder.castView(view, R.id.iv_good, "field 'mGood'");
    view = finder.findRequiredView(source, R.id.btn_number, "field 'mBtn_number'");
    target.mBtn_number = finder.castView(view, R.id.btn_number, "field 'mBtn_number'");
    view = finder.findRequiredView(source, R.id.v_divier, "field 'mVDivier'");
    // The divider field is a plain View, so it is stored without a cast.
    target.mVDivier = view;
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the row's views be released while the holder object itself
    // lives on.
    target.mTitle = null;
    target.mName = null;
    target.mSale = null;
    target.mPrice = null;
    target.mGood = null;
    target.mBtn_number = null;
    target.mVDivier = null;
  }
}
