/*
 * Binds the area chooser's list view on top of the toolbar bindings from the parent binder,
 * calling the parent first in both bind and unbind so the inherited fields are handled too.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

public class ChooseAreaAty$$ViewBinder<T extends com.alsavo.user.home.ui.mine.ChooseAreaAty> extends com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field this binder adds is cleared here; super.unbind handles the inherited toolbar
    // fields.
    target.listview = null;
  }
}
