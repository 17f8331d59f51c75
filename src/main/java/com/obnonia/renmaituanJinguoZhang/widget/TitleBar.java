/*
 * Builds a custom title bar by inflating a layout into this RelativeLayout and exposing left,
 * middle and right containers that callers fill with image buttons, outlined text buttons, plain
 * text or a search box. The constructor caches the child views and derives button metrics from the
 * bar height. initTitle() switches the colour scheme and back icon; the stored title colour and
 * back icon are then read later by setTitle(CharSequence), addRightTextView and
 * addBackImage(Activity). So a style takes effect on those views only if initTitle() runs before
 * they are added.
 */
package com.obnonia.renmaituanJinguoZhang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.PxUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.widget.fancybutton.FancyButton;

/**
 * Only the two-argument constructor exists, so the bar is meant to be created from an XML layout
 * rather than with new TitleBar(context).
 */
public class TitleBar extends RelativeLayout {

    private TextView txtTitle;
    private RelativeLayout lyTitleBar;
    private RelativeLayout lyMidContainer;
    private LinearLayout lyLeftContainer;
    private LinearLayout lyRightContainer;
    private TextView txtCenter;
    private ProgressBar pbLoading;
    private View title_buttom_line;
    /**
     * Derived once in setView from the titlebar_height dimension; every add method sizes and
     * spaces its child from these pixel values.
     */
    private int dimenTitlebarHeight;
    private int dimenBtnTextsize;
    private int dimenBtnTextsizeSmall;
    private int dimenBtnLayoutMargin;
    private int dimenBtnSize;

    /**
     * Colour resource ids, not colour ints; they are resolved through getResources().getColor()
     * whenever they are applied.
     */
    private int titleBgColor = R.color.app_color;
    private int titleColor = R.color.white_color;

    /**
     * Drawable resource id used only by addBackImage(Activity); initTitle changes it, so that call
     * must come after initTitle for the styled icon to appear.
     */
    private int back_img = R.mipmap.red_back;
    private View topView;

