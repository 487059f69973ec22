/*
 * Renders the left menu. The selected entry gets a white background and divider with
 * toolbar-colored text; the others get the app background, the divider color and dark gray text. A
 * tap reports the position to the callback, then marks the tapped entry as the only selected
 * object and redraws the list.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.view.View;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.LeftMenuInfo;

import java.util.List;

/**
 * Function:左侧菜单列表adapter
 */
public class LeftMenuAdapter extends CommonAdapter<LeftMenuInfo> {
    public LeftMenuAdapter(final Context context, final List<LeftMenuInfo> mDatas,
                           final int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final LeftMenuInfo item, final int positon) {
        holder.setTextViewText(R.id.tv_menu, item.getMenu_name());
        if (item.isSelect()) {
            holder.setBackgroundColor(R.id.rl_menu_bg, mContext.getResources().getColor(R.color.white))
                    .setBackgroundColor(R.id.v_divier, mContext.getResources().getColor(R.color.white))
                    .setTextViewTextColor(R.id.tv_menu, mContext.getResources().getColor(R.color.toolbar_bg));
        } else {
            holder.setBackgroundColor(R.id.rl_menu_bg, mContext.getResources().getColor(R.color.app_bg))
                    .setBackgroundColor(R.id.v_divier, mContext.getResources().getColor(R.color.divier_color))
                    .setTextViewTextColor(R.id.tv_menu, mContext.getResources().getColor(R.color.black_gray));
        }
        holder.setOnClick(R.id.rl_menu_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the position, with 0, before any flags change, so if it
                // reads the list it still sees the old selection.
                adapterCallback.adapterInfotoActiity(positon, 0);
                item.setIsSelect(true);
                // Other entries are cleared by identity rather than equality. If the same object
                // appears twice in mDatas, both places stay selected.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (item != mDatas.get(i)) {
                        mDatas.get(i).setIsSelect(false);
                    }
                }
                // The redraw rebinds every row so the colors set above follow the new flags.
                LeftMenuAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
