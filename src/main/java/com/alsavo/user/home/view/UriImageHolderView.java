/*
 * Supplies the pages of the home-screen advert banner. createView builds one SimpleDraweeView that
 * crops to fill its page, and UpdateUI loads the advert's picture into it. UpdateUI uses the view
 * stored by createView, so createView must already have run on the same holder.
 */
package com.alsavo.user.home.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.home.domain.IndexResult;

/**
 * 功能：首页轮播图的网络图片页
 */
public class UriImageHolderView implements Holder<IndexResult.AdvertEntity> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, IndexResult.AdvertEntity data) {
        imageView.setImageURI(Uri.parse(data.getAd_pic()));
    }
}
