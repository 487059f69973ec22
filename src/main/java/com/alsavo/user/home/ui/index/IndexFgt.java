/*
 * Builds the home screen. It gets the device location, requests the index data from the Merchant
 * API, and fills a banner, a category grid, a merchant list and four advert images from the
 * response. Pull-to-refresh repeats the same request with the stored coordinates. onSuccess
 * creates the adapters and banner pages on the first response and refills the same objects on
 * every later one. Scrolling fades the title bar's background from partly transparent to opaque.
 */
package com.alsavo.user.home.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.normelor.yzy.frame.adapter.MultiItemTypeSupport;
import com.normelor.yzy.frame.transformer.BGAPageTransformer;
import com.normelor.yzy.frame.transformer.TransitionEffect;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.gradview.GridViewForScrolview;
import com.normelor.yzy.frame.view.listview.ListViewForScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.IndexAdapter;
import com.alsavo.user.home.adapter.IndexSortAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.domain.GoodInfo;
import com.alsavo.user.home.domain.IndexResult;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseFgt;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.MyLocationUtil;
import com.alsavo.user.home.util.PtrInitHelper;
import com.alsavo.user.home.view.NotifyingScrollView;
import com.alsavo.user.home.view.UriImageHolderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class IndexFgt extends BaseFgt {

    @Bind(R.id.sv_data)
    NotifyingScrollView mScrollView;
    @Bind(R.id.ll_title_address)
    RelativeLayout mrelatlyAddress;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.ban_index_title)
    ConvenientBanner mb_title;
    @Bind(R.id.gv_data)
    GridViewForScrolview forScrolview;
    @Bind(R.id.lv_data)
    ListViewForScrollView mLvData;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.iv_index_01)
    SimpleDraweeView mIvIndex01;
    @Bind(R.id.iv_index_02)
    SimpleDraweeView mIvIndex02;
    @Bind(R.id.iv_index_03)
    SimpleDraweeView mIvIndex03;
    @Bind(R.id.iv_index_04)
    SimpleDraweeView mIvIndex04;
    /**
     * Stays null until the first successful response; its null state is what picks the setup path
     * in onSuccess. The banner is handed this same list, so later responses clear and refill it in
     * place.
     */
    List<IndexResult.AdvertEntity> mBannerImages;
    /**
     * Created on the first response and refilled afterwards, like indexSortAdapter below.
     */
    IndexAdapter infoAdapter;
    IndexSortAdapter indexSortAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.index_layout;
    }

    @Override
    public void initData() {
        mScrollView.scrollTo(0, 0);
        // Alpha runs from 0 to 255. Starting at 90 matches the floor the scroll listener keeps, so
        // the bar looks the same before any scrolling.
        mrelatlyAddress.getBackground().setAlpha(90);
        PtrInitHelper.initPtr(getContext(), mPtrFrame);
        // Keeps sideways swipes, such as on the banner, from starting a pull-to-refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh uses the coordinates saved by the last good location fix, passed
                // longitude first and latitude second, in the same order requestData uses.
                doHttp(RetrofitUtils.createApi(Merchant.class).index(UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the scroll view is at its top. mScrollView is
                // checked in place of the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }
        });
        mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Alpha scales with scroll offset up to this height. For example, with lHeight 200
                // px: t = 50 gives 50/200*255 = 63, which stays at the floor of 90; t = 100 gives
                // 127; any t above 200 gives 255.
                int lHeight = (int) getResources().getDimension(R.dimen.y200);
                if (t <= lHeight){
                    // Float division is needed here; with int division t/lHeight would be 0 for
                    // every t below lHeight, and alpha would never rise above the floor.
                    int progress = (int) (new Float(t) / new Float(lHeight) * 255);
                    if (progress <= 90){
                        mrelatlyAddress.getBackground().setAlpha(90);
                    }else {
                        mrelatlyAddress.getBackground().setAlpha(progress);
                    }
                }else{
                    mrelatlyAddress.getBackground().setAlpha(255);
                }
            }
        });

        forScrolview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid items are category entries. Type "1" opens the goods category screen and
                // any other type opens the hotel category screen, with the id and name passed
                // along.
                IndexResult.MerchantTypeListEntity indexSort = (IndexResult.MerchantTypeListEntity) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("merchant_type_id", indexSort.getMerchant_type_id());
                bundle.putString("merchant_type_name", indexSort.getMerchant_type_name());
                if (indexSort.getType().equals("1")) {
                    startActivity(GoodSortAty.class, bundle);
                }else {
                    startActivity(GoodHotelSortAty.class, bundle);
                }
            }
        });
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same type rule as the list's view types: "1" is a goods merchant and
                // opens BusinessTabAty, and anything else opens the hotel detail screen.
                GoodInfo goodInfo = (GoodInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id",goodInfo.getMerchant_id());
                bundle.putString("shop_name",goodInfo.getShop_name());
                if (goodInfo.getType().equals("1")) {
                    startActivity(BusinessTabAty.class, bundle);
                }else {
                    startActivity(HotelDetailAty.class, bundle);
                }
            }
        });
        // The banner auto-turns every 5000 ms; onPause stops it and onResume restarts it.
        mb_title.startTurning(5000);
        mb_title.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the field being null when no view is bound.
        if (mb_title != null) {
            mb_title.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        if (mb_title != null) {
            mb_title.stopTurning();
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading dialog is shown before the first response arrives.
        showLoadingContentDialog();
    }

    @Override
    public void requestData() {
        // A fix counts only if lat is positive and the street is known. It then updates the
        // address text, stores the coordinates as strings and requests with them. A fix that fails
        // that test makes no request and leaves the address text as it is. On error the stored
        // coordinates are used.
        new MyLocationUtil(getActivity(), new MyLocationUtil.MyLocationListener() {
            @Override
            public void sussessLocation(double lat, double lon, AMapLocation location) {
                if (lat > 0 && location.getStreet() != null) {
                    mTvAddress.setText("送至:" + location.getCity() + location.getDistrict() + location.getStreet());
                    UserManger.setBaiDuLat(lat + "");
                    UserManger.setBaiDuLon(lon + "");
                    doHttp(RetrofitUtils.createApi(Merchant.class).index(lon + "", lat + ""), 1);
                }
            }

            @Override
            public void error() {
                mTvAddress.setText("送至:定位有误");
                doHttp(RetrofitUtils.createApi(Merchant.class).index(UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);
            }
        });
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onFailure(result, call, response, what);
        // Ends the refresh animation so the pull header retracts after a failed request too.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        final IndexResult indexResult = AppJsonUtil.getObject(result,IndexResult.class);
        // On the first response the banner gets pages built from this list. Later responses reuse
        // that list object and only notify the banner.
        if (mBannerImages == null) {
            mBannerImages = indexResult.getAdvert();
            mb_title.setPages(new CBViewHolderCreator<UriImageHolderView>() {
                @Override
                public UriImageHolderView createHolder() {
                    return new UriImageHolderView();
                }
            }, mBannerImages)
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.drawable.shouye_banner, R.drawable.shouye_banner2}, 0)
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    //设置点击监听事件
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    });

        } else {
            mBannerImages.clear();
            mBannerImages.addAll(indexResult.getAdvert());
            mb_title.notifyDataSetChanged();
        }
        if (indexSortAdapter == null) {
            // Later responses empty and refill this adapter instead of building a new one.
            indexSortAdapter = new IndexSortAdapter(getActivity(), indexResult.getMerchant_type_list(), R.layout.index_sort_item);
            forScrolview.setAdapter(indexSortAdapter);
        }else {
            indexSortAdapter.removeAll();
            indexSortAdapter.addAll(indexResult.getMerchant_type_list());
        }
        if (infoAdapter == null) {

            // Two row layouts: type "1" maps to view type 0 and the goods row, and anything else
            // maps to 1 and the hotel row. getViewTypeCount must stay 2 to cover both values.
            infoAdapter = new IndexAdapter(getActivity(), indexResult.getMerchant_list(), new MultiItemTypeSupport<GoodInfo>() {
                @Override
                public int getLayoutId(int position, GoodInfo goodInfo) {
                    return getItemViewType(position, goodInfo) == 0 ? R.layout.index_good_item : R.layout.index_hotel_item;
                }

                @Override
                public int getViewTypeCount() {
                    return 2;
                }

                @Override
                public int getItemViewType(int position, GoodInfo goodInfo) {
                    return goodInfo.getType().equals("1") ? 0 : 1;
                }
            });
            mLvData.setAdapter(infoAdapter);
        }else {
            infoAdapter.removeAll();
            infoAdapter.addAll(indexResult.getMerchant_list());
        }
        // The page advert list must hold at least four entries, since indexes 0 to 3 are read
        // directly and a shorter list throws here.
        final List<IndexResult.PageAdvertListEntity> advertListEntities = indexResult.getPage_advert_list();
        mIvIndex01.setImageURI(Uri.parse(advertListEntities.get(0).getPic()));
        mIvIndex02.setImageURI(Uri.parse(advertListEntities.get(1).getPic()));
        mIvIndex03.setImageURI(Uri.parse(advertListEntities.get(2).getPic()));
        mIvIndex04.setImageURI(Uri.parse(advertListEntities.get(3).getPic()));
        // One listener serves all four images and picks the entry by view id. It is rebuilt on
        // each response, so clicks use the latest list.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_index_01:
                        //跳转
                        picClick(advertListEntities.get(0));
                        break;
                    case R.id.iv_index_02:
                        //跳转
                        picClick(advertListEntities.get(1));
                        break;
                    case R.id.iv_index_03:
                        //跳转
                        picClick(advertListEntities.get(2));
                        break;
                    case R.id.iv_index_04:
                        //跳转
                        picClick(advertListEntities.get(3));
                        break;
                }
            }
        };
        mIvIndex01.setOnClickListener(clickListener);
        mIvIndex02.setOnClickListener(clickListener);
        mIvIndex03.setOnClickListener(clickListener);
        mIvIndex04.setOnClickListener(clickListener);
        mPtrFrame.refreshComplete();
        // The base handler runs only after every view has been filled from the response.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Opens a target chosen by the advert type. Type "1" opens a web page with parameter as its
     * content. Type "2" opens a merchant page with parameter as its id. Type "3" opens a goods
     * detail page. Any other type does nothing.
     */
    private void picClick(IndexResult.PageAdvertListEntity e) {
        switch (e.getType()) {
            case "1":
                //网页
                Bundle b = new Bundle();
                b.putString("content", e.getParameter());
                startActivity(WebAty.class, b);
                break;
            case "2":
                //商家页
                Bundle bun = new Bundle();
                bun.putString("merchant_id", e.getParameter());
                bun.putString("shop_name", "商家");
                startActivity(BusinessTabAty.class, bun);
                break;
            case "3":
                //商品页
                Bundle bundle = new Bundle();
                // The goods page gets the id both as a string and inside a parcelable info object,
                // with stock "0", a fixed title and an empty data list.
                BusinessSortInfo sortInfo = new BusinessSortInfo();
                sortInfo.setGoods_id(e.getParameter());
                bundle.putString("goods_id", sortInfo.getGoods_id());
                bundle.putString("goods_number", "0");
                bundle.putString("good_name", "产品详情");
                bundle.putString("merchant_id", e.getMerchant_id());
                bundle.putString("end_time", e.getEnd_time());
                bundle.putParcelable("info", sortInfo);
                bundle.putParcelableArrayList("data", new ArrayList<BusinessSortInfo>());
                startActivity(GoodDetailAty.class, bundle);
                break;
        }
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        super.onError(call, t, what);
        // Also ends the refresh after a transport error, as onFailure does for a failed response.
        mPtrFrame.refreshComplete();
    }
}
