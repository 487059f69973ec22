/*
 * Shows the customer service contact screen. requestData shows a loading dialog and fetches the
 * service line. onSuccess parses the reply into a ServicePhone, fills the six text views and keeps
 * the number in phone. Tapping the phone row asks for confirmation in a dialog and, on confirm,
 * opens the dialer with that number.
 */
package com.alsavo.user.home.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.ServicePhone;
import com.alsavo.user.home.http.Article;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类描述: AT-我们的电话
 */
public class MineUsPhoneAty extends BaseToolbarAty {

    @Bind(R.id.tv_service_time)
    TextView  mTvServiceTime;   // 时间
    @Bind(R.id.tv_phone)
    TextView  mTvPhone;         //  电话
    @Bind(R.id.tv_email)
    TextView  mTvEmail;         //  email
    @Bind(R.id.tv_address) TextView  mTvAddress;      // 地址
    @Bind(R.id.tv_youbian) TextView  mTvYoubian;      // 邮编
    @Bind(R.id.tv_name)    TextView  mTvName;         // 收信人





    /**
     * Holds the number from the last successful response and is used to build the tel: URI; it
     * stays null until onSuccess has run.
     */
    String phone;

    @Override
    public int getLayoutId() {
        return R.layout.mine_us_phone;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("客服热线");
    }

    @Override
    public boolean setIsInitRequestData() {
        // Returns true to the base class's hook for requesting data when the screen starts.
        return true;
    }

    @Override
    public void requestData() {

        showLoadingContentDialog();
        // Request code 1 comes back as what in onSuccess, which ignores it because this is the
        // screen's only request.
        doHttp(RetrofitUtils.createApi(Article.class).serviceLine(), 1);
    }



    @OnClick(R.id.ll_phone)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()){

            case R.id.ll_phone:      //电话
                new MaterialDialog(MineUsPhoneAty.this).setMDMessage("是否立即拨打客服电话?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                        startActivity(intent);
                    }
                }).show();



                break;

        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {

        ServicePhone servicePhone = AppJsonUtil.getObject(result,ServicePhone.class);

        // The raw service line is kept for dialing, while the other fields get a display prefix
        // such as 客服邮箱 before their values.
        phone = servicePhone.getService_line();
        mTvPhone.setText(servicePhone.getService_line());
        mTvServiceTime.setText(servicePhone.getHours());
        mTvEmail.setText("客服邮箱: " + servicePhone.getService_email());
        mTvAddress.setText("信箱地址: " + servicePhone.getEmail_address());
        mTvYoubian.setText("邮编: " + servicePhone.getPostcodes());
        mTvName.setText("收信人: " + servicePhone.getEmail_account());

        super.onSuccess(result, call, response, what);
    }

}
