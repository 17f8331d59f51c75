/*
 * Binds each home-page commodity entity into the fragment_lepin_item row layout, loading its photo
 * with Glide and filling its name, action label, sales line and styled price. The commodity type
 * string picks the label and the sales format.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommidityTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

/**
 * 精选框中的数码等Adapter
 */

public class LepinDiagitalAdapter extends BaseQuickAdapter<HomeModeCommodityEntity, BaseViewHolder> {
    /**
     * Activity used to resolve string resources in convert; it is distinct from the base adapter's
     * mContext, which is used only for the image load.
     */
    Activity mActivity;
    public LepinDiagitalAdapter(List<HomeModeCommodityEntity> data,Activity activity) {
        // The layout is fixed here, so every row uses the same view ids looked up in convert.
        super(R.layout.fragment_lepin_item, data);
        mActivity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModeCommodityEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.optimization_img);
        ToolFresco.glideDisplayImage(mContext, item.getCommodityPhoto(), imageView);
        //0.不带图标的商品名称
        helper.setText(R.id.optimization_name, item.getCommodityName());
        //1、按商品类型显示按钮文字和销量
        if (CommidityTypeEnum.GROUP.toString().equals(item.getCommodityType())) {
            // GROUP commodities show the group action and the group-specific sales text, with the
            // count formatted by ToolValidate.
            helper.setText(R.id.optimization_type, mActivity.getString(R.string.go_group));
            helper.setText(R.id.optimization_sales, mActivity.getString(R.string.yet_group_part, ToolValidate.commoditySaleNumFormat(item.getCommoditySaleNum())));
        } else if (CommidityTypeEnum.PANIC.toString().equals(item.getCommodityType())) {
            helper.setText(R.id.optimization_type, mActivity.getString(R.string.go_purchase));
            helper.setText(R.id.optimization_sales, mActivity.getString(R.string.html_sold, ToolValidate.commoditySaleNumFormat(item.getCommoditySaleNum())));
        } else {
            // Any type that is neither GROUP nor PANIC, including a null type, falls through to
            // the shopping label with the plain sold text.
            helper.setText(R.id.optimization_type, mActivity.getString(R.string.go_shopping));
            helper.setText(R.id.optimization_sales, mActivity.getString(R.string.html_sold, ToolValidate.commoditySaleNumFormat(item.getCommoditySaleNum())));
        }

        TextView tvPrice = (TextView) helper.getView(R.id.optimization_money);
        // The price gets a leading yuan sign, and the string is passed to setCoinStyle with the
        // sizes 12 and 14.
        tvPrice.setText(ToolValidate.setCoinStyle("￥" + item.getCommoditySalePrice(), 12, 14));
    }

}
