/*
 * Supplies row views for a list of CommonEntity objects held by reference after bindData. bindData
 * has to be called before the list is displayed, because getCount reads result.size() without a
 * check. getView inflates activity_pay_proof_item only when no recycled view is passed, finds the
 * seven TextViews once and keeps them in a UserHolder set as the view tag. Recycled views recover
 * the holder from that tag instead of repeating the lookups.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.CommonEntity;

import java.util.List;

public class PayProofListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<CommonEntity> result;

    public PayProofListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(List<CommonEntity> result){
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
        // Positions double as item ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;

        // The tag written in this branch is what the else branch casts back, so every view this
        // adapter returns carries a UserHolder.
        if (null == convertView) {
            userHolder = new UserHolder();
            // Inflating with a null parent means the inflater does not apply layout params from
            // the row's root element.
            convertView = layoutInflater.inflate(R.layout.activity_pay_proof_item, null);
            userHolder.payDate = (TextView) convertView
                    .findViewById(R.id.pay_date);
            userHolder.payMoney = (TextView) convertView
                    .findViewById(R.id.pay_money);
            userHolder.payDetail = (TextView) convertView
                    .findViewById(R.id.pay_detail);
            userHolder.payDanhao = (TextView) convertView
                    .findViewById(R.id.pay_danhao);
            userHolder.payBank = (TextView) convertView
                    .findViewById(R.id.pay_bank);
            userHolder.payJydate = (TextView) convertView
                    .findViewById(R.id.pay_jydate);
            userHolder.payStatus = (TextView) convertView
                    .findViewById(R.id.pay_status);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        CommonEntity commonEntity = result.get(position);

        return convertView;
    }

    class UserHolder {
        private TextView payDate;
        private TextView payMoney;
        private TextView payDetail;

        private TextView payDanhao;
        private TextView payBank;
        private TextView payJydate;
        private TextView payStatus;

    }

}
