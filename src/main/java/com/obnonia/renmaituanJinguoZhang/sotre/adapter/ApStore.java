/*
 * Store-row binder that extends BaseRvAdapter with the item_store layout; its per-row logic
 * matches ApLvStore. convert fills the icon, name, rating, monthly sales, average price and
 * distance from a StoreEntity. It clears and refills an offer container with rows from
 * factoryText, and it makes the store block open StoreDetailActivity with the store's code and
 * name.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.PreferentialInfo;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.StoreDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

public class ApStore extends BaseRvAdapter<StoreEntity> {


    private Context mContext;

    public ApStore(Context context) {
        // The row layout id is given to the base class; this class only fills the holder's views.
        super(context, R.layout.item_store);
        mContext = context;
    }

    @Override
    public void convert(BaseRvViewHolder holder, final StoreEntity info, int position) {
        ImageView img_avtor = holder.getView(R.id.img_avtor);
        TextView tv_title = holder.getView(R.id.tv_title);
        RatingBar server_Rating = holder.getView(R.id.server_Rating);
        TextView tv_rating = holder.getView(R.id.tv_rating);//月销量
        TextView tv_distance = holder.getView(R.id.tv_distance);//人均
        View dotted_line = holder.getView(R.id.dotted_line);//分隔线
        final TextView tv_address = holder.getView(R.id.tv_address);
        // The formatted distance goes into the view named tv_address, which is hidden when the
        // formatted value is empty. The format is computed again for the text.
        if (ToolValidate.isNotEmpty(ToolValidate.distanceFormat(info.getDistance()))) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(ToolValidate.distanceFormat(info.getDistance()));
        } else {
            tv_address.setVisibility(View.GONE);
        }
        // The average consumption price is shown in the view named tv_distance through the tv_both
        // string.
        tv_distance.setText(mContext.getString(R.string.tv_both,info.getAverageConsumptionPrice()));
        LinearLayout group_layout = holder.getView(R.id.group_layout);//优惠位置
        View layout = holder.getView(R.id.store_layout);
        // Although info is final, the handler reads the store from the tag, so it matches the
        // row's current binding.
        layout.setTag(info);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreEntity businessBean = (StoreEntity) view.getTag();
                StoreDetailActivity.start(mContext,businessBean.getCode(),businessBean.getName());
            }
        });
        // The separator starts hidden and becomes visible only when at least one offer row is
        // added.
        dotted_line.setVisibility(View.GONE);
        // Old offer views are removed first, so a null list leaves the container empty.
        group_layout.removeAllViews();
        if (info.getBusinessPreferentialActivitiesResponses() != null) {
            for (PreferentialInfo preferentialInfo : info.getBusinessPreferentialActivitiesResponses()) {
                dotted_line.setVisibility(View.VISIBLE);
                group_layout.addView(factoryText(preferentialInfo));
            }
        }
        // The RatingBar takes the star level, and the store_sale string takes the monthly sales
        // figure.
        server_Rating.setRating(info.getStarLevel());
        tv_rating.setText(mContext.getString(R.string.store_sale,info.getMonthlySales()));
        ToolFresco.glideDisplayImage(mContext,info.getIcon(),img_avtor);
        tv_title.setText(info.getName());
    }

    /**
     * 创建商品优惠信息
     *
     * @param info
     */
    public View factoryText(PreferentialInfo info) {
        // Builds one offer row. FULL_REDUCE and DISCOUNT get their own icons, other types keep the
        // layout's default, and a null type fails both comparisons without throwing.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preferential, null);
        TextView textView = (TextView) view.findViewById(R.id.preferential_text);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        if ("FULL_REDUCE".equals(info.getActivitiesType())) {
            icon.setImageResource(R.mipmap.ico_shopping);
        } else if ("DISCOUNT".equals(info.getActivitiesType())) {
            icon.setImageResource(R.mipmap.ico_group);
        }
        textView.setText(info.getDescribe());
        return view;
    }
}
