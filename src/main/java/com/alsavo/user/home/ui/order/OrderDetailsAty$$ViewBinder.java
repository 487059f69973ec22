/*
 * Binds the order-details screen's view fields to their views by resource id, and clears them
 * again. bind looks up each view with findRequiredView and, for typed fields, casts it with
 * castView. The delivery-man-position view also gets a click listener that forwards taps to the
 * screen's btnClick. unbind nulls the same fields, so it belongs after the screen's views are no
 * longer used.
 */
package com.alsavo.user.home.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

/**
 * Generic over T bounded by OrderDetailsAty, so the binder can fill the fields on that activity or
 * on any subclass of it.
 */
public class OrderDetailsAty$$ViewBinder<T extends OrderDetailsAty> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for the views; the quoted description strings only
   * name the field or method in the error ButterKnife raises when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'");
    target.tvDeliveryPrice = finder.castView(view, R.id.tv_delivery_price, "field 'tvDeliveryPrice'");
    // vDivier is declared as a plain View, so the found view is assigned directly and no cast is
    // needed.
    view = finder.findRequiredView(source, R.id.v_divier, "field 'vDivier'");
    target.vDivier = view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_peisonginfo_name, "field 'tvPeisonginfoName'");
    target.tvPeisonginfoName = finder.castView(view, R.id.tv_peisonginfo_name, "field 'tvPeisonginfoName'");
    view = finder.findRequiredView(source, R.id.tv_peisonginfo_phone, "field 'tvPeisonginfoPhone'");
    target.tvPeisonginfoPhone = finder.castView(view, R.id.tv_peisonginfo_phone, "field 'tvPeisonginfoPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.linerly_peisong_info, "field 'linerlyPeisongInfo'");
    target.linerlyPeisongInfo = finder.castView(view, R.id.linerly_peisong_info, "field 'linerlyPeisongInfo'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_deliveryman_index, "field 'tvDeliverymanIndex' and method 'btnClick'");
    target.tvDeliverymanIndex = finder.castView(view, R.id.tv_deliveryman_index, "field 'tvDeliverymanIndex'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not call
    // btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    target.tvDeliveryTime = finder.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.linerly_pay_type, "field 'linerlyPayType'");
    target.linerlyPayType = finder.castView(view, R.id.linerly_pay_type, "field 'linerlyPayType'");
    view = finder.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft'");
    target.tvBtnLeft = finder.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight'");
    target.tvBtnRight = finder.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls each field that bind assigned, dropping the activity's references to its views; the
   * click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.tvDeliveryPrice = null;
    target.vDivier = null;
    target.tvAllPrice = null;
    target.tvRemark = null;
    target.tvPeisonginfoName = null;
    target.tvPeisonginfoPhone = null;
    target.tvAddress = null;
    target.linerlyPeisongInfo = null;
    target.tvState = null;
    target.tvDeliverymanIndex = null;
    target.tvOrderSn = null;
    target.tvDeliveryTime = null;
    target.tvPayType = null;
    target.linerlyPayType = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
    target.toolbar = null;
  }
}
