/*
 * Shows the web page given by the weburl bundle value in a WebView under a fixed title bar.
 * JavaScript, DOM storage, file access and built-in zoom are turned on, and the page opens at 85
 * percent scale. The custom client loads every link in this same view.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class StoreInHeTongActivity extends BaseMapActivity {
    private WebView webView;
    private Context mContext;
    private String weburl;

    @Override
    public int bindLayout() {
        return R.layout.activity_ruzhu_hetong;
    }

    @Override
    public void initParms(Bundle parms) {
        // The page address comes from the launching bundle; nothing here checks that it is
        // present.
        weburl = (String) parms.get("weburl");

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("商家入驻合同", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(weburl);
        // The value is a percentage, so 85 shows the page at 85 percent of its size.
        webView.setInitialScale(85);

        webView.setWebViewClient(new webViewClient());

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }


    private class webViewClient extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps each followed link inside this WebView
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
