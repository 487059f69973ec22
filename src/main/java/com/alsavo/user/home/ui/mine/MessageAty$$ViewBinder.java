/*
 * Binds fourteen views of MessageAty in two matching groups, one for order messages and one for
 * system messages. Each group has an icon, a new-message badge, an icon container, a heading, a
 * latest-title text, a time text and a row container. Both row containers get a debounced click
 * listener that forwards the clicked view to the activity's btnClick, which tells the rows apart
 * by id. Unbind first runs the parent's unbind, then nulls every field bound here.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty$$ViewBinder;

public class MessageAty$$ViewBinder<T extends MessageAty> extends BaseToolbarAty$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Order group: every view is required, so a layout without one of these ids fails here
        // with the field name in the message.
        view = finder.findRequiredView(source, R.id.imgv_order, "field 'imgvOrder'");
        target.imgvOrder = finder.castView(view, R.id.imgv_order, "field 'imgvOrder'");
        view = finder.findRequiredView(source, R.id.imgv_order_new, "field 'imgvOrderNew'");
        target.imgvOrderNew = finder.castView(view, R.id.imgv_order_new, "field 'imgvOrderNew'");
        view = finder.findRequiredView(source, R.id.relatly_icon_1, "field 'relatlyIcon1'");
        target.relatlyIcon1 = finder.castView(view, R.id.relatly_icon_1, "field 'relatlyIcon1'");
        view = finder.findRequiredView(source, R.id.tv_title_order, "field 'tvTitleOrder'");
        target.tvTitleOrder = finder.castView(view, R.id.tv_title_order, "field 'tvTitleOrder'");
        view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
        target.tvMessageTitle = finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'");
        view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'");
        target.tvMessageTime = finder.castView(view, R.id.tv_message_time, "field 'tvMessageTime'");
        // The description names both the field and the method, so an error for a missing row
        // points at the click handler too.
        view = finder.findRequiredView(source, R.id.relatly_order, "field 'relatlyOrder' and method 'btnClick'");
        target.relatlyOrder = finder.castView(view, R.id.relatly_order, "field 'relatlyOrder'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // finished, so a double tap does not open the list twice. The captured target receives the
        // clicked view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // System group, bound in the same pattern as the order group above.
        view = finder.findRequiredView(source, R.id.imgv_systerm, "field 'imgvSysterm'");
        target.imgvSysterm = finder.castView(view, R.id.imgv_systerm, "field 'imgvSysterm'");
        view = finder.findRequiredView(source, R.id.imgv_systerm_new, "field 'imgvSystermNew'");
        target.imgvSystermNew = finder.castView(view, R.id.imgv_systerm_new, "field 'imgvSystermNew'");
        view = finder.findRequiredView(source, R.id.relatly_icon_2, "field 'relatlyIcon2'");
        target.relatlyIcon2 = finder.castView(view, R.id.relatly_icon_2, "field 'relatlyIcon2'");
        view = finder.findRequiredView(source, R.id.tv_title_system, "field 'tvTitleSystem'");
        target.tvTitleSystem = finder.castView(view, R.id.tv_title_system, "field 'tvTitleSystem'");
        view = finder.findRequiredView(source, R.id.tv_system_title, "field 'tvSystemTitle'");
        target.tvSystemTitle = finder.castView(view, R.id.tv_system_title, "field 'tvSystemTitle'");
        view = finder.findRequiredView(source, R.id.tv_system_time, "field 'tvSystemTime'");
        target.tvSystemTime = finder.castView(view, R.id.tv_system_time, "field 'tvSystemTime'");
        // The system row forwards to the same btnClick; the view id decides the message type
        // there.
        view = finder.findRequiredView(source, R.id.relatly_system, "field 'relatlySystem' and method 'btnClick'");
        target.relatlySystem = finder.castView(view, R.id.relatly_system, "field 'relatlySystem'");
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

        // Only fields are cleared here; the click listeners stay set on the views themselves.
        target.imgvOrder = null;
        target.imgvOrderNew = null;
        target.relatlyIcon1 = null;
        target.tvTitleOrder = null;
        target.tvMessageTitle = null;
        target.tvMessageTime = null;
        target.relatlyOrder = null;
        target.imgvSysterm = null;
        target.imgvSystermNew = null;
        target.relatlyIcon2 = null;
        target.tvTitleSystem = null;
        target.tvSystemTitle = null;
        target.tvSystemTime = null;
        target.relatlySystem = null;
    }
}
