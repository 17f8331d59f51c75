/*
 * Displays HTML content, fetched for the code "CQSSC_" joined with ConstantUtil.WANFA_CODE, in a
 * WebView inside a pull-to-refresh SpringView. doBusiness fetches the content once. A pull refresh
 * fetches it again after a two-second delay, but only when the network check passes and
 * ConstantUtil.ISLOGIN is set. Requests carry a Bearer header only when ConstantUtil.TOKEN is
 * non-empty. Failures are ignored and leave the current page in place.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryWanFaEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiShiCaiWanFaFragment extends BaseFragment implements SpringView.OnFreshListener {


    private ToolLoadView helper;
    private SpringView springView;
    private WebView tvHtml;

    public static ShiShiCaiWanFaFragment getInstance(String title) {
        return new ShiShiCaiWanFaFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shishicai_wanfa;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        tvHtml = (WebView) findViewById(R.id.tv_html);

    }

    @Override
    public void doBusiness(Context mContext) {
        refreshData();
    }


    private void refreshData() {
        Call<LotteryWanFaEntity> call;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            // The request code is "CQSSC_" followed by ConstantUtil.WANFA_CODE, so the content
            // shown follows that shared value at the time of each call.
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getWanFa("Bearer " + ConstantUtil.TOKEN, "CQSSC_" + ConstantUtil.WANFA_CODE);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getWanFa("CQSSC_" + ConstantUtil.WANFA_CODE);
        }
        call.enqueue(new Callback<LotteryWanFaEntity>() {
            @Override
            public void onResponse(Call<LotteryWanFaEntity> call, Response<LotteryWanFaEntity> response) {
                if (response.body() != null) {
                    LotteryWanFaEntity entity = response.body();
                    // Empty content leaves the WebView showing whatever it last loaded.
                    if (ToolValidate.isNotEmpty(entity.getContent())) {
                        // Loaded as a UTF-8 HTML string with no base URL. JavaScript and a
                        // WebChromeClient are switched on only here, after content has arrived.
                        tvHtml.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
                        tvHtml.getSettings().setJavaScriptEnabled(true);
                        tvHtml.setWebChromeClient(new WebChromeClient());
                    }

                }
            }

            @Override
            public void onFailure(Call<LotteryWanFaEntity> call, Throwable t) {

            }
        });

    }

    @Override
    public void onSpringRefresh() {
        // Without a network the header is closed at once. Otherwise it closes after two seconds,
        // whether or not a fetch was made.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ConstantUtil.ISLOGIN) {
                        refreshData();
                    }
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
