/*
 * Fills a pinned-header list of BusinessSortInfo goods grouped by type. getView inflates or reuses
 * a row, binds picture, name, sales, price and a quantity control, and shows the group title only
 * on the first row of each type. As scroll listener it asks the PinnedHeaderListView to update its
 * header from the first visible position, and as PinnedHeaderAdapter it answers
 * getPinnedHeaderState and configurePinnedHeader. After a touch scroll, the header's group type
 * selects the row to highlight in a left category ListView given through setLeftListView. Quantity
 * changes are written back to the item and reported to the AdapterCallback.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.view.button.SelectNumberButtonBase;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.view.CircleSelectNumberBtn;
import com.alsavo.user.home.view.pinnedheaderlistview.PinnedHeaderListView;

import java.util.HashMap;
import java.util.List;

/**
 * 二级分类适配器
 */
public class BusinessSortAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private static final String TAG = BusinessSortAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<BusinessSortInfo> mData;
    /**
     * Set only by the two-argument setLeftListView; configurePinnedHeader checks just whether its
     * values contain the header's type.
     */
    private HashMap<Integer, Integer> hash;
    private ListView leftListView;
    /**
     * Static, so one flag is shared by every instance; this class only ever sets it to true.
     */
    public static boolean isScroll = false;
    private AdapterCallback mAdapterCallback;

    public void setAdapterCallback(AdapterCallback mAdapterCallback) {
        this.mAdapterCallback = mAdapterCallback;
    }

    /**
     * This overload leaves hash unset, so configurePinnedHeader will not highlight the left list
     * until the two-argument form supplies the map.
     */
    public void setLeftListView(ListView leftListView) {
        this.leftListView = leftListView;
    }

    public BusinessSortAdapter(Context pContext, List<BusinessSortInfo> pData, AdapterCallback mAdapterCallback) {
        this.mContext = pContext;
        this.mData = pData;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mAdapterCallback = mAdapterCallback;
    }
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder contentHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.buiness_good_sort_choose_item, null);
            contentHolder = new ViewHolder(convertView);
            convertView.setTag(contentHolder);
        } else {
            contentHolder = (ViewHolder) convertView.getTag();
        }

        // Rows flagged as last get an invisible divider that still takes up its space.
        if (mData.get(position).isLast()){
            contentHolder.mVDivier.setVisibility(View.INVISIBLE);
        }else {
            contentHolder.mVDivier.setVisibility(View.VISIBLE);
        }

        final BusinessSortInfo itemEntity = (BusinessSortInfo) getItem(position);
        // At a count of zero the decrease control is hidden; any other count shows it.
        if (itemEntity.getNumber()==0){
            contentHolder.mBtn_number.setBtn_downVisibility(false);
        }else {
            contentHolder.mBtn_number.setBtn_downVisibility(true);
        }
        contentHolder.mBtn_number.setNum(itemEntity.getNumber()+"");
        // A new listener is set on every bind so the captured itemEntity is the row's current item
        // even after recycling. The parsed count is stored on the item before the callback
        // receives isAdd and code 1, so the receiver sees the updated number.
        contentHolder.mBtn_number.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                itemEntity.setNumber(Integer.parseInt(num));
                mAdapterCallback.adapterInfotoActiity(isAdd,1);
            }
        });
        contentHolder.mGood.setImageURI(Uri.parse(itemEntity.getGoods_picture()));
        contentHolder.mName.setText(itemEntity.getGoods_name());
        contentHolder.mSale.setText("销量"+itemEntity.getSales());
        contentHolder.mPrice.setText("￥"+itemEntity.getGoods_price());
        // 填充数据
        if (needTitle(position)){
            // Reached for position 0 and wherever the type differs from the row above; types 1, 1,
            // 2 show titles on rows 0 and 2 only.
            contentHolder.mTitle.setText(itemEntity.getG_t_name());
            contentHolder.mTitle.setVisibility(View.VISIBLE);
        }else {
            contentHolder.mTitle.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which getPinnedHeaderState relies on to return 0.
        return null != mData ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end yield null instead of throwing, which lets isMove probe
        // position + 1 on the last row.
        return null != mData && position < getCount() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView can move its header, so other list types are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Only a touch scroll sets the flag; fling and idle states leave it as it is.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isScroll = true;
                break;
        }
    }

    /**
     * 判断当前item是否需要悬浮head
     * 0：不显示，1：显示，2：被下一组推上去
     */
    @Override
    public int getPinnedHeaderState(int position) {
        int result = 0;
        if (getCount() == 0 || position < 0) {
            result = 0;
        } else {
            // State 2 means the next row starts a new type, so the current header is pushed up;
            // types 1 and 2 at positions 4 and 5 give 2 for position 4.
            if (isMove(position)) {
                result = 2;
            } else {
                result = 1;
            }
        }
        return result;
    }


    /**
     * 为headview中的控件设置数据
     */
    @Override
    public void configurePinnedHeader(View headerView, int position, int alpaha) {
        Log.i("result", "position==" + position);
        BusinessSortInfo itemEntity = (BusinessSortInfo) getItem(position);
        String headerValue = itemEntity.getG_t_name();
        int type = itemEntity.getType();
        Log.e(TAG, "header = " + headerValue);
        // An empty group name leaves the header text unchanged and skips the left highlight.
        if (!TextUtils.isEmpty(headerValue)) {
            TextView headerTextView = headerView.findViewById(R.id.header);
            headerTextView.setText(headerValue);
            // containsValue searches the map's values, not its keys, so hash must map some key to
            // each group type for that group to highlight.
            if (hash != null && hash.containsValue(type)) {
                if (isScroll) {
                    // Passes the group type as the left position, so type N highlights left row
                    // N-1.
                    changeLeftBackGroud(type);
                }
            }
        }
    }

    /**
     * 改变左边卡片背景
     */
    public void changeLeftBackGroud(int position) {
        // Only on-screen children can be recolored, so the target row is highlighted only while it
        // is visible, and every other visible row gets the unselected color.
        if (leftListView != null) {
            int count = leftListView.getChildCount();
            View leftview = null;
            for (int i = 0; i < count; i++) {
                // Positions are 1-based, so 1 selects the first row. Only visible children are
                // counted, so the first visible row's position is taken off.
                if (i == position - 1 - leftListView.getFirstVisiblePosition()) {
                    // For example, position 5 with first visible position 3 picks child index 1,
                    // which turns white.
                    leftview = leftListView.getChildAt(i);
                    leftview.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    leftListView.getChildAt(i).setBackgroundColor(Color.parseColor("#F3F7F5"));
                }

            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.tv_sale_num)
        TextView mSale;
        @Bind(R.id.tv_price)
        TextView mPrice;
        @Bind(R.id.iv_good)
        SimpleDraweeView mGood;
        @Bind(R.id.btn_number)
        CircleSelectNumberBtn mBtn_number;
        @Bind(R.id.v_divier)
        View mVDivier;
        @Bind(R.id.title)
        TextView mTitle;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 0 counts as no group, so apart from position 0 a row never gets a title when it or the
     * row above has type 0.
     */
    private boolean needTitle(int position) {
        if (position == 0) {  //第一个肯定有title
            return true;
        } else {
            if (position < 0) {
                return false;
            } else {
                BusinessSortInfo currentEntity = (BusinessSortInfo) getItem(position);
                BusinessSortInfo previousEntity = (BusinessSortInfo) getItem(position - 1);  //上一个item
                if (null == currentEntity || null == previousEntity) {
                    return false;
                }
                int currentTitle = currentEntity.getType();
                int previousTitle = previousEntity.getType();

                if (previousTitle == 0 || currentTitle == 0) {   //上一个或者当前为空的则不需要title
                    return false;
                } else {
                    return currentTitle != previousTitle;  //当两者的title不同时则需要title
                }
            }

        }
    }


    /**
     * Mirrors needTitle but compares with the next row; the last row has no next item, so it is
     * never pushed.
     */
    private boolean isMove(int position) {

        BusinessSortInfo currentEntity = (BusinessSortInfo) getItem(position);
        /*注意在对应的listview中add数据时候 一下最好对空所需要的字段进行判断如curent.getType() 0 1 只有0 1 */
        BusinessSortInfo nextEntity = (BusinessSortInfo) getItem(position + 1);  //下一个item

        if (null == currentEntity || null == nextEntity) {
            return false;
        }
        int currentTitle = currentEntity.getType();
        int nextTitle = nextEntity.getType();


        if (currentTitle == 0 || nextTitle == 0) {   //当前或者下一个为空的则不需要推动
            return false;
        } else {
            return currentTitle != nextTitle;  //当两者的type不同时则需要推动

        }

    }

    /**
     * 记录左侧列表及分类对应关系
     */
    public void setLeftListView(ListView lv_Left, HashMap<Integer, Integer> hash) {
        // Both are kept by reference, so later changes to the map are seen by
        // configurePinnedHeader.
        this.leftListView = lv_Left;
        this.hash = hash;
    }

    /**
     * 添加数据
     */
    public void addAll(List<BusinessSortInfo> list_) {

        // Appends to the same list object passed to the constructor, so the caller's list grows
        // too.
        mData.addAll(list_);
        notifyDataSetChanged();
    }

    /**
     * 返回数据列表
     */
    public List<BusinessSortInfo> findAll() {

        // Returns the live list, not a copy, so edits made through it do not call
        // notifyDataSetChanged.
        return null != mData ? mData : null;
    }

    /**
     * 清空数据
     */
    public void removeAll() {

        // Empties the caller's list as well, since it is the same object.
        mData.clear();
        notifyDataSetChanged();

    }
}
