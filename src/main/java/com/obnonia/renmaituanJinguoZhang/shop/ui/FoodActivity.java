/*
 * Shows the nearby merchants for one category, fetched from a network service, inside a
 * pull-to-refresh container, with three filter bars above the list that each toggle a full-screen
 * popup. initParms must run before initView, because the title and category code it reads feed the
 * title bar and the request. initView builds the menu data in initData before initpopView, since
 * the popup adapters bind mulist and the right-hand list reads its first element, and only then
 * sends the request. The response either fills the merchant list or shows the empty-state view,
 * and a pull-down refresh repeats the request after a delay.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.CommonEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.FoodLeftListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.FoodListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.FoodRightListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.SelectListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.SortListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchartListResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own refresh listener for the SpringView and its own click listener for the three
 * filter bars and the clear button inside the select popup.
 */
public class FoodActivity extends BaseMapActivity implements SpringView.OnFreshListener, View.OnClickListener {
    private Context mContext;
    private LinearLayout imgNo;

    private LinearLayout selectFootLl;
    private TextView selectFootName;
    private ImageView selectFootImg;

    private LinearLayout selectSortLl;
    private TextView selectSortName;
    private ImageView selectSortImg;

    private LinearLayout selectSelectLl;
    private TextView selectSelectName;
    private ImageView selectSelectImg;

    /**
     * Each popup stays null until the first tap on its bar, is built once in its show method, and
     * is reused for every later toggle.
     */
    private PopupWindow footPop, sortPop, selectPop;


    /**
     * One list object shared by every parent entry in mulist, so a change to it shows up under all
     * parents.
     */
    private List<FootListEntity> zilist;
    /**
     * Bound to the left, sort and select adapters; it must be non-empty before initpopView runs,
     * because the right list starts from element 0.
     */
    private List<FootEntity> mulist;
    private List<FootEntity> mulist_de=new ArrayList<>();
    private FoodLeftListAdapter foodLeftListAdapter;
    private FoodRightListAdapter foodRightListAdapter;
    private SelectListAdapter selectListAdapter;
    private LayoutInflater inflater;
    private View pop_foot_view, pop_sort_view, pop_select_view;
    private ListView foot_left_list, foot_right_list;
    private ListView select_list;
    private TextView btnQk, btnQr;

    private SpringView springView;
    private ToolLoadView helper;
    private String name;
    private String categoryCode;
    private FoodListAdapter foodListAdapter;


    private MyListView food_list;


