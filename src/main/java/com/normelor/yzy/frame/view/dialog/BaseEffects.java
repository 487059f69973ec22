/*
 * Base for dialog entrance animations: start resets the view, lets the subclass fill a fresh
 * AnimatorSet and then plays it. mDuration defaults to 700 ms for subclasses to use.
 */
package com.normelor.yzy.frame.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * 功能：对话框显示动画的基类，子类在setupAnimation里往AnimatorSet加动画
 */
public abstract class BaseEffects {

    private static final int DURATION = 700;

    protected long mDuration = DURATION;

    private AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    /**
     * 还原控件并播放动画
     */
    public void start(View view) {
        reset(view);
        // Must come after reset, because reset replaces the set that subclasses reach through
        // getAnimatorSet.
        setupAnimation(view);
        mAnimatorSet.start();
    }

    /**
     * 停止上一次的动画，控件回到原样
     */
    public void reset(View view) {
        // Cancelling first stops a running earlier animation from overwriting the property values
        // restored below.
        mAnimatorSet.cancel();
        mAnimatorSet = new AnimatorSet();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setRotationX(0f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }
}
