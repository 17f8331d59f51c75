/*
 * Shows the user's share screen. On start it requests share data with the saved login token, then
 * draws a QR code of the returned parent id. The code has the user's avatar in its centre when an
 * icon name is stored, or the launcher icon otherwise. A successful response is kept in
 * shareEntity, which both the QR drawing and the four share rows read, so the rows do nothing
 * until that response arrives. The avatar is fetched by a background AsyncTask, and the finished
 * QR bitmap is set on the image view on the main thread.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShareEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolQRCode;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的分享界面
 */
public class MyShareActivity extends BaseMapActivity implements
        View.OnClickListener {
    public static String TEST_IMAGE;
    private static final String FILE_NAME = "/share_obnonia.png";
    private Context mContext;
    private ShareEntity shareEntity;//分享
    private LinearLayout shareQzoneLl, shareWxLl, shareSinaLl, shareQqLl;
    private ImageView shareQr;// 二维码
    private ToolShareDialog toolShareDialog;
    private Bitmap bitmap;

    @Override
    public int bindLayout() {
        return R.layout.activity_me_share;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The back arrow in the title bar only finishes the activity, returning to the previous
        // screen.
        initBackTitleBar(getString(R.string.me_share), Gravity.CENTER,
                R.color.black_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        shareQr = ((ImageView) findViewById(R.id.share_qr));
        setTitleBgColor(getResources().getColor(R.color.white_color));
        shareQzoneLl = ((LinearLayout) findViewById(R.id.share_qzone_ll));
        shareQzoneLl.setOnClickListener(this);
        shareWxLl = ((LinearLayout) findViewById(R.id.share_wx_ll));
        shareWxLl.setOnClickListener(this);
        shareSinaLl = ((LinearLayout) findViewById(R.id.share_sina_ll));
        shareSinaLl.setOnClickListener(this);
        shareQqLl = ((LinearLayout) findViewById(R.id.share_qq_ll));
        shareQqLl.setOnClickListener(this);
        // 初始化分享dialog
        toolShareDialog = new ToolShareDialog(this);
        // 加载遮罩
        ToolProgressBar.showProgressBar(this,
                getString(R.string.please_wait));
        getShare();

    }



    private void getShare() {
        // The token is sent as the text "Bearer " followed by the stored token; for example, token
        // abc becomes "Bearer abc".
        Call<ShareEntity> call = DataEngine.getServiceApiByClass(
                NetWorkService.class).getShare("Bearer " + ConstantUtil.TOKEN);
        // enqueue runs the request off the main thread and calls back later, so initView returns
        // before shareEntity is set.
        call.enqueue(new retrofit2.Callback<ShareEntity>() {
            @Override
            public void onResponse(Call<ShareEntity> call,
                                   Response<ShareEntity> response) {
                // Only a non-null body is stored. A null body, as Retrofit gives for an error
                // status, leaves shareEntity null, and the share rows stay inert.
                if (response.body() != null) {
                    shareEntity = response.body();
                    shengCode(shareEntity.getParenId());
                } else {
                    ToolToast.showShort(MyShareActivity.this,
                            getString(R.string.get_share_error));
                }
            }

            // Network or conversion failures only show a toast, and shareEntity stays null.
            @Override
            public void onFailure(Call<ShareEntity> call, Throwable t) {
                // 提示Toast
                ToolToast.showFailShort(MyShareActivity.this,
                        getString(R.string.servers_in_charge));
            }
        });
    }
//生成二维码
    public void shengCode(String url){
        // With no avatar name (null or empty), the code is drawn at once at 500 px with the
        // launcher icon as its logo. Otherwise the avatar URL is the image base URL plus the
        // stored icon name, and the drawing is left to DownloadImageTask.
        if(ConstantUtil.USERICON==null ||ConstantUtil.USERICON.isEmpty()){
            bitmap= ToolQRCode.createQRCodeWithLogo(url,500,BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
            shareQr.setImageBitmap(bitmap);
        }else {
            //头像
            String imgurl = CommonUrl.BASEIMGURL + ConstantUtil.USERICON;
            new DownloadImageTask()
                    .execute(imgurl);
        }
        //隐藏遮罩
        ToolProgressBar.closeProgressBar();
    }

    /**
     * Loads the avatar bitmap on a worker thread, then builds the QR code with it in onPostExecute
     * on the main thread, where the image view can be touched.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap myBitmap = null;
            try {
                // get() blocks the worker thread until Glide has loaded the image, centre-cropped
                // to 500 by 500. That blocking is why the load sits in doInBackground and not on
                // the UI thread.
                myBitmap = Glide.with(MyShareActivity.this)
                        .load(params[0])
                        .asBitmap()
                        .centerCrop()
                        .into(500, 500).get();

            } catch (InterruptedException e) {
                // An interruption or a failed load leaves myBitmap null, which onPostExecute
                // treats as having no avatar.
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return myBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null avatar falls back to the launcher logo at 500 px.
            if (result != null) {
                // shareEntity is set here, because the task starts only from shengCode, which
                // onResponse calls after storing the body. This overload takes no size argument,
                // unlike the fallback branch.
                Bitmap bitmap = ToolQRCode.createQRCodeWithLogo(shareEntity.getParenId(),result);
                shareQr.setImageBitmap(bitmap);
            } else {
                Bitmap bitmap = ToolQRCode.createQRCodeWithLogo(shareEntity.getParenId(),500,BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
                shareQr.setImageBitmap(bitmap);
            }
        }
    }



    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        // All four rows load the same parent id, title and subtitle into the dialog and differ
        // only in the target id passed to setShareType. Taps before a successful response do
        // nothing.
        switch (v.getId()) {
            case R.id.share_qzone_ll:
                //朋友圈
                if (shareEntity != null) {
                    toolShareDialog.initParan(shareEntity.getParenId(),
                            shareEntity.getTitle(), shareEntity.getSubtitle());
                    toolShareDialog.setShareType(R.id.wx_zone);
                }
                break;
            case R.id.share_wx_ll:
                //微信
                if (shareEntity != null) {
                    toolShareDialog.initParan(shareEntity.getParenId(),
                            shareEntity.getTitle(), shareEntity.getSubtitle());
                    toolShareDialog.setShareType(R.id.wx);

                }
                break;
            case R.id.share_sina_ll:
                //新浪微博
                if (shareEntity != null) {
                    toolShareDialog.initParan(shareEntity.getParenId(),
                            shareEntity.getTitle(), shareEntity.getSubtitle());
                    toolShareDialog.setShareType(R.id.sina);
                }
                break;
            case R.id.share_qq_ll:
                //qq
                if (shareEntity != null) {
                    toolShareDialog.initParan(shareEntity.getParenId(),
                            shareEntity.getTitle(), shareEntity.getSubtitle());
                    toolShareDialog.setShareType(R.id.qq);
                }
                break;
        }
    }
}
