/*
 * Fills list rows with system messages from a list handed over by bindData. Each row's child views
 * are looked up once and kept in a holder stored as the view's tag, so recycled rows skip
 * findViewById. Long titles and descriptions are cut short with "~", the time is reformatted and
 * the picture is loaded through ToolFresco. The detail strip, and the click-through to
 * MsgDetailActivity, apply only to messages that carry a detail URL.
 */
package com.obnonia.renmaituanJinguoZhang.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.msg.entity.SysMsgEntity;
import com.obnonia.renmaituanJinguoZhang.msg.ui.MsgDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * 系统消息
 */

public class SysMsgAdapter extends BaseAdapter
{
    private List<SysMsgEntity> datas;
    private LayoutInflater inflater = null;
    private Context mContext = null;

    public SysMsgAdapter(Context context)
    {
        // The inflater is fetched once here and reused for every new row.
        mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void bindData(List<SysMsgEntity> sbeans)
    {
        // Only the reference is swapped and notifyDataSetChanged is not called. getCount reads
        // datas.size(), so a list must be bound before the list view asks for rows.
        datas = sbeans;
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int i)
    {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        UserHolder userHolder = null;
        // A null view means no row is available for reuse, so one is inflated and its children are
        // cached in a new holder.
        if(view==null){
            userHolder = new UserHolder();
            view = inflater.inflate(R.layout.activity_sys_msg_item,null);
            userHolder.sysName=(TextView)view.findViewById(R.id.sys_name);
            userHolder.sysDate=(TextView)view.findViewById(R.id.sys_date);
            userHolder.sysImg=(ImageView)view.findViewById(R.id.sys_img);
            userHolder.sysText=(TextView)view.findViewById(R.id.sys_text);
            userHolder.sysDetailRl=(RelativeLayout)view.findViewById(R.id.sys_detail_rl);
            userHolder.sysDetail=(TextView)view.findViewById(R.id.sys_detail);
            view.setTag(userHolder);
        }else{
            userHolder = (UserHolder) view.getTag();
        }

        final SysMsgEntity sysMsgEntity =datas.get(position);

        if(sysMsgEntity.getTitle()!=null&&!sysMsgEntity.getTitle().equals("")){
            // Titles of up to 12 characters show whole. Longer ones keep 10 characters plus "~",
            // so a 15-character title shows as 11 characters.
            if(sysMsgEntity.getTitle().length()>12){
                userHolder.sysName.setText(sysMsgEntity.getTitle().substring(0,10)+"~");
            }else{
                userHolder.sysName.setText(sysMsgEntity.getTitle());
            }
        }else{
            userHolder.sysName.setText("");
        }

        // Null and empty times both give a blank label and are never passed to the formatter.
        if(sysMsgEntity.getCreatedTime()!=null&&!sysMsgEntity.getCreatedTime().equals("")){
            userHolder.sysDate.setText(ToolDate.zoneToYYYYMMDDHHMM(sysMsgEntity.getCreatedTime()));
        }else{
            userHolder.sysDate.setText("");
        }

        ToolFresco.glideDisplayImage(mContext,sysMsgEntity.getSynopsisImageSrc(),userHolder.sysImg);

        if(sysMsgEntity.getTextDescription()!=null&&!sysMsgEntity.getTextDescription().equals("")){
            // Same cut at a larger size: descriptions over 20 characters keep 18 characters plus
            // "~".
            if(sysMsgEntity.getTextDescription().length()>20){
                userHolder.sysText.setText(sysMsgEntity.getTextDescription().substring(0,18)+"~");
            }else{
                userHolder.sysText.setText(sysMsgEntity.getTextDescription());
            }
        }else{
            userHolder.sysText.setText("");
        }

        // An empty URL counts as absent, the same as null. The strip is then hidden with GONE, so
        // it takes no space in the row.
        if(sysMsgEntity.getDetailedUrl()!=null&&!"".equals(sysMsgEntity.getDetailedUrl())){
            userHolder.sysDetail.setText(sysMsgEntity.getLinkDescription());
            // What finally shows depends only on whether a link description exists: the fixed
            // label "查看详情" if it does, an empty label if not.
            if(sysMsgEntity.getLinkDescription()!=null&&!sysMsgEntity.getLinkDescription().equals("")){
                userHolder.sysDetail.setText("查看详情");
            }else{
                userHolder.sysDetail.setText("");
            }
            userHolder.sysDetailRl.setVisibility(View.VISIBLE);
        }else{
            userHolder.sysDetail.setText("");
            userHolder.sysDetailRl.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so a recycled row does not keep the previous
        // message it captured. Rows without a URL stay clickable but do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sysMsgEntity.getDetailedUrl()!=null&&!"".equals(sysMsgEntity.getDetailedUrl())){
                    // The detail link is passed in the "url" extra, and the screen is started from
                    // the adapter's context.
                    Intent intent =new Intent(mContext, MsgDetailActivity.class);
                    intent.putExtra("url",sysMsgEntity.getDetailedUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }

    class UserHolder
    {
        private TextView sysName;
        private TextView sysDate;
        private ImageView sysImg;
        private TextView sysText;
        private RelativeLayout sysDetailRl;
        private TextView sysDetail;
    }

}