    /**
     * All child lookups and size calculations happen here, so every other method can use the
     * cached views straight away.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setView(context);
    }

    /**
     * Sets the bar visible first, so a bar hidden by an earlier NO_TITLE_STYLE call reappears when
     * another style is applied. Passing null throws NullPointerException at the switch, as Java
     * does for enum switches.
     */
    public void initTitle(THEME_STYLE style) {
        setVisibility(View.VISIBLE);
        // Each coloured style paints the background at once, but titleColor and back_img only take
        // effect on title text and back images set or added later.
        switch (style) {
            case WHITE_STYLE:
                titleBgColor = R.color.white_color;
                lyTitleBar.setBackgroundColor(getResources().getColor(titleBgColor));
                titleColor = R.color.base_home_lottery_black;
                back_img = R.mipmap.black_back;
                break;
            case RED_STYLE:
                titleBgColor = R.color.app_color;
                lyTitleBar.setBackgroundColor(getResources().getColor(titleBgColor));
                titleColor = R.color.white_color;
                back_img = R.mipmap.red_back;
                break;
            case BLACK_STYLE:
                titleBgColor = R.color.blue_title_color;
                lyTitleBar.setBackgroundColor(getResources().getColor(titleBgColor));
                titleColor = R.color.white_color;
                back_img = R.mipmap.red_back;
                break;
            case YELLOW_STYLE:
                titleBgColor = R.color.yellow_title_color;
                lyTitleBar.setBackgroundColor(getResources().getColor(titleBgColor));
                titleColor = R.color.white_color;
                back_img = R.mipmap.red_back;
                break;
            // Hides the whole bar and leaves the stored colours and back icon as they were.
            case NO_TITLE_STYLE:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Styles accepted by initTitle; each one except NO_TITLE_STYLE picks a background colour, a
     * text colour and a back icon.
     */
    public enum THEME_STYLE {
        WHITE_STYLE, BLACK_STYLE, RED_STYLE, YELLOW_STYLE, NO_TITLE_STYLE
    }

    /**
     * 初始化界面
     */
    private void setView(Context context) {

        // attachToRoot is true, so the inflated views become children of this bar and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
        lyTitleBar = (RelativeLayout) findViewById(R.id.lyTitleBar);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        topView = findViewById(R.id.top_view);
        txtCenter = (TextView) findViewById(R.id.txtCenter);


        lyLeftContainer = (LinearLayout) findViewById(R.id.lyLeftContainer);
        lyRightContainer = (LinearLayout) findViewById(R.id.lyRightContainer);
        lyMidContainer = (RelativeLayout) findViewById(R.id.lyMidContainer);

        pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
        title_buttom_line = findViewById(R.id.title_buttom_line);
        // Values are in pixels, which is why the add methods later pass COMPLEX_UNIT_PX to
        // setTextSize.
        dimenTitlebarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        dimenBtnTextsize = getResources().getDimensionPixelSize(R.dimen.titlebar_btn_textsize);
        dimenBtnTextsizeSmall = getResources().getDimensionPixelSize(R.dimen.titlebar_btn_textsize_long);

        // Margin is 23% of the bar height, truncated: for a 48 px bar, (int)(48 * 0.23f) =
        // (int)11.04 = 11 px.
        dimenBtnLayoutMargin = (int) (dimenTitlebarHeight * 0.23f);
        // The button fills the height left after a margin above and below: 48 - 2 * 11 = 26 px
        // square for the example above.
        dimenBtnSize = dimenTitlebarHeight - dimenBtnLayoutMargin * 2;

        // Default background; initTitle or the setTitleBackground methods replace it.
        lyTitleBar.setBackgroundColor(getResources().getColor(R.color.app_color));
    }

    /**
     * Gives callers the view with id top_view from the inflated layout.
     */
    public View getTopView() {
        return topView;
    }


    /**
     * 添加左边按钮(图片)
     *
     * @param resId
     * @return
     */
    public ImageView addLeftImage(int resId, OnClickListener clickListener) {
        // Appends a square icon button to the end of the left container, so repeated calls place
        // the icons left to right in call order.
        ImageView iv = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimenBtnSize, dimenBtnSize);
        lp.setMargins(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(lp);
        iv.setImageResource(resId);
        iv.setOnClickListener(clickListener);
        iv.setScaleType(ScaleType.FIT_CENTER);
        // Padding is 10% of the button size on each side, truncated: a 26 px button gets (int)2.6
        // = 2 px, leaving a 22 px area for the image.
        int padding = (int) (dimenBtnSize * 0.1);
        iv.setPadding(padding, padding, padding, padding);
        lyLeftContainer.addView(iv);
        return iv;
    }



    /**
     * 添加左边按钮(图片)
     *
     * @param resId
     * @return
     */
    private ImageView addBackImage(int resId, OnClickListener clickListener) {
        // Same square slot as addLeftImage but without the inner padding, so the back icon uses
        // the full dimenBtnSize area.
        ImageView iv = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimenBtnSize, dimenBtnSize);
        lp.setMargins(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(lp);
        iv.setImageResource(resId);
        iv.setOnClickListener(clickListener);
        iv.setScaleType(ScaleType.FIT_CENTER);
        lyLeftContainer.addView(iv);
        return iv;
    }


    /**
     * 添加左侧按钮(文字)
     *
     * @param btnText
     * @return
     */
    public FancyButton addLeftButton(String btnText, OnClickListener clickListener) {
        // Creates an outlined white text button of button height and content width; the returned
        // FancyButton lets callers restyle it.
        FancyButton btn = new FancyButton(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dimenBtnSize);
        lp.setMargins(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        btn.setText(btnText);
        // Text that StringUtils.getChineseCharLength rates above 2 gets the smaller size so that
        // longer labels still fit the fixed button height.
        if (StringUtils.getChineseCharLength(btnText) > 2) {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsizeSmall);
        } else {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsize);
        }
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white, so text and border are white whatever
        // style initTitle chose.
        btn.setTextColor(-1);
        btn.setPadding(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(clickListener);
        btn.setBorderColor(-1);//边框色
        btn.setBorderWidth((int) PxUtil.dip2px(1.0f));//边框线宽
        btn.setBackgroundColor(Color.TRANSPARENT);//按钮颜色
        // Alpha 30 out of 255 gives a faint dark overlay when the button has focus or is pressed.
        btn.setFocusBackgroundColor(Color.argb(30, 0, 0, 0));//按钮焦点的颜色  黑色
        btn.setRadius(getResources().getDimensionPixelSize(R.dimen.fancy_button_radius_medium));//圆角的大小
        lyLeftContainer.addView(btn, lp);
        return btn;
    }

    /**
     * 添加左侧文本
     *
     * @param btnText
     * @return
     */
    public FancyButton addLeftText(String btnText, OnClickListener clickListener) {
        // Like addLeftButton but without a border, focus colour or radius, and with margins and
        // padding of 10% of the bar height instead of the 23% margin.
        FancyButton btn = new FancyButton(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dimenBtnSize);
        // For a 48 px bar, (int)(48 * 0.1f) = 4 px on each side.
        lp.setMargins((int) (dimenTitlebarHeight * 0.1f), 0, (int) (dimenTitlebarHeight * 0.1f), 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        btn.setText(btnText);
        if (StringUtils.getChineseCharLength(btnText) > 2) {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsizeSmall);
        } else {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsize);
        }
        btn.setTextColor(-1);
        btn.setPadding((int) (dimenTitlebarHeight * 0.1f), 0, (int) (dimenTitlebarHeight * 0.1f), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(clickListener);
        btn.setBackgroundColor(Color.TRANSPARENT);//按钮颜色
        lyLeftContainer.addView(btn, lp);
        return btn;
    }

    /**
     * 添加中间文本
     *
     * @param btnText
     * @return
     */
    public FancyButton setMidTextView(String btnText) {
        // Adds text with no click listener to the middle container; each call appends another view
        // rather than replacing earlier ones, so removeMidViews is needed to reset it.
        FancyButton btn = new FancyButton(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dimenBtnSize);
        lp.setMargins((int) (dimenTitlebarHeight * 0.1f), 0, (int) (dimenTitlebarHeight * 0.1f), 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        btn.setText(btnText);
        if (StringUtils.getChineseCharLength(btnText) > 2) {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsizeSmall);
        } else {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsize);
        }
        btn.setTextColor(-1);
        btn.setPadding((int) (dimenTitlebarHeight * 0.1f), 0, (int) (dimenTitlebarHeight * 0.1f), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundColor(Color.TRANSPARENT);//按钮颜色
        // The middle container is a RelativeLayout, so the LinearLayout gravity on lp has no
        // effect there, and views added without rules stack at its top-left.
        lyMidContainer.addView(btn, lp);
        return btn;
    }

    /**
     * 添加右边按钮（图片）
     *
     * @param resId
     * @return
     */
    public ImageView addRightImage(int resId, OnClickListener clickListener) {
        // The right container gets a half margin on the left and a full margin on the right, so
        // the last icon keeps the full gap from the bar edge.
        ImageView iv = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimenBtnSize, dimenBtnSize);
        // With an 11 px margin: 5 px on the left (integer division of 11 / 2) and 11 px on the
        // right.
        lp.setMargins(dimenBtnLayoutMargin / 2, 0, dimenBtnLayoutMargin, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(lp);
        iv.setImageResource(resId);
        iv.setOnClickListener(clickListener);
        iv.setScaleType(ScaleType.FIT_CENTER);
        int padding = (int) (dimenBtnSize * 0.1);
        iv.setPadding(padding, padding, padding, padding);
        lyRightContainer.addView(iv);
        return iv;
    }

    /**
     * 添加右侧按钮(文字)
     *
     * @param btnText
     * @return
     */
    public FancyButton addRightButton(String btnText, OnClickListener clickListener) {
        FancyButton btn = new FancyButton(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dimenBtnSize);
        lp.setMargins(dimenBtnLayoutMargin / 2, 0, dimenBtnLayoutMargin, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        btn.setText(btnText);
        if (StringUtils.getChineseCharLength(btnText) > 2) {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsizeSmall);
        } else {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsize);
        }
        btn.setTextColor(-1);
        btn.setPadding(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(clickListener);
        btn.setBorderColor(-1);//边框色
        btn.setBorderWidth((int) PxUtil.dip2px(1.0f));//边框线宽
        btn.setBackgroundColor(Color.TRANSPARENT);//按钮颜色
        btn.setFocusBackgroundColor(Color.argb(30, 0, 0, 0));//按钮焦点的颜色  黑色
        btn.setRadius(getResources().getDimensionPixelSize(R.dimen.fancy_button_radius_medium));//圆角的大小
        lyRightContainer.addView(btn, lp);
        return btn;
    }

    /**
     * 添加右侧的文本框
     *
     * @param btnText
     * @return TextView
     */
    public TextView addRightTextView(String btnText, OnClickListener clickListener) {
        // Unlike the FancyButton variants, the text colour here follows titleColor, so it matches
        // the style set by initTitle if that ran first.
        TextView btn = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dimenBtnSize);
        lp.setMargins(dimenBtnLayoutMargin / 2, 0, (int) (dimenTitlebarHeight * 0.1f), 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // Gives the view the fixed id rightId so other code can look it up.
        btn.setId(R.id.rightId);
        btn.setText(btnText);
        if (StringUtils.getChineseCharLength(btnText) > 2) {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsizeSmall);

        } else {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsize);
        }
        // titleColor holds a resource id, so it has to be resolved to a colour int before it is
        // set.
        btn.setTextColor(getResources().getColor(titleColor));
        btn.setPadding((int) (dimenTitlebarHeight * 0.1f), 0, (int) (dimenTitlebarHeight * 0.1f), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(clickListener);
        btn.setBackgroundColor(Color.TRANSPARENT);//按钮颜色
        lyRightContainer.addView(btn, lp);
        return btn;
    }

    /**
     * Applies the caller's colour after the styled one; color is a colour int here, not a resource
     * id.
     */
    public TextView addRightTextView(String btnText, OnClickListener clickListener, int color) {
        TextView textView = addRightTextView(btnText, clickListener);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * @param btnText       标题
     * @param resId         左侧图标
     * @param clickListener 点击事件
     */
    public TextView addRightTextViewImg(String btnText, int resId,
                                        OnClickListener clickListener) {
        // A right-side text button with an icon drawn to the left of its text, using half margins
        // on both sides.
        TextView btn = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dimenBtnSize);
        lp.setMargins(dimenBtnLayoutMargin / 2, 0,
                dimenBtnLayoutMargin / 2, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        btn.setText(btnText);
        if (StringUtils.getChineseCharLength(btnText) > 2) {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsizeSmall);
        } else {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsize);
        }
        // Always white, regardless of the initTitle style.
        btn.setTextColor(getResources().getColor(R.color.white_color));
        btn.setPadding(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(clickListener);
        btn.setBackgroundColor(Color.TRANSPARENT);//按钮颜色
        Drawable left = getResources().getDrawable(resId);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        left.setBounds(0, 0, left.getIntrinsicWidth(),
                left.getIntrinsicHeight());
        btn.setCompoundDrawables(left, null, null, null); // 设置左图标
        // Gap between icon and text, taken from the track_float_left_padding_small dimension.
        btn.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.track_float_left_padding_small));
        lyRightContainer.addView(btn, lp);
        return btn;
    }

    /**
     * Shows the search row from the inflated layout and forwards every text change of the edit box
     * to the given watcher. Each call adds another watcher and listener; earlier watchers stay
     * registered.
     */
    public void addSearchView(TextWatcher mWatcher) {
        final View view = findViewById(R.id.ll_search_lication);
        view.setVisibility(View.VISIBLE);
        final EditText mEditText = (EditText) findViewById(R.id.filter_edit);
        mEditText.setVisibility(VISIBLE);
        mEditText.addTextChangedListener(mWatcher);
        ImageView ivFind = (ImageView) findViewById(R.id.iv_find);
        // Tapping the icon empties the field, which also fires the watcher with the empty text.
        ivFind.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
    }

    /**
     * Variant where the edit box acts as a tap target with a hint instead of reporting typing.
     */
    public void addSearchView(OnClickListener editClickListener, String hintText) {
        final View view = findViewById(R.id.ll_search_lication);
        view.setVisibility(View.VISIBLE);
        final EditText mEditText = (EditText) findViewById(R.id.filter_edit);
        mEditText.setVisibility(VISIBLE);
        mEditText.setOnClickListener(editClickListener);
        mEditText.setHint(hintText);
        ImageView ivFind = (ImageView) findViewById(R.id.iv_find);
        // The icon is hidden here, so its clear-text listener below cannot be tapped while it
        // stays gone.
        ivFind.setVisibility(View.GONE);
        ivFind.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
    }

    /**
     * 添加右侧按钮(文字)
     *
     * @param btnText
     * @return
     */
    public FancyButton addRegisterRightButton(String btnText, OnClickListener clickListener) {
        // Same look as addRightButton, except that it uses the full margin on both sides rather
        // than half on the left.
        FancyButton btn = new FancyButton(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                dimenBtnSize);
        lp.setMargins(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        btn.setText(btnText);
        if (StringUtils.getChineseCharLength(btnText) > 2) {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsizeSmall);
        } else {
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenBtnTextsize);
        }
        btn.setTextColor(-1);
        btn.setPadding(dimenBtnLayoutMargin, 0, dimenBtnLayoutMargin, 0);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(clickListener);
        btn.setBorderColor(-1);//边框色
        btn.setBorderWidth((int) PxUtil.dip2px(1.0f));//边框线宽
        btn.setBackgroundColor(Color.TRANSPARENT);//按钮颜色
        btn.setFocusBackgroundColor(Color.argb(30, 0, 0, 0));//按钮焦点的颜色  黑色
        btn.setRadius(getResources().getDimensionPixelSize(R.dimen.fancy_button_radius_medium));//圆角的大小
        lyRightContainer.addView(btn, lp);
        return btn;
    }

    /**
     * 添加中间容器
     *
     * @param midView
     */
    public void setMidContainView(View midView) {
        // -1 for both dimensions is MATCH_PARENT, so the given view fills the whole middle
        // container.
        lyMidContainer.addView(midView, new RelativeLayout.LayoutParams(-1, -1));
    }

    /**
     * 清除左侧按钮
     */
    public void removeLeftViews() {
        // Removes every left view, including back images added through addBackImage.
        lyLeftContainer.removeAllViews();
    }

    /**
     * 清除右侧按钮
     */
    public void removeRightViews() {
        lyRightContainer.removeAllViews();
    }

    /**
     * 从左侧容器中移除一个子视图
     *
     * @param view
     */
    public void removeLeftView(View view) {
        lyLeftContainer.removeView(view);
    }

    /**
     * 从右侧容器中移除一个子视图
     *
     * @param view
     */
    public void removeRightView(View view) {
        lyRightContainer.removeView(view);
    }

    /**
     * 清除中间容器
     */
    public void removeMidViews() {
        lyMidContainer.removeAllViews();
    }

    /**
     * 设置标题容器背景颜色
     */
    public void setTitleBackgroundColor(int color) {
        // Takes a colour resource id and resolves it, unlike setTitleBgColor, which passes its
        // argument straight through.
        lyTitleBar.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 设置标题容器背景资源
     */
    public void setTitleBackgroundResource(int color) {
        // Accepts a drawable or colour resource id for the background.
        lyTitleBar.setBackgroundResource(color);
    }

    /**
     * 设置标题文字
     */
    public void setTitle(CharSequence title) {
        // Reapplies titleColor on every call, so calling initTitle and then setTitle again updates
        // the colour.
        txtTitle.setTextColor(getResources().getColor(titleColor));
        txtTitle.setText(title);
    }

    /**
     * 设置标题文字和颜色
     *
     * @param title
     * @param color
     */
    public void setTitle(CharSequence title, int color) {
        // color is a resource id here, resolved through getResources().
        txtTitle.setTextColor(getResources().getColor(color));
        txtTitle.setText(title);
    }

    /**
     * 设置标题中间
     */
    public void setTextCenter(CharSequence title) {
        // Sets txtCenter, which is a different TextView from the txtTitle changed by the setTitle
        // overloads.
        txtCenter.setText(title);
    }

    /**
     * 设置标题文字
     */
    public void setTitle(int resId) {
        // Only changes the text, so the title keeps whatever colour was set before.
        txtTitle.setText(getContext().getResources().getString(resId));
    }

    /**
     * 设置标题文字
     *
     */
    public void setTitle(CharSequence title, OnClickListener listener) {
        // The order matters only in that setTitle also reapplies titleColor before the listener is
        // attached.
        setTitle(title);
        setTitleOnClickListener(listener);
    }

    /**
     * 设置title的右侧icon
     *
     * @param resId
     */
    public void setTitleRightIcon(int resId) {
        Drawable right = getResources().getDrawable(resId);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        txtTitle.setCompoundDrawables(null, null, right, null);
        // The padding is 5 raw pixels, not scaled by screen density.
        txtTitle.setCompoundDrawablePadding(5);
    }

    /**
     * 设置Title是否可见
     */
    public void setTitleVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden title takes up no space in the layout.
        if (isVisible) {
            txtTitle.setVisibility(VISIBLE);
        } else {
            txtTitle.setVisibility(GONE);
        }
    }

    /**
     * 设置标题的事件
     */
    public void setTitleOnClickListener(OnClickListener listener) {
        txtTitle.setOnClickListener(listener);
    }

    /**
     * 获得标题视图
     *
     * @return
     */
    public TextView getTitleTextView() {
        return txtTitle;
    }

    /**
     * Uses back_img, which initTitle sets; the click goes through onBackPressed so the activity's
     * own back handling runs, and a null activity just makes the icon do nothing.
     */
    public ImageView addBackImage(final Activity activity) {
        return addBackImage(back_img, new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guards against a null activity captured at creation; the null check runs on
                // every click.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

    }

    public ImageView addBackImage(final Dialog dialog) {
        // Always uses red_back, independent of the current style.
        return addBackImage(R.mipmap.red_back, new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Always uses black_back whatever style is set; this and addBlackBackImage behave the same.
     */
    public ImageView addBackImage(OnClickListener onClickListener) {
        return addBackImage(R.mipmap.black_back, onClickListener);
    }

    public ImageView addBlackBackImage(OnClickListener onClickListener) {
        return addBackImage(R.mipmap.black_back, onClickListener);
    }

    public ImageView addCancelImage(OnClickListener onClickListener) {
        return addBackImage(R.mipmap.red_back, onClickListener);
    }

    /**
     * 展现进度条
     *
     * @param b
     */
    public void showProgressbar(boolean b) {
        // GONE when false, so the hidden progress bar takes up no space.
        pbLoading.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置底部线的可见性
     */
    public void setButtomLine(int visibility) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it directly.
        title_buttom_line.setVisibility(visibility);
    }

    /**
     * 设置标题的背景色
     *
     * @param mResId
     */
    public void setTitleBgColor(int mResId) {
        // The value is passed straight to setBackgroundColor, so callers must give a colour int
        // here, not a resource id as setTitleBackgroundColor takes.
        lyTitleBar.setBackgroundColor(mResId);
    }

}
