/*
 * Hosts three main pages in a ViewPager driven by a RadioGroup. The order and mine tabs only
 * switch pages when the user is logged in; otherwise btnClick opens the login screen. checkid
 * remembers the tab last actually shown, so onResume and the logout broadcast can restore a valid
 * selection. initData registers the login and logout receivers, starts an update check, builds the
 * pages and binds the JPush alias, and onDestroy unregisters the receivers. Two back presses
 * within three seconds exit the app.
 */
package com.alsavo.user.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.normelor.yzy.frame.update.AppUpdateUtil;
import com.normelor.yzy.frame.update.UpdateCallBack;
import com.normelor.yzy.frame.util.AppManger;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.AppConfig;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.ui.index.IndexFgt;
import com.alsavo.user.home.ui.login.LoginAty;
import com.alsavo.user.home.ui.mine.MineFgt;
import com.alsavo.user.home.ui.order.OrderFgt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;

public class MainAty extends BaseAty {
    private List<BaseFgt> mBaseFgts;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.rg_mian)
    RadioGroup mRgMian;
    private LogoutReceiver logoutReceiver;
    private LoginReceiver loginReceiver;
    /**
     * Radio id of the tab the pager last moved to. It is written only when a switch succeeds, so a
     * refused tab leaves it on the previous page.
     */
    private int checkid;
    /**
     * Time in ms of the last back press that showed the exit hint, starting at 0.
     */
    private long oldTime;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save instance state
    }

    @Override
    public boolean setIsInitRequestData() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receivers are created in initData, and the null checks cover the case where that
        // never ran.
        if (logoutReceiver != null)
            unregisterReceiver(logoutReceiver);
        if (loginReceiver != null)
            unregisterReceiver(loginReceiver);
    }

    @Override
    public void initData() {
        logoutReceiver = new LogoutReceiver();
        IntentFilter intentFilter = new IntentFilter(AppConfig.ACTION_LOGOUT);
        registerReceiver(logoutReceiver, intentFilter);

        loginReceiver = new LoginReceiver();
        IntentFilter loginIntentFilter = new IntentFilter(AppConfig.ACTION_LOGIN);
        registerReceiver(loginReceiver, loginIntentFilter);
        // The update check posts type=1, and this activity reacts to none of the three callback
        // outcomes.
        FormBody formBody = new FormBody.Builder()
                .add("type","1")
                .build();
        AppUpdateUtil updateUtil = new AppUpdateUtil(this,"http://www.app-server.example/index.php/Api/Upgrade/upgrade",formBody);
        updateUtil.checkUpdate(new UpdateCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void isUpdate(String isForce) {

            }

            @Override
            public void isNoUpdate() {

            }
        });
        // The page order must match the radio cases below: index 0 for rb_fabu, 1 for rb_dingdan
        // and 2 for rb_wode.
        mBaseFgts = new ArrayList<>();
        mBaseFgts.add(new IndexFgt());
        mBaseFgts.add(new OrderFgt());
        mBaseFgts.add(new MineFgt());
        checkid = R.id.rb_fabu;
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mainFragmentAdapter);
        // There are only three pages, so a limit of 3 keeps every page alive once it is created.
        mViewPager.setOffscreenPageLimit(3);

        mRgMian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking rb_dingdan or rb_wode while logged out changes the radio but not the
                // page or checkid. btnClick then opens login, and onResume re-checks checkid to
                // put the radio back.
                switch (checkedId) {
                    case R.id.rb_fabu:
                        mViewPager.setCurrentItem(0);
                        checkid = R.id.rb_fabu;
                        break;
                    case R.id.rb_dingdan:
                        if (UserManger.isLogin()) {
                            mViewPager.setCurrentItem(1);
                            checkid = R.id.rb_dingdan;
                        }
                        break;
                    case R.id.rb_wode:
                        if (UserManger.isLogin()) {
                            mViewPager.setCurrentItem(2);
                            checkid = R.id.rb_wode;
                        }
                        break;
                }
            }
        });
        initJpush();
    }

    /**
     * 初始化jpush
     */
    private void initJpush() {
        // The alias and the single tag are both the member id, and logged-out users are not
        // registered.
        if (UserManger.isLogin()) {
            Set<String> set = new HashSet<>();
            set.add(UserManger.getM_id());
            JPushInterface.setAliasAndTags(this, UserManger.getM_id(), set, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    Logger.v("code==" + code);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the radio to the last shown tab, for example after returning from the login
        // screen without signing in.
        mRgMian.check(checkid);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.rb_dingdan, R.id.rb_wode})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.rb_dingdan:
            case R.id.rb_wode:
                // When the user is logged in this does nothing, and the page switch is left to the
                // radio listener.
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                }
                break;
        }
    }

    /**
     * Serves the fragments built in initData, so getItem returns the same instance for a position
     * each time instead of creating a new one.
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mBaseFgts.get(position);
        }

        @Override
        public int getCount() {
            return mBaseFgts.size();
        }
    }

    @Override
    public void onBackPressed() {
        long newtime = System.currentTimeMillis();
        // For example, presses at 1000 and 2500 ms are 1500 apart, so the second press exits. A
        // gap over 3000 only resets oldTime and shows the hint again, and the very first press
        // always shows the hint.
        if (newtime - oldTime > 3000) {
            oldTime = newtime;
            showToast("连按两次返回桌面");
        } else {
            setHasAnimiation(false);
            AppManger.getInstance().AppExit(this);
        }
    }

    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AppConfig.ACTION_LOGOUT)) {
                // After logout the home tab is forced, so a tab that needs login is not left
                // showing.
                checkid = R.id.rb_fabu;
                mRgMian.check(R.id.rb_fabu);
            }
        }
    }

    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AppConfig.ACTION_LOGIN)) {
                // Rebinds the JPush alias to the member id that has just logged in.
                initJpush();
            }
        }
    }

}
