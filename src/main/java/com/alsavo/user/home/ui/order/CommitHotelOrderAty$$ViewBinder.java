/*
 * Fills the hotel order form's fields from its layout, after the toolbar views bound by the parent
 * binder, and wires the submit button to the screen's click handler. Each required lookup fails
 * with the quoted description if its id is missing. unbind clears the eleven view fields. The
 * submit button has no field, so its listener stays on the view.
 */
package com.alsavo.user.home.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

public class CommitHotelOrderAty$$ViewBinder<T extends CommitHotelOrderAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_beizhu, "field 'mEtBeizhu'");
        target.mEtBeizhu = finder.castView(view, R.id.et_beizhu, "field 'mEtBeizhu'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
        target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        // The start and end date rows are RelativeLayouts held in fields named mLlStartTime and
        // mLlEndTime; the cast matches the declared field type.
        view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mLlStartTime'");
        target.mLlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mLlStartTime'");
        view = finder.findRequiredView(source, R.id.tv_tol_price, "field 'mTvTolPrice'");
        target.mTvTolPrice = finder.castView(view, R.id.tv_tol_price, "field 'mTvTolPrice'");
        view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mLlEndTime'");
        target.mLlEndTime = finder.castView(view, R.id.rl_end_time, "field 'mLlEndTime'");
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
        // A tap is handled only while the shared debounce flag is enabled. The flag is then
        // disabled until a task posted to the view re-enables it, so a fast double tap on submit
        // reaches btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // The fields are nulled after the parent's unbind, so both the toolbar views and these
        // views are released.
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtBeizhu = null;
        target.mTvName = null;
        target.mTvTip = null;
        target.mTvPrice = null;
        target.mLlStartTime = null;
        target.mTvTolPrice = null;
        target.mLlEndTime = null;
    }
}
