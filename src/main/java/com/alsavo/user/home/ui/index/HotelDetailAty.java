/*
 * Shows a hotel's header, address, phone, rating and its whole-day and hourly room lists, lets a
 * logged-in user toggle the hotel as a favourite, and opens the review list or an order form.
 * requestData loads everything in one hotelInfo call; onSuccess fills the views and refills the
 * two room lists the adapters draw from. Room adapters report book taps back through
 * adapterInfotoActiity, which forwards the chosen room, the default dates and the merchant id to
 * CommitHotelOrderAty. Favourite and booking taps send a logged-out user to LoginAty, and
 * onRestart reloads once a login has happened.
 */
package com.alsavo.user.home.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.BigRoomAdapter;
import com.alsavo.user.home.adapter.SmallRoomAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.HotelDetail;
import com.alsavo.user.home.http.Collection;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.ui.login.LoginAty;
import com.alsavo.user.home.ui.order.CommitHotelOrderAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @描述:酒店详情
 * Request codes: 0 hotel info, 1 add to favourites, 2 remove from favourites. Whole-day rooms
 * (全日房) report book clicks with what 1, hourly rooms (钟点房) with what 2.
 */
public class HotelDetailAty extends BaseToolbarAty implements AdapterCallback {

    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.rb_pinlun)
    RatingBar mRbPinlun;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.lv_quan)
    ListViewForScrollView mLvQuan;
    @Bind(R.id.lv_zhong)
    ListViewForScrollView mLvZhong;

    /**
     * Read from the intent extras and reused for the info, favourite, review and order requests.
     */
    private String merchant_id;
    /**
     * "1" when the hotel is in the user's favourites.
     */
    private String is_collection = "0";
    /**
     * 加载时是否已登录：登录回来后重新加载收藏状态
     */
    private boolean isLoginState;

    /**
     * Check-in and check-out days (epoch millis at midnight): today and tomorrow, handed to the
     * booking, where they can be changed.
     */
    private long start_time, end_time;

    private List<HotelDetail.RoomBean> quanList;
    private List<HotelDetail.RoomBean> zhongList;
    private BigRoomAdapter bigRoomAdapter;
    private SmallRoomAdapter smallRoomAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hotel_detail_aty;
    }

    @Override
    public void initData() {
        merchant_id = getIntent().getExtras().getString("merchant_id");
        mToolbar.setTitle(getIntent().getExtras().getString("shop_name"));

        // Example: opened at 15:30, start_time becomes that day's 00:00:00.000 local time and
        // end_time the next day's midnight, one night; adding to DAY_OF_MONTH rolls over a month
        // or year end.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        start_time = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        end_time = calendar.getTimeInMillis();

        // The room lists are owned here: onSuccess clears and refills them, and
        // adapterInfotoActiity indexes them by the row position an adapter reports.
        quanList = new ArrayList<>();
        // Passing this as the callback is how book taps come back to adapterInfotoActiity.
        bigRoomAdapter = new BigRoomAdapter(this, quanList, R.layout.hotel_room_item, this);
        mLvQuan.setAdapter(bigRoomAdapter);

        zhongList = new ArrayList<>();
        smallRoomAdapter = new SmallRoomAdapter(this, zhongList, R.layout.hotel_room_item, this);
        mLvZhong.setAdapter(smallRoomAdapter);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // The request runs whether or not a user is logged in; isLoginState records which, so
        // onRestart can reload after a login.
        isLoginState = UserManger.isLogin();
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Merchant.class).hotelInfo(merchant_id, UserManger.getM_id()), 0);
    }

    @OnClick({R.id.tv_collect, R.id.ll_pinjia})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_collect:
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                showLoadingDialog(null);
                // The current is_collection picks delete or add; the label changes only after the
                // matching reply arrives.
                if (is_collection.equals("1")) {
                    doHttp(RetrofitUtils.createApi(Collection.class).deleteCollection(UserManger.getM_id(), merchant_id), 2);
                } else {
                    doHttp(RetrofitUtils.createApi(Collection.class).addCollection(UserManger.getM_id(), merchant_id), 1);
                }
                break;
            case R.id.ll_pinjia:
                Bundle pinjia = new Bundle();
                pinjia.putString("merchant_id", merchant_id);
                // The review page gets only the merchant id.
                startActivity(HotelPinJiaAty.class, pinjia);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the user was logged out at the last load and is logged in now, so
        // returning from LoginAty refreshes is_collection; other restarts do nothing.
        if (!isLoginState && UserManger.isLogin()) {
            requestData();
        }
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    /**
     * A room's book button: data is the row position, what 1 a whole-day room, 2 an hourly room.
     */
    @Override
    public void adapterInfotoActiity(Object data, int what) {
        if (!UserManger.isLogin()) {
            startActivity(LoginAty.class, null);
            return;
        }
        // data must be an Integer position; any what other than 1 is treated as an hourly room and
        // read from zhongList.
        int position = (Integer) data;
        Bundle bundle = new Bundle();
        if (what == 1) {
            bundle.putBoolean("isQuan", true);
            bundle.putParcelable("info", quanList.get(position));
        } else {
            bundle.putBoolean("isQuan", false);
            bundle.putParcelable("info", zhongList.get(position));
        }
        // Both dates are the today-to-tomorrow values set in initData, since nothing in this class
        // changes them afterwards.
        bundle.putLong("start_time", start_time);
        bundle.putLong("end_time", end_time);
        bundle.putString("merchant_id", merchant_id);
        startActivity(CommitHotelOrderAty.class, bundle);
    }

    private void showCollect() {
        mTvCollect.setText(is_collection.equals("1") ? "已收藏" : "收藏");
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                HotelDetail hotelDetail = AppJsonUtil.getObject(result, HotelDetail.class);
                mIvHead.setImageURI(Uri.parse(hotelDetail.getHead_pic()));
                mTvName.setText(hotelDetail.getShop_name());
                // comment_score must be a numeric string: it sets the rating bar ("4.5" gives 4.5)
                // and is shown with 分 appended, as 4.5分.
                mRbPinlun.setRating(Float.parseFloat(hotelDetail.getComment_score()));
                mTvScore.setText(hotelDetail.getComment_score() + "分");
                mTvAddress.setText("酒店地址:" + hotelDetail.getShop_address());
                // A blank service telephone shows the 暂未设置电话 placeholder after the same 酒店电话:
                // prefix.
                if (hotelDetail.getService_telephone().equals("")) {
                    mTvPhone.setText("酒店电话:" + "暂未设置电话");
                } else {
                    mTvPhone.setText("酒店电话:" + hotelDetail.getService_telephone());
                }
                // The favourite state comes from the same response, which is why the user id is
                // sent with the info request.
                is_collection = hotelDetail.getIs_collection();
                showCollect();
                // Both lists are cleared before refilling, so a reload after login replaces rows
                // instead of appending duplicates.
                quanList.clear();
                quanList.addAll(hotelDetail.getQuan_room());
                bigRoomAdapter.notifyDataSetChanged();
                zhongList.clear();
                zhongList.addAll(hotelDetail.getZhong_room());
                smallRoomAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Add and remove replies only toast the server message and set is_collection
                // locally; nothing is re-fetched.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                is_collection = "1";
                showCollect();
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                is_collection = "0";
                showCollect();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
