/*
 * Loads one summary from the server and shows it as a two-rate arc bar, a list of rows and several
 * text fields. doBusiness starts the first request; refreshList sends it through Retrofit with the
 * bearer token and the "ALL" argument, and its callback fills the views that initview looked up.
 * The parsed response is kept in daPanResultEntity so the bar's click listener can later switch
 * the bar title between the produce_rate and thaw_rate labels. Pull-to-refresh clears the stored
 * rows and repeats the request after a delay, while load-more does nothing.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.MyDaPanListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.DaPanResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.progressBar.DPColorArcProgressBar;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered with springView in initview, so the pull gestures call onSpringRefresh and
 * onSpringLoadmore.
 */
public class ShopDaPanActivity extends BaseMapActivity implements SpringView.OnFreshListener {
    private ToolLoadView helper;
    private SpringView springView;

    private DPColorArcProgressBar bar1;
    private RelativeLayout dpJdRl;

    private ListView list;
    private MyDaPanListAdapter myDaPanListAdapter;
    /**
     * Rows collected from every successful response; only onSpringRefresh clears it, so each fetch
     * adds to what is already there.
     */
    private List<DaPanResultEntity.ListBean> contents_all = new ArrayList<>();

    private TextView xiaNum, xiaYjd, xiaZjf;
    private TextView dpRili;

    /**
     * Last response body; null until the first non-null body arrives, and the bar's click listener
     * does nothing while it is null.
     */
    private DaPanResultEntity daPanResultEntity;

    private int page = 1;
    private int pagesize = 10;
    /**
     * Chooses which rate the next tap on bar1 shows: 1 means the produce rate is shown next and i
     * becomes 2, while 2 means the thaw rate is shown next and i returns to 1.
     */
    private int i = 1;
    private Context mContext;

