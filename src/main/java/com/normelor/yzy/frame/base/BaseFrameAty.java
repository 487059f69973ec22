/*
 * Serves as the base activity for every screen: onCreate registers the activity with AppManger,
 * and onDestroy closes any loading UI and unregisters it, so the manager's stack tracks the
 * screens still alive. Two kinds of loading UI share one dismiss path: a modal ProgressDialog, and
 * a white overlay with a spinner laid into the window's content view below a top margin. The
 * navigation helpers build the Intent and, when animations are turned off, suppress the transition
 * right after each start or finish. Subclasses call initToolbar to get a title and a back arrow
 * that finishes the screen.
 */
package com.normelor.yzy.frame.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.normelor.yzy.frame.util.AppManger;

/**
 * 功能：所有界面的基类。入栈出栈、吐司、加载框、界面跳转、标题栏返回。
 */
public abstract class BaseFrameAty extends AppCompatActivity {

    /**
     * 内容加载框默认的顶部留白（dp），让出标题栏
     */
    private static final int DEFAULT_CONTENT_TOP = 50;

    /**
     * 请求失败或出错时是否吐司提示
     */
    public boolean isShowToast = true;

    /**
     * 界面切换是否带动画
     */
    private boolean hasAnimiation = true;

    /**
     * Created lazily on the first showLoadingDialog and reused afterwards, so repeated calls only
     * change its message.
     */
    private ProgressDialog loadingDialog;

    /**
     * 盖在内容上的加载层
     */
    private FrameLayout loadingContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and removing in onDestroy keeps AppManger.getTopActivity and
        // killActivity working on screens that are still alive.
        AppManger.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy closes a dialog that is still showing while its window
        // exists, which avoids a leaked-window error from the framework.
        dismissLoadingDialog();
        AppManger.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 吐司
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载对话框
     *
     * @param msg 提示文字，为空时显示"加载中..."
     */
    public void showLoadingDialog(String msg) {
        // A finishing activity's window is going away, so showing a dialog on it can fail; the
        // call is ignored in that case.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message falls back to the default loading text, and the message is
        // updated even when the dialog is already visible.
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 在内容区域上显示加载层（让出标题栏）
     */
    public void showLoadingContentDialog() {
        // The default 50 dp top margin leaves a toolbar-height strip uncovered; at a density of 3
        // that is 150 px.
        showLoadingContentDialog(DEFAULT_CONTENT_TOP, 0);
    }

    /**
     * 在内容区域上显示加载层
     *
     * @param top    距顶部的留白（dp）
     * @param bottom 距底部的留白（dp）
     */
    public void showLoadingContentDialog(int top, int bottom) {
        if (isFinishing()) {
            return;
        }
        // android.R.id.content is the FrameLayout holding the activity's layout, and adding the
        // overlay last puts it on top of that layout.
        ViewGroup content = findViewById(android.R.id.content);
        if (loadingContentView == null) {
            loadingContentView = new FrameLayout(this);
            loadingContentView.setBackgroundColor(Color.WHITE);
            // 挡住下面内容的点击
            loadingContentView.setClickable(true);
            ProgressBar progressBar = new ProgressBar(this);
            loadingContentView.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = dp2px(top);
        params.bottomMargin = dp2px(bottom);
        // A view can have only one parent, and addView would throw otherwise, so a reused overlay
        // is detached first; this also lets a second call apply new margins.
        if (loadingContentView.getParent() != null) {
            ((ViewGroup) loadingContentView.getParent()).removeView(loadingContentView);
        }
        content.addView(loadingContentView, params);
    }

    /**
     * 关闭加载对话框和内容加载层
     */
    public void dismissLoadingDialog() {
        // Does nothing when neither loading UI is showing, so onDestroy can call it
        // unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingContentView != null && loadingContentView.getParent() != null) {
            ((ViewGroup) loadingContentView.getParent()).removeView(loadingContentView);
        }
    }

    /**
     * 跳转界面
     *
     * @param className 目标界面
     * @param bundle    参数，可为null
     */
    public void startActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent(this, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // overridePendingTransition has to follow the start call immediately; 0, 0 means no enter
        // and no exit animation.
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 带返回结果的跳转
     *
     * @param className   目标界面
     * @param bundle      参数，可为null
     * @param requestCode 请求码
     */
    public void startActivityForResult(Class<?> className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, it removes the closing animation in the same way.
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 设置界面切换是否带动画
     */
    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    /**
     * 初始化标题栏：标题和返回键（点击关闭界面）
     */
    public void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        initToolbarBack(toolbar);
    }

    /**
     * 标题栏显示返回箭头，点击关闭界面
     */
    protected void initToolbarBack(Toolbar toolbar) {
        // Uses the appcompat library's built-in back-arrow drawable.
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private int dp2px(int dp) {
        // The cast truncates toward zero: 50 dp at density 1.5 gives 75 px, while 5 dp at 1.5
        // gives 7, since 7.5 is cut.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
