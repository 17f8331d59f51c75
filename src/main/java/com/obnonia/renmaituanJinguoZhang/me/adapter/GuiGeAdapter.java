/*
 * Shows the specification entries being entered for a product. Each row shows a name and three
 * prices: the single-purchase, group-purchase and market price. A long press on a row passes its
 * position to the DeleteClickListener supplied at construction. The adapter never changes its own
 * list; removing the entry and refreshing the grid are left to the listener.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;

import java.util.List;

public class GuiGeAdapter extends BaseAdapter {
    private List<AddCommodityInfoBean.CommodityInfoAttributeListBean> result;
    private Context context;
    private LayoutInflater layoutInflater;
    private DeleteClickListener deleteClickListener;

    /**
     * The listener is used without a null check when a row is long-pressed, so it must not be
     * null.
     */
    public GuiGeAdapter(Context context, DeleteClickListener deleteClickListener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * The untyped list must hold CommodityInfoAttributeListBean items, or getView throws when it
     * reads one.
     */
    public void bindData(List result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result == null ? 0 : result.size();
    }

    @Override
    public AddCommodityInfoBean.CommodityInfoAttributeListBean getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UserHolder holder;
        if (convertView == null) {
            holder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.item_guige, null);
            holder.ggName = (TextView) convertView.findViewById(R.id.gg_name);
            holder.ggDan = (TextView) convertView.findViewById(R.id.gg_dan);
            holder.ggTuan = (TextView) convertView.findViewById(R.id.gg_tuan);
            holder.ggShi = (TextView) convertView.findViewById(R.id.gg_shi);
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }
        AddCommodityInfoBean.CommodityInfoAttributeListBean attrs = result.get(position);
        // Each label is a fixed Chinese prefix, and each price gets a ¥ sign, followed by the raw
        // value with no number formatting.
        holder.ggName.setText("规格名称：" +attrs.getName() );
        holder.ggDan.setText("单买价：￥" +attrs.getSinglePurchasePrice() );
        holder.ggTuan.setText("团购价：￥" +attrs.getGroupPurchasePrice() );
        holder.ggShi.setText("市场价：￥" +attrs.getMarketPrice() );

        // The position is captured when the row is bound. The listener must refresh the adapter
        // after deleting, or rows would report positions that no longer match the list.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                deleteClickListener.deleteItem(position);
                // Returning false leaves the long press unconsumed, so the view's own handling of
                // the gesture still continues.
                return false;
            }
        });
        return convertView;
    }

    /**
     * Implemented by the screen that owns the list: it receives the row index to remove.
     */
    public interface DeleteClickListener{
        void deleteItem(int position);
    }

    class UserHolder {
        private TextView ggName;
        private TextView ggDan;
        private TextView ggTuan;
        private TextView ggShi;
    }
}
