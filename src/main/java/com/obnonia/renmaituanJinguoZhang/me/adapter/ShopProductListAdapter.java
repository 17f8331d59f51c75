/*
 * Fills each row of a merchant's product list from a ShopProductListEntity.ListBean: the image,
 * three prices, the name, the profile, a status badge and a pair of action buttons chosen by the
 * product's commodityInfoStatus. Rows reuse a UserHolder stored as the view tag, so each getView
 * call has to set again every view that an earlier item may have changed. The buttons either pass
 * the product's commodityCode back to the IShopProductResult given to the constructor or open
 * AddCommodityZero. A tap on the row itself opens ProductYuLanActivity. The caller supplies the
 * list through bindData before the list view asks for rows.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEnum;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopProductListEntity;
import com.obnonia.renmaituanJinguoZhang.me.ui.AddCommodityZero;
import com.obnonia.renmaituanJinguoZhang.me.ui.ProductYuLanActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class ShopProductListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Set only by bindData; getCount, getItem and getView read it with no null check, so a list
     * must be bound before the adapter is attached.
     */
    private List<ShopProductListEntity.ListBean> result;
    /**
     * Receives the status actions that the row buttons trigger; it is supplied once in the
     * constructor and used for every row.
     */
    private IShopProductResult icallBack;
    protected DisplayMetrics dm;

    /**
     * Each method receives only the product's commodityCode. offline comes from the left button of
     * an ONLINE row, onLine comes from the left button of an OFFLINE row or the right button of a
     * CREATED row, and delete comes from the right button of an OFFLINE row.
     */
    public interface IShopProductResult {
        void offline(String commodityCode);

        void delete(String commodityCode);

        void onLine(String commodityCode);
    }

    public ShopProductListAdapter(Context cxt, IShopProductResult iBack) {
        this.context = cxt;
        layoutInflater = LayoutInflater.from(cxt);
        icallBack = iBack;
        dm = cxt.getResources().getDisplayMetrics();

    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so a caller that rebinds an
     * adapter already shown has to notify it.
     */
    public void bindData(List<ShopProductListEntity.ListBean> result) {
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
        // The position doubles as the id, so ids are not stable across rebinding.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ShopProductListEntity.ListBean merchartListEntity;
        final UserHolder userHolder;
        // Inflation and the findViewById lookups happen only for a new row; recycled rows get the
        // same views back from the tag.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_shop_product_item, null);
            userHolder.pfImg = (ImageView) convertView.findViewById(R.id.pf_img);
            userHolder.pfStatusImg = (ImageView) convertView.findViewById(R.id.pf_status_img);
            userHolder.pfTgPrice = (TextView) convertView.findViewById(R.id.pf_tg_price);
            userHolder.pfDmPrice = (TextView) convertView.findViewById(R.id.pf_dm_price);
            userHolder.pfScPrice = (TextView) convertView.findViewById(R.id.pf_sc_price);
            userHolder.pfName = (TextView) convertView.findViewById(R.id.pf_name);
            userHolder.pfContext = (TextView) convertView.findViewById(R.id.pf_context);
            userHolder.btnLeft = (TextView) convertView.findViewById(R.id.btn_left);
            userHolder.btnRight = (TextView) convertView.findViewById(R.id.btn_right);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        // The item is read after the holder is resolved, so a recycled row is always filled with
        // the data for the current position.
        merchartListEntity = result.get(position);
        ToolFresco.glideFullPathImg(context, merchartListEntity.getCommodityImage(), userHolder.pfImg);

        // The formatted price is shown when ToolValidate.isNotEmpty returns true; otherwise the row
        // shows ￥0. The single-buy and market prices below follow the same test.
        if (ToolValidate.isNotEmpty(merchartListEntity.getGroupPurchasePrice())) {
            userHolder.pfTgPrice.setText("团购价 ￥" + ToolValidate.formatMoney(merchartListEntity.getGroupPurchasePrice()));
        } else {
            userHolder.pfTgPrice.setText("团购价 ￥0");
        }


        if (ToolValidate.isNotEmpty(merchartListEntity.getSinglePurchasePrice())) {
            userHolder.pfDmPrice.setText("单买价 ￥" + ToolValidate.formatMoney(merchartListEntity.getSinglePurchasePrice()));
        } else {
            userHolder.pfDmPrice.setText("单买价 ￥0");
        }
        if (ToolValidate.isNotEmpty(merchartListEntity.getMarketPrice())) {
            userHolder.pfScPrice.setText("市场价 ￥" + ToolValidate.formatMoney(merchartListEntity.getMarketPrice()));
        } else {
            userHolder.pfScPrice.setText("市场价 ￥0");
        }

        if (ToolValidate.isNotEmpty(merchartListEntity.getCommodityName())) {
            userHolder.pfName.setText(merchartListEntity.getCommodityName());
        } else {
            userHolder.pfName.setText("");
        }
        if (ToolValidate.isNotEmpty(merchartListEntity.getCommodityProfile())) {
            userHolder.pfContext.setText(merchartListEntity.getCommodityProfile());
        } else {
            userHolder.pfContext.setText("");
        }
        // Example: an ONLINE product whose spreadCommodityTypeCode matches TIME_SPIKE shows the
        // xsms_icon badge and only the left button. An ONLINE product with any other spread type
        // hides the badge.
        if ("ONLINE".equals(merchartListEntity.getCommodityInfoStatus())) {

            userHolder.btnLeft.setText("下架");
            userHolder.btnLeft.setVisibility(View.VISIBLE);
            // An ONLINE product has a single action, so the right button is hidden here. The
            // CREATED and OFFLINE branches must make it visible again, because the row may be
            // recycled from an ONLINE item.
            userHolder.btnRight.setVisibility(View.GONE);

            // The badge is made visible before the spread type is checked, so a row recycled from
            // an item that hid the badge shows it again when a known type matches.
            userHolder.pfStatusImg.setVisibility(View.VISIBLE);
            if (HomeTypeEnum.SALES_GROUP.toString().equals(merchartListEntity.getSpreadCommodityTypeCode())) {
                userHolder.pfStatusImg.setImageResource(R.mipmap.czdp_icon);

            } else if (HomeTypeEnum.MISSION_RETURN.toString().equals(merchartListEntity.getSpreadCommodityTypeCode())) {
                userHolder.pfStatusImg.setImageResource(R.mipmap.mfth_icon);

            } else if (HomeTypeEnum.TIME_SPIKE.toString().equals(merchartListEntity.getSpreadCommodityTypeCode())) {
                userHolder.pfStatusImg.setImageResource(R.mipmap.xsms_icon);

            } else {
                userHolder.pfStatusImg.setVisibility(View.GONE);
            }


        } else if ("CREATED".equals(merchartListEntity.getCommodityInfoStatus())) {
            userHolder.btnLeft.setText("编辑");
            userHolder.btnRight.setText("上架");
            userHolder.btnLeft.setVisibility(View.VISIBLE);
            // This restores the right button that a recycled ONLINE row may have hidden.
            userHolder.btnRight.setVisibility(View.VISIBLE);
            userHolder.pfStatusImg.setVisibility(View.VISIBLE);

            userHolder.pfStatusImg.setImageResource(R.mipmap.pf_no_jia);
        } else if ("OFFLINE".equals(merchartListEntity.getCommodityInfoStatus())) {
            userHolder.btnLeft.setText("再次上架");
            userHolder.btnRight.setText("删除");
            userHolder.btnLeft.setVisibility(View.VISIBLE);
            userHolder.btnRight.setVisibility(View.VISIBLE);
            userHolder.pfStatusImg.setVisibility(View.VISIBLE);
            userHolder.pfStatusImg.setImageResource(R.mipmap.pf_yes_jia);
        }


        // A new listener is installed on every bind, so a recycled row never acts on its previous
        // item. The status is read when the button is clicked rather than when the row is bound.
        userHolder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("ONLINE".equals(merchartListEntity.getCommodityInfoStatus())) {
                    icallBack.offline(merchartListEntity.getCommodityCode());
                } else if ("CREATED".equals(merchartListEntity.getCommodityInfoStatus())) {
                    // Editing a CREATED product opens AddCommodityZero with the code under the
                    // extra key "commodityCode"; no callback is involved.
                    Intent intent = new Intent(context, AddCommodityZero.class);
                    intent.putExtra("commodityCode", merchartListEntity.getCommodityCode());
                    context.startActivity(intent);
                } else if ("OFFLINE".equals(merchartListEntity.getCommodityInfoStatus())) {
                    icallBack.onLine(merchartListEntity.getCommodityCode());
                }
            }
        });
        // Only CREATED and OFFLINE products react here. For ONLINE the button is GONE, and if
        // clicked it falls through both tests and does nothing.
        userHolder.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("CREATED".equals(merchartListEntity.getCommodityInfoStatus())) {
                    icallBack.onLine(merchartListEntity.getCommodityCode());
                } else if ("OFFLINE".equals(merchartListEntity.getCommodityInfoStatus())) {
                    icallBack.delete(merchartListEntity.getCommodityCode());
                }
            }
        });


        // A row tap opens the preview for any status, passing the commodityCode and a fixed status
        // extra of 2.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductYuLanActivity.class);
                intent.putExtra("commodityCode", merchartListEntity.getCommodityCode());
                intent.putExtra("status", 2);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    class UserHolder {
        private ImageView pfImg;
        private TextView pfTgPrice;
        private TextView pfName;
        private TextView pfContext;
        private TextView pfDmPrice;
        private TextView pfScPrice;
        private TextView btnLeft;
        private TextView btnRight;
        private ImageView pfStatusImg;

    }
}
