/*
 * Lets the user drill down a region hierarchy one level per screen, building the full area name
 * along the way. The first screen is opened without extras and fetches the children of region "1"
 * itself. Each tap fetches the tapped region's children. If there are any, a new copy of this
 * activity is started with that JSON and the name so far. If there are none, the region id and the
 * combined name are posted on EventBus and AppManger is asked to kill ChooseAreaAty.
 */
package com.alsavo.user.home.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.AppManger;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.util.Toolkit;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.AreaAdapter;
import com.alsavo.user.home.domain.Region;
import com.alsavo.user.home.event.EventBean;
import com.alsavo.user.home.http.Address;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择所在地区
 */
public class ChooseAreaAty extends BaseToolbarAty{


    @Bind(R.id.listview)
    ListView listview;

    private List<Region> list;
    private AreaAdapter adapter;
    private String json;
    /**
     * Starts empty, so on the first level the name is just the tapped region's name. Deeper
     * screens overwrite it from their extras.
     */
    private String area="";
    private String parent_id;
    private Region item;

    @Override
    public int getLayoutId() {
        return R.layout.listview_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("选择所在地区");
        // With extras, the rows come from the response the parent screen already received, and no
        // level fetch is made on this screen.
        if (getIntent().getExtras() != null) {
            json = getIntent().getExtras().getString("json");
            area = getIntent().getExtras().getString("area");
            list = AppJsonUtil.getArrayList(json, Region.class);
        } else {
            list = new ArrayList<>();
            parent_id = "1";
        }
        adapter = new AreaAdapter(this, list, R.layout.street_item);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLoadingDialog("");
                 // The tapped region is kept in item because onSuccess builds the next name and
                 // the posted id from it.
                 item = list.get(position);
                parent_id = item.getRegion_id();
                doHttp(RetrofitUtils.createApi(Address.class).getAddressLibrary(parent_id), 1);
            }
        });
    }


    @Override
    public void requestData() {
        // json is only null on the first screen, so only that screen makes the request-code-0
        // fetch.
        if (Toolkit.isEmpty(json)) {
            showLoadingContentDialog();
            doHttp(RetrofitUtils.createApi(Address.class).getAddressLibrary(parent_id), 0);
        }
    }



    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        if (requestCode == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, Region.class));
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1) {
            List<Region> data = AppJsonUtil.getArrayList(result, Region.class);
            Logger.i("数据的长度是"+data.size());
            // An empty child list marks the tapped region as a leaf, which ends the drill-down.
            if (data != null && data.size() != 0) {
                Bundle bundle = new Bundle();
                // The raw response string is passed on as-is, so the next screen can parse its
                // rows without another request.
                bundle.putString("json", result);
                // Names are joined with no separator: area "A" plus region name "B" gives "AB".
                bundle.putString("area", area + item.getRegion_name());
                startActivity(ChooseAreaAty.class, bundle);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("region_id", item.getRegion_id());
                map.put("region_name", area + item.getRegion_name());
                // The result is delivered as an EventBean tagged "area" on EventBus rather than
                // through setResult, so whichever screen is listening receives it.
                EventBean eventBean = new EventBean("area", map);
                EventBus.getDefault().post(eventBean);
                AppManger.getInstance().killActivity(ChooseAreaAty.class);
            }
        }
        super.onSuccess(result, call, response, requestCode);
    }
}
