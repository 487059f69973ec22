/*
 * Wires AddaddressAty's form fields, save button and toolbar to views in its layout through
 * ButterKnife. bind looks up each view by id and stores it in its field. It also routes clicks on
 * the area label and the save button to AddaddressAty.btnClick. unbind nulls all seven fields.
 */
package com.alsavo.user.home.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

import info.hoang8f.widget.FButton;

public class AddaddressAty$$ViewBinder<T extends AddaddressAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail with the
   * quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    // The area label is both a field and a click target that opens the location chooser through
    // btnClick.
    view = finder.findRequiredView(source, R.id.tv_xiaoqu, "field 'tvXiaoqu' and method 'btnClick'");
    target.tvXiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tvXiaoqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.cbox_defult, "field 'cboxDefult'");
    target.cboxDefult = finder.castView(view, R.id.cbox_defult, "field 'cboxDefult'");
    // The save button is debounced like the area label, so quick repeat taps are suppressed before
    // reaching btnClick.
    view = finder.findRequiredView(source, R.id.fbtn_save, "field 'fbtnSave' and method 'btnClick'");
    target.fbtnSave = finder.castView(view, R.id.fbtn_save, "field 'fbtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The toolbar is bound last and later passed to initToolbar to set the screen title.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Only the field references are released; listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.editName = null;
    target.editPhone = null;
    target.tvXiaoqu = null;
    target.editAddress = null;
    target.cboxDefult = null;
    target.fbtnSave = null;
    target.toolbar = null;
  }
}
