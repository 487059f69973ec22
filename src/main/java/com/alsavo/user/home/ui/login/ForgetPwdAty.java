/*
 * Runs the reset-password form. A tap on the code button checks the phone number and asks the
 * server to send a code; a tap on commit checks every field and submits the reset. Both requests
 * go through the base class's doHttp with a tag, and onSuccess switches on it: tag 1 starts a
 * 60-second countdown on the code button, and tag 2 shows the server's message or a default text
 * and closes the screen. The countdown timer writes to a bound view, so onDestroy cancels it and
 * the timer checks the view for null.
 */
package com.alsavo.user.home.ui.login;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.MatchStingUtil;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.http.RegisterLog;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：忘记密码（重设密码）
 * Same form as RegistAty without the agreement. Request tag 1 means "code sent" and tag 2 means
 * "password reset".
 */
public class ForgetPwdAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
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

    /**
     * Locks the code button for 60 s after a code is sent.
     */
    MyCount mMyCount;

    @Override
    public int getLayoutId() {
        return R.layout.forget_pwd_layout;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "忘记密码");
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent; cancelling stops later onTick and onFinish calls once
        // the screen is gone.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_yanzhenma})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_yanzhenma:
                // The empty check uses the untrimmed text, so a number made only of spaces passes
                // here and is then rejected by isMobile on the trimmed value.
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
                // The trimmed phone is sent with type "2" and tag 1, so a success lands in
                // onSuccess case 1 and starts the countdown.
                showLoadingDialog("正在发送");
                // type 2 = 忘记密码
                doHttp(RetrofitUtils.createApi(RegisterLog.class).
                        sendVerify(mEtAcount.getText().toString().trim(), "2"), 1);
                break;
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
                // Only lengths are checked, after trimming: the code needs at least 4 characters
                // and each password at least 6, so "12345" fails and "123456" passes.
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
                // Both are compared after trimming, so "abc123 " and "abc123" count as equal, and
                // the trimmed password is what gets sent.
                if (!mEtPwdOnce.getText().toString().trim().equals(mEtPwd.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    mEtPwdOnce.requestFocus();
                    return;
                }
                showLoadingDialog("正在提交");
                // Arguments go in the order phone, new password, code, with tag 2.
                doHttp(RetrofitUtils.createApi(RegisterLog.class).
                        resetPassword(mEtAcount.getText().toString().trim(), mEtPwd.getText().toString().trim(), mEtYanzhen.getText().toString().trim()), 2);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // The timer is created on the first successful send and reused afterwards. The
                // button stays disabled while it counts, so a new send normally follows onFinish.
                if (mMyCount == null) {
                    mMyCount = new MyCount(60 * 1000, 1000);
                }
                // start on a reused CountDownTimer counts from the full 60 s again.
                mMyCount.start();
                showToast("发送成功");
                break;
            case 2:
                // An empty or missing message falls back to the fixed success text.
                String message = AppJsonUtil.getResultInfo(result).getMessage();
                showToast(TextUtils.isEmpty(message) ? "重置密码成功" : message);
                finish();
                break;
        }
        // The base class's handling runs after the case, and for tag 2 that is also after
        // finish().
        super.onSuccess(result, call, response, what);
    }

    /**
     * An inner class, so ticks can reach the activity's mTvYanzhenma; it holds the activity until
     * it finishes or is cancelled.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millis) {
            // The view is null after unbind.
            if (mTvYanzhenma != null) {
                mTvYanzhenma.setEnabled(false);
                // Integer division: with 59 999 ms left the button shows "59  s".
                mTvYanzhenma.setText(millis / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {
            if (mTvYanzhenma != null) {
                // Re-enables the button and restores its label so another code can be requested.
                mTvYanzhenma.setEnabled(true);
                mTvYanzhenma.setText("获取验证码");
            }
        }
    }
}
