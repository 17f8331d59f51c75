/*
 * Base for the app's screens. onCreate wraps the subclass layout under a shared TitleBar, adds the
 * screen to MyApplication's task stack and to EventBus, then runs the IBaseActivity hooks in a
 * fixed order; onDestroy undoes both registrations. Helper methods build common title bar
 * arrangements, show and close a loading dialog, open other screens through Operation, and offer
 * to switch the selected city, whose state lives in ConstantUtil fields and shared preferences.
 * Subclasses supply bindLayout or bindView plus the hooks, and every screen also receives driver
 * order pushes through the subscriber declared here.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.car.util.net.retrofit.HttpClient;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderReceptionManager;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.SwitchCityEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.util.LanguageUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * Base of the screens: a TitleBar above the screen's layout, the lifecycle hooks of
 * IBaseActivity, EventBus delivery to the screen's @Subscribe methods and membership in
 * MyApplication's stack of open screens.
 * <p>
 * Order in onCreate: config, layout (bindView, else bindLayout), title style, initParms with the
 * Intent's extras, initView, doBusiness.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {

    /** Log tag of the screen. */
    protected final String TAG = getClass().getSimpleName();
    /** Title bar look; set it in config. */
    public TitleBar.THEME_STYLE themeStyle = TitleBar.THEME_STYLE.RED_STYLE;
    /** The title bar above the content. */
    public TitleBar titleBar;
    /** The view made from bindView or bindLayout. */
    protected View mContextView;
    /**
     * The application object, cast once in onCreate; the screen adds itself to the application's
     * task stack through it.
     */
    protected MyApplication mApplication;
    /** The language chosen in the settings (see LanguageUtils). */
    protected int languagemode;

    /**
     * Kept so that onDestroy passes removeTask the same object that onCreate passed to pushTask; a
     * weak reference does not by itself keep the screen reachable.
     */
    private WeakReference<Activity> mTask;
    /**
     * Created lazily by tiDialog and reused on later calls.
     */
    private RegisterDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (MyApplication) getApplication();
        mTask = new WeakReference<Activity>(this);
        mApplication.pushTask(mTask);
        // Runs before any layout is inflated, so whatever switchLanguage changes is already in
        // place for the views made below.
        languagemode = LanguageUtils.getLanguageMode(this);
        LanguageUtils.switchLanguage(this, languagemode);

        // config runs before the base layout is set and before titleBar.initTitle, so a subclass
        // can change themeStyle there (or call setStatus) and have it take effect.
        config(savedInstanceState);

        setContentView(R.layout.base_activity);
        titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        FrameLayout content = (FrameLayout) findViewById(R.id.base_content);
        // A subclass can return a ready view from bindView. Only when it returns null is
        // bindLayout inflated against the content frame, with attachToRoot false, so the frame
        // supplies the layout parameters and the view is added explicitly below.
        View view = bindView();
        if (view == null) {
            view = LayoutInflater.from(this).inflate(bindLayout(), content, false);
        }
        mContextView = view;
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The theme is applied after the content is in place; the initTitleBar variants later read
        // themeStyle again to choose the back arrow.
        titleBar.initTitle(themeStyle);

        // Registered before initParms and initView, so events posted during those hooks already
        // reach this screen; registration covers superclass methods, so driverOrderPush is
        // subscribed in every screen.
        EventBus.getDefault().register(this);

        // initParms never gets null: a screen started without extras gets an empty Bundle.
        initParms(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        initView(mContextView, savedInstanceState);
        doBusiness(this);
    }

    /**
     * A driver's order push reaches every open screen; the order reception opens the grab screen
     * once for each new order.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void driverOrderPush(DriverOrderPushEvent driverOrderPushEvent) {
        // The same event reaches every registered screen, and each one passes itself along with
        // the event.
        OrderReceptionManager.getInstamnce().disposeDriverOrder(driverOrderPushEvent, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume runs after the framework's onResume on every return to the screen, not only the
        // first time.
        resume();
    }

    @Override
    public void resume() {
    }

    @Override
    protected void onDestroy() {
        // destroy runs first, while the screen is still registered and still on the task stack.
        destroy();
        // The isRegistered check avoids calling unregister for a screen that is no longer
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Passes the same WeakReference object that onCreate pushed.
        mApplication.removeTask(mTask);
        super.onDestroy();
    }

    @Override
    public void destroy() {
    }

    public Context getContext() {
        return this;
    }

    public String getResourceString(int id) {
        return getResources().getString(id);
    }

    public View getViewById(int id) {
        return findViewById(id);
    }

    /** Helper for opening other screens with parameters; a new one on every call. */
    public Operation getOperation() {
        // Each call starts with a fresh Intent, so parameters added for an earlier forward are not
        // carried over.
        return new Operation(this);
    }

    /** Title with a back arrow that goes back. */
    public void initTitleBar(String title) {
        // Clearing both sides first lets these title bar helpers be called again without stacking
        // up buttons.
        titleBar.removeLeftViews();
        titleBar.removeRightViews();
        titleBar.setTitle(title);
        titleBar.addBackImage(this);
    }

    /** Title with a back arrow that runs backListener. */
    public void initTitleBar(String title, View.OnClickListener backListener) {
        titleBar.removeLeftViews();
        titleBar.removeRightViews();
        titleBar.setTitle(title);
        // The white style gets the dark back arrow; every other style uses addCancelImage.
        if (themeStyle == TitleBar.THEME_STYLE.WHITE_STYLE) {
            titleBar.addBlackBackImage(backListener);
        } else {
            titleBar.addCancelImage(backListener);
        }
    }

    /** Title with a back arrow and a text button on the right. */
    public void initTitleBar(String title, String rightText, View.OnClickListener rightListener) {
        // Reuses the plain variant, which clears both sides, so the right button is added to an
        // otherwise empty right side.
        initTitleBar(title);
        titleBar.addRightTextView(rightText, rightListener);
    }

    /** Title with a back arrow and an image button on the right. */
    public void initTitleBar(String title, int rightImage, View.OnClickListener rightListener) {
        initTitleBar(title);
        titleBar.addRightImage(rightImage, rightListener);
    }

    /**
     * Title in the colour colorResId with the gravity given, and a back arrow that runs
     * backListener (dark on the white style, light otherwise).
     */
    public void initBackTitleBar(String title, int gravity, int colorResId, View.OnClickListener backListener) {
        titleBar.removeLeftViews();
        titleBar.removeRightViews();
        titleBar.setTitle(title, colorResId);
        // Gravity is set on the title TextView itself; for example, Gravity.LEFT moves the title
        // text to the left.
        titleBar.getTitleTextView().setGravity(gravity);
        if (themeStyle == TitleBar.THEME_STYLE.WHITE_STYLE) {
            titleBar.addBlackBackImage(backListener);
        } else {
            titleBar.addCancelImage(backListener);
        }
    }

    public void hiddeTitleBar() {
        // Hides the whole bar; the content frame below it stays.
        titleBar.setVisibility(View.GONE);
    }

    /** visibility of the line under the title bar (View.VISIBLE, View.GONE, ...). */
    public void setButtomLine(int visibility) {
        titleBar.setButtomLine(visibility);
    }

    /**
     * Back arrow that runs backListener, the title bar's search box with watcher, and title as
     * the title.
     */
    public void initBackTitleBarAndSearch(String title, View.OnClickListener backListener, TextWatcher watcher) {
        initTitleBar(title, backListener);
        titleBar.addSearchView(watcher);
    }

    /**
     * Back arrow that runs backListener, a search box that runs searchListener when tapped, and a
     * scan button on the right that runs scanListener.
     */
    public void initBackTitleBarAndEditQrcode(View.OnClickListener searchListener, View.OnClickListener backListener,
                                              View.OnClickListener scanListener) {
        // The title is left empty, and the search box is added after it.
        initTitleBar("", backListener);
        titleBar.addSearchView(searchListener, "搜索店内商品");
        titleBar.addRightImage(R.mipmap.shop_sao_white, scanListener);
    }

    /**
     * Back arrow, a title with a drop-down mark that runs titleListener, and a "店铺" button on the
     * right that runs rightListener.
     */
    public void initLeftShiShiCaiPopBar(String title, View.OnClickListener titleListener, View.OnClickListener rightListener) {
        initTitleBar(title);
        // This second setTitle attaches titleListener to the title; the first call, through
        // initTitleBar, had already cleared both sides and added the back arrow.
        titleBar.setTitle(title, titleListener);
        titleBar.setTitleRightIcon(R.mipmap.triangle_black);
        titleBar.addRightTextView("店铺", rightListener);
    }

    /** Title text with the icon imgResId on its right. */
    public void setShiShiCaiImgAndText(int imgResId, String text) {
        titleBar.setTitle(text);
        titleBar.setTitleRightIcon(imgResId);
    }

    /** The title bar, e.g. as the anchor of a drop-down. */
    public View getTitleView() {
        return titleBar;
    }

    /** Shows title as the title. */
    public void refreshTitle(String title) {
        titleBar.setTitle(title);
    }

    /** Shows title as the title. */
    public void setWindowTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Status bar mode: 1 lets the content run under a translucent status bar, any other value
     * gives the normal status bar.
     */
    public void setStatus(int status) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat (API 19); on older releases the call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (status == 1) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /** Progress dialog with the first title, or the "loading" text when none is given. */
    public void showLoading(String... title) {
        // title is a varargs array. showLoading() gives an empty array and falls back to
        // R.string.loading, and only title[0] is used, so any further arguments are ignored.
        if (title != null && title.length > 0) {
            ToolSweetDialog.showProgressDG(this, title[0]);
        } else {
            ToolSweetDialog.showProgressDG(this, getString(R.string.loading));
        }
    }

    /** Closes the dialog of showLoading. */
    public void dismiss() {
        // Works through the same ToolSweetDialog static helper that showLoading uses.
        ToolSweetDialog.dismissProgressDG();
    }

    /** A new client for the backend's JSON requests. */
    public NetClient getNetClient() {
        // Returns a new HttpClient on every call; nothing is cached here.
        return new HttpClient();
    }

    /** Tip dialog (layout dialog_tip) whose chong_login button closes it; made once, then reused. */
    public void tiDialog() {
        if (tipDialog == null) {
            tipDialog = new RegisterDialog(this);
            tipDialog.setCanceledOnTouchOutside(true);
            tipDialog.setCancelable(true);
            // On the first call the dialog is shown, and its window is then given dialog_tip as
            // content, centred, with a transparent background and the window_anim_style2
            // animation.
            tipDialog.show();
            Window window = tipDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_tip);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The close button is looked up in the window that was just given dialog_tip as its
            // content.
            window.findViewById(R.id.chong_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
        } else {
            // Later calls show the same dialog again, which keeps its layout and listener.
            tipDialog.show();
        }
    }

    /** color is a colour value, not a resource id. */
    public void setTitleBgColor(int color) {
        titleBar.setTitleBgColor(color);
    }

    /**
     * Asks whether to switch the selected city to the located one. On yes the selection takes the
     * location's city and coordinates, is saved, and a SwitchCityEvent tells the screens.
     */
    protected void switchCityDialog(final AMapLocation location) {
        // location is final so that the confirm listener can still read its coordinates when the
        // user answers.
        ToolSweetDialog.showAllClickDG(this, getString(R.string.warm_prompt),
                "定位到您在" + location.getCity() + "，是否切换到该城市？",
                getString(R.string.confirm), getString(R.string.cancel),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // City name and id are copied from ConstantUtil.MAP_CITY and MAP_CITYID,
                        // which must already hold the located city; only the coordinates come from
                        // location itself.
                        ConstantUtil.SELECT_CITY = ConstantUtil.MAP_CITY;
                        ConstantUtil.SELECT_CITYID = ConstantUtil.MAP_CITYID;
                        // Coordinates are stored as strings; for example, 31.23 becomes "31.23".
                        ConstantUtil.SELECT_LATITUDE = location.getLatitude() + "";
                        ConstantUtil.SELECT_LONGITUDE = location.getLongitude() + "";
                        // Each value is saved to preferences under the same name as its
                        // ConstantUtil field.
                        ToolSp.put(BaseActivity.this, "SELECT_CITY", ConstantUtil.SELECT_CITY);
                        ToolSp.put(BaseActivity.this, "SELECT_CITYID", ConstantUtil.SELECT_CITYID);
                        ToolSp.put(BaseActivity.this, "SELECT_LATITUDE", ConstantUtil.SELECT_LATITUDE);
                        ToolSp.put(BaseActivity.this, "SELECT_LONGITUDE", ConstantUtil.SELECT_LONGITUDE);
                        // Posted only after the values are set and saved, so a subscriber that
                        // reads ConstantUtil or preferences sees the new city.
                        EventBus.getDefault().post(new SwitchCityEvent());
                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Cancelling only closes the dialog; the current selection stays as it
                        // was.
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
    }
}
