/*
 * Adapts MyJiFenListEnitty.ResultBean records into rows of activity_jifen_item using the holder
 * pattern. The nine child views are looked up once per inflated view and cached in its tag.
 * bindData hands over the list that getCount, getItem and getView read, so it must be called
 * first. For each row, getView formats reward points and payment amount through
 * ToolValidate.formatMoney and turns a millisecond timestamp into display text through ToolDate.
 * It maps a missing or "0" sort code to a fixed waiting string resource and switches a status icon
 * and the pai_index_ll block on the thaw state.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyJiFenListEnitty;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class MyJiFenListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<MyJiFenListEnitty.ResultBean> result;

    public MyJiFenListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(List<MyJiFenListEnitty.ResultBean> result) {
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
        // Positions double as item ids, so an id follows the slot, not the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;

        if (null == convertView) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_jifen_item, null);
            userHolder.jfZs = (TextView) convertView.findViewById(R.id.jf_zs);
            userHolder.jfDetailName = (TextView) convertView.findViewById(R.id.jf_detail_name);
            userHolder.jfDetailGuige = (TextView) convertView.findViewById(R.id.jf_detail_guige);
            userHolder.jfJe = (TextView) convertView.findViewById(R.id.jf_je);
            userHolder.jfDate = (TextView) convertView.findViewById(R.id.jf_date);
            userHolder.jfSort = (TextView) convertView.findViewById(R.id.jf_sort);
            userHolder.jfNum = (TextView) convertView.findViewById(R.id.jf_num);
            userHolder.jfStatusImg = (ImageView) convertView.findViewById(R.id.jf_status_img);
            userHolder.pai_index_ll = (LinearLayout) convertView.findViewById(R.id.pai_index_ll);
            convertView.setTag(userHolder);
        } else {
            // Recycled views return the holder stored by setTag above, which skips the nine
            // findViewById lookups.
            userHolder = (UserHolder) convertView.getTag();
        }

        MyJiFenListEnitty.ResultBean myJiFenListEnitty = result.get(position);

        // The reward value is concatenated onto "" before formatting, which turns it into a String
        // whatever type the getter returns.
        if (!"".equals((myJiFenListEnitty.getRewardIntegral()))) {
            userHolder.jfZs.setText(ToolValidate.formatMoney("" + myJiFenListEnitty.getRewardIntegral()));
        } else {
            userHolder.jfZs.setText("");
        }

        if (myJiFenListEnitty.getCommodityName() == null || "".equals(myJiFenListEnitty.getCommodityName())) {
            userHolder.jfDetailName.setText("");
        } else {
            userHolder.jfDetailName.setText(myJiFenListEnitty.getCommodityName());
        }

        // A missing or empty amount shows a fixed zero amount with the same currency prefix that
        // formatted values receive.
        if (null == myJiFenListEnitty.getPaymentAmount() || "".equals(myJiFenListEnitty.getPaymentAmount())) {
            userHolder.jfJe.setText("￥0.00");
        } else {
            userHolder.jfJe.setText("￥" + ToolValidate.formatMoney(myJiFenListEnitty.getPaymentAmount()));
        }

        if (null == myJiFenListEnitty.getCreatedTime() || "".equals(myJiFenListEnitty.getCreatedTime())) {
            userHolder.jfDate.setText("");
        } else {
            // createdTime is parsed as a long in milliseconds and divided by 1000 before ToolDate
            // formats it, so "1500000000000" becomes 1500000000. A non-numeric string makes
            // Long.valueOf throw NumberFormatException.
            userHolder.jfDate.setText(ToolDate.getLongToYYYYMMDDHHMM(Long.valueOf(myJiFenListEnitty.getCreatedTime()) / 1000L));
        }

        // Null, empty and "0" sort codes all show the waiting_line string; any other code is shown
        // as its raw text.
        if (null == myJiFenListEnitty.getSortCode() || "".equals(myJiFenListEnitty.getSortCode())) {
            userHolder.jfSort.setText(R.string.waiting_line);
        } else {
            if ("0".equals(myJiFenListEnitty.getSortCode())) {
                userHolder.jfSort.setText(R.string.waiting_line);
            } else {
                userHolder.jfSort.setText(myJiFenListEnitty.getSortCode());
            }
        }

        if (myJiFenListEnitty.getIntegralSerialNumber() == null || "".equals(myJiFenListEnitty.getIntegralSerialNumber())) {
            userHolder.jfNum.setText("");
        } else {
            userHolder.jfNum.setText(myJiFenListEnitty.getIntegralSerialNumber());
        }

        // Only the exact string "false" takes this branch, which shows jf_wjd and the pai_index_ll
        // block. Every other value shows jf_yjd and removes that block with GONE. The getter must
        // not return null, since equals is called on its result.
        if (myJiFenListEnitty.getThawState().equals("false")) {
            userHolder.jfStatusImg.setImageResource(R.mipmap.jf_wjd);
            userHolder.pai_index_ll.setVisibility(View.VISIBLE);
        } else {
            userHolder.jfStatusImg.setImageResource(R.mipmap.jf_yjd);
            userHolder.pai_index_ll.setVisibility(View.GONE);
        }

        return convertView;
    }

    class UserHolder {
        private TextView jfZs;
        private TextView jfDetailName;
        private TextView jfDetailGuige;
        private TextView jfJe;
        private TextView jfDate;
        private TextView jfSort;
        private TextView jfNum;
        private ImageView jfStatusImg;
        private LinearLayout pai_index_ll;
    }
}
