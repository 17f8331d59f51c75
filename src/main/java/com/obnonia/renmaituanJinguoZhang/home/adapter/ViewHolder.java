/*
 * RecyclerView holder that looks up four child views once, when it is created, and exposes them
 * through getters and setters. The view ids come from the caller, so the holder does not depend on
 * any particular layout.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private ImageView  imageView;//选中或未选中
    private SimpleDraweeView user_img;//头像
    private FrameLayout tuan_fl;//拼团成功蒙版
    private SimpleDraweeView chenyaun_img;//参与中图标
    /**
     * Each id is resolved against the given item view. An id missing from that layout leaves its
     * field null, and callers would then fail when they use the getter.
     */
    ViewHolder(View view, int imageViewId, int imgid, int tuan_fl_id, int chenyaun_img_id) {
        super(view);
        imageView = (ImageView)view.findViewById(imageViewId);
        user_img=(SimpleDraweeView)view.findViewById(imgid);
        tuan_fl=(FrameLayout)view.findViewById(tuan_fl_id);
        chenyaun_img=(SimpleDraweeView)view.findViewById(chenyaun_img_id);
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Setters replace only the cached reference; the view tree itself is left unchanged.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public SimpleDraweeView getUser_img() {
        return user_img;
    }

    public void setUser_img(SimpleDraweeView user_img) {
        this.user_img = user_img;
    }

    public FrameLayout getTuan_fl() {
        return tuan_fl;
    }

    public void setTuan_fl(FrameLayout tuan_fl) {
        this.tuan_fl = tuan_fl;
    }

    public SimpleDraweeView getChenyaun_img() {
        return chenyaun_img;
    }

    public void setChenyaun_img(SimpleDraweeView chenyaun_img) {
        this.chenyaun_img = chenyaun_img;
    }
}