    public static FoodActivity getInstance(String title) {
        return new FoodActivity();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_food;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null for a missing key; name then goes to the title bar and
        // categoryCode into the merchant request as it is.
        name = parms.getString("name");
        categoryCode = parms.getString("categoryCode");
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        // The right-hand icon of the title bar opens FindActivity.
        initTitleBar(name, R.mipmap.find, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOperation().forward(FindActivity.class);
            }
        });
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.yellow_title_color), 0);

        imgNo = (LinearLayout) findViewById(R.id.img_no);
        springView = (SpringView) findViewById(R.id.home_sv);
        // Pulling down calls onSpringRefresh on this activity; the default header is shown in
        // FOLLOW mode.
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        food_list = (MyListView) findViewById(R.id.food_list);
        foodListAdapter = new FoodListAdapter(this);
        inflater = LayoutInflater.from(this);
        // Order matters: initpopView binds mulist from initData, and the request callback uses
        // food_list, imgNo and foodListAdapter, which are all set by this point.
        initData();
        initpopView();
        getXategoryNearbyMerchant();
    }

    /**
     * City and coordinates are added only when the shared values are non-empty; latitude is copied
     * together with longitude, and only longitude is tested. Page "1" with size "100" means one
     * request returns at most the first 100 merchants.
     */
    public void getXategoryNearbyMerchant() {
        MerchartListResultEntity merchartListResultEntity = new MerchartListResultEntity();
        merchartListResultEntity.setCategoriesCode(categoryCode);

        if (ConstantUtil.SELECT_CITYID != null && !"".equals(ConstantUtil.SELECT_CITYID)) {
            merchartListResultEntity. setCityCode(ConstantUtil.SELECT_CITYID);
        }

        if (ConstantUtil.SELECT_LONGITUDE != null && !"".equals(ConstantUtil.SELECT_LONGITUDE)) {
            merchartListResultEntity. setLongitude(ConstantUtil.SELECT_LONGITUDE);
            merchartListResultEntity. setLatitude(ConstantUtil.SELECT_LATITUDE);
        }
        merchartListResultEntity. setPage("1");
        merchartListResultEntity. setPageSize("100");


        // The loading view is dismissed in both callbacks, so it clears whether the call succeeds
        // or fails.
        showLoading();
        Call<MerchartListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAllNearbyMerchant(merchartListResultEntity);
        call.enqueue(new Callback<MerchartListEntity>() {
            @Override
            public void onResponse(Call<MerchartListEntity> call, Response<MerchartListEntity> response) {
                MerchartListEntity homeResultEntitys;
                // Retrofit leaves body() null for an unsuccessful response, so in that case the
                // list and the empty view keep their current state.
                if (response.body() != null) {
                    homeResultEntitys = response.body();
                    // A null or empty list hides the list and shows imgNo; for example, zero
                    // merchants leaves only the empty-state view visible.
                    if (homeResultEntitys.getList() != null&&homeResultEntitys.getList().size()>0) {
                        food_list.setVisibility(View.VISIBLE);
                        imgNo.setVisibility(View.GONE);
                        foodListAdapter.bindData(homeResultEntitys.getList());
                        // The adapter is rebound and reattached on every response, so a refresh
                        // replaces the rows rather than adding to them.
                        food_list.setAdapter(foodListAdapter);
                    } else {
                        food_list.setVisibility(View.GONE);
                        imgNo.setVisibility(View.VISIBLE);
                    }
                }
                dismiss();
            }

            @Override
            public void onFailure(Call<MerchartListEntity> call, Throwable t) {
                dismiss();
            }
        });
    }

    //初始化pop中控件
    public void initpopView() {
        // All three bar layouts send their taps to onClick, which tells them apart by view id.
        selectFootLl = (LinearLayout) findViewById(R.id.select_foot_ll);
        selectFootLl.setOnClickListener(this);
        selectFootName = (TextView) findViewById(R.id.select_foot_name);
        selectFootImg = (ImageView) findViewById(R.id.select_foot_img);

        selectSortLl = (LinearLayout) findViewById(R.id.select_sort_ll);
        selectSortLl.setOnClickListener(this);
        selectSortName = (TextView) findViewById(R.id.select_sort_name);
        selectSortImg = (ImageView) findViewById(R.id.select_sort_img);

        selectSelectLl = (LinearLayout) findViewById(R.id.select_select_ll);
        selectSelectLl.setOnClickListener(this);
        selectSelectName = (TextView) findViewById(R.id.select_select_name);
        selectSelectImg = (ImageView) findViewById(R.id.select_select_img);

        // Inflated with no parent because the view becomes popup content, not part of the activity
        // layout.
        pop_foot_view = inflater.inflate(R.layout.pop_foot_item, null);
        foot_left_list = (ListView) pop_foot_view.findViewById(R.id.foot_left_list);
        foot_right_list = (ListView) pop_foot_view.findViewById(R.id.foot_right_list);
        foodLeftListAdapter = new FoodLeftListAdapter(this);
        foodLeftListAdapter.bindData(mulist);
        foot_left_list.setAdapter(foodLeftListAdapter);
        foodRightListAdapter = new FoodRightListAdapter(this);
        // mulist.get(0) throws if mulist is empty, which is why initData has to run first.
        foodRightListAdapter.bindData(mulist.get(0).getList());
        foot_right_list.setAdapter(foodRightListAdapter);

        pop_sort_view = inflater.inflate(R.layout.pop_sort_item, null);
        ListView sort_list = (ListView) pop_sort_view.findViewById(R.id.sort_list);
        SortListAdapter sortListAdapter = new SortListAdapter(this);
        // The sort and select adapters are bound to the same parent list as the left menu.
        sortListAdapter.bindData(mulist);
        sort_list.setAdapter(sortListAdapter);

        pop_select_view = inflater.inflate(R.layout.pop_select_item, null);
        select_list = (ListView) pop_select_view.findViewById(R.id.select_list);
        btnQk = (TextView) pop_select_view.findViewById(R.id.btn_qk);
        btnQk.setOnClickListener(this);
        btnQr = (TextView) pop_select_view.findViewById(R.id.btn_qr);
        btnQr.setOnClickListener(this);
        selectListAdapter = new SelectListAdapter(this);
        selectListAdapter.bindData(mulist);
        select_list.setAdapter(selectListAdapter);


        // A left tap highlights that row and points the right list at that parent's children. For
        // example, position 3 binds mulist.get(3).getList(). Because every parent holds the same
        // zilist, the right side shows the same ten entries for each parent.
        foot_left_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                foodLeftListAdapter.changeSelectedBackground(position);
                foodRightListAdapter.bindData(mulist.get(position).getList());
                foodRightListAdapter.notifyDataSetChanged();
            }
        });

        foot_right_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }


    //初始化弹出框中的数据源
    public void initData() {
        // Ten children get ids 1 to 10, labels ending in 0 to 9 and third values 100 to 109. Ten
        // parents get ids 1 to 10, a 0, values 300 to 309, and each parent holds the same zilist
        // reference.
        zilist = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            zilist.add(new FootListEntity(i+1, "子菜单"+i, 100+i));
        }
        mulist = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mulist.add(new FootEntity(i+1, "父菜单"+i, 0, 300+i, zilist));
        }
    }

    /**
     * Builds a new four-entry list on each call, pairing ids 1 to 4 with second values 1, 0, 1, 0.
     */
    public List<CommonEntity> getData() {
        List<CommonEntity> list = new ArrayList<>();
        list.add(new CommonEntity(1, 1));
        list.add(new CommonEntity(2, 0));
        list.add(new CommonEntity(3, 1));
        list.add(new CommonEntity(4, 0));
        return list;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Keeps the context passed in by the base activity.
        this.mContext = mContext;
    }


    //显示或关闭分类弹出框
    private void showFootPop(View v) {
        // Created full-screen with a transparent background, focusable and dismissable by an
        // outside touch.
        if (footPop == null) {
            footPop = new PopupWindow(pop_foot_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            footPop.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            footPop.setFocusable(true);
            footPop.setOutsideTouchable(true);
            // The listener on the content root fires only for touches that no child consumes, such
            // as a touch on the empty area around the lists, and closes the popup there. Returning
            // false lets the touch continue through normal handling.
            pop_foot_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    footPop.dismiss();
                    return false;
                }
            });
        }
        // The call toggles the popup: a second tap while it is open closes it. It is shown at the
        // window origin, and selectFootLl only supplies the window to attach to.
        if (!footPop.isShowing()) {
            footPop.update();
            footPop.showAtLocation(selectFootLl, Gravity.NO_GRAVITY, 0, 0);
        } else {
            footPop.dismiss();
        }
    }

    /**
     * Uses the same lazy-create-and-toggle steps as showFootPop, with the sort content view and
     * bar as anchor.
     */
    private void showSortPop(View v) {
        if (sortPop == null) {
            sortPop = new PopupWindow(pop_sort_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sortPop.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            sortPop.setFocusable(true);
            sortPop.setOutsideTouchable(true);
            pop_sort_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    sortPop.dismiss();
                    return false;
                }
            });
        }
        if (!sortPop.isShowing()) {
            sortPop.update();
            sortPop.showAtLocation(selectSortLl, Gravity.NO_GRAVITY, 0, 0);
        } else {
            sortPop.dismiss();
        }
    }


    /**
     * Uses the same lazy-create-and-toggle steps as showFootPop, with the select content view and
     * bar as anchor.
     */
    private void showSelectPop(View v) {
        if (selectPop == null) {
            selectPop = new PopupWindow(pop_select_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            selectPop.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            selectPop.setFocusable(true);
            selectPop.setOutsideTouchable(true);
            pop_select_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectPop.dismiss();
                    return false;
                }
            });
        }
        if (!selectPop.isShowing()) {
            selectPop.update();
            selectPop.showAtLocation(selectSelectLl, Gravity.NO_GRAVITY, 0, 0);
        } else {
            selectPop.dismiss();
        }
    }

    @Override
    public void onSpringRefresh() {
        // Without a network connection the refresh ends at once, so the header retracts and no
        // request is sent.
        boolean isChecked = ToolNetwork.checkNetwork();
        if (isChecked) {
            // After a 2000 ms delay the request is sent again. The refresh then ends immediately,
            // without waiting for the response; the loading view covers the wait for it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getXategoryNearbyMerchant();
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }

    @Override
    public void onClick(View view) {
        // Bar taps open or close the matching popup; taps from other views fall through to
        // default.
        switch (view.getId()) {
            case R.id.select_foot_ll:
                showFootPop(pop_foot_view);
                break;
            case R.id.select_sort_ll:
                showSortPop(pop_sort_view);
                break;
            case R.id.select_select_ll:
                showSelectPop(pop_select_view);
                break;
            case R.id.btn_qk:
                // Clears the select adapter's stored choices, then notifies it so the visible rows
                // redraw without them.
                selectListAdapter.clearMap();
                selectListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
