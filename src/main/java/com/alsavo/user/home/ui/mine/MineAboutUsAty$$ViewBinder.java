package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

public class MineAboutUsAty$$ViewBinder<T extends MineAboutUsAty> extends BaseToolbarAty$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required, so the layout must hold all three ids or binding stops, naming
        // the field.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_banquan, "field 'mTvBanquan'");
        target.mTvBanquan = finder.castView(view, R.id.tv_banquan, "field 'mTvBanquan'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mTvName = null;
        target.mTvBanquan = null;
        target.mTvVersion = null;
    }
}
