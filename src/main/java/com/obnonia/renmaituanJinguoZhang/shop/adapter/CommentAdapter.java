/*
 * ListView adapter for merchant comments. bindData stores MerchantCommentBean.ListEntity items.
 * getView fills R.layout.item_comment_list with each commenter's avatar, nickname, star rating,
 * score text, excerpt and formatted creation time, and reuses row views through a ViewHolder kept
 * in the view tag.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchantCommentBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private List<MerchantCommentBean.ListEntity> result;

    private LayoutInflater layoutInflater;
    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the list; the ListView refreshes after notifyDataSetChanged is called.
     */
    public void bindData(List<MerchantCommentBean.ListEntity> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return result != null ? result.size() : 0;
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
        // Views are looked up only for a newly inflated row; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_comment_list, null);
            holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.dv_comment_icon);
            holder.star = (RatingBar) convertView.findViewById(R.id.rb_comment_star);
            holder.name = (TextView) convertView.findViewById(R.id.tv_comment_username);
            holder.score = (TextView) convertView.findViewById(R.id.tv_comment_score);
            holder.date = (TextView) convertView.findViewById(R.id.tv_comment_date);
            holder.comment = (TextView) convertView.findViewById(R.id.tv_comment_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each call sets all six views, so nothing from a recycled row's earlier comment stays
        // visible.
        ToolFresco.frescoDisplayImage(holder.icon,CommonUrl.BASEIMGURL+result.get(position).getUserLogo());
        // reviewRating is a string: it is parsed to a float for the stars and shown unchanged in
        // score, so "4" gives four stars and the text "4". A non-numeric value makes parseFloat
        // throw NumberFormatException.
        holder.star.setRating(Float.parseFloat(result.get(position).getReviewRating()));
        holder.name.setText(result.get(position).getUserNickname());
        holder.score.setText(result.get(position).getReviewRating());
        holder.comment.setText(result.get(position).getTextExcerpt());
        // createdTime goes through ToolDate.zoneToYYYYMMDDHHMM before it is displayed.
        holder.date.setText(ToolDate.zoneToYYYYMMDDHHMM(result.get(position).getCreatedTime()));
        return convertView;
    }

    /**
     * Caches the six child views of one comment row.
     */
    class ViewHolder {
        private SimpleDraweeView icon;
        private RatingBar star;
        private TextView name;
        private TextView score;
        private TextView comment;
        private TextView date;
    }
}
