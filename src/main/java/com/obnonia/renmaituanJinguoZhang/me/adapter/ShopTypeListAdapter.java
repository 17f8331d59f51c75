/*
 * Adapts a list of shop items for an Android list view, drawing each row in one of three layouts
 * that all sit inside one inflated row view. getView reuses a recycled row's UserHolder through
 * the view tag. It then picks a section from the item's commodity type code, hides the other two
 * sections and fills the chosen one with setXSMSData, setCZDPData or setMFTHData. A click on the
 * row opens ProductDetailActivity with the commodity code. bindData must supply a list before the
 * list view first calls getCount, because result starts out null.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEnum;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopTypeResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class ShopTypeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list by reference, since bindData only assigns it, so later changes to
     * that list show up when rows are next drawn.
     */
    private List<ShopTypeResultEntity.ListBean> result;
    private LayoutInflater layoutInflater;

    public ShopTypeListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the list reference; nothing here calls notifyDataSetChanged, so a list view that
     * is already showing is not told to redraw.
     */
    public void bindData(List<ShopTypeResultEntity.ListBean> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // Reads result directly, so it needs bindData to have run with a non-null list.
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so ids shift when items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        // A new row is inflated only when no recycled view is given; otherwise the holder cached
        // in the view tag skips the findViewById lookups.
        if (convertView == null) {
            userHolder = new UserHolder();
            // The one layout holds all three sections (mf, xs, czdp), and getView shows exactly
            // one of them by setting visibility for each row.
            convertView = layoutInflater.inflate(R.layout.fragment_type_list, null);
            userHolder.mfRl = (RelativeLayout) convertView.findViewById(R.id.mf_rl);
            userHolder.mfImg = (ImageView) convertView.findViewById(R.id.mf_img);
            userHolder.mfName = (TextView) convertView.findViewById(R.id.mf_name);
            userHolder.mfNum = (TextView) convertView.findViewById(R.id.mf_num);
            userHolder.mfTuan = (TextView) convertView.findViewById(R.id.mf_tuan);
            userHolder.mfMoney = (TextView) convertView.findViewById(R.id.mf_money);
            userHolder.mfQian = (TextView) convertView.findViewById(R.id.mf_qian); // 抢签

            userHolder.xsRl = (RelativeLayout) convertView.findViewById(R.id.xs_rl);
            userHolder.xsImg = (ImageView) convertView.findViewById(R.id.xs_img);
            userHolder.xsName = (TextView) convertView.findViewById(R.id.xs_name);
            userHolder.xsYuan = (TextView) convertView.findViewById(R.id.xs_yuan);
            userHolder.progressbar = (ProgressBar) convertView.findViewById(R.id.progressbar); // 进度条
            userHolder.xsKong = (TextView) convertView.findViewById(R.id.xs_kong); // 库存
            userHolder.xsBfb = (TextView) convertView.findViewById(R.id.xs_bfb); // 百分比
            userHolder.xsMoney = (TextView) convertView.findViewById(R.id.xs_money);
            userHolder.xsQian = (TextView) convertView.findViewById(R.id.xs_qian); // 抢签
            // Keeps the button's layout-defined text as its tag. setXSMSData may overwrite the
            // text with a sold-out or coming-soon label, and on a recycled row it restores the
            // original from this tag.
            userHolder.xsQian.setTag(userHolder.xsQian.getText());

            userHolder.czdpRl = (RelativeLayout) convertView.findViewById(R.id.czdp_rl);
            userHolder.czdpImg = (ImageView) convertView.findViewById(R.id.czdp_img);
            userHolder.czdpName = (TextView) convertView.findViewById(R.id.czdp_name);
            userHolder.czdpZhe = (TextView) convertView.findViewById(R.id.czdp_zhe);
            userHolder.czdpTuan = (TextView) convertView.findViewById(R.id.czdp_tuan);
            userHolder.czdpMoney = (TextView) convertView.findViewById(R.id.czdp_money);
            userHolder.czdpQian = (TextView) convertView.findViewById(R.id.czdp_qian); // 抢签
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        // Declared final so the click listener created below can capture this position's item.
        final ShopTypeResultEntity.ListBean gameListEntity = result.get(position);

        // An empty or missing type code falls through to the free-goods section, the same as an
        // unknown code.
        if (ToolValidate.isNotEmpty(gameListEntity.getCommodityTypeCode())) {
            // 限时秒杀
            if (HomeTypeEnum.TIME_SPIKE.toString().equals(gameListEntity.getCommodityTypeCode())) {
                userHolder.xsRl.setVisibility(View.VISIBLE);
                userHolder.czdpRl.setVisibility(View.GONE);
                userHolder.mfRl.setVisibility(View.GONE);
                setXSMSData(gameListEntity, userHolder); // 限时秒杀
            }
            // 超值店铺
            else if (HomeTypeEnum.SALES_GROUP.toString().equals(gameListEntity.getCommodityTypeCode())) {
                userHolder.czdpRl.setVisibility(View.VISIBLE);
                userHolder.xsRl.setVisibility(View.GONE);
                userHolder.mfRl.setVisibility(View.GONE);
                setCZDPData(gameListEntity, userHolder); // 超值店铺
            }
            // 免费商品
            else {
                // Reached for any non-empty code other than TIME_SPIKE and SALES_GROUP.
                userHolder.mfRl.setVisibility(View.VISIBLE);
                userHolder.czdpRl.setVisibility(View.GONE);
                userHolder.xsRl.setVisibility(View.GONE);
                setMFTHData(gameListEntity, userHolder);
            }
        } else {
            userHolder.mfRl.setVisibility(View.VISIBLE);
            userHolder.czdpRl.setVisibility(View.GONE);
            userHolder.xsRl.setVisibility(View.GONE);
            setMFTHData(gameListEntity, userHolder);
        }
        // A fresh listener is set on every bind, replacing the one from the row's previous item,
        // so a recycled view always opens the item now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolValidate.isNotEmpty(gameListEntity.getCommodityTypeCode())) {
                    // 限时秒杀
                    if (HomeTypeEnum.TIME_SPIKE.toString().equals(gameListEntity.getCommodityTypeCode())) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                        // Passes status, not sellStatus, as a string, so a status of -1 arrives as
                        // "-1".
                        intent.putExtra("sellstatus", "" + gameListEntity.getStatus());
                        context.startActivity(intent);
                    }
                    // 超值店铺
                    else if (HomeTypeEnum.SALES_GROUP.toString().equals(gameListEntity.getCommodityTypeCode())) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                        context.startActivity(intent);
                    }
                    // 免费商品
                    else if (HomeTypeEnum.MISSION_RETURN.toString().equals(gameListEntity.getCommodityTypeCode())) {
                        // Only MISSION_RETURN opens details here. Another non-empty code gets the
                        // free-goods layout above but does nothing when clicked.
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                        context.startActivity(intent);
                    }
                } else {
                    // With no type code the detail page opens with only the commodity code and no
                    // status extra.
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    // 数据绑定
    public void setMFTHData(ShopTypeResultEntity.ListBean gameListEntity, UserHolder userHolder) {
        // 商品图片
        ToolFresco.glideFullPathImg(context, gameListEntity.getCommodityImage(), userHolder.mfImg);
        // 商品名称
        if (gameListEntity.getCommodityName() != null && !"".equals(gameListEntity.getCommodityName())) {
            // Every branch sets the text, including an empty string, so a recycled row never keeps
            // the previous item's name.
            userHolder.mfName.setText(gameListEntity.getCommodityName());
        } else {
            userHolder.mfName.setText("");
        }
        // 成团人数
        userHolder.mfNum.setText(gameListEntity.getGroupRequire() + "人团");
        // 已团
        userHolder.mfTuan.setText("已团" + gameListEntity.getCommoditySalesVolume() + "件");

        // 抢购价格
        if (gameListEntity.getGroupPurchasePrice() != null && !"".equals(gameListEntity.getGroupPurchasePrice())) {
            // A null or empty price shows the fixed fallback "￥0.00"; otherwise
            // ToolValidate.formatMoney formats the raw string.
            userHolder.mfMoney.setText("￥" + ToolValidate.formatMoney(gameListEntity.getGroupPurchasePrice()));
        } else {
            userHolder.mfMoney.setText("￥0.00");
        }
    }


    /**
     * Fills the flash-sale section. It sets the name and two prices, then uses status and
     * sellStatus to choose the button style and whether the sold percentage or the stock count is
     * shown.
     */
    public void setXSMSData(ShopTypeResultEntity.ListBean gameListEntity, UserHolder userHolder) {
        // 商品图片
        ToolFresco.glideFullPathImg(context, gameListEntity.getCommodityImage(), userHolder.xsImg);
        // 商品名称
        if (gameListEntity.getCommodityName() != null && !"".equals(gameListEntity.getCommodityName())) {
            userHolder.xsName.setText(gameListEntity.getCommodityName());
        } else {
            userHolder.xsName.setText("");
        }
        // 原价
        if (gameListEntity.getSinglePurchasePrice() != null && !"".equals(gameListEntity.getSinglePurchasePrice())) {
            userHolder.xsYuan.setText("￥" + ToolValidate.formatMoney(gameListEntity.getSinglePurchasePrice()));
        } else {
            // The fallback here is "￥0", not the "￥0.00" used by the other two sections.
            userHolder.xsYuan.setText("￥0");
        }
        // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing,
        // which marks the original price as crossed out.
        userHolder.xsYuan.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 抢购价格
        if (gameListEntity.getGroupPurchasePrice() != null && !"".equals(gameListEntity.getGroupPurchasePrice())) {
            userHolder.xsMoney.setText("￥" + ToolValidate.formatMoney(gameListEntity.getGroupPurchasePrice()));
        } else {
            userHolder.xsMoney.setText("￥0");
        }
        // 抢签
        if (gameListEntity.getStatus() == -1) {
            // Status -1 and status 0 are handled by identical code. Within each, a sellStatus of 0
            // means still on sale, and any other value is drawn as sold out.
            if (gameListEntity.getSellStatus() == 0) {
                userHolder.xsQian.setBackgroundResource(R.drawable.bg_red_home_btn);
                // Restores the layout's original button text saved as the tag in getView, undoing
                // a sold-out label left on a recycled row.
                userHolder.xsQian.setText((CharSequence) userHolder.xsQian.getTag());
                userHolder.progressbar.setVisibility(View.VISIBLE);
                userHolder.xsBfb.setVisibility(View.VISIBLE);
                if (gameListEntity.getSelledPercent() != null
                        && !"".equals(gameListEntity.getSelledPercent())) {
                    // The percent is a fraction string scaled by 100 and truncated by the int
                    // cast, so "0.5" becomes 50 and shows "已售50%". A non-numeric string makes
                    // Float.parseFloat throw NumberFormatException.
                    float percent = Float.parseFloat(gameListEntity.getSelledPercent());
                    int swge = (int) (percent * 100);
                    userHolder.xsBfb.setText("已售" + swge + "%");
                    // The bar shows sales through its secondary progress; the primary progress is
                    // never set here.
                    userHolder.progressbar.setSecondaryProgress(swge);
                } else {
                    userHolder.xsBfb.setText("已售0%");
                    userHolder.progressbar.setSecondaryProgress(0);
                }
                userHolder.xsBfb.setVisibility(View.VISIBLE);
                userHolder.xsKong.setVisibility(View.GONE);
            } else {
                userHolder.xsQian.setBackgroundResource(R.drawable.bg_gray_btn);
                // In the sold-out state the percentage and bar are hidden and the stock view is
                // shown. Its text is not set in this branch, so it keeps whatever it last held.
                userHolder.xsQian.setText("已抢光啦");
                userHolder.xsBfb.setVisibility(View.GONE);
                userHolder.xsKong.setVisibility(View.VISIBLE);
                userHolder.progressbar.setVisibility(View.GONE);
            }
        } else if (gameListEntity.getStatus() == 0) {
            if (gameListEntity.getSellStatus() == 0) {
                userHolder.xsQian.setBackgroundResource(R.drawable.bg_red_home_btn);
                userHolder.xsQian.setText((CharSequence) userHolder.xsQian.getTag());
                userHolder.progressbar.setVisibility(View.VISIBLE);
                userHolder.xsBfb.setVisibility(View.VISIBLE);
                if (gameListEntity.getSelledPercent() != null
                        && !"".equals(gameListEntity.getSelledPercent())) {
                    // 转成百分比
                    float percent = Float.parseFloat(gameListEntity.getSelledPercent());
                    // Same fraction-to-percent conversion as the status -1 branch, e.g. "0.25"
                    // gives 25.
                    int swge = (int) (percent * 100);
                    userHolder.xsBfb.setText("已售" + swge + "%");
                    userHolder.progressbar.setSecondaryProgress(swge);
                } else {
                    userHolder.xsBfb.setText("已售0%");
                    userHolder.progressbar.setSecondaryProgress(0);
                }
                userHolder.xsBfb.setVisibility(View.VISIBLE);
                userHolder.xsKong.setVisibility(View.GONE);
            } else {
                userHolder.xsQian.setBackgroundResource(R.drawable.bg_gray_btn);
                // Sold-out state for status 0, drawn the same as for status -1.
                userHolder.xsQian.setText("已抢光啦");
                userHolder.xsBfb.setVisibility(View.GONE);
                userHolder.xsKong.setVisibility(View.VISIBLE);
                userHolder.progressbar.setVisibility(View.GONE);
            }
        } else if (gameListEntity.getStatus() == 1) {
            // Status 1 is the upcoming state: a yellow button and the stock count in place of the
            // sold percentage. For any status other than -1, 0 or 1 none of these branches run,
            // and the button, bar and labels keep the recycled row's previous state.
            userHolder.xsQian.setBackgroundResource(R.drawable.bg_yellow_btn);
            userHolder.xsQian.setText("即将开抢");
            userHolder.xsBfb.setVisibility(View.GONE);
            userHolder.xsKong.setVisibility(View.VISIBLE);
            // Builds the stock label by concatenation, e.g. an inventory of 12 shows "库存12件".
            userHolder.xsKong.setText("库存" + gameListEntity.getCommodityInventory() + "件");
            userHolder.progressbar.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the value-shop section with name, discount badge, sales count and group price.
     */
    public void setCZDPData(ShopTypeResultEntity.ListBean gameListEntity, UserHolder userHolder) {
        // 商品图片
        ToolFresco.glideFullPathImg(context, gameListEntity.getCommodityImage(), userHolder.czdpImg);
        // 商品名称
        if (gameListEntity.getCommodityName() != null && !"".equals(gameListEntity.getCommodityName())) {
            userHolder.czdpName.setText(gameListEntity.getCommodityName());
        } else {
            userHolder.czdpName.setText("");
        }
        // 折扣
        if (gameListEntity.getDiscount() != null && !"".equals(gameListEntity.getDiscount())) {
            // The literal "无折扣" hides the badge just like a null or empty discount. INVISIBLE
            // still keeps its space in the layout, unlike GONE.
            if ("无折扣".equals(gameListEntity.getDiscount())) {
                userHolder.czdpZhe.setVisibility(View.INVISIBLE);
            } else {
                userHolder.czdpZhe.setVisibility(View.VISIBLE);
                // Any other non-empty discount string is shown as given, unformatted.
                userHolder.czdpZhe.setText(gameListEntity.getDiscount());
            }
        } else {
            userHolder.czdpZhe.setVisibility(View.INVISIBLE);
        }
        // 已团
        userHolder.czdpTuan.setText("已团" + gameListEntity.getCommoditySalesVolume() + "件");

        // 抢购价格
        if (gameListEntity.getGroupPurchasePrice() != null && !"".equals(gameListEntity.getGroupPurchasePrice())) {
            userHolder.czdpMoney.setText("￥" + ToolValidate.formatMoney(gameListEntity.getGroupPurchasePrice()));
        } else {
            // Same fallback as the free-goods section when the group price is missing.
            userHolder.czdpMoney.setText("￥0.00");
        }
    }

    /**
     * Caches the views of all three row sections so getView looks each one up only once per
     * inflated row; one instance is stored as the tag of each row view.
     */
    class UserHolder {
        private RelativeLayout mfRl;
        private ImageView mfImg;
        private TextView mfName;
        private TextView mfNum;
        private TextView mfTuan;
        private TextView mfMoney;
        private TextView mfQian;

        private RelativeLayout xsRl;
        private ImageView xsImg;
        private TextView xsName;
        private TextView xsYuan;
        private ProgressBar progressbar;
        private TextView xsKong;
        private TextView xsBfb;
        private TextView xsMoney;
        private TextView xsQian;

        private RelativeLayout czdpRl;
        private ImageView czdpImg;
        private TextView czdpName;
        private TextView czdpZhe;
        private TextView czdpTuan;
        private TextView czdpMoney;
        private TextView czdpQian;
    }
}
