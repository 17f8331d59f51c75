/*
 * Backs a swipeable SlideListView of a shop's activities. Each row shows the activity name and
 * date range and a button that takes the activity down. getView builds new rows through
 * SlideBaseAdapter's createConvertView and rebinds the name, the dates and the button listener on
 * each call. Pressing the button sends an authorized activeDown request through Retrofit; a true
 * reply shows a toast and posts RefreshActivieEvent on EventBus.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshActivieEvent;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopActivityResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.slidelistview.SlideBaseAdapter;
import com.obnonia.renmaituanJinguoZhang.widget.slidelistview.SlideListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeShopActiveListAdapter extends SlideBaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<ShopActivityResultEntity> result;

    public MeShopActiveListAdapter(Context context) {
        super(context);
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list by reference; it must be set before the list is shown, because getCount
     * calls result.size() directly.
     */
    public void bindData(List<ShopActivityResultEntity> result) {
        this.result = result;
    }

    @Override
    public SlideListView.SlideMode getSlideModeInPosition(int position) {
        return super.getSlideModeInPosition(position);
    }

    @Override
    public int getFrontViewId(int position) {
        return R.layout.activity_shop_active_item;
    }

    @Override
    public int getLeftBackViewId(int position) {
        return R.layout.row_right_back_view;
    }

    @Override
    public int getRightBackViewId(int position) {
        return R.layout.row_left_back_view;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // New rows come from the superclass's createConvertView rather than being inflated
            // here; the holder is then filled from that view.
            convertView = createConvertView(position);
            holder = new ViewHolder();
            holder.activeMan = (TextView) convertView
                    .findViewById(R.id.active_man);
            holder.activeDate = (TextView) convertView
                    .findViewById(R.id.active_date);
            holder.detail = (Button) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShopActivityResultEntity ahopActivityResultEntity = result
                .get(position);

        // The detail button may be absent from the created view, so the listener is attached only
        // when the button was found. It is set on every bind, so a recycled row acts on the
        // current entity's id.
        if (holder.detail != null) {
            holder.detail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    storedowm(ahopActivityResultEntity.getId());
                }
            });
        }
        if (ahopActivityResultEntity.getName() != null
                && !TextUtils.isEmpty(ahopActivityResultEntity.getName())) {
            // Names longer than 17 characters are cut to their first 16 plus an ellipsis. An
            // 18-character name becomes 16 characters followed by ..., 19 in total, while a
            // 17-character name is shown whole.
            if (ahopActivityResultEntity.getName().length() > 17) {
                holder.activeMan
                        .setText(ahopActivityResultEntity.getName().substring(0,
                                16) + "...");
            } else {
                holder.activeMan.setText(ahopActivityResultEntity.getName());
            }

        } else {
            holder.activeMan.setText("");
        }

        // The range is shown only when both start and end times are non-empty. Each time is
        // formatted by ToolDate.strToYYYYDate and the two are joined with 至; otherwise the text is
        // cleared so a recycled row shows no old dates.
        if (ahopActivityResultEntity.getStartTime() != null
                && !TextUtils.isEmpty(ahopActivityResultEntity.getStartTime())
                && ahopActivityResultEntity.getEndTime() != null
                && !TextUtils.isEmpty(ahopActivityResultEntity.getEndTime())) {
            holder.activeDate.setText(ToolDate
                    .strToYYYYDate(ahopActivityResultEntity.getStartTime())
                    + "至"
                    + ToolDate.strToYYYYDate(ahopActivityResultEntity.getEndTime()));
        } else {
            holder.activeDate.setText("");
        }
        return convertView;
    }

    /**
     * Sends the take-down request with the bearer token from ConstantUtil.TOKEN and the id
     * converted to a string. enqueue is asynchronous, so the toast and the refresh event come
     * later from the callback.
     */
    public void storedowm(int id) {
        Call<Boolean> call = DataEngine.getServiceApiByClass(
                NetWorkService.class).activeDown(
                "Bearer " + ConstantUtil.TOKEN, id + "");
        call.enqueue(new Callback<Boolean>() {

            @Override
            public void onResponse(Call<Boolean> call,
                                   Response<Boolean> response) {
                // Boolean.TRUE.equals treats a null body the same as false, so only an explicit
                // true reply shows the toast and posts the refresh event. mContext is the context
                // held by SlideBaseAdapter.
                if (Boolean.TRUE.equals(response.body())) {
                    ToolToast.showShort(mContext, "活动下架成功");
                    EventBus.getDefault().post(new RefreshActivieEvent());
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    class ViewHolder {
        private TextView activeMan;
        private TextView activeDate;
        private Button detail;

    }
}
