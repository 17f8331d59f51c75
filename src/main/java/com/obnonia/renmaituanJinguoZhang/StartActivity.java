/*
 * First-launch guide screen. The image list from DataProvider feeds both the pager adapter and the
 * last-page test that shows the enter button. The button picks the next screen by whether a userId
 * is stored, then closes the guide. The page transformer is created by reflection from the first
 * entry of DataProvider.transformers; if that fails, the error is only logged and the pager keeps
 * its default paging.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.util.DataProvider;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import java.util.List;

/**
 * 引导页: shown once, on the first launch. The guide images are paged through; the last page
 * offers a button that goes on as a later launch would: to LoginBeginActivity with no stored
 * userId, else to MainActivity.
 */
public class StartActivity extends BaseMapActivity {

    private ViewPager vpGuide;
    private TextView btnEnter;
    /**
     * Drawable resource ids of the guide pages, one per page; its size also decides which position
     * counts as last.
     */
    private List<Integer> guides;

    @Override
    public int bindLayout() {
        return R.layout.activity_start;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        hiddeTitleBar();
        vpGuide = (ViewPager) findViewById(R.id.vpGuide);
        btnEnter = (TextView) findViewById(R.id.btnEnter);
        guides = DataProvider.getUserGuides();
        try {
            // newInstance can throw, for example when the class has no public no-argument
            // constructor; the catch keeps the screen working without the transformer.
            vpGuide.setPageTransformer(true, DataProvider.transformers[0].newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        vpGuide.setAdapter(new GuidePagerAdapter());
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires only on page changes, so the first page's state is set by
                // the direct call below.
                showEnter(position);
            }
        });
        // With a single guide image, position 0 is already the last one and the button shows at
        // once.
        showEnter(0);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOn();
            }
        });
    }

    /**
     * The button shows on the last page only.
     */
    private void showEnter(int position) {
        // With 3 images, only position 2 shows the button; with an empty list, size() - 1 is -1
        // and no position matches.
        btnEnter.setVisibility(position == guides.size() - 1 ? View.VISIBLE : View.GONE);
    }

    private void goOn() {
        // A missing userId (default "") counts the same as an empty one and leads to the login
        // screen.
        if (StringUtils.isEmptyString(ToolSp.getString("userId", ""))) {
            getOperation().forward(LoginBeginActivity.class);
        } else {
            getOperation().forward(MainActivity.class);
        }
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new full-size, centre-cropped ImageView made when the pager asks for
            // it.
            ImageView imageView = new ImageView(StartActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(guides.get(position));
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The ImageView is both the page view and the key object returned by instantiateItem,
            // which is why isViewFromObject compares them directly.
            container.removeView((View) object);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
