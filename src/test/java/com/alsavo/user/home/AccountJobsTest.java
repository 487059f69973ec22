/*
 * Runs the account flows end to end with Robolectric. Each test builds real activities, types into
 * their fields and taps buttons, then checks toasts, started intents, UserManger state and the
 * records in the test server's database. Screens are chained by hand: an intent taken with
 * nextStarted is passed to Robolectric.buildActivity, and a child screen's result is fed back
 * through receiveResult. The private helpers at the end wrap the repeated steps: filling an
 * EditText, tapping and waiting for a toast, idling for a fixed time, and searching the "home" log
 * tag.
 */
package com.alsavo.user.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.ui.MainAty;
import com.alsavo.user.home.ui.login.ForgetPwdAty;
import com.alsavo.user.home.ui.login.LoginAty;
import com.alsavo.user.home.ui.login.RegistAty;
import com.alsavo.user.home.ui.login.RegistTipAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import shop.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs: start-up (update check, tabs, back), login, registration, forgotten password,
 * third-party login and logout, each through the real screens against the replacement server.
 */
public class AccountJobsTest extends ShopTestBase {

    /**
     * The first launch must show no dialog, even one second after the home page has loaded. After
     * the stored upgrade version is raised to 1.0.1, a second launch must show the update dialog,
     * and its confirm button must start a VIEW intent for the download address.
     */
    @Test
    public void startUpOffersOnlyANewerVersion() {
        View home = Robolectric.buildActivity(MainAty.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> texts(home).contains("送至"));
        settle(1000);
        assertNull(ShadowDialog.getLatestDialog());

        synchronized (server.db) {
            // Raising the stored version makes the next launch see a newer version than the app's
            // own.
            server.db.getJSONObject("upgrade").put("version", "1.0.1");
        }
        Robolectric.buildActivity(MainAty.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("发现新版本"));
        ArrayList<View> confirm = new ArrayList<>();
        // findViewsWithText collects the views whose text contains "确定"; the first match is taken
        // as the confirm button.
        dialog.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(confirm.get(0));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.app-server.example/app.apk", view.getDataString());
    }

