/*
 * Feeds an AdapterView with a merchant's activity list and shows at most one row, which holds the
 * first activity's name, shortened when it is long. bindData must be called before the view asks
 * for a count, because getCount reads the list directly and throws on null. Rows reuse convertView
 * through a UserHolder tag, so findViewById runs only when a row is first inflated.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;

import java.util.List;

public class ShopActiveListAdapter extends BaseAdapter {

    private Context context;
    private int mSelect = 0;
    private List<MerchartListEntity.ListBean.ActivityListBean> result;
    private LayoutInflater layoutInflater;

    public ShopActiveListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * Replaces the list without notifying the view, so the rows change only after the next
     * notifyDataSetChanged or layout pass.
     */
    public void bindData(List<MerchartListEntity.ListBean.ActivityListBean> result) {
        this.result = result;
    }

    /**
     * Refreshes only when the position actually changes, so repeated calls with the same position
     * don't rebuild the views.
     */
    public void changeSelectedBackground(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    // 最多只显示一条活动
    @Override
    public int getCount() {
        // One or more activities give a count of 1, and an empty list gives size() of 0, so the
        // count is 0.
        return (result.size() > 0) ? 1 : result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        if (null == convertView) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_shop_item_item, null);
            userHolder.foodZhe = (TextView) convertView.findViewById(R.id.food_zhe);

            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        MerchartListEntity.ListBean.ActivityListBean bb = result.get(position);
        // Names over 30 characters become the first 28 plus "...", so a 35-character name shows as
        // 31 characters and a 30-character name is shown whole.
        if (bb.getName().length() > 30) {
            userHolder.foodZhe.setText(bb.getName().substring(0, 28) + "...");
        } else {
            userHolder.foodZhe.setText(bb.getName());
        }

        return convertView;
    }

    class UserHolder {
        private TextView foodZhe;
    }
}
