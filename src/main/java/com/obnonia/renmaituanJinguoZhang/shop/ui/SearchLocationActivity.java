/*
 * Shows a city picker with three parts: a header with the located city, a grid of fixed popular
 * cities, and a pinyin-sorted, letter-indexed list of every city in the LitePal City table. The
 * full list is built on a background thread into MyApplication.SourceDateList and reused while
 * that field stays non-null. A search box filters that shared list by name substring or pinyin
 * prefix, and the side bar jumps to the first city of a letter. Each pick stores an id in
 * ConstantUtil.MAP_CITYID, returns city and areaId extras to the caller, and finishes.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.LocationResultEvent;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.HeatCityAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.SortAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.HeatCityBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.SortModel;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.util.CharacterParser;
import com.obnonia.renmaituanJinguoZhang.shop.others.PinyinComparator;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.widget.SideBar.SideBar;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchLocationActivity extends BaseMapActivity implements View.OnClickListener {
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    /**
     * Created only in setLocation, so it stays null until the city list is ready; filterData
     * checks it for null for that reason.
     */
    private SortAdapter adapter;
    private InputMethodManager inputMethodManager;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Applied both to the full list after loading and to each filtered result.
     */
    private PinyinComparator pinyinComparator;

    public static String num = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private TextView mLocate, mLocation;
    /**
     * Header row added to the list; it holds the location texts and the popular-city grid, and
     * shifts every list position by one.
     */
    private View mVHead;
    private GridView mHeatCity;
    private HeatCityAdapter mHeatCityAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_search_location;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The title bar's search box drives filtering: each text change re-runs filterData with
        // the whole current text.
        initBackTitleBarAndSearch("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //输入法管理器

        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.getChildAt(position).getTop();
                }

            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        mVHead = View.inflate(this, R.layout.location_head, null);
        sortListView.addHeaderView(mVHead);
        mLocate = (TextView) mVHead.findViewById(R.id.tv_locate);
        mLocate.setOnClickListener(this);
        mLocation = (TextView) mVHead.findViewById(R.id.tv_location);
        mLocation.setOnClickListener(this);
        // The choice depends on MAP_ADDRESS being null; otherwise MAP_CITY is shown in black.
        if(null == ConstantUtil.MAP_ADDRESS)
        {
            mLocation.setText("定位失败");
            mLocation.setTextColor(getResources().getColor(R.color.red_color));
        }else{
            mLocation.setText(ConstantUtil.MAP_CITY);
            mLocation.setTextColor(getResources().getColor(R.color.black_color));
        }

        // Carries the worker thread's list-ready signal (what = 1) to the thread that created this
        // Handler, so setLocation touches the views there and not on the worker.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 1:
                        setLocation();
                        break;

                }
            }
        };
        // A list built by an earlier opening is reused directly; the database is read only while
        // the shared field is still null.
        if (MyApplication.SourceDateList != null) {
            setLocation();
        } else {
            ToolProgressBar.showProgressBar(this, "请等待...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Reads every City row, converts each to a SortModel with its index letter and
                    // sorts the result before publishing it; if the query returns null no message
                    // is sent, the progress bar is closed, and the list gets no adapter.
                    ConstantUtil.CITY_DATA = DataSupport.findAll(City.class);
                    if (null != ConstantUtil.CITY_DATA) {
                        MyApplication.SourceDateList = filledData(ConstantUtil.CITY_DATA);
                        // 根据a-z进行排序源数据
                        Collections.sort(MyApplication.SourceDateList, pinyinComparator);
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                    ToolProgressBar.closeProgressBar();
                }
            }).start();
        }

        initListener();
        setHeatCityData();
    }


    private Handler mHandler;

    //显示城市列表，点击后将选中的城市返回给FrStore
    private void setLocation() {
        ToolProgressBar.closeProgressBar();
        adapter = new SortAdapter(SearchLocationActivity.this, MyApplication.SourceDateList);
        sortListView.setAdapter(adapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    Intent intent = new Intent(SearchLocationActivity.this, FrStore.class);
                    intent.putExtra("city", ((SortModel) adapter.getItem(position - 1)).getName());
                    intent.putExtra("areaId", ((SortModel) adapter.getItem(position - 1)).getAreaId());
                    // The id is also stored globally as a string, the same form the other pick
                    // paths store.
                    ConstantUtil.MAP_CITYID = "" +  ((SortModel) adapter.getItem(position - 1)).getAreaId();
                    // Result code 0 equals RESULT_CANCELED, so the caller has to read the extras
                    // instead of testing for RESULT_OK.
                    setResult(0, intent);
                    finish();
                }
            }
        });

        adapter.notifyDataSetChanged();
    }


    /**
     * Must run after sortListView and sideBar are assigned in initView.
     */
    private void initListener() {
        // 触摸列表时隐藏软键盘
        sortListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int softInputMode = SearchLocationActivity.this.getWindow().getAttributes().softInputMode;
                // Hides the keyboard on any list touch unless the window's soft input state is
                // already the hidden one; returning false leaves the touch to the list, so
                // scrolling and clicks still work.
                if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (SearchLocationActivity.this.getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(SearchLocationActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    if (position == 0) {
                        sortListView.setSelection(position);
                    } else {
                        sortListView.setSelection(position + 1);
                    }
                }
            }
        });
    }


    /**
     * Fills the header grid with seven fixed cities, each paired with a string id. A tap returns
     * that city and id like a list pick, without reading the database.
     */
    private void setHeatCityData() {
        final List<HeatCityBean> list = new ArrayList<>();
        list.add(new HeatCityBean("深圳市", "0755"));
        list.add(new HeatCityBean("广州市", "020"));
        list.add(new HeatCityBean("北京市", "010"));
        list.add(new HeatCityBean("上海市", "021"));
        list.add(new HeatCityBean("杭州市", "0571"));
        list.add(new HeatCityBean("沈阳市", "024"));
        list.add(new HeatCityBean("长沙市", "0731"));
        mHeatCity = (GridView) mVHead.findViewById(R.id.gv_heat_city);
        mHeatCityAdapter = new HeatCityAdapter(this);
        mHeatCity.setAdapter(mHeatCityAdapter);
        mHeatCityAdapter.bindData(list);
        mHeatCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list captured here, the same one handed to the adapter.
                HeatCityBean heatCityBean = list.get(position);
                if(null != heatCityBean){
                    String city = heatCityBean.getCity();
                    Intent intent = new Intent(SearchLocationActivity.this, FrStore.class);
                    intent.putExtra("city", city);
                    intent.putExtra("areaId", heatCityBean.getCityId());
                    ConstantUtil.MAP_CITYID = heatCityBean.getCityId();
                    setResult(0, intent);
                    finish();
                }
            }
        });

    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<City> date) {
        // Turns each City into a SortModel carrying its name, its city code as a string id, and a
        // one-letter index key. The key is the upper-cased first character of the name's pinyin: a
        // pinyin starting with a letter, such as "shenzhen", gives "S", and anything else, such as
        // a digit, gives "#".
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());
            sortModel.setAreaId("" + date.get(i).getCityCode());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        // There is nothing to filter until the background load has produced the shared list.
        if (MyApplication.SourceDateList == null) {
            return;
        }
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // An empty query shows the whole shared list, and the sort below then runs on that list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = MyApplication.SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : MyApplication.SourceDateList) {
                String name = sortModel.getName();
                // A city matches if the typed text occurs anywhere in its name or starts its
                // pinyin as returned by getSelling; for example "sh" matches a city whose pinyin
                // begins with those letters.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // While the list has not been shown yet, the filtered result is dropped.
        if (adapter != null)
            adapter.updateListView(filterDateList);
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_locate:
                // Posts a plain String on the default bus; any subscriber that takes String events
                // handles it.
                EventBus.getDefault().post("SearchActivityInitLocation");
                break;

            case R.id.tv_location:
                // Falls back to a fixed title when no city has been located; an empty MAP_CITY is
                // passed through as the title.
                String title = "全国";
                if(null != ConstantUtil.MAP_CITY){
                    title = ConstantUtil.MAP_CITY;
                }
                if(null != ConstantUtil.MAP_CITY && !ConstantUtil.MAP_CITY.isEmpty()){
                    // Looks the located city up by exact name; when nothing matches, MAP_CITYID
                    // keeps its previous value and that value is returned.
                    City city = DataSupport.where("name = ?", ConstantUtil.MAP_CITY).findFirst(City.class);
                    if (city != null) {
                        ConstantUtil.MAP_CITYID = (city.getCityCode() + "");
                    }
                }

                Intent intent = new Intent(SearchLocationActivity.this, FrStore.class);
                intent.putExtra("city", title);
                intent.putExtra("areaId", ConstantUtil.MAP_CITYID);

                setResult(0, intent);
                finish();
                break;
        }
    }
    /**
     * Runs on the posting thread. A null city, or the single-character value tested here, counts
     * as failure and keeps the screen open; any other city updates the header and closes the
     * screen with only an islocal extra, without city or areaId.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void locationResult(LocationResultEvent locationResultEvent) {
        if (null == ConstantUtil.MAP_CITY || "类".equals(ConstantUtil.MAP_CITY)) {
            mLocation.setText("定位失败");
            mLocation.setTextColor(getResources().getColor(R.color.red_color));
        } else {
            mLocation.setText(ConstantUtil.MAP_CITY);
            mLocation.setTextColor(getResources().getColor(R.color.black_color));
            Intent intent = new Intent(SearchLocationActivity.this, FrStore.class);
            intent.putExtra("islocal", "islocal");
            setResult(0, intent);
            finish();
        }
    }

}
