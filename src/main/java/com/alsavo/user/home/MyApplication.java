/*
 * Runs once per process before any screen opens. It sets up preference storage and the frame
 * toolkit, initializes Fresco image loading, and gives Logger the tag "home".
 */
package com.alsavo.user.home;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.normelor.yzy.frame.util.SPUtils;
import com.normelor.yzy.frame.util.Toolkit;
import com.orhanobut.logger.Logger;

/**
 * 功能：应用入口，在任何界面之前初始化存储、工具、图片加载和日志。
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
        Toolkit.init(this);
        Fresco.initialize(this);
        Logger.init("home");
    }
}
