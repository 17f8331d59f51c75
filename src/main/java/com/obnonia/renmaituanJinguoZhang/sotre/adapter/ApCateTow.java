/*
 * BaseAdapter that shows a bound list of SortingThreeEntity items by sub-name and allows one of
 * them to be selected. A tap clears every item's select flag, sets the tapped item, redraws the
 * list and passes the item to an optional CateScreeningLayout.ThreeClickListener. The flags are
 * kept on the entities, so getList shows the current choice.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingThreeEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.CateScreeningLayout;

import java.util.List;

public class ApCateTow extends BaseAdapter {

    private Context context;
    /**
     * Null until bindData is called; getCount returns 0 in that case.
     */
    private List<SortingThreeEntity> DT_list;

    public ApCateTow(Context context) {
        this.context = context;
    }

    public void bindData(List<SortingThreeEntity> list) {
        this.DT_list = list;
    }

    @Override
    public int getCount() {
        return DT_list == null ? 0 : DT_list.size();
    }

    @Override
    public Object getItem(int position) {
        return DT_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private CateScreeningLayout.ThreeClickListener clickListener;

    public void setClickListener(CateScreeningLayout.ThreeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cate, null);
        SortingThreeEntity info = DT_list.get(position);
        TextView mText = (TextView) view.findViewById(R.id.textView);
        mText.setText(info.getSubName());
        // The tag carries the entity so the handler acts on the item this row shows.
        mText.setTag(info);
        if (info.isSelect()) {
            mText.setTextColor(context.getResources().getColor(R.color.app_color));
        } else {
            mText.setTextColor(context.getResources().getColor(R.color.base_home_lottery_black));
        }

        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortingThreeEntity mAtype = (SortingThreeEntity) v.getTag();
                // Clearing every flag first leaves exactly the tapped item selected.
                for (SortingThreeEntity info : DT_list) {
                    info.setSelect(false);
                }
                mAtype.setSelect(true);
                ((TextView) v).setTextColor(context.getResources().getColor(R.color.app_color));
                // Redraw so the item selected before is shown in the unselected colour again.
                ApCateTow.this.notifyDataSetChanged();
                // No callback is made when no listener has been set.
                if (clickListener != null) {
                    clickListener.clickBack(mAtype);
                }
            }
        });
        return view;
    }

    public List<SortingThreeEntity> getList() {
        return DT_list;
    }
}
