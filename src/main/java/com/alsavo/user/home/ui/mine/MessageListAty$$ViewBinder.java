/*
 * Copies views from the inflated layout into the fields of a MessageListAty. The parent binder's
 * toolbar views are bound first, then the list, the two empty-state views, the load-more container
 * and the pull-to-refresh frame. bind and unbind mirror each other, so every field set here is
 * cleared again on unbind.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class MessageListAty$$ViewBinder<T extends MessageListAty> extends BaseToolbarAty$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field name in its message when the id is absent
        // from the layout. castView then checks the view against the field's declared type.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
        target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    }

    @Override
    public void unbind(T target) {
        // The parent binder's unbind runs first, then the five list-screen views bound above are
        // released.
        super.unbind(target);

        target.listview = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.loadMoreListViewContainer = null;
        target.ptrFrame = null;
    }
}
