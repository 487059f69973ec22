/*
 * Connects the product detail layout's views to fields on the target activity, and sends taps on
 * two of them to the activity's btnClick. bind looks up each view by resource id, casts it to the
 * field's declared type and assigns it. unbind sets the same fourteen fields back to null. The
 * description strings go into the error ButterKnife raises when a view is missing or has the wrong
 * type. The views must already exist in source when bind runs.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;

public class GoodDetailAty$$ViewBinder<T extends GoodDetailAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It is safe to overwrite because each click
        // listener captures target, not view.
        View view;
        // findRequiredView fails at bind time with the quoted field name if the id is absent.
        // Removing any of these ids from the layout therefore breaks the whole screen, not just
        // one field.
        view = finder.findRequiredView(source, R.id.iv_good, "field 'mIvGood'");
        target.mIvGood = finder.castView(view, R.id.iv_good, "field 'mIvGood'");
        view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
        target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_one_price, "field 'mTvOnePrice'");
        target.mTvOnePrice = finder.castView(view, R.id.tv_one_price, "field 'mTvOnePrice'");
        view = finder.findRequiredView(source, R.id.iv_addcar, "field 'mIvAddCar'");
        target.mIvAddCar = finder.castView(view, R.id.iv_addcar, "field 'mIvAddCar'");
        view = finder.findRequiredView(source, R.id.btn_number, "field 'mBtnNumber'");
        target.mBtnNumber = finder.castView(view, R.id.btn_number, "field 'mBtnNumber'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_take_price, "field 'mTvTakePrice'");
        target.mTvTakePrice = finder.castView(view, R.id.tv_take_price, "field 'mTvTakePrice'");
        view = finder.findRequiredView(source, R.id.ll_have, "field 'mLlHave'");
        target.mLlHave = finder.castView(view, R.id.ll_have, "field 'mLlHave'");
        view = finder.findRequiredView(source, R.id.tv_empey_message, "field 'mTvEmpeyMessage'");
        target.mTvEmpeyMessage = finder.castView(view, R.id.tv_empey_message, "field 'mTvEmpeyMessage'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'btnClick'");
        target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
        // A DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. A quick double tap then calls btnClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // btnClick receives the tapped view and branches on its id, so the same handler
                // serves both tv_commit and rl_gouwuche.
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rl_gouwuche, "field 'rlGouwuche' and method 'btnClick'");
        target.rlGouwuche = finder.castView(view, R.id.rl_gouwuche, "field 'rlGouwuche'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_car, "field 'llAddCar'");
        target.llAddCar = finder.castView(view, R.id.ll_add_car, "field 'llAddCar'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners set in bind stay on the views, and
        // any code that reads these fields after unbind gets null.
        target.mIvGood = null;
        target.mTvGoodName = null;
        target.mTvNumber = null;
        target.mTvOnePrice = null;
        target.mIvAddCar = null;
        target.mBtnNumber = null;
        target.mTvPrice = null;
        target.mTvTakePrice = null;
        target.mLlHave = null;
        target.mTvEmpeyMessage = null;
        target.mTvCommit = null;
        target.toolbar = null;
        target.rlGouwuche = null;
        target.llAddCar = null;
    }
}
