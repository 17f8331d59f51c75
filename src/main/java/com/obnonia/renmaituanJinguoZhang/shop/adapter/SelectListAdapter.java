/*
 * Feeds a list of categories, each row showing the category name and a nested grid of its
 * FootListEntity items through SelectGridViewAdapter. Selections are kept in map, keyed by row
 * position with the chosen grid position as value, so each row remembers its own choice even
 * though recycled row views carry their grid adapters over to other rows. Tapping a grid cell
 * records the choice and highlights it; binding a row restores the recorded cell or clears the
 * highlight.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootEntity;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<FootEntity> result;

    //每一行所选中的格子位置
    private Map<Integer,Integer> map=new HashMap<>();

    public SelectListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(List<FootEntity> result) {
        this.result = result;
    }

    /**
     * Drops every recorded choice; rows show the cleared state only when they are next bound,
     * since no redraw is requested here.
     */
    public void clearMap(){
        map.clear();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FootEntity footEntity = result.get(position);
        UserHolder userHolder = null;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_select_item, null);
            userHolder.sortName = (TextView) convertView.findViewById(R.id.sort_name);
            userHolder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            // The grid adapter is created once, when the row view is first inflated, and bound
            // again to this row's foods whenever the view is reused.
            userHolder.selectGridViewAdapter = new SelectGridViewAdapter(context);
            userHolder.selectGridViewAdapter.bindData(footEntity.getList());
            userHolder.gridView.setAdapter(userHolder.selectGridViewAdapter);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
            // Rebinding and notifying are needed here because the reused grid adapter still holds
            // the previous row's items.
            userHolder.selectGridViewAdapter.bindData(footEntity.getList());
            userHolder.selectGridViewAdapter.notifyDataSetChanged();
        }
        userHolder.sortName.setText(footEntity.getName());

        final UserHolder finalUserHolder = userHolder;
        userHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Uses the row position captured at bind time; the listener is replaced whenever
                // this view is bound to another row, so a tap is recorded against the row it
                // shows.
                map.put(position,position1);
                finalUserHolder.selectGridViewAdapter.changeSelectedBackground(position1);
            }
        });

        // Restoring or clearing the highlight on every bind stops a reused grid adapter from
        // showing another row's selection, e.g. row 0 chose cell 2 and its view is reused for row
        // 5, which has no entry and so passes -1.
        if(map.containsKey(position)){
            finalUserHolder.selectGridViewAdapter.changeSelectedBackground(map.get(position));
        }else{
            finalUserHolder.selectGridViewAdapter.changeSelectedBackground(-1);
        }

        return convertView;
    }

    class UserHolder {
        private SelectGridViewAdapter selectGridViewAdapter;
        private TextView sortName;
        private MyGridView gridView;
    }
}
