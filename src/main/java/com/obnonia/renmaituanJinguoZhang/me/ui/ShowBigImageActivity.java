/*
 * Full-screen viewer that pages through a list of image URLs passed in the intent, starting at a
 * given position and showing a "current/total" counter. MyListener keeps the counter and the index
 * field in step with the visible page. When the delete button is not hidden, a confirmation dialog
 * returns that index to the caller as an activity result and closes the viewer.
 * ShowBitPagerAdapter creates one zoomable PhotoView per page and loads its image by URL.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.TipGuideDialog;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ShowBigImageActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private TextView mCountTv;
    private LinearLayout backButton, deleteButton;
    private Context mContext;
    private int mPosition;
    private int mCount;
    private ArrayList<String> urls;
    /**
     * Position of the page being viewed, returned to the caller on delete; it changes only through
     * onPageSelected.
     */
    private int index;
    /**
     * An intent value of 1 hides the delete button; any other value, including a missing extra,
     * shows it.
     */
    private int isdelete = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_detail);
        mContext = this;
        initWidget();
    }

    private void initWidget() {
        viewPager = (ViewPager) findViewById(R.id.image_show_viewpager);
        mCountTv = (TextView) findViewById(R.id.title);

        backButton = (LinearLayout) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        deleteButton = (LinearLayout) findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(this);

        isdelete = getIntent().getIntExtra("isdelete", 0);
        if (isdelete == 1) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
        urls = (ArrayList<String>) getIntent().getSerializableExtra("urls");

        // A missing urls extra gives a count of 0 and an empty pager.
        mCount = urls == null ? 0 : urls.size();
        mPosition = getIntent().getIntExtra("position", 0);
        // Positions start at 0, so the counter adds 1: starting at position 2 with 5 URLs shows
        // "3/5".
        mCountTv.setText((mPosition + 1) + "/" + mCount);
        viewPager.setAdapter(new ShowBitPagerAdapter());
        // The listener is registered before setCurrentItem so the jump to the starting page can
        // update index and the counter.
        viewPager.setOnPageChangeListener(new MyListener());
        viewPager.setCurrentItem(mPosition);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.deleteButton:
                new TipGuideDialog(mContext).setContentText(getResources().getString(R.string.showbigimg_tip)).setCancelText("no").setConfirmText("ok").showCancelButton(true).setCancelClickListener(new TipGuideDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(TipGuideDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new TipGuideDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(TipGuideDialog sDialog) {
                        // The caller gets the index of the page that was on screen with RESULT_OK;
                        // this activity does not change the URL list itself.
                        Intent intent = new Intent();
                        intent.putExtra("index", index);
                        setResult(RESULT_OK, intent);

                        finish();
                        sDialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    private class MyListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            mCountTv.setText((position + 1) + "/" + mCount);
            index = position;
        }

    }

    class ShowBitPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Matches mCount from initWidget; a null list yields no pages.
            return urls == null ? 0 : urls.size();
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {

            PhotoView photoView = new PhotoView(container.getContext());
            // The image loads asynchronously into the view, with default_square as the
            // placeholder.
            ToolFresco.glideLepinBigImg(mContext, urls.get(position), R.mipmap.default_square, photoView);

            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself, so a page matches its view by
            // identity.
            return view == object;
        }

    }

}
