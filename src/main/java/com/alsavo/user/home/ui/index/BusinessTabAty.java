/*
 * Shows one merchant's page as two swipeable tabs with a favourite toggle. initData reads the
 * merchant id, builds the fixed tab titles and fragments and wires the search box. requestData
 * fetches the favourite state only when a user is logged in, and onSuccess updates is_collection
 * and the label according to the reply's request code. A search switches to the first tab and
 * broadcasts the keyword over EventBus instead of calling the fragment. onRestart re-runs
 * requestData when a user has logged in while the page was in the background.
 */
package com.alsavo.user.home.ui.index;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.BusinessSortResult;
import com.alsavo.user.home.event.SearchEvent;
import com.alsavo.user.home.http.Collection;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.ui.BaseFgt;
import com.alsavo.user.home.ui.login.LoginAty;
import com.alsavo.user.home.util.AppJsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：商家页，extras merchant_id、shop_name。两个tab：商品（BusinessSortChooseFgt）和商家（BusinessHomeFgt），
 * 两者都从本页的intent读取merchant_id；搜索框的关键字通过SearchEvent交给商品页；收藏按钮需要登录。
 */
public class BusinessTabAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Read once from the intent and sent with every merchant and favourite request.
     */
    private String merchant_id;
    /**
     * "1"为已收藏，其他为未收藏
     */
    private String is_collection = "0";
    /**
     * 读取收藏状态时是否已登录；未登录进入登录页再回来时重新读取
     */
    private boolean isLoginState;
    private List<String> titles;
    private List<BaseFgt> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.business_tab_aty;
    }

    @Override
    public void initData() {
        merchant_id = getIntent().getStringExtra("merchant_id");
        initToolbar(toolbar, getIntent().getStringExtra("shop_name"));
        // At this point is_collection is still the default "0", so the label starts as 收藏.
        updateCollect();

        // titles and fragments are parallel: index 0 is 商品 with BusinessSortChooseFgt, index 1 is
        // 商家 with BusinessHomeFgt, and search() relies on index 0 being the goods page.
        titles = new ArrayList<>();
        titles.add("商品");
        titles.add("商家");
        fragments = new ArrayList<>();
        fragments.add(new BusinessSortChooseFgt());
        fragments.add(new BusinessHomeFgt());

        // A limit of 2 keeps both pages' fragments alive while the user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false lets other
                // actions get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initData rather than creating new ones per position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * 搜索：切到商品页，关键字交给BusinessSortChooseFgt重新加载商品
     */
    private void search() {
        String key = mEtSearch.getText().toString().trim();
        // The keyword is trimmed before posting, and the goods tab is selected first so its reload
        // is on screen.
        viewPager.setCurrentItem(0);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        EventBus.getDefault().post(new SearchEvent(key));
    }

    private void updateCollect() {
        mTvCollect.setText("1".equals(is_collection) ? "已收藏" : "收藏");
    }

    @Override
    @OnClick({R.id.tv_collect, R.id.tv_search})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_collect://收藏/取消收藏
                // Without a login the tap opens LoginAty instead; isLoginState stays false, so
                // onRestart fetches the favourite state on return.
                if (!UserManger.isLogin()) {
                    startActivity(LoginAty.class, null);
                    break;
                }
                showLoadingDialog(null);
                // The current state picks the call: "1" sends a delete with code 3, anything else
                // an add with code 2.
                if ("1".equals(is_collection)) {
                    doHttp(RetrofitUtils.createApi(Collection.class).deleteCollection(UserManger.getM_id(), merchant_id), 3);
                } else {
                    doHttp(RetrofitUtils.createApi(Collection.class).addCollection(UserManger.getM_id(), merchant_id), 2);
                }
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    /**
     * 登录后读取商家详情里的is_collection
     */
    @Override
    public void requestData() {
        // Records the login state at load time so onRestart can tell whether the user has logged
        // in since.
        isLoginState = UserManger.isLogin();
        if (isLoginState) {
            doHttp(RetrofitUtils.createApi(Merchant.class).merchantInfo(merchant_id, UserManger.getM_id()), 1);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Example: opened logged out, isLoginState is false and no request runs; after logging in
        // and coming back, both tests pass and requestData fetches code 1. A user already logged
        // in at load is not re-fetched here.
        if (!isLoginState && UserManger.isLogin()) {
            requestData();
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Code 1 takes the server's is_collection, while codes 2 and 3 set it locally from the
        // action that succeeded, without re-reading the server.
        switch (what) {
            case 1://收藏状态
                is_collection = AppJsonUtil.getObject(result, BusinessSortResult.class).getIs_collection();
                updateCollect();
                break;
            case 2://添加收藏
                is_collection = "1";
                updateCollect();
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
            case 3://取消收藏
                is_collection = "0";
                updateCollect();
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
        }
        // Every reply reaches the base handler after the local state is updated.
        super.onSuccess(result, call, response, what);
    }
}
