/*
 * Builds an alert dialog entirely in code: a rounded white column holding a title, a message, an
 * optional custom view and a row with cancel and confirm buttons. The setters return this for
 * chaining and reveal sections that start hidden, so only the parts that were set appear. The
 * window is 85 percent of the screen width, and each time the dialog is shown the current
 * BaseEffects plays on the root column. Cancel always dismisses; confirm runs the registered
 * callback and then dismisses unless click-dismiss was turned off.
 */
package com.normelor.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能：Material风格的提示对话框（标题、内容、自定义布局、取消/确定按钮）
 */
public class MaterialDialog {

    private Context mContext;
    private Dialog mDialog;
    private LinearLayout mRootView;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private FrameLayout mFlCustom;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    /**
     * 点击确定后是否关闭对话框
     */
    private boolean isClickDismiss = true;
    /**
     * Optional; confirm still works without it.
     */
    private DialogBtnCallBack mConfirmBtnCallBack;
    /**
     * One effect object per dialog is reused on every show, and start resets it first, so each
     * repeat show replays the animation from the start.
     */
    private BaseEffects mEffects = new Fall();

    public MaterialDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Creates the dialog without a title; requestWindowFeature has to precede the
        // setContentView call below.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mRootView = new LinearLayout(mContext);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        mRootView.setBackground(bg);
        // Padding is given in px computed from dp; 24 dp at density 2 is 48 px.
        mRootView.setPadding(dp(24), dp(20), dp(24), dp(8));

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setPadding(0, 0, 0, dp(12));
        // The title, the message and the custom area stay GONE and take no space until their
        // setter runs.
        mTvTitle.setVisibility(View.GONE);
        mRootView.addView(mTvTitle);

        mTvMessage = new TextView(mContext);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvMessage.setTextColor(Color.parseColor("#757575"));
        mTvMessage.setLineSpacing(dp(2), 1f);
        mTvMessage.setVisibility(View.GONE);
        mRootView.addView(mTvMessage);

        mFlCustom = new FrameLayout(mContext);
        mFlCustom.setVisibility(View.GONE);
        mRootView.addView(mFlCustom);

        LinearLayout llBtns = new LinearLayout(mContext);
        llBtns.setOrientation(LinearLayout.HORIZONTAL);
        // END gravity right-aligns the buttons, and cancel is added before confirm, so confirm
        // sits at the far end.
        llBtns.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        llBtns.setPadding(0, dp(16), 0, 0);
        mTvCancel = createButton("取消", Color.parseColor("#757575"));
        mTvConfirm = createButton("确定", Color.parseColor("#EE5A24"));
        llBtns.addView(mTvCancel);
        llBtns.addView(mTvConfirm);
        mRootView.addView(llBtns);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismiss check, so it still fires when the dialog is
                // kept open.
                if (mConfirmBtnCallBack != null) {
                    mConfirmBtnCallBack.dialogBtnOnClick();
                }
                if (isClickDismiss) {
                    dismiss();
                }
            }
        });

        mDialog.setContentView(mRootView);
        Window window = mDialog.getWindow();
        // The transparent window background lets the rounded corners of the root drawable show
        // instead of the default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A 1080 px wide screen, for example, gives 918 px; the height follows the content.
        window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show, not only the first.
                mEffects.start(mRootView);
            }
        });
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setPadding(dp(12), dp(10), dp(12), dp(10));
        return button;
    }

    private int dp(float value) {
        // The cast truncates: 4 dp at density 1.5 is 6 px, and a result of 2.5 would be cut to 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public MaterialDialog setMDTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setMDMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 自定义内容布局
     */
    public MaterialDialog setMDCustomView(View view) {
        // Replaces any earlier custom view, so only one is shown.
        mFlCustom.removeAllViews();
        mFlCustom.addView(view);
        mFlCustom.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 点击确定后是否关闭对话框，默认关闭
     */
    public MaterialDialog setMDClickDismiss(boolean clickDismiss) {
        this.isClickDismiss = clickDismiss;
        return this;
    }

    /**
     * 能否取消：不能取消时隐藏取消按钮，返回键和点外面也不关闭
     */
    public MaterialDialog setMDCancelable(boolean cancelable) {
        // With false, the back key no longer closes the dialog either, and the cancel button is
        // hidden, leaving only confirm.
        mDialog.setCancelable(cancelable);
        mTvCancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(DialogBtnCallBack callBack) {
        this.mConfirmBtnCallBack = callBack;
        return this;
    }

    public void show() {
        // The entrance effect starts from the OnShowListener after this call.
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }
}
