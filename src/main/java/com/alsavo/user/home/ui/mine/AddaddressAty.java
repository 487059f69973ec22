/*
 * Form for adding or editing a delivery address. Extras may carry the mode under "type" and an
 * existing AddressInfo under "info"; if extras are present, the form is filled from that object.
 * Tapping the area label opens ChooseLocationAty with request code 100, and its result supplies
 * the area name and coordinates. Saving checks the fields in order, then sends a modify or add
 * request with tag 1. On success it shows the server's message and closes.
 */
package com.alsavo.user.home.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.MatchStingUtil;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.AddressInfo;
import com.alsavo.user.home.http.Address;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AddaddressAty extends BaseAty {

    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.cbox_defult)
    CheckBox cboxDefult;
    @Bind(R.id.fbtn_save)
    FButton fbtnSave;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read only from the extras; in edit mode it supplies the address id for the modify request.
     */
    private AddressInfo info;
    //"1"是修改地址,否则是新增加
    private String type = "";
    /**
     * The area, lat and lng come either from the existing address or from the location result, and
     * they are sent unchanged with the save request.
     */
    private String neighbourhoods;
    private String lat;
    private String lng;
    private String address;

    @Override
    public int getLayoutId() {
        return R.layout.add_address_aty;
    }

    @Override
    public void initData() {
        // Whenever extras exist, the form is filled from info, whatever the type.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            info = (AddressInfo) bundle.getSerializable("info");
            initViewData();
        }
        // The title depends only on type, so the same screen serves both adding and editing.
        if (type.equals("1")) {
            initToolbar(toolbar, "编辑收货地址");
        } else {
            initToolbar(toolbar, "添加收货地址");
        }
    }

    private void initViewData() {
        editName.setText(info.getConsignee());
        editPhone.setText(info.getMobile());
        editAddress.setText(info.getBlock_number());
        tvXiaoqu.setText(info.getNeighbourhoods());
        neighbourhoods = info.getNeighbourhoods();
        lat = info.getLat();
        lng = info.getLng();
        // The server's "1" checks the default box, and any other value unchecks it.
        if (info.getIs_default().equals("1")) {
            cboxDefult.setChecked(true);
        } else {
            cboxDefult.setChecked(false);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 100 replaces the area and coordinates; other
        // results leave them as they were.
        if (resultCode == RESULT_OK && requestCode == 100) {
            neighbourhoods = data.getStringExtra("neighbourhoods");
            lng = data.getStringExtra("lng");
            lat = data.getStringExtra("lat");
            tvXiaoqu.setText(neighbourhoods);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.fbtn_save, R.id.tv_xiaoqu})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_xiaoqu:
                // Request code 100 ties this launch to the check in onActivityResult.
                startActivityForResult(ChooseLocationAty.class, null, 100);
                break;
            case R.id.fbtn_save:
                // Values are read without trimming and sent as typed.
                String name = editName.getText().toString();
                String mobile = editPhone.getText().toString();
                String address = editAddress.getText().toString();
                // The checkbox becomes "1" or "0" for the request.
                String is_default;
                if (cboxDefult.isChecked()) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }
                // The first failing check shows a toast and returns, so nothing is sent until the
                // name, phone, detail address and area all pass.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                if (!MatchStingUtil.isMobile(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入详细地址");
                    return;
                }
                // The area has no text field; it is set only from the existing address or the
                // location chooser.
                if (TextUtils.isEmpty(neighbourhoods)) {
                    showToast("请先选择所在地区");
                    return;
                }
                // Both branches use tag 1. Editing sends the existing address id, and adding sends
                // the same fields without one.
                if (type.equals("1")) {
                    showLoadingDialog("");
                    doHttp(RetrofitUtils.createApi(Address.class)
                            .modifyAddress(info.getAddress_id(), UserManger.getM_id(), name, mobile,
                                    neighbourhoods, address, lng, lat,
                                    is_default), 1);
                } else {
                    showLoadingDialog("");
                    doHttp(RetrofitUtils.createApi(Address.class)
                            .addAddress(UserManger.getM_id(), name, mobile, neighbourhoods, address, lng, lat, is_default), 1);
                }
                break;
        }
    }

    /**
     * Tags 0 and 1 take the same path: they show the message from the result info and close the
     * screen; the base handler runs afterwards.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
