/*
 * Feeds a list of group-buy products from MfthTypeListEntity.ListBean items, inflating
 * fragment_mfth_list for each row and showing the image, name, required group size, sales volume
 * and group price. bindData must supply a list before the widget calls getCount or getView, which
 * read it directly, and an empty list gives no rows. Tapping a row opens ProductDetailActivity
 * with that row's commodity code as the "businessCode" extra, with no network check.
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
import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeListEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class MFTHListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<MfthTypeListEntity.ListBean> result;

    public MFTHListAdapter(Context context) {
        this.context = context;
        this.layoutInflater =LayoutInflater.from(context);
    }

    /**
     * Stores the given list reference as is; getCount and getView read it directly.
     */
    public void bindData(List<MfthTypeListEntity.ListBean> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.size() ;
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
        UserHolder userHolder;
        // Child views are looked up only on first inflation and kept in the tag, so recycled rows
        // reuse the holder.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.fragment_mfth_list, null);
            userHolder.czImg = (ImageView) convertView.findViewById(R.id.cz_img);
            userHolder.czName = (TextView) convertView.findViewById(R.id.cz_name);
            userHolder.tuanNum = (TextView) convertView.findViewById(R.id.tuan_num);
            userHolder.czTuan = (TextView) convertView.findViewById(R.id.cz_tuan);
            userHolder.czMoney = (TextView) convertView.findViewById(R.id.cz_money);
            userHolder.czQian = (TextView) convertView.findViewById(R.id.cz_qian);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        final MfthTypeListEntity.ListBean gameListEntity = result.get(position);

        // Unlike the text fields, the image value is passed on without a null or empty check, so
        // the loader receives whatever the item holds.
        ToolFresco.glideFullPathImg(context,gameListEntity.getCommodityImage(),userHolder.czImg);

        if(gameListEntity.getCommodityName()!=null&&!"".equals(gameListEntity.getCommodityName())){
            userHolder.czName.setText(gameListEntity.getCommodityName());//商品名称
        }else{
            userHolder.czName.setText("");//商品名称
        }
        
        // A null or empty group size shows "0人团"; otherwise the value is appended as is, so 5
        // gives "5人团".
        if(gameListEntity.getGroupRequire()!=null&&!"".equals(gameListEntity.getGroupRequire())){
            userHolder.tuanNum.setText(gameListEntity.getGroupRequire()+"人团");//人数
        }else{
            userHolder.tuanNum.setText("0人团");//人数

        }
        // The sales volume is concatenated with no check, so 12 gives "已团12件".
        userHolder.czTuan.setText("已团"+gameListEntity.getCommoditySalesVolume()+"件");//已团件数

        // A missing or empty group price shows a fixed zero text instead of going through
        // ToolValidate.formatMoney.
        if(gameListEntity.getGroupPurchasePrice()!=null&&!"".equals(gameListEntity.getGroupPurchasePrice())){
            userHolder.czMoney.setText("￥" + ToolValidate.formatMoney( gameListEntity.getGroupPurchasePrice()));//现价
        }else{
            userHolder.czMoney.setText("￥0.00");//现价
        }

        // The listener is replaced on every bind and captures this row's item, so a recycled row
        // opens the product it currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context, ProductDetailActivity.class);
                intent.putExtra("businessCode",gameListEntity.getCommodityCode());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class UserHolder {
        private ImageView czImg;
        private TextView czName;
        private TextView tuanNum;
        private TextView czTuan;
        private TextView czMoney;
        private TextView czQian;
    }
}
