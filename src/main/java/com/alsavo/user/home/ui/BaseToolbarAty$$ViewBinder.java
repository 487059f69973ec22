/*
 * Looks up the required R.id.toolbar view, casts it into the target's mToolbar, and nulls that
 * field again on unbind.
 */
package com.alsavo.user.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;

/**
 * Binds the toolbar every BaseToolbarAty layout has. Subclass binders call super first.
 */
public class BaseToolbarAty$$ViewBinder<T extends BaseToolbarAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws with the given description if the layout lacks the toolbar id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
