/*
 * Shows the streets of the region whose id is passed in the launching intent, and returns the
 * tapped street's id and name to the caller as an OK result. initData creates one list that is
 * shared with the adapter and sets up the click handler. requestData fetches streets with request
 * code 0. onSuccess refills that same list in place and notifies the adapter, so a tap's position
 * always indexes the data on screen.
 */
package com.alsavo.user.home.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.StreetAdapter;
import com.alsavo.user.home.domain.StreetBean;
import com.alsavo.user.home.http.Address;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseStreetAty extends BaseToolbarAty {
    @Bind(R.id.listview)
    ListView listview;
    private StreetAdapter adapter;
    /**
     * Backing list shared with the adapter; it must be changed in place, never replaced, or the
     * adapter and the click handler would read different data.
     */
    private List<StreetBean>list;
    private String region_id;

    @Override
    public int getLayoutId() {
        return R.layout.choose_street_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("选择街道");
        // If the caller passed no "region_id", this is null and is sent to streetList as is.
        region_id=getIntent().getStringExtra("region_id");
        list = new ArrayList<>();
        adapter = new StreetAdapter(this, list, R.layout.street_item);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent();
                // The position indexes the shared list directly, which is valid because the
                // adapter renders that same list.
                intent.putExtra("street_id",list.get(position).getStreet_id());
                intent.putExtra("street_name",list.get(position).getStreet_name());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Address.class).streetList(region_id),0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                // Clearing before adding keeps a repeated load from appending duplicates.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result,StreetBean.class));
                adapter.notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
