/*
 * Shows either a web page or HTML fetched from the server inside a WebView, with a progress bar
 * and a title bar. Callers launch it through start, whose three extras initParms reads back. init
 * sets the title and configures the WebView, and doBusiness then loads the HTML for a code type or
 * a plain URL. Once a page reports its own title, that title replaces the title bar text. Back
 * presses step through WebView history past blank entries before closing, and onDestroy clears
 * cookies and cache and then destroys the WebView after a delay.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryWanFaEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DownloadListener so that initWebView can register the activity itself to receive
 * download requests from its WebView.
 */
public class WebViewActivity extends BaseDriverActivity implements DownloadListener {

    /**
     * Title passed in the intent; setBannerTitle also reads it, and init uses it until the page
     * supplies its own title.
     */
    private String title;

    @BindView(R.id.tv_html)
    WebView tvHtml;
    /**
     * Not bound by the annotation above, unlike tvHtml. It is null until init looks it up, and the
     * chrome client's progress callback depends on it.
     */
    ProgressBar progressBar;

    /**
     * Code type that selects server-side HTML content; when it is non-empty it takes precedence
     * over htmlurl in doBusiness.
     */
    private String htmlCodeType;

    /**
     * Address loaded directly, but only when htmlCodeType is empty.
     */
    private String htmlurl;

    /**
     * Pass htmlCodeType to show server HTML, or leave it empty and pass htmlurl to open a page.
     * The extra keys must match the ones initParms reads.
     */
    public static void start(Context context, String title, String htmlCodeType, String htmlurl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("htmlCodeType", htmlCodeType);
        intent.putExtra("htmlurl", htmlurl);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Keys match those written by start; a missing extra is read back as null.
        title = parms.getString("title");
        htmlCodeType = parms.getString("htmlCodeType");
        htmlurl = parms.getString("htmlurl");
    }

    @Override
    public void init() {
        super.init();
        if (ToolValidate.isNotEmpty(title)) {
            // Long titles are cut to 17 characters: a 20-character title keeps its first 14
            // characters plus "...", while a title of exactly 17 characters is shown whole.
            titleBar.setTitle(title.length() > 17 ? title.substring(0, 14) + "..." : title);
        }
        // Must run before initWebView, because the progress callback registered there uses this
        // bar.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        initWebView();
    }

    private void initWebView() {
        tvHtml.setDownloadListener(this);
        WebSettings webSetting = tvHtml.getSettings();
        webSetting.setBuiltInZoomControls(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);//启用h5本地存储
        // Every load bypasses the HTTP cache and goes to the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDatabaseEnabled(true);//开启数据库
        tvHtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each navigation in this same WebView; returning true tells the WebView the
                // URL has been handled, so it is not handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        tvHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only when progress reaches 100; any lower value shows it and
                // updates it, for example 40 shows the bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title overrides the one from the intent and is truncated by the
                // same rule as in init.
                titleBar.setTitle(title.length() > 17 ? title.substring(0, 14) + "..." : title);
            }
        });
    }

    @Override
    public void doBusiness() {
        // The code type wins when both values are present; if both are empty, nothing is loaded.
        if (ToolValidate.isNotEmpty(htmlCodeType)) {
            getH5Data(htmlCodeType);
        } else if (ToolValidate.isNotEmpty(htmlurl)) {
            tvHtml.loadUrl(htmlurl);
        }
    }

    @Override
    public String setBannerTitle() {
        return title != null ? title : "";
    }

    /**
     * 获取h5数据
     */
    private void getH5Data(String htmlCodeType) {
        Call<LotteryWanFaEntity> call;
        // With a token, the rule endpoint is called with a Bearer authorization header; without
        // one, the public endpoint is used with the same code type.
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getRuleH5("Bearer " + ConstantUtil.TOKEN, htmlCodeType);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getWanFa(htmlCodeType);
        }
        call.enqueue(new Callback<LotteryWanFaEntity>() {
            @Override
            public void onResponse(Call<LotteryWanFaEntity> call, Response<LotteryWanFaEntity> response) {
                // The content is loaded only when there is a body, its content is non-empty, and
                // the view reference is set.
                if (response.body() != null) {
                    LotteryWanFaEntity entity = response.body();
                    if (ToolValidate.isNotEmpty(entity.getContent())) {
                        if (tvHtml != null) {
                            // With a null base URL and history URL, the WebView records this
                            // content as about:blank, which is one of the entries onKeyDown skips
                            // when going back.
                            tvHtml.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
                        }
                    }
                }
            }

            // On a failed request nothing is shown or retried, and the WebView stays as it was.
            @Override
            public void onFailure(Call<LotteryWanFaEntity> call, Throwable t) {

            }
        });
    }


    /**
     * Created with the activity on its thread's looper; it is used only to delay the WebView's
     * destroy in onDestroy.
     */
    Handler handler = new Handler();

    /**
     * 最后处理zoom control
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createInstance must be called before CookieSyncManager.getInstance, which otherwise
        // throws; removeAllCookie clears the cookies of every WebView in the app, not just this
        // page.
        android.webkit.CookieSyncManager.createInstance(this);
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.removeAllCookie();
        android.webkit.CookieSyncManager.getInstance().sync();
        // Detaching the clients stops late progress or title callbacks from touching the progress
        // bar and title bar during teardown.
        tvHtml.setWebChromeClient(null);
        tvHtml.setWebViewClient(null);
        tvHtml.getSettings().setJavaScriptEnabled(false);
        tvHtml.clearCache(true);
        tvHtml.setVisibility(View.GONE);
        tvHtml.removeAllViews();
        if (tvHtml != null) {
            tvHtml.getSettings().setBuiltInZoomControls(true);
            tvHtml.setVisibility(View.GONE);
            // destroy is postponed for the zoom-controls timeout so the built-in zoom controls
            // enabled above can finish before the WebView is torn down.
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            handler.postDelayed(new Runnable() {
                public void run() {
                    tvHtml.destroy();
                }
            }, timeout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tvHtml.onPause();
        // pauseTimers applies to every WebView in the process; onResume undoes it.
        tvHtml.pauseTimers();//通知内核暂停所有的动作，比如DOM的解析、plugin的执行、JavaScript执行。
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timers are resumed before the view, in the reverse order of onPause.
        tvHtml.resumeTimers();
        tvHtml.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes to the base activity.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The snapshot is read by index relative to the current entry, and negative offsets reach
        // back through older pages.
        WebBackForwardList mWebBackForwardList = tvHtml.copyBackForwardList();
        // 跳过空白页，回退到最近的有效页面
        for (int i = -1; tvHtml.canGoBackOrForward(i); i--) {
            // Blank entries are skipped. For history [A, about:blank, current] at index 2, offset
            // -1 hits the blank entry and continues, then offset -2 finds A, so the WebView goes
            // back two steps.
            if (mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() + i).getUrl().equals("about:blank") || mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() + i).getUrl().equals("data:text/html;charset=utf-8;base64,")) {
                continue;
            }
            // Resets the cache mode so the page being returned to is fetched fresh from the
            // network.
            tvHtml.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            tvHtml.goBackOrForward(i);
            mWebBackForwardList.getItemAtIndex(-i).getUrl();
            return true;
        }
        // Closes the activity when there is no earlier non-blank page to return to.
        finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Hands the download URL to whichever app handles a view intent; the MIME type, size and
        // headers are not used.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
