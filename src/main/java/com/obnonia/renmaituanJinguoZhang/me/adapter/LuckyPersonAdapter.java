/*
 * Lists the winning users of one lucky draw. bindData stores a list of
 * MyLuckyDetailBean.LuckUserListEntity, getCount returns its size or zero while unset, and getView
 * inflates or reuses an item_luckyperson row showing avatar, nickname, order code and the
 * getUserId value.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyLuckyDetailBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

public class LuckyPersonAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<MyLuckyDetailBean.LuckUserListEntity> result;

    public LuckyPersonAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list by reference and does not notify the adapter, so the caller calls
     * notifyDataSetChanged after binding.
     */
    public void bindData(List result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result == null ? 0 : result.size();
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
        UserHolder holder;
        // First use inflates the row and caches its four views in a UserHolder tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            holder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.item_luckyperson, null);
            holder.luckyIcon = convertView.findViewById(R.id.dv_lucky_icon);
            holder.luckyName = convertView.findViewById(R.id.tv_lucky_name);
            holder.luckyCode = convertView.findViewById(R.id.tv_lucky_code);
            holder.luckyPhone = convertView.findViewById(R.id.tv_lucky_phone);
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }
        holder.luckyName.setText(result.get(position).getNike());
        holder.luckyCode.setText(result.get(position).getOrdersCode());
        // The third text view shows the entry's getUserId value.
        holder.luckyPhone.setText(result.get(position).getUserId());
        // The avatar address is CommonUrl.BASEIMGURL with the entry's logo appended directly, so
        // logo must be a path relative to that base.
        ToolFresco.frescoDisplayImage(holder.luckyIcon, CommonUrl.BASEIMGURL + result.get(position).getLogo());
        return convertView;
    }

    class UserHolder {
        private SimpleDraweeView luckyIcon;
        private TextView luckyName;
        private TextView luckyCode;
        private TextView luckyPhone;
    }
}
