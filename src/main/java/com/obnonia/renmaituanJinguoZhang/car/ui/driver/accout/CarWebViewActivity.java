/*
 * Shows a page built from a share entity and lets the user share it. The caller passes a title and
 * a JSON string; the JSON is parsed into a ShareStrategyEntity, and that entity's image-path value
 * is rendered as HTML in a WebView. initView reads the entity that initParms stored, so initParms
 * must run first. Loading progress drives the progress bar, and the page's own title replaces the
 * one that was passed in. The title bar's share icon opens a share dialog built from the same
 * entity.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.ShareStrategyEntity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class CarWebViewActivity extends BaseActivity {

    /**
     * Assigned in initView; null before it runs.
     */
    WebView tvHtml;
    ProgressBar progressBar;


    /**
     * Built on the first share tap and reused after that, so every later tap shows the same dialog
     * instance.
     */
    private ToolShareDialog toolShareDialog;//分享工具dialog
    private  ShareStrategyEntity shareStrategyEntity;//接受分享实体
    private String title;

    /**
     * shareEntity must be the JSON form of a ShareStrategyEntity, because initParms parses it back
     * into that class.
     */
    public static void start(Context context, String title, String shareEntity){
        Intent intent = new Intent(context,CarWebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("shareEntity",shareEntity);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initParms(Bundle parms) {
        title  = parms.getString("title");
        String sharestr = parms.getString("shareEntity");
        // If the string does not parse, the entity may stay null, and the share button then does
        // nothing.
        shareStrategyEntity = ToolFastJson.stringToObject(sharestr,ShareStrategyEntity.class);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
         tvHtml = (WebView)findViewById(R.id.tv_html);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);

        // The image-path value is loaded as HTML markup rather than fetched as a URL. The base URL
        // is null, so relative links inside it have no real page to resolve against.
        tvHtml.loadDataWithBaseURL(null,shareStrategyEntity.getImgPath(), "text/html", "utf-8", null);
        tvHtml.getSettings().setJavaScriptEnabled(true);
        tvHtml.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again, so a new load brings
                // the bar back.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Overwrites the field as well as the window title, replacing the title that came
                // from the intent.
                CarWebViewActivity.this.title = title;
                setWindowTitle(title);
            }
        });
        initTitleBar(title, R.mipmap.share_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareStrategyEntity!=null) {
                    if (toolShareDialog==null) {
                        // The user id is appended straight onto the share URL. The thumbnail URL
                        // gets a resize query that asks the image host for a picture fitted within
                        // 100 by 100.
                        toolShareDialog = new ToolShareDialog(CarWebViewActivity.this, shareStrategyEntity.getUrl()+ConstantUtil.USERID, shareStrategyEntity.getTitle(),shareStrategyEntity.getThumbnailPath()+"?x-oss-process=image/resize,m_lfit,h_100,w_100", shareStrategyEntity.getDescription());
                    }
                    toolShareDialog.showDialog();
                }
            }
        });
        titleBar.setButtomLine(0);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


}
