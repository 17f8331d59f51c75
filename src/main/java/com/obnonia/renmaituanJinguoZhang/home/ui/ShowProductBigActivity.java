/*
 * Shows a swipeable full-screen gallery of images passed in the launching Intent, with a
 * "current/total" counter, and can ask the caller to delete the image on screen. initWidget reads
 * the "urls" list, the start "position" and the "isdelete" flag from the Intent, puts
 * ShowBitPagerAdapter over that list and jumps to the start page. MyListener keeps the counter and
 * the shared index field in step with the page shown. Delete removes nothing here: after the user
 * confirms, the activity returns index to the caller with RESULT_OK and finishes.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.TipGuideDialog;
import com.obnonia.renmaituanJinguoZhang.widget.zoomimg.SmoothImageView;

import java.util.ArrayList;

/**
 * 查看大图Act
 */

public class ShowProductBigActivity extends BaseLepinActivity implements View.OnClickListener{

    private ViewPager viewPager;
    private Context mContext;
    /**
     * mPosition is the start page read from the Intent; mCount is the list size, used as the
     * counter's total.
     */
    private int  mPosition,mCount;
    private TextView mCountTv;
    private int isdelete=0;
    private LinearLayout backButton;
    private LinearLayout deleteButton;
    private ArrayList<BigImgEntity> items;
    /**
     * Page currently on screen as last reported to onPageSelected; it is the value sent back as
     * "index" on delete.
     */
    private int index;
    @Override
    public int bindLayout() {
        return R.layout.activity_show_image_detail;
    }

    @Override
    public String setBannerTitle() {
        return  "";
    }

    @Override
    public void config(Bundle saveBundle) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }
    @Override
    public void doBusiness() {

    }

    @Override
    public void init() {
        super.init();
        hiddeTitleBar();
        this.mContext = this;
        initWidget();
    }
    private void initWidget(){
        viewPager = (ViewPager)findViewById(R.id.image_show_viewpager);
        mCountTv = (TextView) findViewById(R.id.title);
        backButton = (LinearLayout) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        deleteButton = (LinearLayout) findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(this);
        // Only the value 1 hides the delete button; a missing extra defaults to 0, so the button
        // is shown.
        isdelete = getIntent().getIntExtra("isdelete",0);
        if(isdelete==1){
            deleteButton.setVisibility(View.GONE);
        }else {
            deleteButton.setVisibility(View.VISIBLE);
        }
        items = (ArrayList<BigImgEntity>) getIntent().getSerializableExtra("urls");
        // Without a "urls" extra the count is 0 and the adapter shows no pages.
        mCount = items == null ? 0 : items.size();
        mPosition = getIntent().getIntExtra("position", 0);
        // The counter is 1-based: start position 2 of 5 images shows "3/5"; an empty list still
        // shows "1/0".
        mCountTv.setText(mPosition+1+"/"+mCount);
        viewPager.setAdapter(new ShowBitPagerAdapter());
        // The listener is registered before setCurrentItem so that moving to a non-zero start page
        // is reported to onPageSelected and sets index.
        viewPager.setOnPageChangeListener(new MyListener());
        viewPager.setCurrentItem(mPosition);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:  //返回
                finish();
                break;
            case R.id.deleteButton: //删除
                new TipGuideDialog(mContext)
                        .setContentText("你确定要删除该图片吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new TipGuideDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(TipGuideDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new TipGuideDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(TipGuideDialog sDialog) {
                                Intent data=new Intent();
                                data.putExtra("index",index);
                                // The caller reads the page under "index"; the image stays in
                                // items here, so any removal happens in the caller.
                                setResult(RESULT_OK,data);
                                finish();
                                sDialog.dismiss();
                            }
                        }).show();
                break;
        }
    }
    /**
     * Updates the counter and index on each page change; the scroll callbacks are left empty.
     */
    private class MyListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int position) {
            // Same 1-based display as at start-up: page 0 shows "1/n".
            mCountTv.setText(position+1+"/"+mCount);
            index=position;
        }
    }

    class ShowBitPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smooth_img_view, container, false);
           final SmoothImageView photoView = (SmoothImageView)view.findViewById(R.id.photoView);
            // The item comes from the same items list that getCount sizes, so position is always
            // in range.
            BigImgEntity item=items.get(position);
            // The URL is passed through ToolFresco.getImgUrl and loaded as a centre-cropped bitmap
            // with the default square placeholder; onResourceReady puts the finished bitmap onto
            // the zoomable view.
            Glide.with(mContext).load(ToolFresco.getImgUrl(item.getImgUrl())).asBitmap().centerCrop().placeholder(R.mipmap.default_square).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    photoView.setImageBitmap(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            });
            // Lets the user zoom between 1x and 100x.
            photoView.setMinimumScale(1);
            photoView.setMaximumScale(100);
            // The page view is added to the container and returned as the page key, which
            // isViewFromObject compares by identity and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }
    }

}
