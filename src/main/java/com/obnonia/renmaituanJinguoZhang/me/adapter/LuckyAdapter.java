/*
 * Feeds a ListView with the user's lucky-draw group orders. bindData hands over a list of
 * MyLuckyOrderBean.ListEntity, getCount reports its size (zero while unset), and getView fills or
 * recycles an item_lucky row per entry. Each row shows shop, goods, price and image, picks the
 * paid price from the purchase mode, and derives a status label, icon and panel visibility from
 * puzzleState, status and isUpLuck. Tapping a row opens LuckyDetailActivity for status 2 and
 * OrderDetailActivity otherwise.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyLuckyOrderBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.LuckyDetailActivity;
import com.obnonia.renmaituanJinguoZhang.me.ui.OrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

public class LuckyAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<MyLuckyOrderBean.ListEntity> result;

    public LuckyAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the raw list by reference without calling notifyDataSetChanged, so the caller
     * notifies the adapter after binding; entries are read as MyLuckyOrderBean.ListEntity, so the
     * list must hold only that type.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserHolder holder;
        // Views are inflated once and cached in a UserHolder tag; recycled rows reuse the holder
        // and only rebind data, which is why every field below is set again on each call.
        if (convertView == null) {
            holder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.item_lucky, null);
            holder.storeName = convertView.findViewById(R.id.tv_store_name);
            holder.orderStatus = convertView.findViewById(R.id.tv_order_status);
            holder.goodsName = convertView.findViewById(R.id.tv_goods_name);
            holder.goodsType = convertView.findViewById(R.id.tv_goods_type);
            holder.goodsMoney = convertView.findViewById(R.id.tv_goods_money);
            holder.goodsNum = convertView.findViewById(R.id.tv_goods_num);
            holder.goodsIcon = convertView.findViewById(R.id.dv_goods_icon);
            holder.commodityNum = convertView.findViewById(R.id.tv_commodity_num);
            holder.payValue = convertView.findViewById(R.id.tv_pay_value);
            holder.underButton = convertView.findViewById(R.id.tv_underbutton);
            holder.luckyIcon = convertView.findViewById(R.id.iv_luckyicon);
            holder.llPinTuan = convertView.findViewById(R.id.ll_pin_tuan);
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }

        holder.storeName.setText(result.get(position).getShopName());
        holder.goodsName.setText(result.get(position).getCommodityName());
        holder.goodsType.setText(result.get(position).getCiaName());
        holder.goodsMoney.setText("￥" + result.get(position).getMarketPrice());
        // Quantity and item count are fixed at one item per order row.
        holder.goodsNum.setText("x" + "1");
        holder.commodityNum.setText("共1件商品");
        ToolFresco.frescoDisplayImage(holder.goodsIcon,
                CommonUrl.BASEIMGURL + result.get(position).getCommodityImage());

        //单独购买显示单买价，否则显示拼团价
        if ("single".equals(result.get(position).getPurchaseStatus())) {
            // Only the exact string single selects the single-purchase price; any other or null
            // purchase status falls through to the group price.
            holder.payValue.setText("实付: ￥" + result.get(position).getSinglePurchasePrice());
        } else {
            holder.payValue.setText("实付: ￥" + result.get(position).getGroupPurchasePrice());
        }

        // Status is resolved in order: GROUP_START or status 0 means the group is still forming,
        // then status 1 means the group is complete and awaits the draw, and any other status
        // counts as drawn and is split by isUpLuck. For example GROUP_START with status 2 still
        // shows 拼团中, because the first test wins. Each branch sets label, icon and llPinTuan
        // visibility, so a recycled row keeps nothing from its previous item.
        if ("GROUP_START".equals(result.get(position).getPuzzleState())
                || result.get(position).getStatus() == 0) {
            holder.orderStatus.setText("拼团中");
            holder.luckyIcon.setImageResource(R.mipmap.img_waitlucky);
            holder.llPinTuan.setVisibility(View.GONE);
        } else {
            if (result.get(position).getStatus() == 1) {
                holder.orderStatus.setText("已成团，待抽奖");
                holder.luckyIcon.setImageResource(R.mipmap.img_waitlucky);
                holder.llPinTuan.setVisibility(View.GONE);
            } else {
                // Drawn orders show llPinTuan in both outcomes; only the icon and label depend on
                // whether this user won.
                if (result.get(position).isUpLuck()) {
                    holder.luckyIcon.setImageResource(R.mipmap.img_lucky);
                    holder.orderStatus.setText("已中奖");
                    holder.llPinTuan.setVisibility(View.VISIBLE);
                } else {
                    holder.luckyIcon.setImageResource(R.mipmap.img_unlucky);
                    holder.orderStatus.setText("未中奖");
                    holder.llPinTuan.setVisibility(View.VISIBLE);
                }
            }
        }


        // A new listener is set on every bind, so a recycled row opens the order now at this
        // position; the entry is looked up again from result at click time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 2 goes to the draw detail screen. Every other status, including 0, 1
                // and any drawn status other than 2, opens the order detail with comeFrom lucky
                // plus the raw status and puzzleState as extras.
                if (result.get(position).getStatus() == 2) {
                    Intent intent = new Intent(context, LuckyDetailActivity.class);
                    intent.putExtra("ordersCode", result.get(position).getOrdersCode());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("ordersCode", result.get(position).getOrdersCode());
                    intent.putExtra("comeFrom", "lucky");
                    intent.putExtra("luckyStatus", result.get(position).getStatus());
                    intent.putExtra("puzzleState", result.get(position).getPuzzleState());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views, found once at inflation and attached to the row through setTag.
     */
    class UserHolder {
        private TextView storeName;
        private TextView orderStatus;
        private TextView goodsName;
        private TextView goodsType;
        private TextView goodsMoney;
        private TextView goodsNum;
        private SimpleDraweeView goodsIcon;
        private TextView commodityNum;
        private TextView payValue;
        private TextView underButton;
        private ImageView luckyIcon;
        private LinearLayout llPinTuan;

    }
}
