package com.normelor.yzy.frame.adapter;

/**
 * 功能：多种item布局的支持
 */
public interface MultiItemTypeSupport<T> {

    /**
     * 该位置使用的布局
     */
    int getLayoutId(int position, T t);

    /**
     * 布局种类数
     */
    int getViewTypeCount();

    /**
     * 该位置的布局种类，取值 0 到 getViewTypeCount()-1
     */
    int getItemViewType(int position, T t);
}
