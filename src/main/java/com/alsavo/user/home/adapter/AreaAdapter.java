/*
 * Binds each Region to a list row by showing its region name in the tv_street view; no callback is
 * passed to the base adapter.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;

import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.Region;

import java.util.List;

public class AreaAdapter extends CommonAdapter<Region> {


	public AreaAdapter(Context context, List<Region> mList, int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, final Region item, int positon) {
		holder.setTextViewText(R.id.tv_street,item.getRegion_name());
	}
}
