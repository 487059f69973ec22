/*
 * Wires the order details screen's views to its fields and clicks: bind looks up each required id
 * in source, casts it into the matching field of target, and sends clicks on linerly_call and
 * tv_look_line to target.btnClick. unbind later clears those same field references, so the fields
 * are usable only between the two calls. Every lookup is required, so a layout missing any of
 * these ids fails at bind instead of leaving a null field.
 */
package com.alsavo.user.home.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

public class GrogOrderDetailsAty$$ViewBinder<T extends com.alsavo.user.home.ui.order.GrogOrderDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.linerly_find_line, "field 'linerlyFindLine'");
    target.linerlyFindLine = finder.castView(view, R.id.linerly_find_line, "field 'linerlyFindLine'");
    view = finder.findRequiredView(source, R.id.tv_service_telephone, "field 'tvServiceTelephone'");
    target.tvServiceTelephone = finder.castView(view, R.id.tv_service_telephone, "field 'tvServiceTelephone'");
    // One view feeds both the linerlyCall field and the click handler, so the description names
    // both, and the listener goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.linerly_call, "field 'linerlyCall' and method 'btnClick'");
    target.linerlyCall = finder.castView(view, R.id.linerly_call, "field 'linerlyCall'");
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so a quick double tap runs btnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'");
    target.tvYuyueTime = finder.castView(view, R.id.tv_yuyue_time, "field 'tvYuyueTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_yuyue_mobile, "field 'tvYuyueMobile'");
    target.tvYuyueMobile = finder.castView(view, R.id.tv_yuyue_mobile, "field 'tvYuyueMobile'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft'");
    target.tvBtnLeft = finder.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight'");
    target.tvBtnRight = finder.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'");
    view = finder.findRequiredView(source, R.id.linerly_btn, "field 'linerlyBtn'");
    target.linerlyBtn = finder.castView(view, R.id.linerly_btn, "field 'linerlyBtn'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // tv_look_line has no field on the target; it is looked up only to attach the click handler,
    // which btnClick tells apart by view id.
    view = finder.findRequiredView(source, R.id.tv_look_line, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.linerlyFindLine = null;
    target.tvServiceTelephone = null;
    target.linerlyCall = null;
    target.tvYuyueTime = null;
    target.tvGoodsName = null;
    target.tvConsignee = null;
    target.tvYuyueMobile = null;
    target.tvOrderSn = null;
    target.tvOrderStatus = null;
    target.tvOrderPrice = null;
    target.viewLine = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
    target.linerlyBtn = null;
    target.toolbar = null;
  }
}
