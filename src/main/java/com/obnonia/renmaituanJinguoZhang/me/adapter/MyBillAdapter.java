/*
 * Lists the asset records of a MyBillBean, one activity_mybill_item row each, showing a type icon,
 * type name, signed amount and creation time. getCount and getItem return zero and null until a
 * bean with records is bound. getView reads the record at the given position on each call and
 * caches the row's views in a static UserHolder.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyBillBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

public class MyBillAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private MyBillBean result;

    public MyBillAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(MyBillBean result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // Guards only against a null bean: getAssetRecords() itself must return a list, and an
        // empty list yields zero rows.
        return result != null && result.getAssetRecords().size() > 0 ? result.getAssetRecords().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (result != null && result.getAssetRecords().size() > 0) ? result.getAssetRecords().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_mybill_item, null);
            userHolder.typeIcon = convertView.findViewById(R.id.iv_type_icon);
            userHolder.typeName = convertView.findViewById(R.id.tv_type_name);
            userHolder.date = convertView.findViewById(R.id.tv_date);
            userHolder.money = convertView.findViewById(R.id.tv_money);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        String mtypeName = result.getAssetRecords().get(position).getTypeName();
        String mTypeSymbol = result.getAssetRecords().get(position).getTypeSymbol();
        String mMoney =result.getAssetRecords().get(position).getMoney();

        String mTypeIcon = result.getAssetRecords().get(position).getTypeIcon();
        // The icon is loaded through ToolFresco.glideDisplayImage only when mTypeIcon is
        // non-empty; an empty value skips the call.
        if(ToolValidate.isNotEmpty(mTypeIcon)){
            ToolFresco.glideDisplayImage(context,mTypeIcon,userHolder.typeIcon);
        }
        if (ToolValidate.isNotEmpty(mtypeName)){
            userHolder.typeName.setText(mtypeName);
        }else {
            userHolder.typeName.setText("");
        }

        if (ToolValidate.isNotEmpty(mMoney)){
            // The amount is the type symbol followed by the money parsed as a float, so mMoney
            // must be a numeric string. For example, symbol + with money 12 gives +12.0, and money
            // 3.50 gives 3.5.
            userHolder.money.setText(mTypeSymbol+Float.parseFloat(mMoney));
        }else {
            userHolder.money.setText("");
        }

        // The record's createDate is reformatted through ToolDate.zoneToYYYYMMDDHHMM for display.
        userHolder.date.setText(ToolDate.zoneToYYYYMMDDHHMM(result.getAssetRecords().get(position).getCreateDate()));

        return convertView;
    }

    static class UserHolder {
        ImageView typeIcon;
        TextView typeName;
        TextView date;
        TextView money;
    }


}
