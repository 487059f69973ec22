/*
 * Shows the logged-in user's header on the "mine" page and opens sub-pages from its rows.
 * requestData runs on first load, because setIsInitRequestData returns true, and again from
 * onUserVisible. While logged in, it first fills the header from the stored UserInfo, then asks
 * the member centre with tag 0; the answer's data is parsed to UserInfo and drawn by the same
 * showUserInfo. Logout clears the stored login state and sends a broadcast, and the page change
 * happens in the receiver.
 */
package com.alsavo.user.home.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.AppConfig;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.UserInfo;
import com.alsavo.user.home.http.Member;
import com.alsavo.user.home.ui.BaseFgt;
import com.alsavo.user.home.ui.mine.balance.ShouzhiMingxiAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：我的
 * Third page of MainAty. It is created while logged out too, so, as in OrderFgt, the member
 * centre is only requested while logged in, and again each time the page becomes visible.
 */
public class MineFgt extends BaseFgt {

    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fgt;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Requests again each time the page is shown, so the header picks up server-side changes
        // when the user comes back.
        requestData();
    }

    @Override
    public void requestData() {
        // When logged out nothing is requested or drawn, and the header keeps whatever it showed
        // before.
        if (UserManger.isLogin()) {
            // The stored user shows at once; the member centre answer replaces it.
            showUserInfo(UserManger.getUserInfo());
            doHttp(RetrofitUtils.createApi(Member.class).memberCenter(UserManger.getM_id()), 0);
        }
    }

    /**
     * Expects a non-null UserInfo, since it is dereferenced at once.
     */
    private void showUserInfo(UserInfo userInfo) {
        // An empty avatar URL leaves the previous image in place instead of clearing it.
        if (!TextUtils.isEmpty(userInfo.getHead_pic())) {
            mIvHead.setImageURI(Uri.parse(userInfo.getHead_pic()));
        }
        // An empty nickname falls back to the account; with a null nickname and account "abc",
        // "abc" is shown.
        mTvNickname.setText(TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getAccount() : userInfo.getNickname());
        // The mobile line uses the same fallback to the account when the mobile is empty.
        mTvMobile.setText(TextUtils.isEmpty(userInfo.getMobile()) ? userInfo.getAccount() : userInfo.getMobile());
        // A null balance keeps the old text; otherwise the value is appended as it is after the
        // label.
        if (userInfo.getBalance() != null) {
            mTvBalance.setText("余额:￥" + userInfo.getBalance());
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Only tag 0 is handled here; the base handling runs for every tag.
        if (what == 0) {
            showUserInfo(AppJsonUtil.getObject(result, UserInfo.class));
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.ll_address, R.id.ll_coupon, R.id.ll_collect, R.id.ll_message, R.id.ll_shouzhi,
            R.id.ll_yijian, R.id.ll_phone, R.id.ll_statement, R.id.ll_about, R.id.tv_logout})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.ll_address:
                // null extras: management mode, not the picker
                startActivity(AddressListAty.class, null);
                break;
            case R.id.ll_coupon:
                // null extras: list mode, not the picker
                startActivity(CouponAty.class, null);
                break;
            case R.id.ll_collect:
                startActivity(MineCollectAty.class, null);
                break;
            case R.id.ll_message:
                startActivity(MessageAty.class, null);
                break;
            case R.id.ll_shouzhi:
                startActivity(ShouzhiMingxiAty.class, null);
                break;
            case R.id.ll_yijian:
                startActivity(MineYiJianAty.class, null);
                break;
            case R.id.ll_phone:
                startActivity(MineUsPhoneAty.class, null);
                break;
            case R.id.ll_statement:
                startActivity(StatementAty.class, null);
                break;
            case R.id.ll_about:
                startActivity(MineAboutUsAty.class, null);
                break;
            case R.id.tv_logout:
                // MainAty's LogoutReceiver turns the tabs back to the first page.
                UserManger.setIsLogin(false);
                // With both the flag and the stored user cleared, a later requestData draws
                // nothing until a login sets them again.
                UserManger.setUserInfo(null);
                // The broadcast is sent after the state is cleared, so receivers already see a
                // logged-out user.
                getActivity().sendBroadcast(new Intent(AppConfig.ACTION_LOGOUT));
                break;
        }
    }
}
