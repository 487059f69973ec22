/*
 * Activity base that makes the bound mToolbar the support action bar in onCreate, after the base
 * activity's own creation, then hands it to initToolbarBack.
 */
package com.alsavo.user.home.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

/**
 * 功能：带标题栏（R.id.toolbar）的界面基类。标题由子类通过 mToolbar.setTitle 设置，返回键关闭界面。
 */
public abstract class BaseToolbarAty extends BaseAty {

    public Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在子类 initData 设置标题之后再设为 ActionBar，标题不会被界面名覆盖；菜单（如代金券兑换）显示在标题栏上
        setSupportActionBar(mToolbar);
        initToolbarBack(mToolbar);
    }
}
