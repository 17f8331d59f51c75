/*
 * Shows a comment's image paths as grid cells and opens a full-screen viewer when one is tapped.
 * bindData replaces the array that getCount, getItem and getView read. The array starts empty, so
 * the grid shows nothing until it is bound. A tap packs every path, not just the tapped one, into
 * the viewer intent together with the tapped index.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;

import java.util.ArrayList;

/**
 * 描述：乐拼评论图片适配器
 **/
public class LepinCommentImgAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * Starts as an empty array so that getCount returns 0 before bindData is called.
     */
    private String[] datas = new String[]{};
    private Context mContext;

    public LepinCommentImgAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void bindData(String[] datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.length;
    }

    @Override
    public String getItem(int position) {
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_comment_img, null);
            holder.mDescImg = (ImageView) convertView.findViewById(R.id.desc_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String data = datas[position];
        ToolFresco.glideDisplayImage(mContext, data, holder.mDescImg);
        // The listener is set on every bind, so a reused cell opens at its current position, which
        // is captured through the final parameter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without network, the tap does nothing.
                if (ToolNetwork.checkNetwork()) {
                    Intent intent = new Intent(mContext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists = new ArrayList<>();
                    for (String info : datas) {
                        // Each path becomes a BigImgEntity, with both numeric arguments set to 0.
                        BigImgEntity bigImgEntity = new BigImgEntity(info, 0, 0);
                        urlLists.add(bigImgEntity);
                    }
                    // The viewer receives the whole list under urls, the tapped index under
                    // position, and isdelete set to 1.
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", position);
                    intent.putExtra("isdelete", 1);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder{
        private ImageView mDescImg;
    }
}
