/*
 * Binds comment rows that show the author's icon, name, formatted date, text, product details and
 * a nested grid of comment pictures. bindData stores the list the caller passes, and getCount
 * treats null as empty. Each row gets a new LepinCommentImgAdapter fed from the comment's
 * pipe-separated image path string.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;

import java.util.List;

/**
 * 描述：乐拼评论列表适配器
 **/
public class LepinCommentAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Kept by reference from bindData, not copied.
     */
    private List<CommentEntity> result;

    public LepinCommentAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(List<CommentEntity> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result != null ? result.size() : 0;
    }

    @Override
    public CommentEntity getItem(int position) {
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
            holder = new ViewHolder();
            // Rows are inflated without a parent and cached with their child views in a ViewHolder
            // tag so they can be reused.
            convertView = layoutInflater.inflate(R.layout.item_lepin_comment_list, null);
            holder.mCommentIcon = (SimpleDraweeView) convertView.findViewById(R.id.comment_icon);
            holder.mCommentDate = (TextView) convertView.findViewById(R.id.comment_date);
            holder.mCommentName = (TextView) convertView.findViewById(R.id.comment_name);
            holder.mCommentText = (TextView) convertView.findViewById(R.id.comment_text);
            holder.mCommentType = (TextView) convertView.findViewById(R.id.comment_type);
            holder.mCommentImgs = (MyGridView) convertView.findViewById(R.id.comment_imgs);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommentEntity commentEntity = result.get(position);
        // The icon URL is CommonUrl.BASEIMGURL followed by the stored icon value.
        ToolFresco.frescoDisplayImage(holder.mCommentIcon, CommonUrl.BASEIMGURL + commentEntity.getUserIcon());
        // ToolDate turns the created time into a yyyy-MM-dd HH:mm string.
        holder.mCommentDate.setText(ToolDate.getDateByYYYYMMDD(commentEntity.getCreatedTime(), "yyyy-MM-dd HH:mm"));
        holder.mCommentName.setText(commentEntity.getUserName());
        holder.mCommentText.setText(commentEntity.getContent());
        holder.mCommentType.setText(commentEntity.getCommodityDetails());
        // A new image adapter is made on each bind, so rows never share an image array.
        LepinCommentImgAdapter lepinCommentImgAdapter = new LepinCommentImgAdapter(context);
        if (ToolValidate.isNotEmpty(commentEntity.getImgPath())) {
            // The regex [|] matches a literal pipe, since a bare | would mean alternation. For
            // example, a.jpg|b.jpg gives two paths.
            String[] imgPaths = commentEntity.getImgPath().split("[|]");
            lepinCommentImgAdapter.bindData(imgPaths);
            holder.mCommentImgs.setAdapter(lepinCommentImgAdapter);
        }
        return convertView;
    }

    class ViewHolder {
        private SimpleDraweeView mCommentIcon;
        private TextView mCommentDate;
        private TextView mCommentText;
        private TextView mCommentName;
        private TextView mCommentType;
        private MyGridView mCommentImgs;
    }
}
