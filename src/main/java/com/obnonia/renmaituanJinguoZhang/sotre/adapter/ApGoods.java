/*
 * BaseAdapter over HomeModeCommodityEntity items, each shown as an image, name, sale price, sold
 * count and a button label. Rows reuse convertView, and every field is rebound on each call so a
 * reused row never shows the previous item. The label depends on the commodity type string: it is
 * go_purchase for PANIC and go_group otherwise. A tap on the row opens LePinProductDetailActivity
 * with the item's commodity code.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommidityTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.calc.GoodsImageView;

import java.util.List;

public class ApGoods extends BaseAdapter {

    private Context context;
    private List<HomeModeCommodityEntity> mData;

    /**
     * Keeps the caller's list reference; a null list gives a count of 0.
     */
    public ApGoods(Context context, List<HomeModeCommodityEntity> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData == null ?0:mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods, null);
        }
        //实体
        HomeModeCommodityEntity model = mData.get(position);
        GoodsImageView optimization_img = (GoodsImageView) convertView.findViewById(R.id.optimization_img);
        TextView optimization_name = (TextView) convertView.findViewById(R.id.optimization_name);
        TextView optimization_sales = (TextView) convertView.findViewById(R.id.optimization_sales);
        // The lookup result is not used; this view is left as the layout defines it.
        convertView.findViewById(R.id.optimization_tuan);
        TextView textView6 = (TextView) convertView.findViewById(R.id.textView6);
        TextView optimization_money = (TextView) convertView.findViewById(R.id.optimization_money);
        // The sale price is formatted into the price string resource as its argument.
        optimization_money.setText(context.getString(R.string.price,model.getCommoditySalePrice()));
        ToolFresco.glideDisplayImage(context,model.getCommodityPhoto(),optimization_img);
        optimization_name.setText(model.getCommodityName());
        // Only PANIC changes the label. GROUP and any other or null type both show go_group, and
        // the sold line is the same in all three branches.
        if (CommidityTypeEnum.GROUP.toString().equals(model.getCommodityType())) {//拼团
            textView6.setText(R.string.go_group);
            optimization_sales.setText(context.getString(R.string.html_sold_jian,model.getCommoditySaleNum()));
        } else if (CommidityTypeEnum.PANIC.toString().equals(model.getCommodityType())) {//抢购
            textView6.setText(R.string.go_purchase);
            optimization_sales.setText(context.getString(R.string.html_sold_jian,model.getCommoditySaleNum()));
        } else {
             textView6.setText(R.string.go_group);
            optimization_sales.setText(context.getString(R.string.html_sold_jian,model.getCommoditySaleNum()));
        }


        // The tag is reset on every bind, so after reuse the click opens the item now shown, not
        // the one the view first displayed.
        convertView.setTag(model);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeModeCommodityEntity entity = (HomeModeCommodityEntity) view.getTag();
                LePinProductDetailActivity.start(context,entity.getCommodityCode());
            }
        });
        return convertView;
    }
}
