/*
 * Lets the user pick a city, either from an alphabetically sectioned list or by typing a search,
 * and returns the chosen city to the screen that launched it. On view setup, city entities are
 * loaded into the shared ConstantUtil.CITY_DATA list if it is empty. A background thread then
 * turns each entity into a sortable City, sorts the cities by first letter, binds them to the
 * SearchCitysHelper singleton and writes them to the cache as JSON. It then sends message 0 to the
 * main-thread handler, which fills the sectioned list and shows the side bar. Typing in the search
 * box queries the helper and switches between the full list, the result list and a no-match
 * prompt; tapping a city returns extras chosen by the request code stored in launchForResult.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pinyinsearch.util.PinyinUtil;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.cache.ACache;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.adapter.ShowAllCityAdapter;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.adapter.ShowSearchCitysAdapter;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.help.SearchCitysHelper;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.help.SideBar;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.library.StickyListHeadersListView;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.model.City;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.util.CharacterParser;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.util.PinyinComparator;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class CarCitySearchActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener, View.OnClickListener, TextWatcher, ShowAllCityAdapter.CitySearchListiner {

    /**
     * Static, so it holds the type of the most recent launch. selectCity reads it: 300 returns the
     * name plus latitude and longitude, 200 returns the name plus city code, and any other value
     * finishes without result data.
     */
    private static int totype;  //启动时的请求码，决定返回哪些数据
    private StickyListHeadersListView allCityListView;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    private Context context;
    private ShowAllCityAdapter showAllCityAdapter;
    private ListView showSearchCityListView;
    private ShowSearchCitysAdapter showSearchCitysAdapter;
    private FrameLayout searchLayout;
    private TextView prompt;
    private List<City> mSearchCityResultList;
    private ACache mCache;  //缓存
    private TextView mCarBackLl; //返回键
    private LinearLayout mCarRightLl; //清除按钮
    private EditText mFindEdit; //搜索框

    /**
     * Cities whose name begins with a Chinese character, filled by the background loop in
     * setCityData; only this list is sorted into allCitys.
     */
    private List<City> kanjiMap = new ArrayList<>();
    /**
     * Cities whose name begins with any other character; setCityData collects them here but
     * appends only kanjiMap to allCitys.
     */
    private List<City> notKanjiMap = new ArrayList<>();

    /**
     * Written once per city by the background loop, before praseSortKey normalises it.
     */
    private String sortKey;
    private SideBar sideBar;
    /** 显示字母 */
    private TextView dialog;
    /**
     * Backing list for the full sectioned list; setCityData appends to it, while setCityCashData
     * replaces it with a parsed list.
     */
    private List<City> allCitys = new ArrayList<>();

    //启动页面
    public static void launchForResult(Activity context, int type) {
        // Stored before starting so that selectCity knows which extras to return; the same value
        // serves as both request code and result code.
        totype = type;
        Intent intent = new Intent(context, CarCitySearchActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, type);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_car_search;
    }
    @Override
    public void initParms(Bundle parms) {
    }
    @Override
    public void config(Bundle savedInstanceState) {
        this.themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // mCache must be assigned before initgetCity, because the background thread in setCityData
        // writes to it.
        hiddeTitleBar();
        mCache = ACache.get(this);

        context = this;

        // Views and adapters must exist before initgetCity starts the thread, since message 0
        // touches sideBar, showAllCityAdapter and allCityListView.
        initView();
        initgetCity();
    }
    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Path for a cached JSON array; in the shown code it is reached only through handler message
     * 1.
     */
    private void getCityData(JSONArray carSearchCity) {
        setCityCashData(carSearchCity);
    }

    private void initgetCity() {
        // Reads every city entity from the database only when the shared static list is null or
        // empty; later opens reuse the filled list.
        if (ConstantUtil.CITY_DATA == null || ConstantUtil.CITY_DATA.size() == 0) {
            ConstantUtil.CITY_DATA = com.obnonia.renmaituanJinguoZhang.car.entity.City.findAll(com.obnonia.renmaituanJinguoZhang.car.entity.City.class);
        }
        setCityData();
    }
    private void initView() {

        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
        allCityListView = (StickyListHeadersListView) findViewById(R.id.allCitys);
        //显示首字母
        dialog = (TextView) findViewById(R.id.dialog);
        //轨道上显示首字母
        sideBar = (SideBar) findViewById(R.id.sideBar);
        //显示浮出字母部局
        sideBar.showLetterDialogTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(this);
        showAllCityAdapter = new ShowAllCityAdapter(context, this);
        //搜索城市
        showSearchCityListView = (ListView) findViewById(R.id.showSearchCityListView);
        searchLayout = (FrameLayout) findViewById(R.id.searchLayout);
        prompt = (TextView) findViewById(R.id.prompt);   //未搜索到城市

        mCarBackLl = (TextView) findViewById(R.id.car_back_ll);
        mCarBackLl.setOnClickListener(this);
        mCarRightLl = (LinearLayout) findViewById(R.id.car_right_ll);
        mCarRightLl.setOnClickListener(this);
        mFindEdit = (EditText) findViewById(R.id.find_edit);
        mFindEdit.addTextChangedListener(this);
    }

    /**
     * 在后台线程中把城市数据转换为可排序、可搜索的城市列表，并写入缓存
     */
    public void setCityData() {
        // The conversion runs off the UI thread; results reach the views only through handler
        // message 0, because views must be updated on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (com.obnonia.renmaituanJinguoZhang.car.entity.City cityy : ConstantUtil.CITY_DATA) {
                    City city = new City(cityy.getName(), cityy.getCarInitials(),
                            cityy.getAdcode(),
                            cityy.getProvAdcode(),
                            cityy.getCityCode(),
                            cityy.getLat(),
                            cityy.getLng());
                    // parse must come first, because getSortKey reads the pinyin data that parse
                    // stores in the search unit.
                    PinyinUtil.parse(city.getNamePinyinSearchUnit());
                    sortKey = PinyinUtil.getSortKey(city.getNamePinyinSearchUnit()).toUpperCase();

                    // For example, a key "BEIJING" is kept as is, a key starting with a digit such
                    // as "1A" becomes "#1A", and an empty key becomes null.
                    String key = praseSortKey(sortKey);
                    city.setSortKey(key);

                    // Assumes each name is non-empty, since charAt(0) throws on an empty string.
                    boolean isKanji = PinyinUtil.isKanji(city.getName().charAt(0));
                    if (true == isKanji) {
                        kanjiMap.add(city);
                    } else {
                        notKanjiMap.add(city);
                    }
                }
                allCitys.addAll(sortCityByfirstLetter(kanjiMap));
                // The search helper must hold the same list as the full list view, because
                // startSearchBoxCity queries the helper and not allCitys.
                SearchCitysHelper.getInstance().bindData(allCitys);
                // Cached under the key "carSearchCity" as a JSON string; setCityCashData parses
                // that form back into City objects.
                mCache.put("carSearchCity", ToolFastJson.objectToString(allCitys));
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    public void setCityCashData(final JSONArray carSearchCity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                allCitys = ToolFastJson.stringToList(carSearchCity.toString(), City.class);
                SearchCitysHelper.getInstance().bindData(allCitys);
                handler.sendEmptyMessage(0);
            }
        }).start();
    }
    /**
     * Derives each city's section letter from the first character of its full pinyin: a pinyin
     * starting "shanghai" gives "S", a non-letter start gives "#". Cities whose pinyin is empty
     * are left out of the result, and the rest are sorted with PinyinComparator.
     */
    private List<City> sortCityByfirstLetter(List<City> user) {
        List<City> kanjiStartCitys = new ArrayList<>();
        for (City c : user) {
            String pinyin = characterParser.getSelling(c.getName());
            if (ToolValidate.isNotEmpty(pinyin)) {
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    c.setSortLetters(sortString.toUpperCase());
                } else {
                    c.setSortLetters("#");
                }
                kanjiStartCitys.add(c);
            }
        }
        Collections.sort(kanjiStartCitys, pinyinComparator);
        return kanjiStartCitys;
    }

    /**
     * 排序键不以英文字母开头时在前面加上"#"，为空时返回null。
     */
    private String praseSortKey(String sortKey) {
        // The check covers both lower and upper case, although setCityData passes keys already
        // upper-cased.
        if (null != sortKey && sortKey.length() > 0) {
            if ((sortKey.charAt(0) < 'a' || sortKey.charAt(0) > 'z')
                    && (sortKey.charAt(0) < 'A' || sortKey.charAt(0) > 'Z')) {
                sortKey = "#" + sortKey;
            }
        } else {
            sortKey = null;
        }
        return sortKey;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = showAllCityAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            allCityListView.setSelection(position);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = mFindEdit.getText().toString();
        // The clear button is shown only while there is text; INVISIBLE keeps its space in the
        // layout.
        if ("".equals(content)) {
            mCarRightLl.setVisibility(View.INVISIBLE);
        } else {
            mCarRightLl.setVisibility(View.VISIBLE);
        }
        startSearchBoxCity(content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_back_ll:
                finish();
                break;
            case R.id.car_right_ll:
                // Setting empty text fires afterTextChanged again, which hides the clear button
                // and restores the full list.
                mFindEdit.setText("");
                break;
        }
    }

    /**
     * 搜索城市
     */
    private void startSearchBoxCity(String content) {
        String curCharacter;
        // A null value is passed on unchanged and counts as empty; trimming makes input of only
        // spaces count as empty as well.
        if (content == null) {
            curCharacter = content;
        } else {
            curCharacter = content.trim();
        }
        if (TextUtils.isEmpty(curCharacter)) {
            // Passing null resets the helper's search before the full list is shown again.
            SearchCitysHelper.getInstance().searchCitysByInputValue(null);
            ViewUtil.showView(allCityListView);
            ViewUtil.hideView(searchLayout);
        } else {
            SearchCitysHelper.getInstance().searchCitysByInputValue(curCharacter);
            // 搜索结果
            mSearchCityResultList = SearchCitysHelper.getInstance().getSearchCitysResult();
            if (mSearchCityResultList.size() > 0) {
                ViewUtil.hideView(allCityListView);
                ViewUtil.showView(searchLayout);
                ViewUtil.showView(showSearchCityListView);
                ViewUtil.hideView(prompt);
                // A new adapter is built on each text change, over that call's result list.
                showSearchCitysAdapter = new ShowSearchCitysAdapter(context, mSearchCityResultList, this);
                showSearchCityListView.setAdapter(showSearchCitysAdapter);
                showSearchCitysAdapter.notifyDataSetChanged();
            } else {
                // With no match, both lists are hidden and only the prompt inside the search
                // layout is shown.
                ViewUtil.hideView(allCityListView);
                ViewUtil.hideView(showSearchCityListView);
                ViewUtil.showView(searchLayout);
                ViewUtil.showView(prompt);
                ViewUtil.hideView(allCityListView);
            }
        }
    }

    /**
     * Created when the activity is constructed, so it runs on the main thread. Message 0 means
     * allCitys is ready to display; message 1 carries a JSONArray in obj to load from cache.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToolSweetDialog.dismissProgressDG();
                    // The side bar is made visible only once there is data for its letters to jump
                    // to.
                    sideBar.setVisibility(View.VISIBLE);
                    showAllCityAdapter.bindData(allCitys);
                    allCityListView.setAdapter(showAllCityAdapter);
                    showAllCityAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    getCityData((JSONArray) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void selectCity(City city) {
        Intent intent = new Intent();
        if (totype == 300) {
            intent.putExtra("cityName", city.getName());
            intent.putExtra("cityLat",  city.getLat()+"");
            intent.putExtra("cityLng",  city.getLng()+"");
            setResult(totype, intent);
        } else if (totype == 200) {
            intent.putExtra("cityName", city.getName());
            intent.putExtra("cityCode", city.getCityCode());
            setResult(totype, intent);
        }
        finish();
    }
}
