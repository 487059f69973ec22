/*
 * Collects a star rating and a text review for one order and posts it, choosing the request by
 * order type. initData reads order_id and type from the intent and hides the delivery-time row for
 * type "2". btnClick either opens the time picker, which is built on first use, or submits the
 * review. Type "2" submits through hCommentOrder without a time; any other type submits through
 * commentOrder with delivery_time. A code-0 success shows the server message and closes the
 * screen.
 */
package com.alsavo.user.home.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.alsavo.user.home.R;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OrderPinjiaAty extends BaseToolbarAty {
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.edit_content)
    EditText editContent;

    private String order_id;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.rl_use_time)
    RelativeLayout rlUseTime;
    private OptionsPickerView pvOptions;
    ArrayList<String> times;
    /**
     * Sent only with reviews whose type is not "2". It starts at "30", so a review can be sent
     * without opening the picker, and a pick overwrites it.
     */
    private String delivery_time = "30";
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.order_pinjia;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("评价");
        order_id = getIntent().getStringExtra("order_id");
        // The screen must be started with extras, and type falls back to "1" only when that key is
        // missing.
        type = getIntent().getExtras().getString("type", "1");

        if (type.equals("2")) {
            rlUseTime.setVisibility(View.GONE);
        } else {
            rlUseTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_commit, R.id.rl_use_time})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (type.equals("2")) {
                    commentGrog();
                } else {
                    commentTake();
                }
                break;
            case R.id.rl_use_time:
                if (pvOptions == null) {
                    // The picker is built on the first tap and kept for later taps.
                    initTime();
                }
                pvOptions.show();
                break;
        }
    }

    private void commentGrog() {
        // The float rating becomes text through concatenation, so four stars are sent as "4.0".
        String rating = ratingbar.getRating() + "";
        String content = editContent.getText().toString();
        showLoadingDialog("");
        doHttp(RetrofitUtils.createApi(Order.class).hCommentOrder(order_id, rating, content), 0);
    }

    private void commentTake() {
        String rating = ratingbar.getRating() + "";
        String content = editContent.getText().toString();
        if (TextUtils.isEmpty(delivery_time)) {
            showToast("请选择配送时间");
        } else {
            showLoadingDialog("");
            doHttp(RetrofitUtils.createApi(Order.class).commentOrder(order_id, rating, content, delivery_time), 0);
        }
    }

    private void initTime() {

        pvOptions = new OptionsPickerView(this);
        pvOptions.setTitle("配送用时");
        times = new ArrayList<>();
        times.add("10分钟");
        times.add("20分钟");
        times.add("30分钟");
        times.add("40分钟");
        times.add("50分钟");
        times.add("60分钟");
        times.add("70分钟");

        pvOptions.setPicker(times);
        //设置是否循环滚动
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // options1 indexes times, so picking the third entry sets delivery_time to "30" and
            // shows the full label.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // keep only the two-digit minute count
                delivery_time = times.get(options1).substring(0, 2);
                tv_time.setText(times.get(options1));
            }
        });
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Both submit paths use code 0, so a success from either one lands here.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        super.onSuccess(result, call, response, what);
    }


}
