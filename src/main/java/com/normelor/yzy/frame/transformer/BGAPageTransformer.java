/*
 * Turns ViewPager scroll positions into page animations: transformPage sorts each page by its
 * position into three cases handed to subclass hooks, and getPageTransformer picks the
 * implementation for a TransitionEffect. Position 0 is the centred page, -1 is one page to the
 * left and 1 is one page to the right.
 */
package com.normelor.yzy.frame.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 功能：ViewPager切换动画，按效果取得对应的PageTransformer
 */
public abstract class BGAPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Only values strictly below -1 or above 1 count as fully off screen; exactly -1 and
        // exactly 1 still go to the left and right handlers.
        if (position < -1.0f) {
            // 左边看不见的页面
            handleInvisiblePage(view, position);
        } else if (position <= 0.0f) {
            handleLeftPage(view, position);
        } else if (position <= 1.0f) {
            handleRightPage(view, position);
        } else {
            // 右边看不见的页面
            handleInvisiblePage(view, position);
        }
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);

    public static BGAPageTransformer getPageTransformer(TransitionEffect effect) {
        switch (effect) {
            // Every effect, including the default branch, yields the accordion transformer.
            case Accordion:
            default:
                return new AccordionPageTransformer();
        }
    }

    /**
     * 手风琴效果：页面以靠近中间的一边为轴横向收缩
     */
    public static class AccordionPageTransformer extends BGAPageTransformer {

        @Override
        public void handleInvisiblePage(View view, float position) {
        }

        @Override
        public void handleLeftPage(View view, float position) {
            view.setPivotX(view.getWidth());
            // Position -0.25 gives scaleX 0.75, shrinking the page toward its right edge beside
            // the centred page; at -1 the width reaches 0.
            view.setScaleX(1.0f + position);
        }

        @Override
        public void handleRightPage(View view, float position) {
            view.setPivotX(0);
            // Mirrors the left case: position 0.25 gives 0.75, pinned at the left edge.
            view.setScaleX(1.0f - position);
        }
    }
}