    @Override
    public int bindLayout() {
        return R.layout.activity_dapan;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        this.themeStyle = TitleBar.THEME_STYLE.YELLOW_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.me_dapan), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopDaPanActivity.this.finish();
            }
        });
        setButtomLine(View.GONE);

        initview();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        // Issues the first request. Its callback writes into the views found in initview, so they
        // must already be set when the response arrives.
        refreshList();
    }

    public void initview() {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        dpJdRl = (RelativeLayout) findViewById(R.id.dp_jd_rl);
        bar1 = (DPColorArcProgressBar) findViewById(R.id.bar1);
        // Each tap switches the title between the produce rate and the thaw rate
        bar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daPanResultEntity == null) {
                    return;
                }
                // After a load the thaw title is written last, so i starting at 1 makes the first
                // tap switch to the produce rate.
                if (i == 1) {
                    i = 2;
                    if (ToolValidate.isNotEmpty(daPanResultEntity.getInflowRate())) {
                        // The "∞" value is labelled 0% in the title, even though the load path
                        // fills the bar completely for it.
                        if ("∞".equals(daPanResultEntity.getInflowRate())) {
                            bar1.setTitleTogglen(getString(R.string.produce_rate), "0%");
                        } else {
                            // The rate string is a fraction. For example, "1.5" gives 150.0 before
                            // formatting, and any resulting count above 100 is shown as 100%. A
                            // non-numeric rate makes parseFloat throw, and parseInt throws unless
                            // formatZhengMoney returns an integer string.
                            float ff = Float.parseFloat(daPanResultEntity.getInflowRate()) * 100;
                            int count = Integer.parseInt(ToolValidate.formatZhengMoney(ff + ""));
                            if (count > 100) {
                                bar1.setTitleTogglen(getString(R.string.produce_rate), "100%");
                            } else {
                                bar1.setTitleTogglen(getString(R.string.produce_rate), count + "%");
                            }
                        }
                    } else {
                        bar1.setTitleTogglen(getString(R.string.produce_rate), "0%");
                    }
                } else {
                    i = 1;

                    if (ToolValidate.isNotEmpty(daPanResultEntity.getThawRate())) {
                        if ("∞".equals(daPanResultEntity.getThawRate())) {
                            bar1.setTitleTogglen(getString(R.string.thaw_rate), "0%");
                        } else {
                            float ff = Float.parseFloat(daPanResultEntity.getThawRate()) * 100;
                            int count = Integer.parseInt(ToolValidate.formatZhengMoney(ff + ""));
                            if (count > 100) {
                                bar1.setTitleTogglen(getString(R.string.thaw_rate), "100%");
                            } else {
                                bar1.setTitleTogglen(getString(R.string.thaw_rate), count + "%");
                            }
                        }
                    } else {
                        bar1.setTitleTogglen(getString(R.string.thaw_rate), "0%");
                    }
                }

            }
        });
        list = (ListView) findViewById(R.id.jifen_list);
        // The adapter is created empty; the list only gets it once a response with a non-null list
        // arrives.
        myDaPanListAdapter = new MyDaPanListAdapter(ShopDaPanActivity.this);

        xiaNum = (TextView) findViewById(R.id.xia_num);
        xiaYjd = (TextView) findViewById(R.id.xia_yjd);
        xiaZjf = (TextView) findViewById(R.id.xia_zjf);
        dpRili = (TextView) findViewById(R.id.dp_rili);
    }

    private void refreshList() {

        // The call is enqueued, so it runs asynchronously; both callback methods touch views and
        // the activity's fields.
        Call<DaPanResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getDaPanList("Bearer " + ConstantUtil.TOKEN, "ALL");
        call.enqueue(new retrofit2.Callback<DaPanResultEntity>() {

            @Override
            public void onResponse(Call<DaPanResultEntity> call, Response<DaPanResultEntity> response) {
                // A null body, as with an error status, is ignored without any message, and the
                // previous content stays on screen.
                if (response.body() != null) {
                    daPanResultEntity = response.body();
                    if (daPanResultEntity != null) {
                        List<DaPanResultEntity.ListBean> contents = daPanResultEntity.getList();
                        if (contents != null) {
                            contents_all.addAll(contents);

                            // The whole accumulated list is rebound and the adapter reattached on
                            // every response.
                            myDaPanListAdapter.bindData(contents_all);
                            list.setAdapter(myDaPanListAdapter);
                        }


                        // The maximum is 1.0, so both rates are drawn as fractions of one. The "∞"
                        // case draws a full bar, while other values go to the bar unclamped; only
                        // the title text is capped at 100%.
                        bar1.setMaxValues(1.f);
                        if (ToolValidate.isNotEmpty(daPanResultEntity.getInflowRate())) {
                            if ("∞".equals(daPanResultEntity.getInflowRate())) {
                                bar1.setCurrentValues(1.f);
                                bar1.setTitleTogglen(getString(R.string.produce_rate), "0%");
                            } else {
                                bar1.setCurrentValues(Float.parseFloat(daPanResultEntity.getInflowRate()));
                                float ff = Float.parseFloat(daPanResultEntity.getInflowRate()) * 100;
                                int count = Integer.parseInt(ToolValidate.formatZhengMoney(ff + ""));
                                if (count > 100) {
                                    bar1.setTitleTogglen(getString(R.string.produce_rate), "100%");
                                } else {
                                    bar1.setTitleTogglen(getString(R.string.produce_rate), count + "%");
                                }
                            }
                        } else {
                            bar1.setCurrentValues(0.f);
                            bar1.setTitleTogglen(getString(R.string.produce_rate), "0%");
                        }
                        // The second arc is set from the thaw rate with the same rules as the
                        // inflow rate. Its title is written after the produce title, so the thaw
                        // label is the one left showing.
                        if (ToolValidate.isNotEmpty(daPanResultEntity.getThawRate())) {
                            if ("∞".equals(daPanResultEntity.getThawRate())) {
                                bar1.setLiMianCurrentValues(1.f);
                                bar1.setTitleTogglen(getString(R.string.thaw_rate), "0%");
                            } else {
                                bar1.setLiMianCurrentValues(Float.parseFloat(daPanResultEntity.getThawRate()));
                                float ff = Float.parseFloat(daPanResultEntity.getThawRate()) * 100;
                                int count = Integer.parseInt(ToolValidate.formatZhengMoney(ff + ""));
                                if (count > 100) {
                                    bar1.setTitleTogglen(getString(R.string.thaw_rate), "100%");
                                } else {
                                    bar1.setTitleTogglen(getString(R.string.thaw_rate), count + "%");
                                }
                            }
                        } else {
                            bar1.setLiMianCurrentValues(0.f);
                            bar1.setTitleTogglen(getString(R.string.thaw_rate), "0%");
                        }
                        // Only null hides the serial number; an empty string still shows the label
                        // with nothing after it.
                        if (daPanResultEntity.getIntegralSerialNumber() != null) {
                            xiaNum.setText(getString(R.string.next_thaw_ordernum) + daPanResultEntity.getIntegralSerialNumber());
                            xiaNum.setVisibility(View.VISIBLE);
                        } else {
                            xiaNum.setVisibility(View.GONE);
                        }
                        // An empty or missing sum is shown as "0" rather than passed to
                        // formatMoney.
                        if (ToolValidate.isNotEmpty(daPanResultEntity.getThawSum())) {
                            xiaYjd.setText(getString(R.string.thawd, ToolValidate.formatMoney(daPanResultEntity.getThawSum())));
                        } else {
                            xiaYjd.setText(getString(R.string.thawd, "0"));
                        }

                        if (ToolValidate.isNotEmpty(daPanResultEntity.getInflowSum())) {
                            xiaZjf.setText(getString(R.string.produce_all_jifen, ToolValidate.formatMoney(daPanResultEntity.getInflowSum())));
                        } else {
                            xiaZjf.setText(getString(R.string.produce_all_jifen, "0"));
                        }
                        if (ToolValidate.isNotEmpty(daPanResultEntity.getIntegralSerialNumberMantissa())) {
                            // A value of "-1", like an empty one, hides both the text and the
                            // dp_jd_rl container; any other value is shown as it is.
                            if ("-1".equals(daPanResultEntity.getIntegralSerialNumberMantissa())) {
                                dpRili.setVisibility(View.GONE);
                                dpJdRl.setVisibility(View.GONE);
                            } else {
                                dpJdRl.setVisibility(View.VISIBLE);
                                dpRili.setVisibility(View.VISIBLE);
                                dpRili.setText(daPanResultEntity.getIntegralSerialNumberMantissa());
                            }
                        } else {
                            dpRili.setVisibility(View.GONE);
                            dpJdRl.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<DaPanResultEntity> call, Throwable t) {
                // On a transport failure only a toast appears; the list and bar keep whatever the
                // last successful load put there.
                ToolToast.showFailShort(ShopDaPanActivity.this, getString(R.string.servers_in_charge));
            }
        });
    }

    @Override
    public void onSpringRefresh() {

        if (ToolNetwork.checkNetwork()) {
            // The clear and the new request run 2000 ms after the pull, on a Handler created on
            // the calling thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    page = 1;
                    // Clearing first keeps the refetch from appending duplicates of the rows
                    // already shown.
                    contents_all.clear();
                    refreshList();
                    // The refresh header closes as soon as the request is queued, not when the
                    // response arrives.
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            // With no network the header is closed at once and no request is made.
            springView.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onSpringLoadmore() {
    }
}
