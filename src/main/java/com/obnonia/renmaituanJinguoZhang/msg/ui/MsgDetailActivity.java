/*
 * Shows a single web page in a WebView. initParms stores the "url" extra. initView styles the
 * title bar and status bar in the yellow title colour, configures the WebView and loads that url.
 * The inner client keeps links the user follows inside the same WebView.
 */
package com.obnonia.renmaituanJinguoZhang.msg.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

/**
 * 消息详情
 */

public class MsgDetailActivity extends BaseMapActivity{


    private Context mContext;
    private WebView webView;
    private String  url;
    @Override
    public int bindLayout() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The url stored here is the one initView loads, so it has to be set before initView runs.
        url=(String) parms.get("url");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The back arrow in the title bar only finishes this activity.
        initBackTitleBar(getString(R.string.platform_rule), Gravity.CENTER, R.color.white_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.yellow_title_color));
        StatusBarUtil.setColor(MsgDetailActivity.this,getResources().getColor(R.color.yellow_title_color), 0);
        webView=(WebView)this.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持JS
        settings.setAllowFileAccess(true);//设置可以访问文件
        // File access stays on, but pages opened from file URLs may not read other files or
        // cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);//设置网页图片是否加载
        settings.setBlockNetworkLoads(false);//设置是否禁止所有网络
        // DOM storage is enabled for pages that rely on localStorage or sessionStorage.
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new webViewClient());
    }

    @Override
    public void doBusiness(Context mContext) {
            this.mContext=mContext;

    }

    /**
     * The override loads the url itself and returns true, so a link the user follows opens in this
     * WebView instead of being handed to another app.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用WebView加载显示url
            view.loadUrl(url);
            //返回true
            return true;
        }
    }
}
