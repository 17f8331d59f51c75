/*
 * Lists a shop's income and expense entries for one chosen month, with the month's total shown
 * above the list. Data comes from the income-detail service, keyed by ConstantUtil.businessCode,
 * year, month, page and page size. initView fills the date fields from today's calendar and loads
 * page 1. Tapping the date row opens a date-picker dialog at the bottom of the screen, and its
 * confirm button reloads from page 1 for the picked year and month. Pull-down and pull-up wait two
 * seconds, then either reset and reload or advance page and append. The date strings, page and
 * contents_all are fields shared by the dialog, the scroll callbacks and both loaders.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ShopShouZhiDetailAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopInComeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MeShopShouZhiDetailActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {


    private RelativeLayout shouzhiRl;
    private TextView shouzhiDate;
    private TextView shouzhiMoney;
    private ListView shouzhiList;
    private RegisterDialog dialog_begindate;
    private Calendar c;
    /**
     * Date parts are kept as strings. begin_year, begin_month and begin_day reach the DatePicker
     * through Integer.parseInt, so they must hold digits once initView has run.
     */
    private String begin_year = "";
    private String begin_month = "";
    private String begin_day = "";
    /**
     * Today's one-based month, zero-padded, used to seed select_month.
     */
    private String text_month = "";
    /**
     * Month value sent in every request and shown in the date label.
     */
    private String select_month ;
    private List<ShopInComeEntity.ListBean> contents_all = new ArrayList<>();
    /**
     * One-based number of the page last requested, advanced by onSpringLoadmore and reset to 1 on
     * refresh or date change.
     */
    private int page = 1;
    private int pagesize = 10;
    private ShopShouZhiDetailAdapter shopShouZhiDetailAdapter;
    private boolean isfirst = true;
    private SpringView springView;
    private ToolLoadView helper;

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_shouzhidetail;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {

        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, final Bundle savedInstanceState) {
        initBackTitleBar("收支明细", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        c = Calendar.getInstance();
        setButtomLine(0);
        // The strings start empty, so this branch runs on each initView and fills them from
        // today's date.
        if (begin_year.isEmpty() || begin_month.isEmpty() || begin_day.isEmpty()) {
            begin_year = String.valueOf(c.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based. begin_month keeps that zero-based value because
            // DatePicker.init also takes a zero-based month. Example: in March MONTH is 2, so
            // begin_month is "02" and text_month is "03".
            int month = c.get(Calendar.MONTH);
            begin_month = (month < 10) ? "0" + month : "" + month;
            int month_text = c.get(Calendar.MONTH) + 1;
            text_month = (month_text < 10) ? "0" + month_text : "" + month_text;
            int day = c.get(Calendar.DAY_OF_MONTH);
            begin_day = (day < 10) ? "0" + day : "" + day;
        }
        shouzhiRl = (RelativeLayout) findViewById(R.id.shouzhi_rl);
        shouzhiRl.setOnClickListener(this);
        shouzhiList = (ListView) findViewById(R.id.shouzhi_list);
        shouzhiDate = (TextView) findViewById(R.id.shouzhi_date);
        shouzhiMoney = (TextView) findViewById(R.id.shouzhi_money);
        // The first request and the label both use the one-based month.
        select_month = text_month;
        shouzhiDate.setText(begin_year + "年" + select_month + "月");
        shopShouZhiDetailAdapter = new ShopShouZhiDetailAdapter(this);
        refreshList();
    }

    /**
     * Sends the current date fields and page. On success the adapter's rows are replaced by this
     * response's page alone and the adapter is attached again, while the rows are still appended
     * to contents_all for later load-more calls.
     */
    public void refreshList() {
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode", ConstantUtil.businessCode);
        map.put("year", begin_year);
        map.put("month", select_month);
        map.put("page", page);
        map.put("pageSize", pagesize);
        retrofit2.Call<ShopInComeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopInComeDetail("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new retrofit2.Callback<ShopInComeEntity>() {

            @Override
            public void onResponse(retrofit2.Call<ShopInComeEntity> call, Response<ShopInComeEntity> response) {
                if (response.body() != null) {
                    ShopInComeEntity shopInComeEntity = response.body();
                    // The total is read from each response, so the label follows the latest page
                    // received.
                    shouzhiMoney.setText("￥ " + shopInComeEntity.getSum());
                    List<ShopInComeEntity.ListBean> contents = shopInComeEntity.getList();
                    contents_all.addAll(contents);
                    shopShouZhiDetailAdapter.bindData(contents);
                    shouzhiList.setAdapter(shopShouZhiDetailAdapter);
                    shopShouZhiDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ShopInComeEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the same request as refreshList, but the adapter is rebound to all accumulated rows,
     * so the list grows.
     */
    public void loadMoreList() {
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode", ConstantUtil.businessCode);
        map.put("year", begin_year);
        map.put("month", select_month);
        map.put("page", page);
        map.put("pageSize", pagesize);
        retrofit2.Call<ShopInComeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopInComeDetail("Bearer " + ConstantUtil.TOKEN, map);
        // Captures page at request time, so the failure callback can tell whether page has changed
        // since.
        final int requestedPage = page;

        call.enqueue(new retrofit2.Callback<ShopInComeEntity>() {

            @Override
            public void onResponse(retrofit2.Call<ShopInComeEntity> call, Response<ShopInComeEntity> response) {
                // A response without a body leaves page advanced; only onFailure steps it back.
                if (response.body() != null) {
                    ShopInComeEntity shopInComeEntity = response.body();
                    shouzhiMoney.setText("￥ " + shopInComeEntity.getSum());
                    List<ShopInComeEntity.ListBean> contents = shopInComeEntity.getList();
                    contents_all.addAll(contents);
                    shopShouZhiDetailAdapter.bindData(contents_all);
                    shopShouZhiDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ShopInComeEntity> call, Throwable t) {
                // The page was advanced before this request, so step it back to retry it later.
                if (page == requestedPage) {
                    page = requestedPage - 1;
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Creates the dialog on first use and reuses it afterwards. The listeners and the picker's
     * start date are set only once, so later openings show whatever the picker last held.
     */
    public void showActiveBeginDateDialog() {

        if (dialog_begindate == null) {
            dialog_begindate = new RegisterDialog(MeShopShouZhiDetailActivity.this);
            dialog_begindate.setCanceledOnTouchOutside(true);
            //设置窗口可取消
            dialog_begindate.setCancelable(true);
            dialog_begindate.show();
            Window window = dialog_begindate.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            //设置窗口显示的布局
            window.setContentView(R.layout.dialog_date);
            //设置窗口显示的位置
            window.setGravity(Gravity.BOTTOM);
            //设置窗口显示的大小
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new BitmapDrawable());
            TextView cancle_text = (TextView) window.findViewById(R.id.cancle_text);
            cancle_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_begindate.dismiss();
                }
            });
            TextView true_text = (TextView) window.findViewById(R.id.true_text);
            true_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm rebuilds the label and reloads from page 1 using the date fields
                    // last written by the picker. If the picker was never moved, the values from
                    // initView are reused.
                    shouzhiDate.setText(begin_year + "年" + select_month + "月");
                    contents_all.clear();
                    page=1;
                    refreshList();
                    dialog_begindate.dismiss();
                }
            });
            DatePicker datePicker = (DatePicker) window.findViewById(R.id.dpPicker);
            // Stops the picker's inner fields from taking focus.
            datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            datePicker.init(Integer.parseInt(begin_year), Integer.parseInt(begin_month), Integer.parseInt(begin_day),
                    new DatePicker.OnDateChangedListener() {

                        @Override
                        public void onDateChanged(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so adding one gives the calendar month.
                            // Example: picking June gives monthOfYear 5 and month 6, so
                            // select_month becomes "6" with no padding and begin_month becomes
                            // "06".
                            int month = monthOfYear + 1;
                            String dialog_monthOfYear = (month < 10) ? "0" + month : "" + month;
                            String dialog_dayOfMonth = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                            begin_year = "" + year;
                            select_month = "" + month;
                            begin_month = dialog_monthOfYear;
                            begin_day = dialog_dayOfMonth;

                        }
                    });
        } else {
            dialog_begindate.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The date row is the only view routed here.
            case R.id.shouzhi_rl:
                showActiveBeginDateDialog();
                break;
        }
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The clear, page reset and reload run after two seconds. The indicator is closed
            // right after the request is enqueued, not when the response arrives.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    contents_all.clear();
                    page=1;
                    refreshList();
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The page advances before the request, and loadMoreList's failure callback
                    // steps it back if that page is still current.
                    page++;
                    loadMoreList();
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
