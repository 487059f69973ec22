/*
 * Shows one product's details with a quantity stepper and keeps the shop's cart list in step with
 * it. initData reads the merchant, end time, cart list and current count from intent extras.
 * requestData fetches the product, and onSuccess fills in the name, price, picture, minimum order
 * and delivery fee. Each quantity change (add icon, stepper, the cart dialog's adapter callback,
 * clear) rewrites shopCarInfos, calls updatePrice to recompute count and total, and posts a
 * GoodEvent on EventBus. Either submit button sends the cart to the order screen, or to login when
 * no user is logged in.
 */
package com.alsavo.user.home.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.button.SelectNumberButtonBase;
import com.normelor.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.ShopCarAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.domain.GoodDetailInfo;
import com.alsavo.user.home.event.GoodEvent;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.ui.login.LoginAty;
import com.alsavo.user.home.ui.order.CommitOrderAty;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.Arith;
import com.alsavo.user.home.view.CircleSelectNumberBtn;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GoodDetailAty extends BaseAty implements AdapterCallback {

    @Bind(R.id.iv_good)
    SimpleDraweeView mIvGood;
    @Bind(R.id.tv_good_name)
    TextView mTvGoodName;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_one_price)
    TextView mTvOnePrice;
    @Bind(R.id.iv_addcar)
    ImageView mIvAddCar;
    @Bind(R.id.btn_number)
    CircleSelectNumberBtn mBtnNumber;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_take_price)
    TextView mTvTakePrice;
    @Bind(R.id.ll_have)
    LinearLayout mLlHave;
    @Bind(R.id.tv_empey_message)
    TextView mTvEmpeyMessage;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_gouwuche)
    RelativeLayout rlGouwuche;
    @Bind(R.id.ll_add_car)
    LinearLayout llAddCar;
    /**
     * Cart entries from the "data" extra. The remove-then-add steps keep at most one entry per
     * goods_id, and updatePrice totals over this list.
     */
    ArrayList<BusinessSortInfo> shopCarInfos;
    /**
     * This product's cart entry, read lazily from the "info" extra by whichever of onSuccess, the
     * add icon or the stepper runs first. The same object is what gets added to shopCarInfos.
     */
    BusinessSortInfo mSortInfo;
    /**
     * Built on the first cart tap, together with the tv_dialog_* views and shopCarAdapter.
     */
    FormBotomDialogBuilder mDialogBuilder;
    private ListView listView_dialog;
    private ShopCarAdapter shopCarAdapter;
    /**
     * Minimum order total from the server. It stays 0 until onSuccess parses it, so any count
     * enables submit before then.
     */
    private double lowest_price;
    private double price;
    /**
     * Shown beside the total only when above 0, and added to the price passed to the order screen.
     */
    private double delivery_fee;
    /**
     * Total item count and item price, both rebuilt from scratch by updatePrice.
     */
    private int count;
    private String merchant_id;
    private String end_time;

    @Override
    public int getLayoutId() {
        return R.layout.index_good_detail;
    }

    @Override
    public void initData() {
        initToolbar(toolbar,"产品详情");
        // getExtras() must be non-null, and the screen reads merchant_id, end_time, data,
        // goods_number, info and goods_id from it.
        merchant_id=getIntent().getExtras().getString("merchant_id");
        end_time=getIntent().getExtras().getString("end_time");
        shopCarInfos=getIntent().getExtras().getParcelableArrayList("data");
        // A goods_number other than "0" means the product is already in the cart, so the stepper
        // starts visible showing that count.
        if(!getIntent().getExtras().getString("goods_number").equals("0")){
            mIvAddCar.setVisibility(View.GONE);
            mBtnNumber.setVisibility(View.VISIBLE);
            mBtnNumber.setBtn_downVisibility(true);
            mBtnNumber.setNum(getIntent().getExtras().getString("goods_number"));
        }
        // The first add sets the count to 1 and swaps the add icon for the stepper.
        mIvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvAddCar.setVisibility(View.GONE);
                mBtnNumber.setVisibility(View.VISIBLE);
                mBtnNumber.setBtn_downVisibility(true);
                mBtnNumber.setNum("1");
                if(mSortInfo==null){
                    mSortInfo=getIntent().getExtras().getParcelable("info");
                }
                mSortInfo.setNumber(1);
                if(mSortInfo.getNumber()>0){
                    // Any existing entry for this goods_id is removed before adding, so the list
                    // never holds two. The break matters: continuing the for-each after remove
                    // would make the iterator throw ConcurrentModificationException.
                    for (BusinessSortInfo shopCarInfo : shopCarInfos) {
                        if(shopCarInfo.getGoods_id().equals(mSortInfo.getGoods_id())){
                            shopCarInfos.remove(shopCarInfo);
                            break;
                        }
                    }
                    shopCarInfos.add(mSortInfo);
                }
                updatePrice();
                // Event type 1 carries the goods id and new count as a string.
                EventBus.getDefault().post(new GoodEvent(1,mSortInfo.getGoods_id(), "1"));
            }
        });
        mBtnNumber.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                // A count of "0" swaps the stepper back to the add icon here. The cart entry is
                // taken out below, and put back only with a positive count.
                if(num.equals("0")){//代表已经清空完了，需要展示开始的图标
                    mIvAddCar.setVisibility(View.VISIBLE);
                    mBtnNumber.setVisibility(View.GONE);
                }
                if(mSortInfo==null){
                    mSortInfo=getIntent().getExtras().getParcelable("info");
                }
                // num is the stepper's new count as text. For example, "3" sets the entry's number
                // to 3.
                mSortInfo.setNumber(Integer.parseInt(num));
                for (BusinessSortInfo shopCarInfo : shopCarInfos) {
                    if(shopCarInfo.getGoods_id().equals(mSortInfo.getGoods_id())){
                        shopCarInfos.remove(shopCarInfo);
                        break;
                    }
                }
                // At 0 the entry was already removed above and is not added back.
                if(mSortInfo.getNumber()>0){
                    shopCarInfos.add(mSortInfo);
                }
                updatePrice();
                EventBus.getDefault().post(new GoodEvent(1,mSortInfo.getGoods_id(), num));
            }
        });
    }

    @OnClick({R.id.rl_gouwuche,R.id.tv_commit})
    @Override
    public void btnClick(View v) {
        // The base handler runs first, then the two ids handled here.
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.rl_gouwuche://购物车选择
                // The dialog view is inflated once. Later taps only refresh the adapter and dialog
                // totals before toggling visibility.
                if(mDialogBuilder==null){
                    mDialogBuilder=new FormBotomDialogBuilder(this);
                    View addChar = LayoutInflater.from(this).inflate(R.layout.index_add_shopcar_pop, null, false);
                    listView_dialog=addChar.findViewById(R.id.lv_car);
                    tv_dialog_commit =addChar.findViewById(R.id.tv_commit);
                    tv_dialog_price =addChar.findViewById(R.id.tv_price);
                    tv_dialog_clear =addChar.findViewById(R.id.tv_clear);
                    tv_dialog_select_number =addChar.findViewById(R.id.tv_select_num);
                    tv_dialog_take_price=addChar.findViewById(R.id.tv_take_price);
                    RelativeLayout iv_diamiss= addChar.findViewById(R.id.rl_gouwuche);
                    iv_diamiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialogBuilder.dismiss();
                        }
                    });
                    // Does the same as tv_commit below, but from inside the dialog.
                    tv_dialog_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(UserManger.isLogin()){
                                Bundle bundle = new Bundle();
                                bundle.putDouble("delivery_fee",delivery_fee);
                                // The order price is item total plus delivery fee. For example,
                                // 25.5 and 5 give "30.5".
                                bundle.putString("price",""+ Arith.add(delivery_fee,price));
                                bundle.putString("merchant_id",merchant_id);
                                bundle.putString("end_time",end_time);
                                bundle.putString("count",""+count);
                                bundle.putParcelableArrayList("data", shopCarInfos);
                                startActivity(CommitOrderAty.class, bundle);
                            }else{
                                startActivity(LoginAty.class,null);
                            }
                        }
                    });
                    // Clear resets the stepper to the add icon and empties both the adapter and
                    // shopCarInfos. It posts event type 2 with empty id and count, then refreshes
                    // both totals before closing.
                    tv_dialog_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIvAddCar.setVisibility(View.VISIBLE);
                            mBtnNumber.setVisibility(View.GONE);
                            shopCarAdapter.removeAll();
                            shopCarInfos.clear();
                            mBtnNumber.setNum("0");
                            mBtnNumber.setBtn_downVisibility(false);
                            EventBus.getDefault().post(new GoodEvent(2, "", ""));
                            updatePrice();
                            updateDialogPrice();
                            mDialogBuilder.dismiss();
                        }
                    });
                    // This must follow the tv_dialog_* assignments above, because
                    // updateDialogPrice writes to those views.
                    updateDialogPrice();
                    shopCarAdapter =new ShopCarAdapter(this,shopCarInfos,R.layout.index_add_car_item,this);
                    listView_dialog.setAdapter(shopCarAdapter);
                    mDialogBuilder.setFB_AddCustomView(addChar);
                }else{
                    shopCarAdapter.notifyDataSetChanged();
                    updateDialogPrice();
                }
                // The same cart tap opens the dialog or closes it.
                if(mDialogBuilder.isShowing()){
                    mDialogBuilder.dismiss();
                }else{
                    mDialogBuilder.show();
                }
                break;
            case R.id.tv_commit://立即提交订单
                // tv_commit is enabled only once updatePrice finds price at or above lowest_price.
                if(UserManger.isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putDouble("delivery_fee",delivery_fee);
                    bundle.putString("price", "" + Arith.add(delivery_fee, price));
                    bundle.putString("merchant_id",merchant_id);
                    bundle.putString("count", "" + count);
                    bundle.putString("end_time", end_time);
                    bundle.putParcelableArrayList("data", shopCarInfos);
                    startActivity(CommitOrderAty.class, bundle);
                }else{
                    startActivity(LoginAty.class,null);
                }
              break;
        }
    }

    @Override
    public void requestData() {
        // The request is tagged what 0, so its result is handled in onSuccess case 0. It needs the
        // goods_id extra.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantGoodsInfo(getIntent().getExtras().getString("goods_id"), UserManger.getM_id()), 0);
    }

    /**
     * Assigned only when the cart dialog is first built, so updateDialogPrice must not run before
     * the first cart tap.
     */
    private TextView tv_dialog_select_number,tv_dialog_price,tv_dialog_commit,tv_dialog_clear,tv_dialog_take_price;
    private void updateDialogPrice(){
        //对应设置按了多少件，花了多少钱
        tv_dialog_select_number.setText(""+count);
        tv_dialog_price.setText("￥"+price);
        if(delivery_fee>0){
            tv_dialog_take_price.setVisibility(View.VISIBLE);
            tv_dialog_take_price.setText("(另需配送费￥"+delivery_fee+")");
        }else{
            tv_dialog_take_price.setVisibility(View.GONE);
        }
        // Below the minimum the button shows the shortfall and is disabled. For example, lowest 20
        // and price 12.5 show "还差￥7.5".
        if(price<lowest_price){
            tv_dialog_commit.setText("还差￥"+Arith.sub(lowest_price, price));
            tv_dialog_commit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
            tv_dialog_commit.setEnabled(false);
        }else{
            tv_dialog_commit.setText("选好了");
            tv_dialog_commit.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            tv_dialog_commit.setEnabled(true);
        }
    }
    private void updatePrice(){
        // Both totals are rebuilt from shopCarInfos on every call rather than adjusted. For
        // example, entries 2 × "3.5" and 1 × "4" give count 3 and price 11.0.
        price=0;
        count=0;
        for (BusinessSortInfo businessSortInfo : shopCarInfos) {
            count+=businessSortInfo.getNumber();
            // goods_price is parsed with Double.parseDouble, so each entry needs a numeric price
            // string.
            price= Arith.add(Arith.mul(businessSortInfo.getNumber(), Double.parseDouble(businessSortInfo.getGoods_price())), price);
        }
        //无商品
        if(count==0){
            // With no items the summary row is hidden and the button shows the full minimum as the
            // shortfall, disabled.
            mLlHave.setVisibility(View.GONE);
            mTvEmpeyMessage.setVisibility(View.VISIBLE);
            mTvCommit.setText("还差￥" + lowest_price);
            mTvCommit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
            mTvCommit.setEnabled(false);
        }else{
            mLlHave.setVisibility(View.VISIBLE);
            mTvNumber.setText(""+count);
            mTvPrice.setText("￥"+price);
            mTvEmpeyMessage.setVisibility(View.GONE);
            //在这其中判断配送费
            if(delivery_fee>0){
                mTvTakePrice.setVisibility(View.VISIBLE);
                mTvTakePrice.setText("(另需配送费￥"+delivery_fee+")");
            }else{
                mTvTakePrice.setVisibility(View.GONE);
            }
            // The same minimum-order rule as the dialog button, applied to the main commit button.
            if(price<lowest_price){
                mTvCommit.setText("还差￥"+Arith.sub(lowest_price, price));
                mTvCommit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
                mTvCommit.setEnabled(false);
            }else{
                mTvCommit.setText("选好了");
                mTvCommit.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
                mTvCommit.setEnabled(true);
            }
        }
    }
    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 0:
                // lowest_price and delivery_fee come as strings and must parse as doubles.
                GoodDetailInfo goodDetailInfo=AppJsonUtil.getObject(result, GoodDetailInfo.class);
                lowest_price=Double.parseDouble(goodDetailInfo.getLowest_price());
                delivery_fee=Double.parseDouble(goodDetailInfo.getDelivery_fee());
                mTvGoodName.setText(goodDetailInfo.getGoods_name());
                mTvOnePrice.setText(goodDetailInfo.getGoods_price());
                mIvGood.setImageURI(Uri.parse(goodDetailInfo.getGoods_picture()));
                // The "info" extra of a goods advert carries only goods_id; the cart entry takes the
                // name, price and picture from here.
                if(mSortInfo==null){
                    mSortInfo=getIntent().getExtras().getParcelable("info");
                }
                // The fetched fields overwrite the entry's own, even when it came with them.
                mSortInfo.setGoods_name(goodDetailInfo.getGoods_name());
                mSortInfo.setGoods_price(goodDetailInfo.getGoods_price());
                mSortInfo.setGoods_picture(goodDetailInfo.getGoods_picture());
                // Totals are recomputed so the shortfall text uses the minimum just fetched.
                updatePrice();
                break;
        }
        // The base class's onSuccess runs after this screen's handling, for every request code.
        super.onSuccess(result, call, response, what);
    }

    //适配器传递值
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {
    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {
    }

    /**
     * Callbacks from ShopCarAdapter in the dialog. what 1 only refreshes the main totals. what 3
     * passes the position of an entry whose count changed.
     */
    @Override
    public void adapterInfotoActiity(Object data, int what) {
        switch (what) {
            case 1:
                updatePrice();
                break;
            case 3: {
                //当前为0，需要移除
                int pos=(Integer)data;
                // The entry is read before any removal, so pos still points at it.
                BusinessSortInfo carInfo=shopCarAdapter.getItem(pos);
                if(carInfo.getNumber()==0){
                    shopCarAdapter.removeInfo(carInfo);
                    // Removing the last entry closes the dialog.
                    if(shopCarAdapter.findAll().size()==0){//没有选择数据，
                        mDialogBuilder.dismiss();
                    }
                    // If the emptied entry is this screen's product, the stepper is hidden and the
                    // add icon shown again.
                    if(carInfo.getGoods_id().equals(getIntent().getExtras().getString("goods_id"))){
                        mBtnNumber.setBtn_downVisibility(false);
                        mBtnNumber.setVisibility(View.GONE);
                        mIvAddCar.setVisibility(View.VISIBLE);
                    }
                }
                // Keeps this screen's stepper equal to the count edited in the dialog.
                if(carInfo.getGoods_id().equals(getIntent().getExtras().getString("goods_id"))){
                    mBtnNumber.setNum(""+carInfo.getNumber());
                }
                updatePrice();
                updateDialogPrice();
                // The event carries the edited entry's id and count, so edits to other products in
                // the dialog are announced too.
                EventBus.getDefault().post(new GoodEvent(1,carInfo.getGoods_id(), ""+carInfo.getNumber()));
            }
            break;
        }
    }
}
