/*
 * Fills one ListView row for each ListBean passed to bindData. getView inflates a row or reuses
 * one, and caches its child views in a UserHolder stored as the row's tag. It then writes the
 * image, name, discount badge, sales count and group price, and sets a tap that opens
 * ProductDetailActivity. getCount, getItem and getView all read the same list, so bindData has to
 * run before the list view asks for rows.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.CjdpTypeListEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class CZDPListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<CjdpTypeListEntity.ListBean> result;

    public CZDPListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only keeps the reference and calls no notifyDataSetChanged, so a caller that swaps lists has
     * to refresh the view itself.
     */
    public void bindData(List<CjdpTypeListEntity.ListBean> result) {
        this.result = result;

    }

    @Override
    public int getCount() {
        // Throws if bindData was never called or was given null.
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
            // Inflating with a null root drops the layout root's own layout_ attributes. The
            // holder is stored as the tag so that a reused row skips these findViewById calls.
            convertView = layoutInflater.inflate(R.layout.fragment_czdp_list, null);
            userHolder.czImg = (ImageView) convertView.findViewById(R.id.cz_img);//图片
            userHolder.czName = (TextView) convertView.findViewById(R.id.cz_name);
            userHolder.czZhe = (TextView) convertView.findViewById(R.id.cz_zhe);
            userHolder.czTuan = (TextView) convertView.findViewById(R.id.cz_tuan);
            userHolder.czMoney = (TextView) convertView.findViewById(R.id.cz_money);
            userHolder.czQian = (TextView) convertView.findViewById(R.id.cz_qian);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        final CjdpTypeListEntity.ListBean gameListEntity = result.get(position);
        //初始化图片设置
        ToolFresco.glideFullPathImg(context, gameListEntity.getCommodityImage(), userHolder.czImg);
        // A null or empty name is written as empty text, so a recycled row never keeps the
        // previous item's name.
        if (gameListEntity.getCommodityName() == null || "".equals(gameListEntity.getCommodityName())) {
            userHolder.czName.setText("");
        } else {
            userHolder.czName.setText(gameListEntity.getCommodityName());
        }
        // INVISIBLE rather than GONE keeps the badge's space, so nearby views do not shift when
        // there is no discount. The fixed literal compared below is hidden the same way.
        if (gameListEntity.getDiscount() == null || "".equals(gameListEntity.getDiscount())) {
            userHolder.czZhe.setVisibility(View.INVISIBLE);
        } else {
            if ("无折扣".equals(gameListEntity.getDiscount())) {
                userHolder.czZhe.setVisibility(View.INVISIBLE);
            } else {
                userHolder.czZhe.setVisibility(View.VISIBLE);
                userHolder.czZhe.setText(gameListEntity.getDiscount());
            }

        }

        // The sales volume is joined between fixed prefix and suffix text, so a null volume would
        // show as the word null.
        userHolder.czTuan.setText("已团" + gameListEntity.getCommoditySalesVolume() + "件");
        // A missing price shows ￥0.00. Otherwise ToolValidate.formatMoney formats the string
        // before the currency sign is put in front.
        if (gameListEntity.getGroupPurchasePrice() == null || "".equals(gameListEntity.getGroupPurchasePrice())) {
            userHolder.czMoney.setText("￥0.00");
        } else {
            userHolder.czMoney.setText("￥" + ToolValidate.formatMoney(gameListEntity.getGroupPurchasePrice()));
        }
        // A new listener is set on every bind and captures this position's item, so a reused row
        // never opens the product of an earlier position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Cached child views of one row. One instance lives in each inflated row's tag.
     */
    class UserHolder {
        private ImageView czImg;
        private TextView czName;
        private TextView czZhe;
        private TextView czTuan;
        private TextView czMoney;
        private TextView czQian;

    }
}
