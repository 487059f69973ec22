/*
 * Connects ForgetPwdAty's six view fields to their layout ids and sends clicks from the code
 * button and the commit button to btnClick, each through a DebouncingOnClickListener. The code
 * button is the only view that is both stored and clickable. unbind clears the fields but leaves
 * the listeners on the views.
 */
package com.alsavo.user.home.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

/**
 * Wires ForgetPwdAty's views by id. findRequiredView throws when an id is absent, so
 * forget_pwd_layout must contain all of them.
 */
public class ForgetPwdAty$$ViewBinder<T extends ForgetPwdAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_acount, "field 'mEtAcount'");
    target.mEtAcount = finder.castView(view, R.id.et_acount, "field 'mEtAcount'");
    view = finder.findRequiredView(source, R.id.et_yanzhen, "field 'mEtYanzhen'");
    target.mEtYanzhen = finder.castView(view, R.id.et_yanzhen, "field 'mEtYanzhen'");
    // Stored so the countdown can change its text and enabled state, and wired to btnClick so a
    // tap requests a code.
    view = finder.findRequiredView(source, R.id.tv_yanzhenma, "field 'mTvYanzhenma' and method 'btnClick'");
    target.mTvYanzhenma = finder.castView(view, R.id.tv_yanzhenma, "field 'mTvYanzhenma'");
    // The debouncing listener ignores further clicks until the main thread has run again after one
    // is handled, so a fast double tap sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_once, "field 'mEtPwdOnce'");
    target.mEtPwdOnce = finder.castView(view, R.id.et_pwd_once, "field 'mEtPwdOnce'");
    // The commit button only receives clicks.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    // Same handler as the code button; btnClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, which is why MyCount checks mTvYanzhenma for null before touching
   * it.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mEtAcount = null;
    target.mEtYanzhen = null;
    target.mTvYanzhenma = null;
    target.mEtPwd = null;
    target.mEtPwdOnce = null;
  }
}
