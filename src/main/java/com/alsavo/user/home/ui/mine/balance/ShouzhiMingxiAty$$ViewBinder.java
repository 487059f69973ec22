/*
 * Copies the balance detail views from the layout into the screen's fields, after the toolbar
 * views bound by the parent binder. unbind clears those fields again so the screen no longer holds
 * the views once torn down.
 */
package com.alsavo.user.home.ui.mine.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class ShouzhiMingxiAty$$ViewBinder<T extends ShouzhiMingxiAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each lookup fails with the quoted field description if the id is absent from the layout,
        // so all four views must exist. The cast then fits each view to the field's declared type.
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
        target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.listView = null;
        target.loadMoreListViewContainer = null;
        target.llEmpty = null;
        target.ptrFrame = null;
    }
}
