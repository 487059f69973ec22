/*
 * Gives a PtrFrameLayout the shared pull-to-refresh setup: a classic header that serves as both
 * the header view and a UI handler, fixed pull resistance and closing times, refresh on release,
 * and the header kept visible while refreshing.
 */
package com.alsavo.user.home.util;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 功能：下拉刷新的统一设置（经典头部、阻尼、回弹时间）
 */
public class PtrInitHelper {

    public static void initPtr(Context context, PtrFrameLayout ptrFrame) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        // Also registered as a UI handler, so the header's display follows the pull state.
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setResistance(1.7f);
        // A refresh starts only when the pull passes 1.2 times the header height.
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        // false means the refresh starts on release, not as soon as the threshold is crossed.
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }
}
