/*
 * Keeps a process-wide list of live activities in creation order, held by a lazily made singleton
 * that BaseFrameAty fills and empties. Callers can read the newest activity, test for a class,
 * finish every instance of a class or finish everything.
 */
package com.normelor.yzy.frame.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 功能：Activity栈管理，界面创建时加入，销毁时移除
 */
public class AppManger {

    private static AppManger instance;

    private Stack<Activity> activityStack = new Stack<Activity>();

    private AppManger() {
    }

    public static AppManger getInstance() {
        if (instance == null) {
            instance = new AppManger();
        }
        return instance;
    }

    /**
     * 界面创建时加入栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 界面销毁时移出栈
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶（最后创建）的界面
     */
    public Activity getTopActivity() {
        // Returns null rather than throwing when the stack is empty.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 该类的界面是否在栈中
     */
    public boolean isAddActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Requires an exact class match, so an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束该类的所有界面
     */
    public void killActivity(Class<?> cls) {
        // Iterates over a copy so that removing from the stack inside the loop cannot break the
        // iteration; the later onDestroy removal finds nothing and does nothing.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有界面，退出应用
     */
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        // The stack is cleared at once rather than waiting for each onDestroy, since finish only
        // schedules destruction.
        activityStack.clear();
    }
}
