/*
 * Lists open group-buy teams from PingTuanListEntity.ContentBean items, one
 * activity_more_tuan_item row each, showing the member's avatar and nick, how many buyers the team
 * still needs and the time left. bindData must be called with a list before the widget asks for a
 * count, and getItem returns the typed bean. Tapping a row starts CanTuanActivity with the
 * commodity code and group code, then posts a MoreTuanFinishEvent on the default EventBus.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MoreTuanFinishEvent;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanListEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.CanTuanActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MoreTuanListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<PingTuanListEntity.ContentBean> result;

    public MoreTuanListAdapter(Context context) {
        this.context = context;
        this.layoutInflater =LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference; getCount, getItem and getView all read it directly.
     */
    public void bindData(List<PingTuanListEntity.ContentBean> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.size() ;
    }

    /**
     * Returns the bean type instead of Object, so callers need no cast.
     */
    @Override
    public PingTuanListEntity.ContentBean getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        // Child views are found only when a row is first inflated and kept in the tag for recycled
        // rows.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_more_tuan_item, null);
            userHolder.mrIcon = (SimpleDraweeView) convertView.findViewById(R.id.mr_icon);
            userHolder.mrName = (TextView) convertView.findViewById(R.id.mr_name);
            userHolder.mrBtn = (LinearLayout) convertView.findViewById(R.id.mr_btn);
            userHolder.mrCha = (TextView) convertView.findViewById(R.id.mr_cha);
            userHolder.mrDate = (TextView) convertView.findViewById(R.id.mr_date);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        final PingTuanListEntity.ContentBean contentBean = result.get(position);

        // The avatar, relative to BASEIMGURL, is loaded only when ToolValidate.isNotEmpty returns
        // true for it.
        if (ToolValidate.isNotEmpty(contentBean.getAvatar())) {
            ToolFresco.frescoDisplayImage(userHolder.mrIcon, CommonUrl.BASEIMGURL + contentBean.getAvatar());
        }

        // The nick is shown when ToolValidate.isNotEmpty returns true for it. Otherwise the field is
        // cleared.
        if (ToolValidate.isNotEmpty(contentBean.getNick())) {
            userHolder.mrName.setText(contentBean.getNick());//名称
        }else {
            userHolder.mrName.setText("");//名称
        }

        // The places still open are the target quantity minus successful buys: 5 and 3 give 2,
        // shown as "还差2人成团", while zero or a negative result, such as 5 and 6, is shown as 0.
        int cha = contentBean.getBuyQuantity() - contentBean.getBuySuccess();
        if (cha > 0){
            userHolder.mrCha.setText("还差"+ cha+"人成团");
        }else{
            userHolder.mrCha.setText("还差0人成团");
        }

        // The countdown is multiplied by 1000 before ToolValidate.getHMS, so 90 is passed as
        // 90000; a countdown of zero or less shows a fixed 00:00:00.
        if (contentBean.getCountdown() > 0) {
            userHolder.mrDate.setText("剩余 " + ToolValidate.getHMS(contentBean.getCountdown()*1000));
        }else {
            userHolder.mrDate.setText("剩余 " + "00:00:00");
        }

        // The listener is replaced on every bind and captures this row's bean, so a recycled row
        // opens the team it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去拼团界面
                Intent intentpay = new Intent(context, CanTuanActivity.class);
                intentpay.putExtra("businessCode", contentBean.getCommodityCode());
                intentpay.putExtra("groupCoding", contentBean.getGroupCoding());
                context.startActivity(intentpay);
                // The event is posted right after the start request, once per tap, and reaches
                // whichever subscribers to MoreTuanFinishEvent are registered on the default bus.
                EventBus.getDefault().post(new MoreTuanFinishEvent());
            }
        });

        return convertView;
    }

    class UserHolder {
        private SimpleDraweeView mrIcon;
        private TextView mrName;
        private LinearLayout mrBtn;
        private TextView mrCha;
        private TextView mrDate;
    }
}
