/*
 * Feeds a ListView with group-buy product rows. bindData stores the row list, and getCount and
 * getItem index straight into it. getView inflates or recycles an item view, fills in its picture,
 * name, group size and two prices, and attaches a click that opens ProductDetailActivity for that
 * row's commodity code. bindData has to run before the list first asks for its count, because
 * getCount reads result.size() directly.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.YhcjListEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class YHCJListAdapter extends BaseAdapter {

    /**
     * Set only by bindData, which keeps the caller's list reference itself, so later edits to that
     * list are what the adapter reads on its next pass.
     */
    private List<YhcjListEntity.ListBean> result;
    private Context context;
    private LayoutInflater layoutInflater;


    public YHCJListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and does not redraw, so a list already on screen shows the new rows
     * only once the change is signalled elsewhere.
     */
    public void bindData(List<YhcjListEntity.ListBean> result) {
        this.result = result;
    }


    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than product identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder = null;
        // A new view gets its child views looked up once and cached in a holder through setTag; a
        // recycled view reuses that holder from getTag.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_yhcj_item, null);
            userHolder.hm_img_top = (ImageView) convertView.findViewById(R.id.hm_img_top);
            userHolder.hmNum = (TextView) convertView.findViewById(R.id.hm_num);
            userHolder.hmMoney = (TextView) convertView.findViewById(R.id.hm_money);
            userHolder.hmYuan = (TextView) convertView.findViewById(R.id.hm_yuan);
            userHolder.hmTuan = (TextView) convertView.findViewById(R.id.hm_tuan);
            userHolder.hm_name = (TextView) convertView.findViewById(R.id.hm_name);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        final YhcjListEntity.ListBean merchartListEntity = result.get(position);
        ToolFresco.glideFullPathImg(context, merchartListEntity.getCommodityImage(), userHolder.hm_img_top);
        // Every field below is written on every call, including the empty fallbacks, because a
        // recycled view would otherwise still show the previous row's text.
        if (ToolValidate.isNotEmpty(merchartListEntity.getCommodityName())){
            userHolder.hm_name.setText(merchartListEntity.getCommodityName());
        }else{
            userHolder.hm_name.setText("");
        }
        // A group size of 2 shows "2人团"; an empty one shows "0人团".
        if (ToolValidate.isNotEmpty(merchartListEntity.getGroupRequire())){
            userHolder.hmNum.setText(merchartListEntity.getGroupRequire() + "人团");
        }else{
            userHolder.hmNum.setText(0 + "人团");
        }
        if (ToolValidate.isNotEmpty(merchartListEntity.getGroupPurchasePrice())){
            userHolder.hmMoney.setText("￥" + ToolValidate.formatMoney(merchartListEntity.getGroupPurchasePrice()));
        }else{
            userHolder.hmMoney.setText("￥0.00");
        }
        // The strike-through applied after this uses setFlags, which replaces the paint's whole
        // flag set with just those two flags, and it is reapplied on each bind.
        if (ToolValidate.isNotEmpty(merchartListEntity.getSinglePurchasePrice())){
            userHolder.hmYuan.setText("单买价￥" + ToolValidate.formatMoney(merchartListEntity.getSinglePurchasePrice()));
        }else{
            userHolder.hmYuan.setText("单买价￥0.00");
        }
        // strike-through the single-purchase price, with anti-aliasing
        userHolder.hmYuan.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener replaces the old one on each bind, so a recycled view opens the product
        // of the row it now shows; the row reaches the listener through the final local.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("businessCode",merchartListEntity.getCommodityCode());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class UserHolder {
        private TextView hmNum;
        private TextView hmMoney;
        private ImageView hm_img_top;
        private TextView hmYuan;
        private TextView hmTuan;
        private TextView hm_name;
    }
}
