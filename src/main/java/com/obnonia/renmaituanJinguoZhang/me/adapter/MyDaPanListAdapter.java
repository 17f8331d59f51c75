/*
 * Adapts a list of DaPanResultEntity.ListBean rows for a ListView. bindData stores the list, and
 * getCount, getItem and getView read it directly, so bindData must run before the adapter is asked
 * for rows. Each row view is inflated once from activity_dapan_item. Its four child views are
 * cached in a UserHolder kept as the view tag, and recycled views pull the holder back from that
 * tag. getView then writes a shortened time, two point figures and the visibility of a divider
 * image.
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
import com.obnonia.renmaituanJinguoZhang.me.entity.DaPanResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class MyDaPanListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<DaPanResultEntity.ListBean> result;

    public MyDaPanListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * once the adapter is refreshed.
     */
    public void bindData(List<DaPanResultEntity.ListBean> result) {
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
        // Row ids are just positions, so they do not stay attached to an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;

        if (null == convertView) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_dapan_item, null);
            userHolder.date = (TextView) convertView.findViewById(R.id.date);
            userHolder.jdFen = (TextView) convertView.findViewById(R.id.jd_fen);
            userHolder.csFen = (TextView) convertView.findViewById(R.id.cs_fen);
            userHolder.imgLine = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        DaPanResultEntity.ListBean myJiFenListEnitty = result.get(position);

        if (null == myJiFenListEnitty.getTime() || "".equals(myJiFenListEnitty.getTime())) {
            userHolder.date.setText("");
        } else {
            // The time is expected to hold at least one colon, and only the first two parts are
            // kept; for example "12:34:56" splits into three parts and shows "12:34".
            String[] str = myJiFenListEnitty.getTime().split(":");
            userHolder.date.setText(str[0] + ":" + str[1]);
        }

        // A missing or empty thaw value shows zero with the same suffix that formatted values get,
        // so the column never goes blank.
        if (null == myJiFenListEnitty.getThawIntegralNumber() || "".equals(myJiFenListEnitty.getThawIntegralNumber())) {
            userHolder.jdFen.setText("0 " + "积分");
        } else {
            userHolder.jdFen.setText(ToolValidate.formatMoney(myJiFenListEnitty.getThawIntegralNumber()) + " " + "积分");
        }

        if (null == myJiFenListEnitty.getInflowIntegralNumber() || "".equals(myJiFenListEnitty.getInflowIntegralNumber())) {
            userHolder.csFen.setText("0 " + "积分");
        } else {
            userHolder.csFen.setText(ToolValidate.formatMoney(myJiFenListEnitty.getInflowIntegralNumber()) + " " + "积分");
        }

        // Hides the divider under the final row only; with 3 rows, positions 0 and 1 show it and
        // position 2 does not. Visibility is set on every call because a recycled view still
        // carries the previous row's state.
        if (result.size() > 0) {
            if (position == result.size() - 1) {
                userHolder.imgLine.setVisibility(View.GONE);
            } else {
                userHolder.imgLine.setVisibility(View.VISIBLE);
            }
        } else {
            userHolder.imgLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    class UserHolder {
        private TextView date;
        private TextView jdFen;
        private TextView csFen;
        private ImageView imgLine;
    }
}
