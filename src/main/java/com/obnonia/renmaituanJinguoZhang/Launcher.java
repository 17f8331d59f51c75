/*
 * Picks the startup route from saved preferences. On first launch it sets "isFirst" and opens
 * StartActivity. With no saved "userId" it opens LoginBeginActivity. Otherwise it shows the cached
 * "advertisement" through getAdvertisement, which starts the KEY_ADVERTISEMENT timer. For a video,
 * that timer starts only once playback completes. onEventMainThread counts that timer's ticks down
 * from advertisementTime and opens MainActivity at zero, and the skip button stops the timer and
 * opens MainActivity at once.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.SystemIntroductionConfigResponse;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.EventTimeTicker;
import com.obnonia.renmaituanJinguoZhang.util.ImageTools;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.TimeTickerUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

public class Launcher extends BaseMapActivity {

    private ImageView ivPic;
    private VideoView vVideo;
    private TextView btnSkip;
    private TextView tvContent;
    /**
     * Countdown shown on the skip button, lowered once per KEY_ADVERTISEMENT tick: the first tick
     * shows 5s, and the sixth reaches 0 and leaves the screen.
     */
    private int advertisementTime = 6;
    private String uid;

    @Override
    public int bindLayout() {
        return R.layout.activity_launcher;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        MyApplication app = ((MyApplication) getApplication());
        MyApplication.getAppVersionName(this);
        hiddeTitleBar();
        ivPic = (ImageView) findViewById(R.id.ivPic);
        btnSkip = (TextView) findViewById(R.id.btnSkip);
        vVideo = (VideoView) findViewById(R.id.vVideo);
        tvContent = (TextView) findViewById(R.id.tvContent);
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOperation().forward(MainActivity.class);
                TimeTickerUtil.getInstace().stopTimer("KEY_ADVERTISEMENT");
                finish();
            }
        });
        // An empty "isFirst" means the app was never started before; the flag is saved before
        // forwarding so the next launch takes the else branch.
        if (StringUtils.isEmptyString(ToolSp.getString("isFirst", ""))) {
            //首次启动
            ToolSp.saveString("isFirst", "true");
            getOperation().forward(StartActivity.class);
            finish();
        } else {
            //登录状态
            uid = ToolSp.getString("userId", "");
            if (StringUtils.isEmptyString(uid)) {
                //未登录
                getOperation().forward(LoginBeginActivity.class);
                finish();
            } else {
                // Only checks that a cached advertisement exists; parsing and the choice of
                // display happen in getAdvertisement.
                String strimg = ToolSp.getString("advertisement", "");
                if (StringUtils.isEmptyString(strimg)) {
                    getOperation().forward(MainActivity.class);
                    finish();
                } else {
                    getAdvertisement();
                }
            }
        }
    }

    /**
     * 播放广告视频
     *
     * @param path
     */
    private void playVideo(String path) {
        Uri uri = Uri.parse(path);
        // The listener starts the countdown only when the video ends, so a video ad plays in full
        // before the skip countdown begins.
        vVideo.setOnCompletionListener(new MyPlayerOnCompletionListener());
        vVideo.setVideoURI(uri);
        vVideo.start();
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            TimeTickerUtil.getInstace().startTimer("KEY_ADVERTISEMENT");
        }
    }

    public void getAdvertisement() {
        String sting = ToolSp.getString("advertisement", "");
        SystemIntroductionConfigResponse ad = ToolFastJson.stringToObject(sting, SystemIntroductionConfigResponse
                .class);
        // A cache that fails to parse or has no analysis type falls back to MainActivity instead
        // of showing a blank ad screen.
        if (ad == null || StringUtils.isEmptyString(ad.getAnalysisType())) {
            getOperation().forward(MainActivity.class);
            finish();
            return;
        }
        if (ad.getAnalysisType().equals("IMAGE_PATH")) {
            //图片
            Bitmap bitmap = ImageTools.stringtoBitmap(ad.getContent());
            ivPic.setImageBitmap(bitmap);
            TimeTickerUtil.getInstace().startTimer("KEY_ADVERTISEMENT");
        } else if (ad.getAnalysisType().equals("URL")) {
            //广告地址
            WebViewActivity.start(getContext(), ad.getName(), "", ad.getContent());
            TimeTickerUtil.getInstace().startTimer("KEY_ADVERTISEMENT");
        } else if (ad.getAnalysisType().equals("HTML_CODE")) {
            //富文本
            TimeTickerUtil.getInstace().startTimer("KEY_ADVERTISEMENT");
            tvContent.setText(Html.fromHtml(ad.getContent()));
            ivPic.setVisibility(View.GONE);
        } else if (ad.getAnalysisType().equals("VIDEO_PATH")) {
            //视频
            String fileName = ad.getContent().substring(ad.getContent().lastIndexOf("/") + 1);
            String videoFile = ConstantUtil.DB_FILE + "advertisement/" + fileName;
            File file = new File(videoFile);
            // If the video has not been saved locally, the ad is skipped and MainActivity opens
            // directly.
            if (file.exists()) {
                ivPic.setVisibility(View.GONE);
                playVideo(videoFile);
            } else {
                getOperation().forward(MainActivity.class);
                finish();
            }
        } else if (ad.getAnalysisType().equals("FUNCTION_CODE")) {
            // FUNCTION_CODE shows nothing extra here and only runs the countdown over the default
            // layout.
            TimeTickerUtil.getInstace().startTimer("KEY_ADVERTISEMENT");
        } else {
            getOperation().forward(MainActivity.class);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(EventTimeTicker event) {
        // Ticker events may come for other keys, so only ticks reported for KEY_ADVERTISEMENT
        // lower the countdown.
        if (TimeTickerUtil.getInstace().isTick("KEY_ADVERTISEMENT")) {
            advertisementTime--;
            btnSkip.setText(getString(R.string.click_skip) + advertisementTime + "s");
            // Equality works because the count drops by exactly one per tick and the timer is
            // stopped here, so it never goes below zero.
            if (advertisementTime == 0) {
                getOperation().forward(MainActivity.class);
                TimeTickerUtil.getInstace().stopTimer("KEY_ADVERTISEMENT");
                finish();
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
