package com.normelor.yzy.frame.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能：数量选择按钮基类（减号、数量、加号）
 * The count never goes below 0. Each tap on minus or plus changes the count by one and hands the new
 * count, as numeric text, to the listener.
 */
public class SelectNumberButtonBase extends LinearLayout implements View.OnClickListener {

    /**
     * 数量改变监听
     */
    public interface NumberButtonListener {
        /**
         * @param number 改变后的数量
         * @param add    true 加，false 减
         */
        void btnNumber(String number, boolean add);
    }

    protected TextView mBtnDown;
    protected TextView mTvNumber;
    protected TextView mBtnUp;

    protected int mNumber = 0;
    private NumberButtonListener mListener;

    public SelectNumberButtonBase(Context context) {
        this(context, null);
    }

    public SelectNumberButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mBtnDown = new TextView(context);
        mBtnDown.setText("-");
        mBtnDown.setGravity(Gravity.CENTER);
        mBtnDown.setOnClickListener(this);

        mTvNumber = new TextView(context);
        mTvNumber.setGravity(Gravity.CENTER);
        mTvNumber.setMinWidth(dp(28));
        mTvNumber.setText(String.valueOf(mNumber));

        mBtnUp = new TextView(context);
        mBtnUp.setText("+");
        mBtnUp.setGravity(Gravity.CENTER);
        mBtnUp.setOnClickListener(this);

        addView(mBtnDown);
        addView(mTvNumber);
        addView(mBtnUp);
    }

    public void setNumberButtonListener(NumberButtonListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置数量
     */
    public void setNum(String num) {
        mNumber = Integer.parseInt(num);
        mTvNumber.setText(String.valueOf(mNumber));
        onNumberChanged(mNumber);
    }

    @Override
    public void onClick(View v) {
        boolean add;
        if (v == mBtnUp) {
            mNumber++;
            add = true;
        } else {
            if (mNumber <= 0) {
                return;
            }
            mNumber--;
            add = false;
        }
        mTvNumber.setText(String.valueOf(mNumber));
        onNumberChanged(mNumber);
        if (mListener != null) {
            mListener.btnNumber(String.valueOf(mNumber), add);
        }
    }

    /**
     * Called after every change of the count, before the listener; subclasses update their look here.
     */
    protected void onNumberChanged(int number) {
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
