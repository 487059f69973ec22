/*
 * Shows the saved delivery addresses for the id from UserManger.getM_id(), reloads them on every
 * resume, and lets the user edit, delete or pick one. Edit and delete taps arrive from the adapter
 * through adapterInfotoActiity, which stores the touched address in info. Confirming a delete then
 * sends request code 1, and its success branch removes that same info from the adapter. Request
 * code 0 is the list fetch, and its success branch replaces the contents of the list the adapter
 * already holds. When the screen is opened with extras it acts as a picker: tapping a row returns
 * that address to the caller.
 */
package com.alsavo.user.home.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.AddressAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.AddressInfo;
import com.alsavo.user.home.event.AddressEvent;
import com.alsavo.user.home.http.Address;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.util.AppJsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 地址列表
 */
public class AddressListAty extends BaseAty implements AdapterCallback {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.fbtn_add_address)
    TextView fbtnAddAddress;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.linerly_add_address)
    LinearLayout linerlyAddAddress;

    private AddressAdapter adapter;
    private List<AddressInfo> list;
    /**
     * Holds the last address handed over by the adapter. Both the delete request and its success
     * branch read it, so a second tap before the reply arrives changes which row is removed.
     */
    private AddressInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.address_list_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar,"收货地址");
        tvEmpty.setText("暂无收货地址");
        // The adapter keeps this same list instance, so onSuccess must clear and refill it;
        // assigning a new list would leave the adapter showing stale data.
        list = new ArrayList<>();
        adapter = new AddressAdapter(this, list, R.layout.address_item, this);
        listview.setAdapter(adapter);
        // The ListView shows llEmpty in place of the rows whenever the adapter reports no items.
        listview.setEmptyView(llEmpty);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Extras mean the caller expects an address back. Without extras, tapping a row
                // does nothing.
                if(getIntent().getExtras()!=null){
                    AddressInfo info = (AddressInfo) parent.getItemAtPosition(position);
                    // The incoming intent is reused, so the caller gets its own extras back along
                    // with "info".
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", info);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch is made in onResume rather than initData, so the list refreshes after the user
        // returns from the add or edit screen.
        doHttp(RetrofitUtils.createApi(Address.class).addressList(UserManger.getM_id()), 0);
    }

    @Override
    public void requestData() {
        // This only shows the loading view; the request itself is issued from onResume.
        showLoadingContentDialog();
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle bundle) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle bundle, int requestcode) {

    }

    /**
     * A what of 0 means edit and 1 means delete. Any other value only updates info.
     */
    @Override
    public void adapterInfotoActiity(Object data, int what) {
        info = (AddressInfo) data;
        switch (what) {
          //点击编辑按钮
            case 0:
                Bundle bundle_edit = new Bundle();
                bundle_edit.putSerializable("info", info);
                // Along with the address, AddaddressAty receives a "type" of "1"; the add button
                // sends no bundle at all.
                bundle_edit.putString("type", "1");
                startActivity(AddaddressAty.class, bundle_edit);
                break;
          //点击删除按钮
            case 1:
                MaterialDialog dialog = new MaterialDialog(this);
                dialog.setMDTitle("提示");
                dialog.setMDMessage("确定要删除该地址");
                dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        showLoadingDialog("");
                        // info is read when the confirm button is pressed, not when the dialog
                        // opens, so it must still hold the row the user chose.
                        doHttp(RetrofitUtils.createApi(Address.class).deleteAddress(info.getAddress_id()), 1);
                    }
                });
                dialog.show();
                break;
        }
    }

    @OnClick(R.id.linerly_add_address)
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.linerly_add_address:
                startActivity(AddaddressAty.class,null);
                break;
        }
    }

    @Override
    public void onFailure(String errorModel, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        // Failure toasts are suppressed only for the list fetch. isShowToast is set back to true
        // right after the base handler, so later requests show their toasts again.
        if (requestCode == 0) isShowToast = false;
        super.onFailure(errorModel, call, response, requestCode);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        if (requestCode == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, AddressInfo.class));
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1) {
           // For the delete reply, the server's message is shown first, and then the locally held
           // info is removed from the adapter without fetching the list again.
           showToast(AppJsonUtil.getResultInfo(result).getMessage());
            adapter.removeInfo(info);
          // The deleted address id is posted on EventBus only in picker mode, that is, when the
          // screen was opened with extras.
          if(getIntent().getExtras()!=null){
            EventBus.getDefault().post(new AddressEvent(info.getAddress_id()));
          }
        }
        // The base handler runs last, after the list or adapter has been updated.
        super.onSuccess(result, call, response, requestCode);
    }
}
