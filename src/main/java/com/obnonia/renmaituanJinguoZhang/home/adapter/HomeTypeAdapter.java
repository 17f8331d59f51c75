/*
 * Feeds a grid or list of home category entries from HomeTypeEntity items, showing each entry's
 * name and an icon whose URL is CommonUrl.BASEIMGURL followed by the entry's icon value. At most
 * four entries are shown, taken from the start of the bound list. When ToolNetwork.checkNetwork
 * returns true, tapping an entry compares its code with the string form of five HomeTypeEnum
 * constants and starts the matching screen; two of those screens also receive the code as the
 * "code" extra. bindData must run before the widget queries the adapter.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEnum;
import com.obnonia.renmaituanJinguoZhang.home.ui.CZSPActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.MFTHActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.XSMSActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.YHCJActivity;
import com.obnonia.renmaituanJinguoZhang.lottery.ui.LotteryShiShiCaictivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;

import java.util.List;

public class HomeTypeAdapter extends BaseAdapter {

    private List<HomeTypeEntity> datas;
    private LayoutInflater inflater = null;
    private Context mContext;

    public HomeTypeAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list reference; the count and the views read it directly.
     */
    public void bindData(List<HomeTypeEntity> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Caps the row count at four: 3 entries give 3 rows, 6 entries give 4, and entries after
        // index 3 are never displayed.
        return datas.size() <= 4 ? datas.size() : 4;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are found once per inflated view and kept through the tag, so recycled views
        // reuse them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.type_item, null);
            holder.type_image = (SimpleDraweeView) convertView.findViewById(R.id.type_image);
            holder.tv_type_name = (TextView) convertView.findViewById(R.id.tv_type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeTypeEntity homeTypeEntity = datas.get(position);
        holder.tv_type_name.setText(homeTypeEntity.getName());
        // The icon value is appended directly to the base image URL, with no separator added
        // between them.
        ToolFresco.frescoDisplayImage(holder.type_image, CommonUrl.BASEIMGURL +homeTypeEntity.getIcon());

        // The listener is replaced on every bind and captures the entity at this position, so a
        // recycled cell dispatches on the code it currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolNetwork.checkNetwork()){
                    Intent intent;
                    // Codes are matched against each enum constant's toString; a code that matches
                    // none of the five branches leaves the tap with no effect.
                    if (HomeTypeEnum.TIME_SPIKE.toString().equals(homeTypeEntity.getCode())) {//限时秒杀
                        intent = new Intent(mContext, XSMSActivity.class);
                        mContext.startActivity(intent);
                    } else if (HomeTypeEnum.LUCK_DRAW_GROUP.toString().equals(homeTypeEntity.getCode())) {//幸运抽团
                        intent = new Intent(mContext, YHCJActivity.class);
                        mContext.startActivity(intent);
                    } else if (HomeTypeEnum.SALES_GROUP.toString().equals(homeTypeEntity.getCode())) {//超值闪拼
                        intent = new Intent(mContext, CZSPActivity.class);
                        // Only this branch and the MISSION_RETURN branch pass the category code on
                        // to the started activity as the "code" extra.
                        intent.putExtra("code", HomeTypeEnum.SALES_GROUP.toString());
                        mContext.startActivity(intent);
                    } else if (HomeTypeEnum.MISSION_RETURN.toString().equals(homeTypeEntity.getCode())) {//每分团汇
                        intent = new Intent(mContext, MFTHActivity.class);
                        intent.putExtra("code", HomeTypeEnum.MISSION_RETURN.toString());
                        mContext.startActivity(intent);
                    }else if(HomeTypeEnum.LOTTERY_TICKET.toString().equals(homeTypeEntity.getCode())){
                        intent = new Intent(mContext, LotteryShiShiCaictivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private SimpleDraweeView type_image;
        private TextView tv_type_name;
    }
}
