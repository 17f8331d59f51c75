/*
 * Lists product categories by name, and what a tap does depends on the mode. With flag 1 the
 * tapped category's name and id are returned to the calling activity, which then finishes. In any
 * other mode the same two values open MyShopProductActivity.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.ClassifyBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.MyShopProductActivity;

import java.util.List;

public class ClassifyListAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater layoutInflater;
    private List<ClassifyBean> result;
    private int flag;

    /**
     * The context is cast to Activity because the click handler needs setResult, finish and
     * startActivity. Passing a non-Activity context throws here.
     */
    public ClassifyListAdapter(Context context, int flag) {
        this.context = (Activity) context;
        layoutInflater = LayoutInflater.from(context);
        this.flag = flag;
    }

    /**
     * The list is untyped, so a list whose items are not ClassifyBean is accepted here and only
     * fails when getView reads an item.
     */
    public void bindData(List result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result == null ? 0 : result.size();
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
        final UserHolder holder;
        if (convertView == null) {
            holder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.item_classify, null);
            holder.mClassify = (TextView) convertView.findViewById(R.id.tv_classify);
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }
        holder.mClassify.setText(result.get(position).getName());
        // The listener is set again on each bind so a recycled row acts on its current position
        // and not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("classify", result.get(position).getName());
                    // The id is sent as a String, built with getId() + "", under the key
                    // "classifyId" in both branches.
                    intent.putExtra("classifyId", result.get(position).getId() + "");
                    context.setResult(1, intent);
                    context.finish();
                } else {
                    Intent intent = new Intent(context, MyShopProductActivity.class);
                    intent.putExtra("classify", result.get(position).getName());
                    intent.putExtra("classifyId", result.get(position).getId() + "");
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class UserHolder {
        private TextView mClassify;
    }
}
