/*
 * Shows a merchant's account log, one ShopInComeEntity.ListBean per row, with the title, the
 * amount, the converted creation time and an icon chosen by merchantAccountLogType. Rows reuse a
 * cached UserHolder, and the caller binds the list with bindData before display.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopInComeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;

import java.util.List;

public class ShopShouZhiDetailAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Set only by bindData; getCount and getView read it directly, so it must be bound before the
     * adapter is attached.
     */
    private List<ShopInComeEntity.ListBean> result;

    public ShopShouZhiDetailAdapter(Context cxt) {
        this.context = cxt;
        layoutInflater = LayoutInflater.from(cxt);
    }

    public void bindData(List<ShopInComeEntity.ListBean> result) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ShopInComeEntity.ListBean gameListEntity;
        final UserHolder userHolder;
        // Inflation and the view lookups happen only for a new row; recycled rows reuse the holder
        // stored as the tag.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_shop_shouzhidetail_item, null);
            userHolder.incomeTitle = (TextView) convertView.findViewById(R.id.income_title);
            userHolder.incomeDate = (TextView) convertView.findViewById(R.id.income_date);
            userHolder.incomeMoney = (TextView) convertView.findViewById(R.id.income_money);
            userHolder.szImg = (ImageView) convertView.findViewById(R.id.sz_img);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        gameListEntity = result.get(position);

        // A null or empty title clears the text, so a recycled row does not keep the previous
        // entry's title.
        if (gameListEntity.getTitle() != null && !TextUtils.isEmpty(gameListEntity.getTitle())) {
            userHolder.incomeTitle.setText(gameListEntity.getTitle());
        } else {
            userHolder.incomeTitle.setText("");
        }
        // Every log type gets the "+￥" prefix, and the value is appended exactly as getValue
        // returns it, with no formatting.
        userHolder.incomeMoney.setText("+￥" + gameListEntity.getValue());
        // A present createdTime is converted through ToolDate.zoneToYYYYMMDDHHMM, and a missing
        // one blanks the date field.
        if (gameListEntity.getCreatedTime() != null && !TextUtils.isEmpty(gameListEntity.getCreatedTime())) {
            userHolder.incomeDate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getCreatedTime()));
        } else {
            userHolder.incomeDate.setText("");
        }

        // Four log types are recognised. EXTRACT and MAKE_ACCOUNT share the sz_jian icon, while
        // SALE and REWARD each have their own icon.
        if ("SALE".equals(gameListEntity.getMerchantAccountLogType())) {
            userHolder.szImg.setImageResource(R.mipmap.sz_shou);
        } else if ("REWARD".equals(gameListEntity.getMerchantAccountLogType())) {
            userHolder.szImg.setImageResource(R.mipmap.sz_jiang);
        } else if ("EXTRACT".equals(gameListEntity.getMerchantAccountLogType())) {
            userHolder.szImg.setImageResource(R.mipmap.sz_jian);
        } else if ("MAKE_ACCOUNT".equals(gameListEntity.getMerchantAccountLogType())) {
            userHolder.szImg.setImageResource(R.mipmap.sz_jian);
        }

        return convertView;
    }

    class UserHolder {
        private TextView incomeTitle;
        private TextView incomeDate;
        private TextView incomeMoney;
        private ImageView szImg;

    }
}
