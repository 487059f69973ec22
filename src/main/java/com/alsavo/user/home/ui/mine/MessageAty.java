/*
 * Summary screen for two message categories, order and system, each showing a new-message badge, a
 * latest title and a time taken from messageIndex. requestData loads the summary with request code
 * 0, and every onResume after the first sends the same request again without a loading dialog, so
 * returning from a message list refreshes the badges. Tapping a row hides its badge and opens
 * MessageListAty with type "2" for orders or "1" for system messages. onSuccess sets both rows
 * from the response's order_* and system_* fields.
 */
package com.alsavo.user.home.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.http.Message;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MessageAty extends BaseToolbarAty {
    @Bind(R.id.imgv_order)
    ImageView imgvOrder;
    @Bind(R.id.imgv_order_new)
    ImageView imgvOrderNew;
    @Bind(R.id.relatly_icon_1)
    RelativeLayout relatlyIcon1;
    @Bind(R.id.tv_title_order)
    TextView tvTitleOrder;
    @Bind(R.id.tv_message_title)
    TextView tvMessageTitle;
    @Bind(R.id.tv_message_time)
    TextView tvMessageTime;
    @Bind(R.id.relatly_order)
    RelativeLayout relatlyOrder;
    @Bind(R.id.imgv_systerm)
    ImageView imgvSysterm;
    @Bind(R.id.imgv_systerm_new)
    ImageView imgvSystermNew;
    @Bind(R.id.relatly_icon_2)
    RelativeLayout relatlyIcon2;
    @Bind(R.id.tv_title_system)
    TextView tvTitleSystem;
    @Bind(R.id.tv_system_title)
    TextView tvSystemTitle;
    @Bind(R.id.tv_system_time)
    TextView tvSystemTime;
    @Bind(R.id.relatly_system)
    RelativeLayout relatlySystem;
    /**
     * False until the first onResume, which only sets it; the initial load comes from requestData.
     */
    private boolean isResume;

    @Override
    public int getLayoutId() {
        return R.layout.mine_message_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("消息");
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Message.class).messageIndex("1", UserManger.getM_id()), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipping the first resume keeps opening the screen from sending a second messageIndex
        // request alongside requestData's.
        if (isResume)
            doHttp(RetrofitUtils.createApi(Message.class).messageIndex("1", UserManger.getM_id()), 0);
        isResume = true;
    }

    @Override
    @OnClick({R.id.relatly_order, R.id.relatly_system})
    public void btnClick(View view) {
        // The parent's handling runs first, before the message list is opened.
        super.btnClick(view);
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.relatly_order:
                b.putString("type", "2");
                // The badge is hidden at once on the client; the next resume's response sets it
                // again from "order_mess".
                imgvOrderNew.setVisibility(View.GONE);
                startActivity(MessageListAty.class, b);
                break;
            case R.id.relatly_system:
                b.putString("type", "1");
                imgvSystermNew.setVisibility(View.GONE);
                startActivity(MessageListAty.class, b);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                // Only the exact string "1" shows the badge and the texts; any other value hides
                // the badge and empties both texts.
                if (AppJsonUtil.getString(result, "order_mess").equals("1")) {
                    imgvOrderNew.setVisibility(View.VISIBLE);
                    tvMessageTime.setText(AppJsonUtil.getString(result, "order_time"));
                    tvMessageTitle.setText(AppJsonUtil.getString(result, "order_title"));
                } else {
                    imgvOrderNew.setVisibility(View.GONE);
                    // Emptying the texts keeps a title and time from an earlier response from
                    // lingering once no new message is reported.
                    tvMessageTime.setText("");
                    tvMessageTitle.setText("");
                }
                if (AppJsonUtil.getString(result, "system_mess").equals("1")) {
                    imgvSystermNew.setVisibility(View.VISIBLE);
                    tvSystemTime.setText(AppJsonUtil.getString(result, "system_time"));
                    tvSystemTitle.setText(AppJsonUtil.getString(result, "system_title"));
                } else {
                    // The system row uses the same rule as the order row, driven by "system_mess".
                    imgvSystermNew.setVisibility(View.GONE);
                    tvSystemTitle.setText("");
                    tvSystemTime.setText("");
                }
                break;
        }
        // The parent's success handling runs after both rows are updated.
        super.onSuccess(result, call, response, what);
    }
}
