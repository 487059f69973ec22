/*
 * Registration screen: it checks the phone number, asks the server for a verification code, and
 * then registers the account with that code and a password. btnClick sends requests through doHttp
 * with tag 1 for the code and tag 2 for registration. onSuccess uses the same tags to choose what
 * follows. A successful send starts a 60-second countdown that disables the code button. A
 * successful registration stores the user, marks them logged in and broadcasts the login action,
 * then returns to MainAty or opens it. The countdown timer is shared state and is cancelled in
 * onDestroy.
 */
package com.alsavo.user.home.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.AppManger;
import com.normelor.yzy.frame.util.MatchStingUtil;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.AppConfig;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.UserInfo;
import com.alsavo.user.home.http.RegisterLog;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.ui.MainAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegistAty extends BaseAty {

    @Bind(R.id.et_acount)
    EditText mEtAcount;
    @Bind(R.id.et_yanzhen)
    EditText mEtYanzhen;
    @Bind(R.id.tv_yanzhenma)
    TextView mTvYanzhenma;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_pwd_once)
    EditText mEtPwdOnce;
    @Bind(R.id.cb_argee)
    CheckBox mCbArgee;

    /**
     * Created on the first successful code send and reused for later sends; it stays null if no
     * code was ever sent, which onDestroy checks.
     */
    MyCount mMyCount;

    @Override
    public int getLayoutId() {
        return R.layout.regist_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    /**
     * Cancelling stops pending ticks, so the timer does not keep updating the code label after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyCount != null) {
            mMyCount.cancel();
        }

    }

    /**
     * Handles all three clickable views by id after the base class handling runs; a click whose id
     * matches no case does nothing here.
     */
    @OnClick({R.id.tv_commit, R.id.tv_yanzhenma, R.id.tv_regist_tip})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_yanzhenma:
                // The empty check uses the raw text, while the format check and the request use
                // the trimmed number.
                if (mEtAcount.getText().toString().equals("")) {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                    return;
                }
                if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim())) {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                    return;
                }
                // The fixed second argument "activate" goes with the phone number; tag 1 sends the
                // reply to the countdown branch of onSuccess.
                showLoadingDialog("正在发送");
                doHttp(RetrofitUtils.createApi(RegisterLog.class).
                        sendVerify(mEtAcount.getText().toString().trim(), "activate"), 1);
                break;
            // Checks run in a fixed order and the first failure shows a toast, moves focus and
            // returns, so at most one problem is reported per click.
            case R.id.tv_commit:
                if (mEtAcount.getText().toString().equals("")) {
                    showToast("手机号不能为空!");
                    mEtAcount.requestFocus();
                    return;
                }
                if (!MatchStingUtil.isMobile(mEtAcount.getText().toString().trim())) {
                    showToast("手机号格式不正确!");
                    mEtAcount.requestFocus();
                    return;
                }
                // Only the length is checked: a 3-character code such as "123" is rejected, while
                // 4 or more characters pass.
                if (mEtYanzhen.getText().toString().trim().length() < 4) {
                    showToast("验证码长度不正确");
                    mEtYanzhen.requestFocus();
                    return;
                }
                if (mEtPwd.getText().toString().trim().length() < 6) {
                    showToast("密码至少6位数");
                    mEtPwd.requestFocus();
                    return;
                }
                if (mEtPwdOnce.getText().toString().trim().length() < 6) {
                    showToast("确认密码至少6位数");
                    mEtPwdOnce.requestFocus();
                    return;
                }
                // Both passwords are compared after trimming, so "abc123 " and "abc123" count as
                // equal.
                if (!mEtPwdOnce.getText().toString().trim().equals(mEtPwd.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    mEtPwdOnce.requestFocus();
                    return;
                }
                // The agreement checkbox is checked last and gets no focus change.
                if (!mCbArgee.isChecked()) {
                    showToast("您还没有同意我们的注册协议");
                    return;
                }
                showLoadingDialog("注册中");
                // Only the first password field is sent, along with the trimmed phone and code;
                // tag 2 selects the login branch of onSuccess.
                doHttp(RetrofitUtils.createApi(RegisterLog.class).
                        register(mEtAcount.getText().toString().trim(), mEtPwd.getText().toString().trim(), mEtYanzhen.getText().toString().trim()), 2);
                break;
            // Opens the agreement text screen without extras.
            case R.id.tv_regist_tip:
                startActivity(RegistTipAty.class, null);
                break;
        }
    }

    /**
     * The tag passed to doHttp picks the branch; the base class handler runs after either branch.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // The timer runs 60,000 ms with a tick every 1,000 ms.
                if (mMyCount == null) {
                    mMyCount = new MyCount(60 * 1000, 1000);
                }
                mMyCount.start();
                showToast("发送成功");
                break;
            case 2:
                showToast("注册成功");
                // The response body is parsed into UserInfo and stored before the login flag is
                // set.
                UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
                UserManger.setUserInfo(userInfo);
                UserManger.setIsLogin(true);
                // As after login, MainAty sets the push alias for the new user.
                sendBroadcast(new Intent(AppConfig.ACTION_LOGIN));
                // If AppManger already holds a MainAty, this screen returns RESULT_OK and closes
                // so that instance comes back. Otherwise it starts MainAty with
                // setHasAnimiation(false) and closes.
                if (AppManger.getInstance().isAddActivity(MainAty.class)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    setHasAnimiation(false);
                    startActivity(MainAty.class, null);
                    finish();
                }
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * Drives the code button: each tick disables it and shows the whole seconds left, and the
     * finish re-enables it with its label restored. For example, 42,300 ms left gives 42300 / 1000
     * = 42 and the text "42  s".
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millis) {
            // The label reference is checked before use, so a tick that arrives while it is null
            // is ignored.
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(false);
                mTvYanzhenma.setText(millis / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(true);
                mTvYanzhenma.setText("获取验证码");
            }
        }
    }
}
