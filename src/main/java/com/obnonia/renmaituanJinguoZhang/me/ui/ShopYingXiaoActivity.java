/*
 * Shows a merchant's pushed-message history as a paged list and lets the merchant send a new
 * message scheduled through a date-time picker. doBusiness loads page 1 through refreshList, which
 * appends the results to contents_all and attaches the adapter. Each pull on the SpringView header
 * fetches the next page through loadMoreList, which appends to the same list. A successful send
 * clears contents_all, resets page to 1 and reloads from the start. All requests are asynchronous
 * Retrofit calls that send the merchantCode from the launching bundle and a bearer token.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ProducYingXiaotListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.YingXiaoResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.DateTimePicker;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopYingXiaoActivity extends BaseMapActivity implements SpringView.OnFreshListener, View.OnClickListener {
    private SpringView springView;
    private ToolLoadView helper;
    /**
     * Required bundle value that identifies the merchant in every list and send request.
     */
    private String merchantCode;
    private ProducYingXiaotListAdapter producYingXiaotListAdapter;
    private ListView list;
    private Context mContext;
    private EditText sendMsg;
    private TextView sendBtn;
    /**
     * Passed to the adapter in initview, so it must already be read from the bundle when initview
     * runs.
     */
    private String logo;
    private DateTimePicker picker;
    /**
     * Holds the text from the latest click on the send button; the picker listener reads this
     * field, not a copy, so a reused picker sends the newest text.
     */
    private String msg;
    /**
     * Every page fetched since the last reset, in arrival order; the adapter is rebound to this
     * whole list after each response.
     */
    private List<YingXiaoResultEntity.ContentBean> contents_all = new ArrayList<>();
    /**
     * Number of the last page requested; it starts at 1, moves up on each pull and moves back
     * after a failed load.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Captured once when the activity is created, so each time the picker opens it is preset to
     * that moment, not to the time of the click.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_yingxiao;
    }

    @Override
    public void initParms(Bundle parms) {
        merchantCode = parms.getString("merchantCode");
        logo = parms.getString("logo");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("推送消息", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        initview();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        // Loads the first page; the adapter is not attached to the ListView until this request's
        // response arrives.
        refreshList(page, pagesize);
    }

    public void initview() {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        sendMsg = (EditText) findViewById(R.id.send_msg);
        sendBtn = (TextView) findViewById(R.id.send_btn);
        sendBtn.setOnClickListener(this);

        list = (ListView) findViewById(R.id.jifen_list);

        // Built here but only set on the ListView inside refreshList.
        producYingXiaotListAdapter = new ProducYingXiaotListAdapter(ShopYingXiaoActivity.this, logo);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                msg = sendMsg.getText().toString();
                // An empty message never opens the picker; a toast asks the user to enter text
                // instead.
                if (ToolValidate.isNotEmpty(msg)) {
                    if (picker == null) {
                        // The picker is created lazily on the first valid send and then reused, so
                        // the listener below is registered only once.
                        picker = new DateTimePicker(this, 3);
                        // Years offered run from the current year to ten years later.
                        picker.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);
                        // Month is shifted by one because Calendar months start at 0 while the
                        // picker expects 1 to 12.
                        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                            @Override
                            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                                Log.e("year", "" + year);
                                if (ToolValidate.isNotEmpty(year)) {
                                    // Builds the send time by joining the picked parts as
                                    // year-month-day, then a literal T, then hour:minute, keeping
                                    // whatever padding the picker supplies.
                                    sendMsg(msg, year + "-" + month + "-" + day + "T" + hour + ":" + minute);
                                } else {
                                    // With no year picked, nothing is sent; the picker is preset
                                    // again and reopened.
                                    picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                                    picker.show();
                                }
                            }
                        });
                        picker.show();
                    } else {
                        if (picker.isShowing()) {
                            // Dismissing first keeps show from being called on a dialog that is
                            // already visible.
                            picker.dismiss();
                        }
                        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                        picker.show();
                    }
                } else {
                    ToolToast.showShort(ShopYingXiaoActivity.this, "请输入发送内容~");
                }
                break;
        }

    }

    private void sendMsg(String msg, String formatstr) {
        Log.e("msg", msg);
        Log.e("formatstr", formatstr);

        // Sends the text and scheduled time for this merchant; a failed request is ignored, so the
        // input keeps its text and no toast appears.
        Call<String> call = DataEngine.getServiceApiByClass(NetWorkService.class).sendYingXiaoMsg("Bearer " + ConstantUtil.TOKEN, merchantCode, msg, formatstr);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // After the server accepts the message, the input is cleared and the list is rebuilt
                // from page 1. Clearing contents_all before refreshList() keeps old items from being
                // appended twice.
                if (!response.isSuccessful()) {
                    return;
                }
                sendMsg.setText("");
                ToolToast.showShort(ShopYingXiaoActivity.this, "信息发送成功~");
                page=1;
                contents_all.clear();
                refreshList(page,pagesize);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void refreshList(int page, int pagesize) {
        Call<YingXiaoResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).shopYingXiaoList("Bearer " + ConstantUtil.TOKEN, merchantCode, page, pagesize);
        call.enqueue(new Callback<YingXiaoResultEntity>() {
            @Override
            public void onResponse(Call<YingXiaoResultEntity> call, Response<YingXiaoResultEntity> response) {
                // Only a non-null body is used; an error response or a failure leaves the list as
                // it was.
                if (response.body() != null) {
                    YingXiaoResultEntity yingXiaoResultEntity = response.body();
                    if (yingXiaoResultEntity != null) {
                        List<YingXiaoResultEntity.ContentBean> listBeans = yingXiaoResultEntity.getContent();
                        contents_all.addAll(listBeans);
                        producYingXiaotListAdapter.bindData(contents_all);
                        // Setting the adapter here attaches it on the first load; later calls set
                        // the same adapter again.
                        list.setAdapter(producYingXiaotListAdapter);
                        producYingXiaotListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<YingXiaoResultEntity> call, Throwable t) {

            }
        });

    }

    /**
     * Unlike refreshList it does not set the adapter, so it relies on refreshList having attached
     * it already.
     */
    private void loadMoreList(final int page, int pagesize) {
        Call<YingXiaoResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).shopYingXiaoList("Bearer " + ConstantUtil.TOKEN, merchantCode, page, pagesize);
        call.enqueue(new Callback<YingXiaoResultEntity>() {
            @Override
            public void onResponse(Call<YingXiaoResultEntity> call, Response<YingXiaoResultEntity> response) {
                if (response.body() != null) {
                    YingXiaoResultEntity yingXiaoResultEntity = response.body();
                    if (yingXiaoResultEntity != null) {
                        List<YingXiaoResultEntity.ContentBean> listBeans = yingXiaoResultEntity.getContent();
                        contents_all.addAll(listBeans);
                        producYingXiaotListAdapter.bindData(contents_all);
                        producYingXiaotListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<YingXiaoResultEntity> call, Throwable t) {
                // Rolls back page so that the next pull asks for the same page again, but only if
                // page has not moved since this request. Example: a request for page 3 fails while
                // page is still 3, so page becomes 2 and the next pull requests 3 again.
                if (ShopYingXiaoActivity.this.page == page) {
                    ShopYingXiaoActivity.this.page = page - 1;
                }
            }
        });

    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // After a 2000 ms delay, page is raised and the next page is requested. The spinner
            // stops as soon as the request is queued, without waiting for its response.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page++;
                    loadMoreList(page, pagesize);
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
}
