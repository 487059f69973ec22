/*
 * Lists the ViewPager transition effects that BGAPageTransformer.getPageTransformer can map to a
 * transformer.
 */
package com.normelor.yzy.frame.transformer;

/**
 * 功能：ViewPager切换效果
 */
public enum TransitionEffect {
    Accordion
}
