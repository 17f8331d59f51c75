/*
 * setTabData copies the entities and builds one child tab per entry, so tab index, entity index
 * and position always match; updateTabs relies on this to restyle each tab from currentTab.
 * currentTab is the only selection state: clicks and setCurrentTab write it, and setTabData checks
 * it against the new size. Styling picks each child's role by its class, not by its position.
 */
package com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.CustomTabEntity;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Row of equal-width tabs built from setTabData: icon above title when the entity has icons,
 * otherwise the title with a line under the current tab. A tap selects the tab and then tells
 * the listener (onTabReselect for the tab already current); setCurrentTab only changes what is
 * shown.
 */
public class CommonTabLayout extends FrameLayout {

    /**
     * Text color of the current tab, also used for every underline; visibility, not color, marks
     * the current underline.
     */
    private static final int SELECT_COLOR = 0xFFFF6600;
    private static final int UNSELECT_COLOR = 0xFF666666;

    private final LinearLayout tabsLay;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsLay = new LinearLayout(context);
        tabsLay.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities.clear();
        // Copies the entries, so later changes to the caller's list need another setTabData.
        tabEntities.addAll(tabEntitys);
        tabsLay.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // An icon appears when either id is non-zero, and updateTabs sets its image. The size
            // truncates, e.g. 24 dp at density 2.75 is 66 px.
            if (entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0) {
                ImageView icon = new ImageView(getContext());
                int size = (int) (24 * density);
                tab.addView(icon, new LinearLayout.LayoutParams(size, size));
            }
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            // Only a selected icon makes the title 12 sp; an entity with just an unselected icon
            // keeps 14 sp.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, entity.getTabSelectedIcon() != 0 ? 12 : 14);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (entity.getTabSelectedIcon() == 0 && entity.getTabUnselectedIcon() == 0) {
                View line = new View(getContext());
                line.setBackgroundColor(SELECT_COLOR);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (40 * density), (int) (2 * density));
                lp.topMargin = (int) (4 * density);
                tab.addView(line, lp);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-tapping the current tab reports a reselect without restyling; a new tab
                    // is styled before the listener hears of it.
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            // Width 0 and weight 1 split the row equally, e.g. 4 tabs in 1080 px get 270 px each.
            tabsLay.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the old selection when it still fits, else falls back to the first tab, e.g. 3
        // with two tabs becomes 0.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * No range check and no listener call; an index with no tab leaves none selected, and a value
     * set before setTabData is kept if it still fits.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsLay.getChildCount(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            LinearLayout tab = (LinearLayout) tabsLay.getChildAt(i);
            // ImageView is tested first, so the remaining plain View is the underline. INVISIBLE
            // keeps the underline's space, so the tab doesn't change height as the selection
            // moves.
            for (int j = 0; j < tab.getChildCount(); j++) {
                View child = tab.getChildAt(j);
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
                } else if (child instanceof TextView) {
                    ((TextView) child).setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
                } else {
                    child.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }
}
