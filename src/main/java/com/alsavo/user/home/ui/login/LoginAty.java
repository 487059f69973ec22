/*
 * Drives the login screen: phone-and-password login, links to registration and password reset, and
 * third-party login through ShareSDK for Weibo, QQ and WeChat. A third-party login reaches t_login
 * in one of two ways: straight from authorize, when the platform still has a valid user id, or
 * through a package-scoped broadcast that the ShareSDK completion callback sends and the receiver
 * registered in initData picks up after checking loginToken. t_login first tries to download the
 * avatar, and whatever the outcome it ends by posting the third-party login request on the UI
 * thread. onSuccess stores the returned user and moves on to MainAty or back to the caller.
 */
package com.alsavo.user.home.ui.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.normelor.yzy.frame.util.AppManger;
import com.normelor.yzy.frame.util.MatchStingUtil;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.AppConfig;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.UserInfo;
import com.alsavo.user.home.http.RegisterLog;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.ui.MainAty;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.HttpParameterBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LoginAty extends BaseAty {

    @Bind(R.id.tv_acount)
    EditText mTvAcount;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;

    /**
     * Receives the broadcast that onComplete sends; kept in a field so onDestroy can unregister
     * the same instance.
     */
    private MyThreedReceiver receiver;


    /**
     * Set to true when authorize finds a cached valid user id and logs in directly; onComplete
     * checks it so that the same authorization does not also send the broadcast and start a second
     * login.
     */
    private boolean isValid = false;

    /**
     * A random id fixed per activity instance; it travels in the broadcast, and the receiver
     * ignores any broadcast carrying a different token, so another LoginAty instance sending the
     * same action cannot trigger t_login here.
     */
    private final String loginToken = UUID.randomUUID().toString();

    @Override
    public int getLayoutId() {
        return R.layout.login_aty;
    }

    @Override
    public void initData() {
        // ShareSDK is initialised here, before btnClick can call getPlatform on it.
        ShareSDK.initSDK(this);
        //注册广播
        receiver = new MyThreedReceiver();
        // This action string must match the one onComplete puts on its Intent, or the receiver
        // never fires.
        IntentFilter filter = new IntentFilter("BROADCAST_ACTION_SOCIALIZE_LOGIN");
        this.registerReceiver(receiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has registered the
        // receiver.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }
    }


    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_regist, R.id.tv_commit, R.id.tv_forget_pwd, R.id.imgv_login_weibo, R.id.imgv_login_qq, R.id.imgv_login_weixin})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // Each case matches one of the six ids listed in @OnClick and bound in the view binder.
        switch (view.getId()) {
            // 登录
            case R.id.tv_commit:
                // Checks run in order: empty account, mobile format, empty password; the first
                // failure shows a toast and focuses that field. The empty test uses untrimmed
                // text, so an account of only spaces passes it and is then judged by isMobile on
                // the trimmed, empty string.
                if (mTvAcount.getText().toString().equals("")) {
                    showToast("账号不能为空!");
                    mTvAcount.requestFocus();
                } else if (!MatchStingUtil.isMobile(mTvAcount.getText().toString().trim())) {
                    showToast("账号格式不正确!");
                    mTvAcount.requestFocus();
                } else if (mEtPwd.getText().toString().equals("")) {
                    showToast("密码不能为空!");
                    mEtPwd.requestFocus();
                } else {
                    showLoadingDialog(null);
                    // Request tag 1 marks the password login; onSuccess does not branch on it.
                    doHttp(RetrofitUtils.createApi(RegisterLog.class).Login(mTvAcount.getText().toString().trim(), mEtPwd.getText().toString().trim()), 1);

                }
                break;
            case R.id.tv_regist:
                // Request code 1 is matched in onActivityResult, where a RESULT_OK from
                // registration closes this screen too.
                startActivityForResult(RegistAty.class, null, 1);
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdAty.class, null);
                break;
            // The three social cases differ only in the platform name passed to getPlatform; the
            // shared flow is in authorize.
            case R.id.imgv_login_weibo:
                Platform platWeibo = ShareSDK.getPlatform(LoginAty.this, SinaWeibo.NAME);
                authorize(platWeibo);
                break;
            case R.id.imgv_login_qq:
                Platform platQQ = ShareSDK.getPlatform(LoginAty.this, QQ.NAME);
                authorize(platQQ);
                break;
            case R.id.imgv_login_weixin:
                Platform platWx = ShareSDK.getPlatform(LoginAty.this, Wechat.NAME);
                authorize(platWx);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful registration upward, so whoever started LoginAty sees RESULT_OK just
        // as after a normal login.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Handles password and third-party login alike, since it never reads what: it broadcasts
        // AppConfig.ACTION_LOGIN, marks the user logged in and parses result into UserInfo.
        Intent intent = new Intent(AppConfig.ACTION_LOGIN);
        sendBroadcast(intent);
        showToast("登录成功");
        UserManger.setIsLogin(true);
        UserManger.setUserInfo(AppJsonUtil.getObject(result, UserInfo.class));
        // If MainAty is already in AppManger's activity list, returning RESULT_OK and finishing
        // drops back to it; otherwise MainAty is started without the transition animation and this
        // screen finishes, so Back does not return to login.
        if (AppManger.getInstance().isAddActivity(MainAty.class)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            setHasAnimiation(false);
            startActivity(MainAty.class, null);
            finish();
        }
        // super.onSuccess runs last, after this activity has already called finish.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Clears any stored account, then, if the platform still reports valid with a user id, logs in
     * at once via t_login. In both cases it installs the completion listener and calls
     * showUser(null), which makes ShareSDK authorize and report back through onComplete. A null
     * platform does nothing.
     */
    private void authorize(Platform plat) {
        if (plat != null) {
            //　登录前移除用户帐号
            plat.removeAccount();

            if (plat.isValid()) {
                String userId = plat.getDb().getUserId();
                String nickname = plat.getDb().getUserName();
                String icon = plat.getDb().getUserIcon();
                System.out.println("============  " + userId + "     " + nickname);
                if (userId != null) {
                    isValid = true;
                    plat.showUser(userId);
                    System.out.println("============  " + icon + "     " + icon);
                    t_login(userId, nickname, icon);
                }
            }

            // onError and onCancel are empty, so a failed or cancelled authorization leaves the
            // screen as it was, with no message.
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    System.out.println("==============  " + platform.getDb().getUserId());  // 打印该用户的openid
                    // Skipped when authorize already logged in directly, to avoid a second t_login
                    // for the same account.
                    if (isValid == false) {
                        Intent intent = new Intent("BROADCAST_ACTION_SOCIALIZE_LOGIN");
                        // setPackage limits delivery to this app's receivers, and the token lets
                        // MyThreedReceiver match the broadcast to this activity.
                        intent.setPackage(getPackageName());
                        intent.putExtra("login_token", loginToken);
                        intent.putExtra("platformName", platform.getDb().getPlatformNname());// 传递第三方登录的平台名称，比如QQ、sina等
                        intent.putExtra("open_id", platform.getDb().getUserId());// 传递第三方登录的ID，比如QQ、sina等
                        intent.putExtra("user_name", platform.getDb().getUserName());
                        intent.putExtra("user_icon", platform.getDb().getUserIcon());
                        sendBroadcast(intent);
                    }
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
            plat.SSOSetting(false);
            // true不使用SSO授权，false使用SSO授权
            plat.showUser(null);

        }
    }


    /**
     * Registered without a handler, so onReceive runs on the main thread and t_login starts from
     * the UI thread, as on the direct path in authorize.
     */
    private class MyThreedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("BROADCAST_ACTION_SOCIALIZE_LOGIN".equals(intent.getAction())
                    && loginToken.equals(intent.getStringExtra("login_token"))){
                String userId = intent.getStringExtra("open_id");
                String nickname = intent.getStringExtra("user_name");
                String icon = intent.getStringExtra("user_icon");
                System.out.println("============  " + userId + "     " + nickname);
                // A broadcast without open_id is dropped, since the third-party login needs the
                // openid parameter.
                if(userId != null){
                    Logger.v("============  " + icon + "     " + icon);
                    t_login(userId, nickname, icon);
                }
            }

        }
    }

    /**
     * 请求登录
     */
    public void t_login(final String open_id, final String name, String url) {

        // Treats url, the platform's avatar address, as a download: the avatar is saved to a fixed
        // file and sent as head_pic with the third-party login. If the login cannot use the file,
        // the same login is sent with only openid and nickname. That happens when building the
        // request throws (for example on a null or malformed url), the call fails, the status is
        // not 2xx, or saving fails. Every path posts through runOnUiThread because OkHttp runs
        // enqueue callbacks on its own worker thread.
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // enqueue returns at once, so t_login itself sends nothing; the login request only
            // starts from one of these callbacks.
            new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("授权成功");
                            showLoadingDialog("正在登录");
                            HttpParameterBuilder builder = new HttpParameterBuilder();
                            builder.addParameter("openid", open_id);
                            builder.addParameter("nickname", name);
                            // Tag 5 marks third-party login; onSuccess treats it like tag 1.
                            doHttp(RetrofitUtils.createApi(RegisterLog.class).threeLogin(builder.bulider()), 5);
                        }
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    try {
                        // A non-2xx status is turned into an exception so it falls into the catch
                        // below, which still logs in without the avatar.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        is = response.body().byteStream();
                        // head.jpg is overwritten on each login; if the directory does not exist,
                        // FileOutputStream throws and the catch sends the login without head_pic.
                        File file = new File("/sdcard/yzy/Ehomeuser/", "head.jpg");
                        fos = new FileOutputStream(file);
                        // Copies in 2048-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        // 下载完成
                        final File finalFile = file;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("授权成功");
                                showLoadingDialog("正在登陆");
                                HttpParameterBuilder builder = new HttpParameterBuilder();
                                builder.addParameter("openid", open_id);
                                builder.addParameter("nickname", name);
                                builder.addParameter("head_pic", finalFile);
                                Logger.v("try==" + finalFile.exists());
                                doHttp(RetrofitUtils.createApi(RegisterLog.class).threeLogin(builder.bulider()), 5);
                            }
                        });

                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("授权成功");
                                showLoadingDialog("正在登录");
                                HttpParameterBuilder builder = new HttpParameterBuilder();
                                builder.addParameter("openid", open_id);
                                builder.addParameter("nickname", name);
                                doHttp(RetrofitUtils.createApi(RegisterLog.class).threeLogin(builder.bulider()), 5);
                            }
                        });

                    } finally {
                        // Both streams are closed whether the copy succeeded or not; close
                        // failures are ignored because the login has already been posted by this
                        // point.
                        if (is != null) try {
                            is.close();
                        } catch (IOException e) {
                        }
                        if (fos != null) try {
                            fos.close();
                        } catch (IOException e) {
                        }

                    }
                }
            });

        } catch (Exception e) {
            // Reached only when building or enqueuing the request throws synchronously; like the
            // other failure paths, it sends the login without head_pic.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("授权成功");
                    showLoadingDialog("正在登录");
                    HttpParameterBuilder builder = new HttpParameterBuilder();
                    builder.addParameter("openid", open_id);
                    builder.addParameter("nickname", name);
                    doHttp(RetrofitUtils.createApi(RegisterLog.class).threeLogin(builder.bulider()), 5);
                }
            });
        }
    }
}
