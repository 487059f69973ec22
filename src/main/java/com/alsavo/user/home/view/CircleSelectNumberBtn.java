/*
 * Styles the base quantity selector as two equal round buttons with the count between them. The
 * minus is drawn as a white ring in the accent colour and the plus as a solid accent disc; both
 * use bold 16sp text with padding removed. The constructor sets up the visibility for the starting
 * count held in mNumber. The onNumberChanged override applies the same rule again for every later
 * count.
 */
package com.alsavo.user.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.normelor.yzy.frame.view.button.SelectNumberButtonBase;

/**
 * 功能：圆形加减按钮（商品数量）
 * Minus is a white circle with an accent ring, plus a filled accent circle. At 0 the minus and the
 * count are hidden (space kept, so the plus stays in place) and only the plus shows.
 */
public class CircleSelectNumberBtn extends SelectNumberButtonBase {
    /**
     * Used for the minus ring, the minus text and the plus fill, so all three stay the same
     * colour.
     */
    private static final int ACCENT = Color.parseColor("#EE5A24");

    public CircleSelectNumberBtn(Context context) {
        this(context, null);
    }

    public CircleSelectNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same value is used for width and height, which makes the OVAL backgrounds draw as
        // circles rather than ellipses.
        int size = dp(24);

        GradientDrawable downBg = new GradientDrawable();
        downBg.setShape(GradientDrawable.OVAL);
        downBg.setColor(Color.WHITE);
        downBg.setStroke(dp(1), ACCENT);
        mBtnDown.setBackground(downBg);
        mBtnDown.setTextColor(ACCENT);
        mBtnDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mBtnDown.setTypeface(Typeface.DEFAULT_BOLD);
        // Padding is cleared so the 16sp sign fits centred inside the 24dp circle instead of being
        // pushed aside by default insets.
        mBtnDown.setPadding(0, 0, 0, 0);
        mBtnDown.setLayoutParams(new LinearLayout.LayoutParams(size, size));

        mTvNumber.setTextColor(Color.parseColor("#333333"));
        mTvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        GradientDrawable upBg = new GradientDrawable();
        upBg.setShape(GradientDrawable.OVAL);
        upBg.setColor(ACCENT);
        mBtnUp.setBackground(upBg);
        mBtnUp.setTextColor(Color.WHITE);
        mBtnUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mBtnUp.setTypeface(Typeface.DEFAULT_BOLD);
        mBtnUp.setPadding(0, 0, 0, 0);
        mBtnUp.setLayoutParams(new LinearLayout.LayoutParams(size, size));

        // Sets the starting state from the count the base holds after its constructor. For
        // example, a start of 0 hides the minus and the count.
        setBtn_downVisibility(mNumber > 0);
    }

    /**
     * 设置减号及数量是否显示
     */
    public void setBtn_downVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        mBtnDown.setVisibility(visibility);
        mTvNumber.setVisibility(visibility);
    }

    @Override
    protected void onNumberChanged(int number) {
        // For example, going from 0 to 1 shows the minus and the number again, and going from 1
        // back to 0 hides them.
        setBtn_downVisibility(number > 0);
    }
}