    /**
     * This test needs a logged-in user. The three radio buttons map to pager pages 1, 2 and 0, and
     * back must be pressed twice to leave.
     */
    @Test
    public void loggedInTabsShowTheirPagesAndBackTwiceLeaves() {
        login();
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        click(main.findViewById(R.id.rb_dingdan));
        assertEquals(1, pager.getCurrentItem());
        click(main.findViewById(R.id.rb_wode));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.rb_fabu));
        assertEquals(0, pager.getCurrentItem());

        // The first press only shows a hint toast and keeps the activity. The second press
        // finishes it.
        main.onBackPressed();
        assertEquals("连按两次返回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Tapping the mine tab while logged out starts LoginAty instead of turning the page. The main
     * screen is paused and stopped while the login screen is driven, then restarted and resumed.
     */
    @Test
    public void loginFromTheMineTabStoresTheUserAndSetsThePushAlias() {
        ActivityController<MainAty> mainCtl = Robolectric.buildActivity(MainAty.class).setup();
        MainAty main = mainCtl.get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        click(main.findViewById(R.id.rb_wode));
        mainCtl.pause().stop();
        // No "code==" line exists under the "home" tag before login, so the later match comes from
        // this login.
        assertFalse(logged("code=="));
        // nextStarted supplies the intent that the mine tab started, so LoginAty is built exactly
        // as the app opened it.
        LoginAty login = Robolectric.buildActivity(LoginAty.class, nextStarted()).setup().get();
        fill(login, R.id.tv_acount, "13800000000");
        fill(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.tv_commit));
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManger.isLogin());
        assertEquals("1", UserManger.getM_id());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Waits for a verbose "home" log line containing "code==0", which the earlier check showed
        // was absent before login.
        waitUntil(() -> logged("code==0"));

        // The pager is still on page 0 because the earlier tap opened login rather than the page.
        // Now that the user is logged in, the same tap turns to page 2.
        mainCtl.restart().resume();
        assertEquals(0, pager.getCurrentItem());
        click(main.findViewById(R.id.rb_wode));
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Each submit expects the next validation message in order: an empty account, a seven-digit
     * account, a missing password, and finally a password that passes the local checks but is
     * refused by the server.
     */
    @Test
    public void loginRefusesBadInputAndShowsTheServersMessage() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        submit(login, R.id.tv_commit, "账号不能为空!");
        fill(login, R.id.tv_acount, "1380000");
        submit(login, R.id.tv_commit, "账号格式不正确!");
        fill(login, R.id.tv_acount, "13800000000");
        submit(login, R.id.tv_commit, "密码不能为空!");
        fill(login, R.id.et_pwd, "654321");
        submit(login, R.id.tv_commit, "账号或密码错误");
        assertFalse(UserManger.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerSendsACodeCountsDownAndLogsTheNewUserIn() {
        Robolectric.buildActivity(MainAty.class).setup();
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login.findViewById(R.id.tv_regist));
        Intent toRegist = nextStarted();
        RegistAty regist = Robolectric.buildActivity(RegistAty.class, toRegist).setup().get();
        TextView codeBtn = regist.findViewById(R.id.tv_yanzhenma);
        fill(regist, R.id.et_acount, "13900000001");
        // Sending a code disables the button and starts a countdown whose label has two spaces
        // before the "s", as in "60  s".
        submit(regist, R.id.tv_yanzhenma, "发送成功");
        assertFalse(codeBtn.isEnabled());
        assertEquals("60  s", codeBtn.getText().toString());
        // idleFor advances the main looper's clock. After 30 s the label reads "30  s", and after
        // 60 s in all the button is enabled again with its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30  s", codeBtn.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(codeBtn.isEnabled());
        assertEquals("获取验证码", codeBtn.getText().toString());

        // server.codeFor returns the code the server issued for this number, so the test needs no
        // fixed code.
        fill(regist, R.id.et_yanzhen, server.codeFor("13900000001"));
        fill(regist, R.id.et_pwd, "abcdef");
        fill(regist, R.id.et_pwd_once, "abcdef");
        ((CheckBox) regist.findViewById(R.id.cb_argee)).setChecked(true);
        submit(regist, R.id.tv_commit, "注册成功");
        assertTrue(regist.isFinishing());
        assertTrue(UserManger.isLogin());
        JSONObject member = server.account("13900000001");
        assertEquals("abcdef", member.getString("password"));
        assertEquals(member.getString("m_id"), UserManger.getM_id());
        waitUntil(() -> logged("code==0"));
        // Passing RegistAty's result code back to LoginAty makes the login screen finish as well.
        shadowOf(login).receiveResult(toRegist, shadowOf(regist).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    /**
     * Each submit adds one more valid field and expects the next message; the malformed number is
     * checked through the code button. Even with every field valid, commit is refused because no
     * code was requested on this screen, and no account is created.
     */
    @Test
    public void registerFormRefusesEachBadFieldAndShowsTheAgreement() {
        RegistAty regist = Robolectric.buildActivity(RegistAty.class).setup().get();
        submit(regist, R.id.tv_commit, "手机号不能为空!");
        fill(regist, R.id.et_acount, "12345");
        submit(regist, R.id.tv_yanzhenma, "手机号格式不正确!");
        fill(regist, R.id.et_acount, "13900000002");
        fill(regist, R.id.et_yanzhen, "123");
        submit(regist, R.id.tv_commit, "验证码长度不正确");
        fill(regist, R.id.et_yanzhen, "123456");
        fill(regist, R.id.et_pwd, "12345");
        submit(regist, R.id.tv_commit, "密码至少6位数");
        fill(regist, R.id.et_pwd, "123456");
        submit(regist, R.id.tv_commit, "确认密码至少6位数");
        fill(regist, R.id.et_pwd_once, "1234567");
        submit(regist, R.id.tv_commit, "两次输入的密码不一致");
        fill(regist, R.id.et_pwd_once, "123456");
        submit(regist, R.id.tv_commit, "您还没有同意我们的注册协议");
        ((CheckBox) regist.findViewById(R.id.cb_argee)).setChecked(true);
        submit(regist, R.id.tv_commit, "请先获取验证码");
        assertNull(server.account("13900000002"));

        // The agreement link opens RegistTipAty, whose WebView receives its HTML through
        // loadDataWithBaseURL, and the shadow records that call.
        click(regist.findViewById(R.id.tv_regist_tip));
        RegistTipAty tip = Robolectric.buildActivity(RegistTipAty.class, nextStarted()).setup().get();
        WebView web = tip.findViewById(R.id.web);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎您注册成为本平台用户"));
    }

    /**
     * Resets the password through ForgetPwdAty, started from the login screen. Back on the
     * still-open login screen, the old password 123456 is refused and the new one logs in as
     * member 1.
     */
    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdAty forget = Robolectric.buildActivity(ForgetPwdAty.class, nextStarted()).setup().get();
        fill(forget, R.id.et_acount, "13800000000");
        submit(forget, R.id.tv_yanzhenma, "发送成功");
        fill(forget, R.id.et_yanzhen, server.codeFor("13800000000"));
        fill(forget, R.id.et_pwd, "newpass");
        fill(forget, R.id.et_pwd_once, "newpass");
        submit(forget, R.id.tv_commit, "密码重置成功");
        assertTrue(forget.isFinishing());

        fill(login, R.id.tv_acount, "13800000000");
        fill(login, R.id.et_pwd, "123456");
        submit(login, R.id.tv_commit, "账号或密码错误");
        fill(login, R.id.et_pwd, "newpass");
        submit(login, R.id.tv_commit, "登录成功");
        assertEquals("1", UserManger.getM_id());
    }

    /**
     * The sharesdk.Wechat system properties give the WeChat account whose openid and nickname are
     * later found on the stored member. The finally block clears them so later tests do not see
     * them.
     */
    @Test
    public void thirdPartyLoginUsesTheTappedPlatformsAccount() {
        System.setProperty("sharesdk.Wechat.openid", "wx-openid-9");
        System.setProperty("sharesdk.Wechat.nickname", "微信用户");
        System.setProperty("sharesdk.Wechat.icon", ShopServer.UPLOADS + "wx.png");
        try {
            LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
            // The Weibo and QQ taps must lead nowhere: after 1.5 s there is no toast and the login
            // screen is still open.
            click(login.findViewById(R.id.imgv_login_weibo));
            click(login.findViewById(R.id.imgv_login_qq));
            settle(1500);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());

            click(login.findViewById(R.id.imgv_login_weixin));
            waitUntil(login::isFinishing);
            assertTrue(UserManger.isLogin());
            JSONObject member = server.member(UserManger.getM_id());
            assertEquals("wx-openid-9", member.getString("openid"));
            assertEquals("微信用户", member.getString("nickname"));
            // After a WeChat login the app starts MainAty.
            assertEquals(MainAty.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            for (String key : new String[]{"openid", "nickname", "icon"}) {
                System.clearProperty("sharesdk.Wechat." + key);
            }
        }
    }

    /**
     * Logging out clears UserManger's login state and member id, and returns the pager to page 0
     * with rb_fabu checked.
     */
    @Test
    public void logoutForgetsTheUserAndReturnsHome() {
        login();
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        click(main.findViewById(R.id.rb_wode));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.tv_logout));
        assertFalse(UserManger.isLogin());
        assertNull(UserManger.getM_id());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.rb_fabu, ((RadioGroup) main.findViewById(R.id.rg_mian)).getCheckedRadioButtonId());
    }

    /**
     * The view must be an EditText; any other type fails with a ClassCastException.
     */
    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the button and waits for the toast it should end in. */
    private static void submit(Activity activity, int id, String toast) {
        // Clearing the recorded toasts first means only a toast raised by this tap can match.
        ShadowToast.reset();
        click(activity.findViewById(id));
        waitForToast(toast);
    }

    /** Lets the main looper run for a while when nothing should happen. */
    private static void settle(long millis) {
        // The deadline is fixed once, so settle(1500) returns on the first check after 1.5 s of
        // wall-clock time.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Only VERBOSE entries under the "home" tag are searched, by substring. "code==" therefore
     * matches any code value, while "code==0" needs one starting with 0.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("home")) {
            if (item.type == Log.VERBOSE && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
