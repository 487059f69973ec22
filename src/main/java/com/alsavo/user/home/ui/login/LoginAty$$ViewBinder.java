/*
 * Wires the login screen's views into a LoginAty instance. bind looks up the account and password
 * EditTexts by id and stores them in the target's fields. It then gives each of the six tappable
 * views a debounced listener that forwards to target.btnClick, which tells them apart by view id.
 * unbind only clears the two field references, so the click listeners stay attached to the views.
 */
package com.alsavo.user.home.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted string names
        // the field in the message, so a layout missing any of these views fails at bind time
        // instead of later with a null field.
        view = finder.findRequiredView(source, R.id.tv_acount, "field 'mTvAcount'");
        target.mTvAcount = finder.castView(view, R.id.tv_acount, "field 'mTvAcount'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
        target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks on this or any other
        // debounced view until the main thread has run the previous click's re-enable post, so a
        // double tap on the login button reaches btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_regist, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgv_login_weibo, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgv_login_qq, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgv_login_weixin, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvAcount = null;
        target.mEtPwd = null;
    }
}
