/*
 * Extends the toolbar binder so one bind call fills both mToolbar and the hotel screen's header,
 * contact and room-list fields, and routes taps on the favourite label and the review row to
 * HotelDetailAty.btnClick.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

/**
 * Base toolbar views are bound first through super, then the hotel's views. findRequiredView
 * throws when an id is absent, so hotel_detail_aty must contain all of them.
 */
public class HotelDetailAty$$ViewBinder<T extends HotelDetailAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binding so mToolbar is filled in the same pass as the hotel fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rb_pinlun, "field 'mRbPinlun'");
    target.mRbPinlun = finder.castView(view, R.id.rb_pinlun, "field 'mRbPinlun'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    // tv_collect is both a field, whose text shows the favourite state, and a click target; the
    // description names both for ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'btnClick'");
    target.mTvCollect = finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // The whole-day and hourly room lists are separate views, each later given its own adapter.
    view = finder.findRequiredView(source, R.id.lv_quan, "field 'mLvQuan'");
    target.mLvQuan = finder.castView(view, R.id.lv_quan, "field 'mLvQuan'");
    view = finder.findRequiredView(source, R.id.lv_zhong, "field 'mLvZhong'");
    target.mLvZhong = finder.castView(view, R.id.lv_zhong, "field 'mLvZhong'");
    // The review row only receives clicks.
    view = finder.findRequiredView(source, R.id.ll_pinjia, "method 'btnClick'");
    // Every listener calls the same btnClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the parent's mToolbar first, then this class's nine fields; the click listeners are
    // left on the views.
    super.unbind(target);

    target.mIvHead = null;
    target.mTvName = null;
    target.mRbPinlun = null;
    target.mTvScore = null;
    target.mTvCollect = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mLvQuan = null;
    target.mLvZhong = null;
  }
}
