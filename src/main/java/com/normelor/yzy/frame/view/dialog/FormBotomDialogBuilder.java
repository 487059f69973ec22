/*
 * Wraps a title-less Dialog that closes on a touch outside it. Once setFB_AddCustomView has set
 * the content, the window sits at the bottom edge and spans the full width; show, dismiss and
 * isShowing forward to the dialog.
 */
package com.normelor.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 功能：从底部弹出的对话框，宽度占满屏幕，内容由setFB_AddCustomView设置
 */
public class FormBotomDialogBuilder {

    private Dialog mDialog;

    public FormBotomDialogBuilder(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置对话框的内容
     */
    public FormBotomDialogBuilder setFB_AddCustomView(View view) {
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // The transparent background and zero decor padding remove the default window frame and
        // inset, so the content view reaches both screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The attributes are written back so that the full width and the content height take
        // effect.
        window.setAttributes(lp);
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
