/*
 * Binds ChooseStreetAty's list view after the parent binder has run, and clears it on unbind so
 * the activity no longer holds the view; findRequiredView fails with the given description if the
 * id is missing.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

public class ChooseStreetAty$$ViewBinder<T extends ChooseStreetAty> extends BaseToolbarAty$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only this class's own field is cleared here; the parent unbind handles the fields it
        // bound.
        target.listview = null;
    }
}
