/*
 * Renders a result list in which each inflated row holds two alternative containers. The czdp
 * container is for SALES_GROUP items and the mf container is for the others. getView picks one by
 * the commodity type code, hides the other, and calls setCZDPData or setMFTHData to fill the
 * visible one from the same ListBean. A tap handler set on every bind opens ProductDetailActivity
 * for most items. bindData has to provide the list before the adapter is asked for rows.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEnum;
import com.obnonia.renmaituanJinguoZhang.home.entity.MerchantSearchListEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class HomeFindAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MerchantSearchListEntity.ListBean> result;

    public HomeFindAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the reference only. No notifyDataSetChanged is called here.
     */
    public void bindData(List<MerchantSearchListEntity.ListBean> result) {
        this.result = result;

    }

    @Override
    public int getCount() {
        // Throws when bindData has not been called or was passed null.
        return result.size();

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
        UserHolder userHolder = null;
        if (convertView == null) {
            userHolder = new UserHolder();
            // Views of both containers are looked up once per inflated row and kept in the holder,
            // since either may be needed when the row is reused for an item of the other type.
            convertView = layoutInflater.inflate(R.layout.activity_home_find_list, null);
            userHolder.mfRl = (RelativeLayout) convertView.findViewById(R.id.mf_rl);
            userHolder.mfImg = (ImageView) convertView.findViewById(R.id.mf_img);//图片
            userHolder.mfName = (TextView) convertView.findViewById(R.id.mf_name);
            userHolder.mfNum = (TextView) convertView.findViewById(R.id.mf_num);
            userHolder.mfTuan = (TextView) convertView.findViewById(R.id.mf_tuan);
            userHolder.mfMoney = (TextView) convertView.findViewById(R.id.mf_money);
            userHolder.mfQian = (TextView) convertView.findViewById(R.id.mf_qian);

            userHolder.czdpRl = (RelativeLayout) convertView.findViewById(R.id.czdp_rl);
            userHolder.czdpImg = (ImageView) convertView.findViewById(R.id.czdp_img);//图片
            userHolder.czdpName = (TextView) convertView.findViewById(R.id.czdp_name);
            userHolder.czdpZhe = (TextView) convertView.findViewById(R.id.czdp_zhe);
            userHolder.czdpTuan = (TextView) convertView.findViewById(R.id.czdp_tuan);
            userHolder.czdpMoney = (TextView) convertView.findViewById(R.id.czdp_money);
            userHolder.czdpQian = (TextView) convertView.findViewById(R.id.czdp_qian);

            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        // Captured final so the click listener built below reads this bind's item.
        final MerchantSearchListEntity.ListBean gameListEntity = result.get(position);
        // The type code is compared with SALES_GROUP only when ToolValidate.isNotEmpty reports true.
        // SALES_GROUP shows czdp, and every other case, including the other isNotEmpty result, shows
        // mf. Both containers are set on every bind, because a recycled row may carry the other
        // type.
        if (ToolValidate.isNotEmpty(gameListEntity.getCommodityTypeCode())) {
            if (HomeTypeEnum.SALES_GROUP.toString().equals(gameListEntity.getCommodityTypeCode())) {
                userHolder.czdpRl.setVisibility(View.VISIBLE);
                userHolder.mfRl.setVisibility(View.GONE);
                setCZDPData(gameListEntity, userHolder);
            } else {
                userHolder.mfRl.setVisibility(View.VISIBLE);
                userHolder.czdpRl.setVisibility(View.GONE);
                setMFTHData(gameListEntity, userHolder);

            }

        } else {
            userHolder.mfRl.setVisibility(View.VISIBLE);
            userHolder.czdpRl.setVisibility(View.GONE);
            setMFTHData(gameListEntity, userHolder);

        }

        // Every path opens ProductDetailActivity with the commodity code as businessCode, with one
        // exception. In the branch where isNotEmpty is true, a code other than SALES_GROUP or
        // MISSION_RETURN makes the tap do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type check is repeated at tap time rather than stored, using the same item
                // captured during this bind.
                if (ToolValidate.isNotEmpty(gameListEntity.getCommodityTypeCode())) {
                    if (HomeTypeEnum.SALES_GROUP.toString().equals(gameListEntity.getCommodityTypeCode())) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                        context.startActivity(intent);
                    } else if (HomeTypeEnum.MISSION_RETURN.toString().equals(gameListEntity.getCommodityTypeCode())) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                        context.startActivity(intent);
                    }

                } else {

                    // Reached when isNotEmpty rejects the type code. The product is still opened
                    // with whatever commodity code the item holds.
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                    context.startActivity(intent);
                }


            }
        });
        return convertView;
    }

    /**
     * Fills the mf container with the image, name, group size with fixed suffix text, sales count
     * and group price. It is public, but it relies on the holder built in getView.
     */
    public void setMFTHData(MerchantSearchListEntity.ListBean gameListEntity, UserHolder userHolder) {
        //初始化图片设置
        ToolFresco.glideFullPathImg(context, gameListEntity.getCommodityImage(), userHolder.mfImg);
        // A null or empty name becomes empty text, so a reused row drops the previous name.
        if (gameListEntity.getCommodityName() == null || "".equals(gameListEntity.getCommodityName())) {
            userHolder.mfName.setText("");
        } else {
            userHolder.mfName.setText(gameListEntity.getCommodityName());
        }
        // The group requirement is joined to fixed text, so a null value would show as null.
        userHolder.mfNum.setText(gameListEntity.getGroupRequire() + "人团");
        userHolder.mfTuan.setText("已团" + gameListEntity.getCommoditySalesVolume() + "件");
        // An absent price shows ￥0.00. Otherwise formatMoney formats the value before the currency
        // sign is added.
        if (gameListEntity.getGroupPurchasePrice() == null || "".equals(gameListEntity.getGroupPurchasePrice())) {
            userHolder.mfMoney.setText("￥0.00");
        } else {
            userHolder.mfMoney.setText("￥" + ToolValidate.formatMoney(gameListEntity.getGroupPurchasePrice()));
        }
    }

    /**
     * Fills the czdp container the same way CZDPListAdapter fills its rows: a discount badge is
     * included and no group-size text is written.
     */
    public void setCZDPData(MerchantSearchListEntity.ListBean gameListEntity, UserHolder userHolder) {
        ToolFresco.glideFullPathImg(context, gameListEntity.getCommodityImage(), userHolder.czdpImg);
        if (gameListEntity.getCommodityName() == null || "".equals(gameListEntity.getCommodityName())) {
            userHolder.czdpName.setText("");
        } else {
            userHolder.czdpName.setText(gameListEntity.getCommodityName());
        }
        // INVISIBLE keeps the badge's space so the row layout does not shift. Both an empty
        // discount and the fixed no-discount literal hide the badge.
        if (gameListEntity.getDiscount() == null || "".equals(gameListEntity.getDiscount())) {
            userHolder.czdpZhe.setVisibility(View.INVISIBLE);
        } else {
            if ("无折扣".equals(gameListEntity.getDiscount())) {
                userHolder.czdpZhe.setVisibility(View.INVISIBLE);
            } else {
                // Set back to VISIBLE explicitly because a reused row may have hidden the badge.
                userHolder.czdpZhe.setVisibility(View.VISIBLE);
                userHolder.czdpZhe.setText(gameListEntity.getDiscount());
            }

        }

        userHolder.czdpTuan.setText("已团" + gameListEntity.getCommoditySalesVolume() + "件");
        if (gameListEntity.getGroupPurchasePrice() == null || "".equals(gameListEntity.getGroupPurchasePrice())) {
            userHolder.czdpMoney.setText("￥0.00");
        } else {
            userHolder.czdpMoney.setText("￥" + ToolValidate.formatMoney(gameListEntity.getGroupPurchasePrice()));
        }
    }

    /**
     * Holds the views of both containers. On any bind only one group is filled, so the hidden
     * group keeps whatever an earlier item put there.
     */
    class UserHolder {

        private RelativeLayout mfRl;
        private TextView mfQian;
        private ImageView mfImg;
        private TextView mfName;
        private TextView mfNum;
        private TextView mfTuan;
        private TextView mfMoney;

        private RelativeLayout czdpRl;
        private ImageView czdpImg;
        private TextView czdpName;
        private TextView czdpZhe;
        private TextView czdpQian;
        private TextView czdpTuan;
        private TextView czdpMoney;

    }
}
