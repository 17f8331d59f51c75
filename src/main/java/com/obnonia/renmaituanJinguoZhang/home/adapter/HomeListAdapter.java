/*
 * Feeds a list widget with group-buy product rows built from HomeListEntity.ListBean items,
 * inflating one fragment_home_item per row. bindData must be called with a list before the widget
 * asks for a count, because getCount, getItem and getView all read that list directly. An empty
 * list still yields one row: getCount reports 1, and getView returns an inflated row that is left
 * unfilled and gets no new click handler. Filled rows show the image, name, group size, group
 * price and a struck-through single price. Tapping a filled row opens ProductDetailActivity with
 * the commodity code, but only when ToolNetwork.checkNetwork returns true.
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
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.login.entity.HomeListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.text.DecimalFormat;
import java.util.List;

public class HomeListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<HomeListEntity.ListBean> datas;
    private DecimalFormat decimalFormat;

    public HomeListAdapter(Context context) {
        this.mContext = context;
        decimalFormat = new DecimalFormat("0.0");//格式化小数，不足的补0
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list are
     * what getCount and getView read.
     */
    public void bindData(List<HomeListEntity.ListBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // With no items the count is 1, not 0, so the list shows a single blank placeholder row;
        // for example, 0 items gives 1 row and 3 items gives 3.
        return datas.size() > 0 ? datas.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        // Matches getCount: at the placeholder position of an empty list an empty string is
        // returned instead of a ListBean, so callers cannot cast the result without checking it.
        return datas.size() > 0 ? datas.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        // Child views are looked up only when a row is first inflated; the holder is stored in the
        // view's tag so recycled rows skip findViewById.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = inflater.inflate(R.layout.fragment_home_item, null);
            userHolder.hm_img_top = (ImageView) convertView.findViewById(R.id.hm_img_top);
            userHolder.hmNum = (TextView) convertView.findViewById(R.id.hm_num);
            userHolder.hmMoney = (TextView) convertView.findViewById(R.id.hm_money);
            userHolder.hmYuan = (TextView) convertView.findViewById(R.id.hm_yuan);
            userHolder.hmTuan = (TextView) convertView.findViewById(R.id.hm_tuan);
            userHolder.hmName = (TextView) convertView.findViewById(R.id.hm_name);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        // This is the placeholder case: the row is returned as inflated or recycled, with no text
        // set and no new click listener.
        if (datas.size() == 0) {
            return convertView;
        }
          final HomeListEntity.ListBean merchartListEntity = datas.get(position);
        // The image loader is called only for a non-null, non-empty image value; otherwise the
        // ImageView is not touched.
        if (merchartListEntity.getCommodityImage() != null && !"".equals(merchartListEntity.getCommodityImage())) {
            ToolFresco.glideFullPathImg(mContext, merchartListEntity.getCommodityImage(), userHolder.hm_img_top);
        }
        if (merchartListEntity.getCommodityName() != null && !"".equals(merchartListEntity.getCommodityName())) {
            userHolder.hmName.setText(merchartListEntity.getCommodityName());
        } else {
            userHolder.hmName.setText("");
        }
        // The group size is appended as is, so 3 becomes "3人团".
        userHolder.hmNum.setText(merchartListEntity.getGroupRequire() + "人团");

        // A missing or empty price falls back to a fixed zero text instead of going through
        // ToolValidate.formatMoney.
        if (merchartListEntity.getGroupPurchasePrice() != null && !merchartListEntity.getGroupPurchasePrice().equals("")){
            userHolder.hmMoney.setText("￥" + ToolValidate.formatMoney(merchartListEntity.getGroupPurchasePrice()));
        }else{
            userHolder.hmMoney.setText("￥0.00");
        }

        if (merchartListEntity.getSinglePurchasePrice() != null && !merchartListEntity.getSinglePurchasePrice().equals("")){
            userHolder.hmYuan.setText("单买价￥" + ToolValidate.formatMoney(merchartListEntity.getSinglePurchasePrice()));
        }else{
            userHolder.hmYuan.setText("单买价￥0.00");
        }
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing, and
        // it runs on every bind, so recycled views keep the strike-through.
        userHolder.hmYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // A new listener is set on every bind and captures the item at this position, so a
        // recycled row opens the product it currently shows; without a network the tap does
        // nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolNetwork.checkNetwork()){
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("businessCode",merchartListEntity.getCommodityCode());
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    class UserHolder {
        private ImageView hm_img_top;
        private TextView hmNum;
        private TextView hmName;
        private TextView hmMoney;
        private TextView hmYuan;
        private TextView hmTuan;
    }
}
