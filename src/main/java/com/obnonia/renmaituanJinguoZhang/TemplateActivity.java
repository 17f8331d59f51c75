/*
 * Base for screens built on the shared activity_template layout with a title bar, a content
 * container and a bottom bar. initView binds ButterKnife and colours the status bar. It then
 * inflates the subclass layout from getContentViewResId into containerLay and, if
 * showDefaultBackground is false, clears the bgLay background. Last, it hides the bottom bar and
 * calls init. doBusiness(Context) just forwards to the abstract doBusiness().
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

public abstract class TemplateActivity extends BaseActivity {

    public TitleBar titleBar;
    protected LinearLayout bottomBar;
    protected ViewGroup content;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        hiddeTitleBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        titleBar = (TitleBar) getViewById(R.id.titleBar);
        bottomBar = (LinearLayout) getViewById(R.id.bottomBar);
        content = (ViewGroup) getViewById(R.id.containerLay);
        // Inflated without a parent, so its size comes from the MATCH_PARENT params given to
        // addView below.
        View contentview = getLayoutInflater().inflate(getContentViewResId(), null);
        content.addView(contentview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!showDefaultBackground()) {
            findViewById(R.id.bgLay).setBackgroundDrawable(null);
        }
        // The bottom bar is hidden by default; since init runs afterwards, a subclass can make it
        // visible there.
        hideBottomBar();
        // Runs last so subclasses see titleBar, bottomBar and content already set and their own
        // layout already added.
        init(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_template;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        doBusiness();
    }

    /**
     * Subclasses return false to have the bgLay background removed in initView.
     */
    protected boolean showDefaultBackground() {
        return true;
    }

    /**
     * Hides the titleBarLay container of the template layout, separate from hiddeTitleBar, which
     * initView calls on the base class.
     */
    protected void hideTitleBar() {
        getViewById(R.id.titleBarLay).setVisibility(View.GONE);
    }

    protected void hideBottomBar() {
        bottomBar.setVisibility(View.GONE);
    }


    public abstract int getContentViewResId();

    public abstract void init(Bundle savedInstanceState);

    public abstract void doBusiness();
}
