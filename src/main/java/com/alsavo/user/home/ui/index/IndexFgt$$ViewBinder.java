/*
 * Binds the index fragment's layout views to its fields and releases them again. bind looks up
 * each view by id in source through the ButterKnife finder and casts it to the field's declared
 * type. unbind nulls the same eleven fields so the fragment stops holding the views.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

public class IndexFgt$$ViewBinder<T extends IndexFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from source makes findRequiredView fail, and a view of the wrong type makes
    // castView fail; the quoted field name is the text both use in that error.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.sv_data, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_data, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_title_address, "field 'mrelatlyAddress'");
    target.mrelatlyAddress = finder.castView(view, R.id.ll_title_address, "field 'mrelatlyAddress'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.ban_index_title, "field 'mb_title'");
    target.mb_title = finder.castView(view, R.id.ban_index_title, "field 'mb_title'");
    // The grid with id gv_data is stored in the field forScrolview, not in a field named after the
    // id.
    view = finder.findRequiredView(source, R.id.gv_data, "field 'forScrolview'");
    target.forScrolview = finder.castView(view, R.id.gv_data, "field 'forScrolview'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_index_01, "field 'mIvIndex01'");
    target.mIvIndex01 = finder.castView(view, R.id.iv_index_01, "field 'mIvIndex01'");
    view = finder.findRequiredView(source, R.id.iv_index_02, "field 'mIvIndex02'");
    target.mIvIndex02 = finder.castView(view, R.id.iv_index_02, "field 'mIvIndex02'");
    view = finder.findRequiredView(source, R.id.iv_index_03, "field 'mIvIndex03'");
    target.mIvIndex03 = finder.castView(view, R.id.iv_index_03, "field 'mIvIndex03'");
    view = finder.findRequiredView(source, R.id.iv_index_04, "field 'mIvIndex04'");
    target.mIvIndex04 = finder.castView(view, R.id.iv_index_04, "field 'mIvIndex04'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a new field added to bind needs a matching null
    // here.
    target.mLvData = null;
    target.mScrollView = null;
    target.mrelatlyAddress = null;
    target.mPtrFrame = null;
    target.mb_title = null;
    target.forScrolview = null;
    target.mTvAddress = null;
    target.mIvIndex01 = null;
    target.mIvIndex02 = null;
    target.mIvIndex03 = null;
    target.mIvIndex04 = null;
  }
}
