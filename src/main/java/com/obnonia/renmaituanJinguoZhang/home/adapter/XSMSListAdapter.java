/*
 * Fills a ListView with flash-sale products taken from the list given to bindData. getView reuses
 * or inflates the row layout and caches its views, plus the layout's default button and stock
 * text, in a UserHolder tag. It then writes the image, the name, a struck-through single price and
 * the group price. The item's status and sell status decide the button background and label, and
 * whether the sold-percentage text and progress bar or the stock text are shown. Tapping a row
 * opens ProductDetailActivity for that commodity. bindData has to be called before the list asks
 * for its count.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.XSMSListEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

/**
 * 限时秒杀列表
 */
public class XSMSListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until bindData runs; getCount and getView read it directly.
     */
    private List<XSMSListEntity.ListBean> result;

    public XSMSListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void bindData(List<XSMSListEntity.ListBean> result) {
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
        // The id equals the position, so it does not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_xsms_list, null);
            userHolder.xsImg = (ImageView) convertView.findViewById(R.id.xs_img);
            userHolder.xsName = (TextView) convertView.findViewById(R.id.xs_name);
            userHolder.xsYuan = (TextView) convertView.findViewById(R.id.xs_yuan);
            userHolder.hmBfb = (TextView) convertView.findViewById(R.id.hm_bfb);
            userHolder.xsKong = (TextView) convertView.findViewById(R.id.xs_kong);
            userHolder.xsQian = (TextView) convertView.findViewById(R.id.xs_qian);
            userHolder.xsMoney = (TextView) convertView.findViewById(R.id.xs_money);
            userHolder.progressbar = (ProgressBar) convertView.findViewById(R.id.progressbar);
            // Stores the layout's original button and stock text when the row is first built.
            // Status branches that overwrite them can then restore them on recycled rows.
            userHolder.qianText = userHolder.xsQian.getText();
            userHolder.kongText = userHolder.xsKong.getText();
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        final XSMSListEntity.ListBean gameListEntity = result.get(position);
        // The image path is passed as given, with no base URL prefix.
        ToolFresco.glideFullPathImg(context, gameListEntity.getCommodityImage(), userHolder.xsImg);

        if (gameListEntity.getCommodityName() != null && !"".equals(gameListEntity.getCommodityName())) {
            userHolder.xsName.setText(gameListEntity.getCommodityName());
        } else {
            userHolder.xsName.setText("");
        }

        if (gameListEntity.getSinglePurchasePrice() != null && !"".equals(gameListEntity.getSinglePurchasePrice())) {
            // Price strings go through ToolValidate.formatMoney. A null or empty price shows "￥0".
            userHolder.xsYuan.setText("￥"+ToolValidate.formatMoney(gameListEntity.getSinglePurchasePrice())+"");
        } else {
            userHolder.xsYuan.setText("￥0");
        }
        //中划线
        userHolder.xsYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (gameListEntity.getGroupPurchasePrice() != null && !"".equals(gameListEntity.getGroupPurchasePrice())) {
            userHolder.xsMoney.setText("￥"+ToolValidate.formatMoney(gameListEntity.getGroupPurchasePrice())+"");
        } else {
            userHolder.xsMoney.setText("￥0");
        }

//        -1 已结束       0 抢购中 1 即将开始
        if(gameListEntity.getStatus()==-1){
            userHolder.xsQian.setBackgroundResource(R.drawable.bg_gray_btn);
            userHolder.xsQian.setText(userHolder.qianText);
            userHolder.hmBfb.setVisibility(View.GONE);
            userHolder.xsKong.setVisibility(View.VISIBLE);
            userHolder.xsKong.setText(userHolder.kongText);
            userHolder.progressbar.setVisibility(View.GONE);
        }else  if(gameListEntity.getStatus()==0){
//            0 未被抢完 1 已被抢完
            if(gameListEntity.getSellStatus()==0){
                userHolder.xsQian.setBackgroundResource(R.drawable.bg_red_home_btn);
                userHolder.xsQian.setText(userHolder.qianText);
                userHolder.progressbar.setVisibility(View.VISIBLE);
                userHolder.hmBfb.setVisibility(View.VISIBLE);
                if (gameListEntity.getSelledPercent() != null && !"".equals(gameListEntity.getSelledPercent())) {//已售百分比
                    // selledPercent is read as a fraction and truncated toward zero: "0.355" gives
                    // 35.5, which becomes 35 and shows as "已售35%" with secondary progress 35. A
                    // non-numeric string throws NumberFormatException.
                    int  bfb=(int) (Float.parseFloat(gameListEntity.getSelledPercent())*100);
                    userHolder.hmBfb.setText("已售"+bfb+"%");
                    userHolder.progressbar.setSecondaryProgress(bfb);
                }else {
                    userHolder.hmBfb.setText("已售0%");
                    userHolder.progressbar.setSecondaryProgress(0);
                }
                userHolder.hmBfb.setVisibility(View.VISIBLE);
                userHolder.xsKong.setVisibility(View.GONE);
            }else {
                userHolder.xsQian.setBackgroundResource(R.drawable.bg_gray_btn);
                userHolder.xsQian.setText("已抢光啦");
                userHolder.hmBfb.setVisibility(View.GONE);
                userHolder.xsKong.setVisibility(View.VISIBLE);
                userHolder.xsKong.setText(userHolder.kongText);
                userHolder.progressbar.setVisibility(View.GONE);
            }

        }else  if(gameListEntity.getStatus()==1){
            userHolder.xsQian.setBackgroundResource(R.drawable.bg_yellow_btn);
            userHolder.xsQian.setText("即将开抢");
            userHolder.hmBfb.setVisibility(View.GONE);
            userHolder.xsKong.setVisibility(View.VISIBLE);
            // Upcoming items show the raw inventory count, so 12 gives "库存12件".
            userHolder.xsKong.setText("库存"+gameListEntity.getCommodityInventory()+"件");
            userHolder.progressbar.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind, so a recycled row opens the item it
        // now shows. The status is sent as a string, so status 1 becomes "1".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("businessCode", gameListEntity.getCommodityCode());
                intent.putExtra("sellstatus", gameListEntity.getStatus() + "");
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Per-row cache kept in the view tag. qianText and kongText hold the inflated layout's default
     * labels.
     */
    class UserHolder {
        private ImageView xsImg;
        private TextView xsName;
        private TextView xsYuan;
        private TextView hmBfb, xsKong;
        private TextView xsQian;
        private TextView xsMoney;
        private ProgressBar progressbar;
        private CharSequence qianText, kongText;
    }

}
