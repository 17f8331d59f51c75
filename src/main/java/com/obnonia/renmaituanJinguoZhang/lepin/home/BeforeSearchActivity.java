/*
 * Shows a search box with a row of earlier search terms, hands the chosen term to
 * LePinSearchProductActivity, and then closes itself. History lives in ACache under "searchList"
 * as one comma-joined string. init splits it into searchList and adds one tappable view per
 * non-blank entry, the search button appends new text to searchList, and onDestroy joins the list
 * back and stores it. History is shown and saved only when storeCode is empty; with a store code
 * the panel is hidden and the list is not written. Both search paths remove any open
 * LePinSearchProductActivity before starting a new one.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.widget.CustomView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BeforeSearchActivity extends BaseLepinActivity {
    @BindView(R.id.find_top)
    LinearLayout findTop;
    @BindView(R.id.iv_back_ll)
    LinearLayout ivBackLl;
    @BindView(R.id.iv_back_find)
    ImageView ivBackFind;
    @BindView(R.id.find_edit)
    EditText findEdit;
    @BindView(R.id.find_left_ll)
    LinearLayout findLeftLl;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.his_layout)
    CustomView hisLayout;
    private ACache mCache;
    @BindView(R.id.his_scroll)
    View hisScroll;
    @BindView(R.id.clear_his)
    View clear_his;

    private String storeCode;
    private String kindType;
    private String catePath;//分类搜索用到


    @Override
    public void initParms(Bundle parms) {
        // Missing extras default to "", which init treats as the no-store case that shows history.
        // The kind value is read under the key "kingType", the same key that start writes.
        storeCode = parms.getString("storeCode", "");
        kindType = parms.getString("kingType", "");
        catePath = parms.getString("catePath", "");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_before_search;
    }


    @Override
    public void init() {
        hiddeTitleBar();
        mCache = ACache.get(this);
        if (StringUtils.isEmptyString(storeCode)) {
            hisScroll.setVisibility(View.VISIBLE);
        } else {
            hisScroll.setVisibility(View.GONE);
        }


        // The stored value starts with a comma: ",shoes,bag" splits to ["", "shoes", "bag"]. The
        // blank first entry stays in searchList but is skipped below by the trim check, so only
        // two tags appear.
        String strs = mCache.getAsString("searchList");
        if (!StringUtils.isEmptyString(strs)) {
            // This replaces the empty initial list, so the loaded terms are saved again together
            // with new ones in onDestroy.
            searchList = asList(strs.split(","));
            for (String str : searchList) {
                if (!StringUtils.isEmptyString(str.trim())) {
                    hisLayout.addView(textViewFactory(str));
                }
            }

        }
    }

    public ArrayList<String> asList(String[] split) {
        ArrayList<String> strings = new ArrayList<>();
        for (String str : split) {
            strings.add(str);
        }
        return strings;
    }

    public TextView textViewFactory(String str) {
        // The view is inflated with a null parent, so the layout_ attributes on the item XML's
        // root are not applied here.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.lepin_norm_tv, null);
        textView.setText(str);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyApplication) getApplicationContext()).removeActivity(LePinSearchProductActivity.class);
                LePinSearchProductActivity.start(BeforeSearchActivity.this, ((TextView) v).
                        getText().toString(), storeCode, "", kindType, "");
                finish();
            }
        });
        return textView;
    }


    private List<String> searchList = new ArrayList<>();//存放搜索文字

    @Override
    public String setBannerTitle() {
        return null;
    }

    @OnClick({R.id.iv_back_ll, R.id.search_btn, R.id.clear_his})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                onBackPressed();
                break;
            case R.id.search_btn:
                // A term already in searchList is not added again and a toast is shown, but the
                // search below still runs with that text.
                if (!searchList.contains(findEdit.getText().toString())) {
                    searchList.add(findEdit.getText().toString());
                } else {
                    ToolToast.showShort(mContext, getString(R.string.input_content_plaese));
                }
                ((MyApplication) getApplicationContext()).removeActivity(LePinSearchProductActivity.class);
                LePinSearchProductActivity.start(BeforeSearchActivity.this, findEdit.getText().toString(),
                        storeCode, catePath, kindType, "");
                finish();
                break;
            case R.id.clear_his:
                // The cache is set to "" here because onDestroy skips writing when the joined
                // string is blank. Without this step the old history would stay cached.
                mCache.put("searchList", "");
                searchList.clear();
                hisLayout.removeAllViews();
                break;
        }
    }


    /*关闭时将搜索条目放入缓存中*/

    @Override
    protected void onDestroy() {
        // Each entry gets a leading comma, so [a, b] becomes ",a,b", the format that init splits
        // back.
        if (StringUtils.isEmptyString(storeCode)) {
            String sss = "";
            for (String str : searchList) {
                sss = sss + "," + str;
            }
            if (!StringUtils.isEmptyString(sss.trim())) {
                mCache.put("searchList", sss);
            }
        }
        super.onDestroy();
    }

    /**
     * catePath is passed on to the search button's search. Callers that give an empty storeCode
     * get the history panel.
     */
    public static void start(Activity activity, String storeCode, String kingType, String catePath) {
        Intent intent = new Intent(activity, BeforeSearchActivity.class);
        intent.putExtra("storeCode", storeCode);
        intent.putExtra("kingType", kingType);
        intent.putExtra("catePath", catePath);
        activity.startActivity(intent);
    }

    @Override
    public void doBusiness() {

    }
}
