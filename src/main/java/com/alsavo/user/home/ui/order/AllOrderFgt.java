/*
 * Hosts five order list pages under a scrollable tab strip. initData builds each page with a type
 * argument from 1 to 5 and a title list in the same order. The inner adapter serves both lists by
 * position, so a page's type (its index plus one) and its tab title stay matched. Nothing is
 * requested here; requestData is empty.
 */
package com.alsavo.user.home.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseFgt;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFgt extends BaseFgt {

    @Override
    public int getLayoutId() {
        return R.layout.allorder_fgt;
    }


    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void initData() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for(int i = 1;i<6;i++){
            OrderFgt orderFgt = new OrderFgt();
            Bundle bundle = new Bundle();
            // Type i goes to the page at index i-1. For example, type 2 sits under the second
            // title, the awaiting-payment tab.
            bundle.putInt("type",i);
            orderFgt.setArguments(bundle);
            fragments.add(orderFgt);
        }

        titles.add("全部");
        titles.add("待付款");
        titles.add("待接单");
        titles.add("配送中");
        titles.add("待评价");


        // The child fragment manager is used because the pages live inside this fragment.
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());

        // A limit of 5 with five pages keeps every page created while switching tabs.
        viewPager.setOffscreenPageLimit(5);

        viewPager.setAdapter(pageAdapter);
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);// 设置tab为可滚动模式
    }

    class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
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

    private List<String> titles;
    private List<BaseFgt> fragments;

    @Override
    public void requestData() {

    }
}
