/*
 * Binds CouponAty's coupon list view and its empty-state layout after the parent binder, and
 * releases both on unbind.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

public class CouponAty$$ViewBinder<T extends CouponAty> extends BaseToolbarAty$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
        target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
        // The empty layout is bound here so that initData can attach it as the list's empty view.
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Both fields are nulled so the activity drops its references to the views.
        target.mLvData = null;
        target.mLlEmpty = null;
    }
}
