/*
 * Shows one merchant's goods as a category menu on the left and a goods list on the right, grouped
 * by category with a pinned header, plus a bottom bar and a pop-up cart sheet that total the
 * chosen quantities and lead to the order or login screen. requestData asks the merchant API for
 * the goods, and onSuccess groups them by category in initMenu, which also fills the scroll maps.
 * onSuccess then hands the grouped list to initGoods and recomputes the totals in updatePrice.
 * Quantities are read from rightAdapter's items; adapter callbacks, GoodEvent and SearchEvent
 * change or reload them, and shopCarInfos is rebuilt from the items whose number is above zero.
 * The EventBus registration made in initData is dropped in onDestroy, and the cart sheet's views
 * exist only after the sheet is first opened.
 */
package com.alsavo.user.home.ui.index;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.BuinessNoSortAdapter;
import com.alsavo.user.home.adapter.BusinessSortAdapter;
import com.alsavo.user.home.adapter.LeftMenuAdapter;
import com.alsavo.user.home.adapter.ShopCarAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.BusinessSortChoose;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.domain.LeftMenuInfo;
import com.alsavo.user.home.event.GoodEvent;
import com.alsavo.user.home.event.SearchEvent;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseFgt;
import com.alsavo.user.home.ui.login.LoginAty;
import com.alsavo.user.home.ui.order.CommitOrderAty;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.Arith;
import com.alsavo.user.home.view.pinnedheaderlistview.PinnedHeaderListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BusinessSortChooseFgt extends BaseFgt implements AdapterCallback {

    @Bind(R.id.lv_Left)
    ListView lv_Left;
    /**
     * Right goods list; its empty view is set in requestData, and initMenu decides its row order,
     * grouped by category.
     */
    @Bind(R.id.lv_right)
    PinnedHeaderListView lv_right;
    /**
     * Filled only by initNoSort, which shows this flat list in place of the two linked lists.
     */
    @Bind(R.id.lv_right_on_sort)
    ListView mRight_no_sort;

    private LeftMenuAdapter mMenuAdapter;
    private BusinessSortAdapter rightAdapter;
    private LayoutInflater inflater;
    private String merchant_id;
    private String end_time;
    /**
     * Maps a 0-based category index to the right-list position of that category's first good;
     * adapterInfotoActiity uses it to jump the right list when a menu row is picked.
     */
    private HashMap<Integer, Integer> hash = new HashMap<>();
    /**
     * Maps the right-list position where each category starts to its 1-based category number; it
     * is handed to rightAdapter together with the left list.
     */
    private HashMap<Integer, Integer> hash1 = new HashMap<>();
    @Bind(R.id.tv_number)
    TextView mTvNumber;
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
    /**
     * updatePrice recomputes these from rightAdapter's items: count is the number of units chosen,
     * price their cost without the delivery fee.
     */
    private int count;
    private double price;
    /**
     * Minimum order value and delivery fee from the last response that had goods; until one
     * arrives both stay 0.
     */
    private double lowest_price;
    private double delivery_fee;

    @Bind(R.id.ll_add_car)
    LinearLayout ll_add_car;
    /**
     * Cart contents, meaning the goods whose number is above zero. They are rebuilt from
     * rightAdapter before the detail screen, the cart sheet or the order screen opens, and the
     * list is null until one of those happens.
     */
    ArrayList<BusinessSortInfo> shopCarInfos;
    private ShopCarAdapter shopCarAdapter;
    /**
     * Created on the first cart click, together with the sheet views below, which stay null until
     * then.
     */
    FormBotomDialogBuilder mDialogBuilder;
    private ListView listView_dialog;
    private TextView tv_dialog_commit;
    private TextView tv_dialog_price;
    private TextView tv_dialog_clear;
    private TextView tv_dialog_select_number;
    private TextView tv_dialog_take_price;
    @Bind(R.id.ll_left)
    LinearLayout mLlLeft;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    @Override
    public int getLayoutId() {
        return R.layout.business_good_sort_choose_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingContentDialog();
    }

    /**
     * 加载数据
     */
    @Override
    public void requestData() {
        // The hosting activity must be started with extras, or getExtras() returns null and this
        // line throws; a missing merchant_id key yields null.
        merchant_id = getActivity().getIntent().getExtras().getString("merchant_id");
        lv_right.setEmptyView(ll_empty);
        isShowToast = false;
        // The last argument is the search key, null here and taken from SearchEvent on reloads;
        // onSuccess and onFailure do not branch on the request code 1.
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantGoodsList(merchant_id, UserManger.getM_id(), "0", null), 1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription begun in initData, after which no SearchEvent or
        // GoodEvent reaches this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Subscribing lets the onEventMainThread methods run for SearchEvent and GoodEvent posts;
        // their name makes this EventBus deliver them on the main thread.
        EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(getActivity());

        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cart is rebuilt in place from the current quantities, so the detail screen
                // gets an up-to-date cart along with the tapped good and its own number.
                if (shopCarInfos == null) {
                    shopCarInfos = new ArrayList<>();
                }
                shopCarInfos.clear();
                for (BusinessSortInfo businessSortInfo : rightAdapter.findAll()) {
                    if (businessSortInfo.getNumber() > 0) {
                        shopCarInfos.add(businessSortInfo);
                    }
                }
                BusinessSortInfo businessSortInfo = (BusinessSortInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", businessSortInfo.getGoods_id());
                bundle.putString("goods_number", "" + businessSortInfo.getNumber());
                bundle.putString("good_name", businessSortInfo.getGoods_name());
                bundle.putString("merchant_id", merchant_id);
                bundle.putString("end_time", end_time);
                bundle.putParcelable("info", businessSortInfo);
                bundle.putParcelableArrayList("data", shopCarInfos);
                startActivity(GoodDetailAty.class, bundle);
            }
        });

    }

    /**
     * 子类可重写的基类的btnClick方法
     *
     * @param view
     */
    @Override
    @OnClick({R.id.rl_gouwuche, R.id.tv_commit})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.rl_gouwuche:
                // The first cart click builds the sheet: it inflates the layout, finds its views,
                // wires commit, dismiss and clear, then fills shopCarInfos and the sheet adapter;
                // updateDialogPrice needs the views found here. Later clicks only refresh the
                // list.
                if (mDialogBuilder == null) {
                    mDialogBuilder = new FormBotomDialogBuilder(getActivity());
                    View addChar = LayoutInflater.from(getActivity()).inflate(R.layout.index_add_shopcar_pop, null, false);
                    listView_dialog = addChar.findViewById(R.id.lv_car);
                    tv_dialog_commit = addChar.findViewById(R.id.tv_commit);
                    tv_dialog_price = addChar.findViewById(R.id.tv_price);
                    tv_dialog_clear = addChar.findViewById(R.id.tv_clear);
                    tv_dialog_select_number = addChar.findViewById(R.id.tv_select_num);
                    tv_dialog_take_price = addChar.findViewById(R.id.tv_take_price);
                    tv_dialog_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same hand-off as the bottom bar's commit, but it sends
                            // shopCarInfos as the sheet last left it. The price includes the
                            // delivery fee, e.g. a price of 25.5 with a fee of 3 sends the sum
                            // 28.5.
                            if (UserManger.isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putDouble("delivery_fee", delivery_fee);
                                bundle.putString("price", "" + Arith.add(delivery_fee, price));
                                bundle.putString("merchant_id", merchant_id);
                                bundle.putString("count", "" + count);
                                bundle.putString("end_time", end_time);
                                bundle.putParcelableArrayList("data", shopCarInfos);
                                startActivity(CommitOrderAty.class, bundle);
                            } else {
                                startActivity(LoginAty.class, null);
                            }
                        }
                    });
                    RelativeLayout iv_diamiss = addChar.findViewById(R.id.rl_gouwuche);
                    iv_diamiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialogBuilder.dismiss();
                        }
                    });
                    tv_dialog_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing resets every good's number to 0 on the right list as well
                            // as emptying the sheet. updatePrice runs before updateDialogPrice
                            // because the latter reads the count and price the former sets.
                            shopCarAdapter.removeAll();
                            shopCarInfos.clear();
                            for (BusinessSortInfo info : rightAdapter.findAll()) {
                                info.setNumber(0);
                            }
                            rightAdapter.notifyDataSetChanged();
                            updatePrice();
                            updateDialogPrice();
                            mDialogBuilder.dismiss();
                        }
                    });
                    // A fresh list on the first opening; the sheet adapter is built on it just
                    // after, so its rows are exactly these goods.
                    shopCarInfos = new ArrayList<>();
                    for (BusinessSortInfo businessSortInfo : rightAdapter.findAll()) {
                        if (businessSortInfo.getNumber() > 0) {
                            shopCarInfos.add(businessSortInfo);
                        }
                    }
                    updateDialogPrice();
                    shopCarAdapter = new ShopCarAdapter(getActivity(), shopCarInfos, R.layout.index_add_car_item, this);
                    listView_dialog.setAdapter(shopCarAdapter);
                    mDialogBuilder.setFB_AddCustomView(addChar);

                } else {
                    // On reopening, the sheet rows and the cart list are dropped and rebuilt from
                    // the current quantities, which may have changed since the sheet was last
                    // open.
                    shopCarAdapter.removeAll();
                    shopCarInfos.clear();
                    shopCarInfos = null;
                    shopCarInfos = new ArrayList<>();
                    for (BusinessSortInfo businessSortInfo : rightAdapter.findAll()) {
                        if (businessSortInfo.getNumber() > 0) {
                            shopCarInfos.add(businessSortInfo);
                        }
                    }
                    // The sheet's rows must be this same list, so that a row removed in the sheet
                    // also leaves the order sent by the sheet's commit.
                    shopCarAdapter.setDatas(shopCarInfos);
                    updateDialogPrice();
                }

                // The cart click toggles the sheet: the list is refreshed either way, then an open
                // sheet closes and a closed one opens.
                if (mDialogBuilder.isShowing()) {
                    mDialogBuilder.dismiss();
                } else {
                    mDialogBuilder.show();
                }
                break;


            case R.id.tv_commit:
                // updatePrice disables mTvCommit while the cart is empty or below the minimum.
                // Here the cart list is rebuilt in place from current quantities before the order
                // screen receives it.
                if (UserManger.isLogin()) {
                    if (shopCarInfos == null) {
                        shopCarInfos = new ArrayList<>();
                    }
                    shopCarInfos.clear();
                    for (BusinessSortInfo businessSortInfo : rightAdapter.findAll()) {
                        if (businessSortInfo.getNumber() > 0) {
                            shopCarInfos.add(businessSortInfo);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putDouble("delivery_fee", delivery_fee);
                    bundle.putString("price", "" + Arith.add(delivery_fee, price));
                    bundle.putString("merchant_id", merchant_id);
                    bundle.putString("count", "" + count);
                    bundle.putString("end_time", end_time);
                    bundle.putParcelableArrayList("data", shopCarInfos);
                    startActivity(CommitOrderAty.class, bundle);
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
        }
    }

    /**
     * Mirrors the bottom bar for the sheet, reading the count and price that updatePrice last set,
     * so updatePrice must run first, and the sheet must have been opened once. It has no empty
     * case: with lowest_price 20 and price 12.5 the button reads 还差￥7.5 and is disabled, and from
     * 20 up it reads 选好了 and is enabled.
     */
    private void updateDialogPrice() {
        tv_dialog_select_number.setText(count + "");
        tv_dialog_price.setText("￥" + price);
        if (delivery_fee > 0) {
            tv_dialog_take_price.setVisibility(View.VISIBLE);
            tv_dialog_take_price.setText("(另需配送费￥" + delivery_fee + ")");
        } else {
            tv_dialog_take_price.setVisibility(View.GONE);
        }
        if (price < lowest_price) {
            tv_dialog_commit.setText("还差￥" + Arith.sub(lowest_price, price));
            tv_dialog_commit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
            tv_dialog_commit.setEnabled(false);
        } else {
            tv_dialog_commit.setText("选好了");
            tv_dialog_commit.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            tv_dialog_commit.setEnabled(true);
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {
    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    /**
     * Adapter callback codes: 0 carries a menu index, 1 asks for new totals, and 3 carries a
     * cart-sheet row position; any other code does nothing.
     */
    @Override
    public void adapterInfotoActiity(Object data, int what) {
        switch (what) {
            case 0://左侧ListView条目点击之后右侧滚动到想所在的位置
                int position = (int) data;
                BusinessSortAdapter.isScroll = false;
                // hash has an entry for each menu index from 0 to n-1, and an index outside that
                // range would unbox null and throw. With category sizes 3 and 2, index 1 selects
                // position 3; the adapter's static isScroll flag is cleared before the jump.
                lv_right.setSelection(hash.get(position));
                break;

            case 1://右侧加号点击之后更新底部栏的价格
                updatePrice();
                break;
            case 3:
                int pos = (int) data;
                // data is a row position in the cart sheet, so this case needs the sheet's adapter
                // to exist. A good whose number fell to 0 leaves the sheet, and the sheet closes
                // once no rows remain; then the right list and both totals are refreshed, the bar
                // first.
                BusinessSortInfo carInfo = shopCarAdapter.getItem(pos);
                if (carInfo.getNumber() == 0) {
                    shopCarAdapter.removeInfo(carInfo);
                    //判断购物车的大小，如果为0，就隐藏
                    if (shopCarAdapter.findAll().size() == 0) {
                        mDialogBuilder.dismiss();
                    }
                }
                rightAdapter.notifyDataSetChanged();
                updatePrice();
                updateDialogPrice();
                break;
        }
    }

    /**
     * 刷新底部扣版的价格
     */
    private void updatePrice() {
        // Sums over all goods, not just the cart: 2 of "3.5" plus 1 of "10" give a count of 3 and
        // a price of 17.0. A goods_price that is not a number makes parseDouble throw, and
        // rightAdapter must already exist.
        price = 0;
        count = 0;

        for (BusinessSortInfo businessSortInfo : rightAdapter.findAll()) {
            count += businessSortInfo.getNumber();
            price = Arith.add(Arith.mul(businessSortInfo.getNumber(), Double.parseDouble(businessSortInfo.getGoods_price())), price);
        }
        // An empty cart shows the whole minimum as the shortfall, e.g. 还差￥20.0 for a lowest_price
        // of 20, and disables the button.
        if (count == 0) {
            mLlHave.setVisibility(View.GONE);
            mTvEmpeyMessage.setVisibility(View.VISIBLE);
            mTvCommit.setText("还差￥" + lowest_price);
            mTvCommit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
            mTvCommit.setEnabled(false);
        } else {
            mLlHave.setVisibility(View.VISIBLE);
            mTvNumber.setText(count + "");
            mTvPrice.setText("￥" + price);
            mTvTakePrice.setText("");
            mTvEmpeyMessage.setVisibility(View.GONE);
            if (delivery_fee > 0) {
                mTvTakePrice.setVisibility(View.VISIBLE);
                mTvTakePrice.setText("(另需配送费￥" + delivery_fee + ")");
            } else {
                mTvTakePrice.setVisibility(View.GONE);
            }
            if (price < lowest_price) {
                mTvCommit.setText("还差￥" + Arith.sub(lowest_price, price));
                mTvCommit.setBackgroundColor(getResources().getColor(R.color.empty_bg));
                mTvCommit.setEnabled(false);
            } else {
                mTvCommit.setText("选好了");
                mTvCommit.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
                mTvCommit.setEnabled(true);
            }
        }


    }

    /**
     * //搜索框的操作
     *
     * @param event
     */
    public void onEventMainThread(SearchEvent event) {
        // A null event is skipped; otherwise the goods are reloaded with the event's key, and
        // onSuccess replaces the menu and the goods in place.
        if (event != null) {
            showLoadingDialog(null);
            doHttp(RetrofitUtils.createApi(Merchant.class).merchantGoodsList(merchant_id, UserManger.getM_id(), "0", event.getKey()), 1);
        }
    }

    /**
     * 商品的信息监听
     *
     * @param event
     */
    public void onEventMainThread(GoodEvent event) {
        switch (event.getWhat()) {
            case 1://更新数量
                // Sets the number of every good whose id matches; the number arrives as a string
                // and must parse as an int.
                String good_id = event.getGood_id();
                for (BusinessSortInfo businessSortInfo : rightAdapter.findAll()) {
                    if (businessSortInfo.getGoods_id().equals(good_id)) {
                        businessSortInfo.setNumber(Integer.parseInt(event.getNumber()));
                    }
                }
                rightAdapter.notifyDataSetChanged();
                updatePrice();
                break;
            case 2://清空购物车
                for (BusinessSortInfo info : rightAdapter.findAll()) {
                    info.setNumber(0);
                }
                rightAdapter.notifyDataSetChanged();
                updatePrice();
                // The cart sheet and its list exist only once the sheet has been opened on this page.
                if (shopCarAdapter != null) {
                    shopCarInfos.clear();
                    shopCarAdapter.removeAll();
                    updateDialogPrice();
                }
                break;
        }
    }

    /**
     * 网络请求成功后被回调，处理成功的工作
     *
     * @param result 回调成果内容
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // end_time is kept from every response, with or without goods, and is passed on to the
        // detail and order screens.
        BusinessSortChoose businessSortChoose = AppJsonUtil.getObject(result, BusinessSortChoose.class);
        end_time = businessSortChoose.getEnd_time();
        // An empty goods list hides both lists and the left panel and drops the goods shown before,
        // with their totals; goods show the left panel again (the right list follows its empty
        // view). lowest_price and delivery_fee are parsed only when goods exist, because initMenu
        // requires a non-empty list.
        if (businessSortChoose.getGoods_list().size() == 0) {
            lv_right.setVisibility(View.GONE);
            lv_Left.setVisibility(View.GONE);
            mLlLeft.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            // rightAdapter is null until the first response with goods, and updatePrice reads its
            // items, hence the guard.
            if (rightAdapter != null) {
                rightAdapter.removeAll();
                updatePrice();
            }
        } else {
            lv_Left.setVisibility(View.VISIBLE);
            mLlLeft.setVisibility(View.VISIBLE);
            lowest_price = Double.parseDouble(businessSortChoose.getLowest_price());
            delivery_fee = Double.parseDouble(businessSortChoose.getDelivery_fee());
            // initMenu returns the goods regrouped by category, and initGoods then shows them in
            // that order.
            initGoods(initMenu(businessSortChoose.getGoods_list()));
            updatePrice();
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * 网络请求失败被回调，显示失败消息内容
     *
     * @param failstr 网络请求失败的回调内容
     */
    @Override
    public void onFailure(String failstr, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // The failure body is parsed with the same model. Only an empty goods list changes
        // visibility here, and it drops the goods shown before, as in onSuccess.
        BusinessSortChoose businessSortChoose = AppJsonUtil.getObject(failstr, BusinessSortChoose.class);
        if (businessSortChoose.getGoods_list().size() == 0) {
            lv_right.setVisibility(View.GONE);
            lv_Left.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            if (rightAdapter != null) {
                rightAdapter.removeAll();
                updatePrice();
            }
        }
        super.onFailure(failstr, call, response, what);
    }

    /**
     * 初始化无分类的商品列表
     *
     * @param take_out_list
     */
    private void initNoSort(List<BusinessSortInfo> take_out_list) {
        // Hides both linked lists and flags the final good with setIsLast(true); the size check
        // keeps an empty list from indexing -1.
        lv_Left.setVisibility(View.GONE);
        lv_right.setVisibility(View.GONE);
        if (take_out_list.size() > 0)
            take_out_list.get(take_out_list.size() - 1).setIsLast(true);
        BuinessNoSortAdapter outAdapter = new BuinessNoSortAdapter(getActivity(), take_out_list, R.layout.buiness_good_sort_choose_item, this);
        mRight_no_sort.setAdapter(outAdapter);
    }

    /**
     * 初始化右侧商品列表，以及滚动监听
     *
     * @param take_out_list
     */
    private void initGoods(List<BusinessSortInfo> take_out_list) {
        // The first call creates the adapter, sets a pinned header view, makes the adapter the
        // right list's scroll listener and links it to the left list through hash1. Later calls
        // swap the items in place, so those links stay.
        if (rightAdapter == null) {
            rightAdapter = new BusinessSortAdapter(getActivity(), take_out_list, this);
            lv_right.setAdapter(rightAdapter);
            View HeaderView = inflater.inflate(R.layout.index_business_title_item, lv_right, false);
            lv_right.setPinnedHeader(HeaderView);
            lv_right.setOnScrollListener(rightAdapter);
            rightAdapter.setAdapterCallback(this);
            rightAdapter.setLeftListView(lv_Left, hash1);
        } else {
            rightAdapter.removeAll();
            rightAdapter.addAll(take_out_list);
        }

    }

    /**
     * 初始化菜单列表
     *
     * @param take_out_list 商品集合
     */
    private List<BusinessSortInfo> initMenu(List<BusinessSortInfo> take_out_list) {
        // Collects distinct category names in first-seen order, e.g. goods in categories A, B, A,
        // C give the menu A, B, C. The i == 0 branch adds the first name, and the duplicate check
        // then finds it, so it is not added twice.
        List<LeftMenuInfo> take_out_menu = new ArrayList<>();
        for (int i = 0; i < take_out_list.size(); i++) {
            String menuString = take_out_list.get(i).getG_t_name();
            if (i == 0) {
                LeftMenuInfo leftMenuInfo = new LeftMenuInfo();
                leftMenuInfo.setMenu_name(menuString);
                take_out_menu.add(leftMenuInfo);
            }
            boolean isHava = false;
            for (int j = 0; j < take_out_menu.size(); j++) {
                String old = take_out_menu.get(j).getMenu_name();
                if (old.equals(menuString)) {
                    isHava = true;
                    break;
                }
            }
            if (!isHava) {
                LeftMenuInfo leftMenuInfo = new LeftMenuInfo();
                leftMenuInfo.setMenu_name(menuString);
                take_out_menu.add(leftMenuInfo);
            }
        }
        // The first category starts selected; this get needs at least one good in the list.
        take_out_menu.get(0).setIsSelect(true);
        if (mMenuAdapter == null) {
            mMenuAdapter = new LeftMenuAdapter(getActivity(), take_out_menu, R.layout.index_left_menu_item, this);
            lv_Left.setAdapter(mMenuAdapter);
        } else {
            mMenuAdapter.removeAll();
            mMenuAdapter.addAll(take_out_menu);
        }

        // Groups the goods under each menu entry and flattens the groups, so A1, B1, A2, C1 become
        // A1, A2, B1, C1, matching the menu order.
        List<List<BusinessSortInfo>> allSprt = new ArrayList<>();
        List<BusinessSortInfo> list = new ArrayList<>();

        for (int i = 0; i < take_out_menu.size(); i++) {
            List<BusinessSortInfo> temp = new ArrayList<>();
            for (int j = 0; j < take_out_list.size(); j++) {
                if (take_out_menu.get(i).getMenu_name().equals(take_out_list.get(j).getG_t_name())) {
                    temp.add(take_out_list.get(j));
                }
            }
            allSprt.add(temp);
        }
        for (int i = 0; i < allSprt.size(); i++) {
            for (int j = 0; j < allSprt.get(i).size(); j++) {
                list.add(allSprt.get(i).get(j));
            }
        }
        Logger.i("allSprt.size()==" + allSprt.size());
        hash.clear();
        hash1.clear();

        // tempSize is the start position of each group. With group sizes 2, 1 and 1, hash becomes
        // {0:0, 1:2, 2:3} and hash1 {0:1, 2:2, 3:3}. Each good's type is its 1-based group number,
        // and the last good of each group is flagged.
        int tempSize = 0;
        for (int i = 1; i <= take_out_menu.size(); i++) {
            int goodSize = allSprt.get(i - 1).size();  //获取每一大类的size
            Log.i("result", "size==" + goodSize);
            for (int j = 0; j < goodSize; j++) {
                hash.put(i - 1, tempSize);
                hash1.put(tempSize, i);
                allSprt.get(i - 1).get(j).setType(i);
                if (j == goodSize - 1) {
                    allSprt.get(i - 1).get(j).setIsLast(true);
                }
            }
            tempSize += goodSize;   //更新tempSize的大小
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs the view binder on the root view the base class returns; the bound
        // fields stay null until this point.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views by nulling their fields, since the fragment itself can outlive
        // its view.
        ButterKnife.unbind(this);
    }
}
