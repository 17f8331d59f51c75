/*
 * Lists YingXiaoResultEntity.ContentBean entries, each row pairing a shared logo with a message
 * text and a status derived from send and audit fields. The logo is fixed at construction, so
 * every row shows the same icon loaded through Fresco. bindData supplies the list that getCount,
 * getItem and getView read, so it must run before the list is displayed. Row views are inflated
 * from activity_yingxiao_item once, and their four children are cached in a UserHolder tag for
 * reuse.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.me.entity.YingXiaoResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class ProducYingXiaotListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<YingXiaoResultEntity.ContentBean> result;
    /**
     * Relative logo path shared by all rows; it is appended to CommonUrl.BASEIMGURL when
     * displayed.
     */
    private String logo;

    public ProducYingXiaotListAdapter(Context context, String logo) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.logo = logo;
    }

    /**
     * Stores the list reference; getCount will fail until this has been called with a non-null
     * list.
     */
    public void bindData(List<YingXiaoResultEntity.ContentBean> result) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;

        // A view is inflated only when none is offered for reuse; its holder is stored as the tag
        // so the else branch can cast it back.
        if (null == convertView) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_yingxiao_item, null);
            userHolder.yxIcon = (SimpleDraweeView) convertView.findViewById(R.id.yx_icon);
            userHolder.yxContent = (TextView) convertView.findViewById(R.id.yx_content);
            userHolder.yxStatus = (TextView) convertView.findViewById(R.id.yx_status);
            userHolder.yxWarn = (ImageView) convertView.findViewById(R.id.yx_warn);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        YingXiaoResultEntity.ContentBean merchartListEntity = result.get(position);

        // The icon loads, with CommonUrl.BASEIMGURL prepended, only when
        // ToolValidate.isNotEmpty(logo) returns true.
        if (ToolValidate.isNotEmpty(logo)) {
            ToolFresco.frescoDisplayImage(userHolder.yxIcon, CommonUrl.BASEIMGURL + logo);
        }

        // The message text is shown under the same isNotEmpty-true condition used for the logo.
        // Otherwise it is set blank.
        if (ToolValidate.isNotEmpty(merchartListEntity.getMessageContent())) {
            userHolder.yxContent.setText(merchartListEntity.getMessageContent());
        } else {
            userHolder.yxContent.setText("");
        }

        // A sent entry shows the sent label and hides the warning icon whatever its audit status;
        // unsent entries fall through to the audit check.
        if (merchartListEntity.isSendState()) {
            userHolder.yxStatus.setText("已发送");
            userHolder.yxWarn.setVisibility(View.INVISIBLE);
        } else {
            // Audit status 0 or 1 both show the pending label. Any other value, such as 2 or -1,
            // shows the failure label and makes the warning icon visible. INVISIBLE rather than
            // GONE keeps the icon's space in the layout.
            if (merchartListEntity.getAuditStatus() == 0 || merchartListEntity.getAuditStatus() == 1) {
                userHolder.yxStatus.setText("审核中...");
                userHolder.yxWarn.setVisibility(View.INVISIBLE);
            } else {
                userHolder.yxStatus.setText("审核失败");
                userHolder.yxWarn.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    class UserHolder {
        private SimpleDraweeView yxIcon;
        private TextView yxContent;
        private TextView yxStatus;
        private ImageView yxWarn;
    }
}
