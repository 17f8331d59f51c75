/*
 * Lets the user pick photos of the front and back of an identity card, compresses each one on a
 * worker thread, uploads it to OSS, and then sends both stored paths to the server. Tapping a card
 * image records that view in mImageView and opens the ImagePicker grid with request code 1000.
 * onActivityResult takes the first picked item and starts a thread that runs compressAndGenImage,
 * which writes a compressed copy and hands it to uploadParam. When the OSS upload succeeds, the
 * returned path goes into picMap under the view's id and the picture is shown in that view.
 * upload() needs both entries before it calls uploadCredit, which on success posts EventBus
 * strings and finishes.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.UploadCreditResultBean;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * FileName: UploadCreditActivity
 * Description:上传身份证
 */
public class UploadCreditActivity extends BaseMapActivity implements View.OnClickListener {

    private Context mContext = this;
    private TextView albumButton;
    private TextView takePhotoButton;
    private TextView cancel;
    //照相的requestCode
    public static final int PHOTOTAKE = 1;
    //图库的requestCode
    public static final int PHOTOZOOM = 0;
    /**
     * 头像名称
     */
    private String photoSaveName;
    /**
     * 图像口令
     */
    public static final int	CROPREQCODE = 3;
    private Uri uritempFile;

    private ImageView mCreditZheng;
    private ImageView mCreditFan;
    private TextView mUpload;
    private String path;
    private TextView mUserName;
    private String mName;
    private ImageView mImageView;

    private ImagePicker sy_imgPicker;
    private String temppath;
    private String photoSavePath;
    private String pathFlag;
    private RegisterDialog mDialog;
    private String idZhengPath = null;
    private String idFanPath = null;
    private String uploadidZhengPath = null;
    private String uploadidFanPath = null;
    private int uploadIndex = 1;
    private UploadCreditResultBean mUploadCreditResultBean;
    /**
     * 图片上传标识
     */
    public static final int IMAGE_COMPLETE = 2;
    /**
     * Maps the id of a card ImageView to the path returned by the OSS upload. Only the two card
     * views ever reach it through mImageView, so it holds at most two keys. Uploading the same
     * side again replaces that side's entry.
     */
    private Map<Integer, String> picMap = new ArrayMap<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_upload_credit;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        this.themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.upload_card), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        // Display name passed in by the caller under the "name" extra and shown next to the card
        // images.
        mName = getIntent().getStringExtra("name");
        mCreditZheng = (ImageView) findViewById(R.id.iv_credit_zheng);
        mCreditZheng.setOnClickListener(this);
        mCreditFan = (ImageView) findViewById(R.id.iv_credit_fan);
        mCreditFan.setOnClickListener(this);
        mUpload = (TextView) findViewById(R.id.tv_upload_credit);
        mUpload.setOnClickListener(this);
        mUserName = (TextView) findViewById(R.id.tv_user_name);
        mUserName.setText(mName);
        // Builds a cache folder path on external storage and creates the folder if it is missing;
        // the result of mkdirs is not checked.
        photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
        File file = new File(photoSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        photoSaveName = System.currentTimeMillis() + ".png";
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_credit_zheng:
                // mImageView is set after the picker is launched, but startActivityForResult
                // returns at once, so the field already holds the tapped side when
                // onActivityResult later reads it.
                headPortraitImage(mCreditZheng);
                mImageView = mCreditZheng;
                break;
            case R.id.iv_credit_fan:
                headPortraitImage(mCreditFan);
                mImageView = mCreditFan;
                break;
            case R.id.tv_upload_credit:
                upload();
                break;
        }
    }

    /**
     * 选择身份证图片
     */
    public void headPortraitImage(ImageView imageView) {
        // Uses the view's laid-out size for the crop frame and output size; a view that has not
        // been laid out yet gives 0. ImagePicker is a shared instance, so every tap configures it
        // again.
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        sy_imgPicker.setMultiMode(false);
        sy_imgPicker.setShowCamera(true);  //显示拍照按钮
        sy_imgPicker.setCrop(false);        //允许裁剪（单选才有效）
        sy_imgPicker.setSaveRectangle(true); //是否按矩形区域保存
        sy_imgPicker.setSelectLimit(1);    //选中数量限制
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        sy_imgPicker.setFocusWidth(width);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setFocusHeight(height);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setOutPutX(width);//保存文件的宽度。单位像素
        sy_imgPicker.setOutPutY(height);//保存文件的高度。单位像素
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 1000 is the only one that onActivityResult handles.
        startActivityForResult(intent, 1000);
    }

    /**
     * 实名认证
     */
    private void upload() {
        // Both sides must have finished uploading. For example, with only the front uploaded, size
        // is 1, so a toast is shown and no request is sent.
        if (picMap.size() != 2) {
            ToolToast.showShort(this, getString(R.string.positive_negative_card));
            return;
        }
        ToolSweetDialog.showProgressDG(true, this, getString(R.string.please_wait));
        uploadidZhengPath = picMap.get(mCreditZheng.getId());
        uploadidFanPath = picMap.get(mCreditFan.getId());
        uploadCredit();
    }
    /**
     * 实名认证
     */
    private void uploadCredit() {
        // Sends the login token with a "Bearer " prefix, plus the front and back OSS paths taken
        // from picMap.
        Call<UploadCreditResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).uploadCredit("Bearer " + ConstantUtil.TOKEN,uploadidZhengPath,uploadidFanPath);
        call.enqueue(new retrofit2.Callback<UploadCreditResultBean>() {
            @Override
            public void onResponse(Call<UploadCreditResultBean> call, Response<UploadCreditResultBean> response) {
                mUploadCreditResultBean = response.body();
                if (mUploadCreditResultBean != null) {
                    ToolToast.showShort(UploadCreditActivity.this, mUploadCreditResultBean.getMessage());
                    // Success is detected only by comparing the server message with the localized
                    // upload_success string; any other message is just shown as a toast.
                    if (getString(R.string.upload_success).equals(mUploadCreditResultBean.getMessage())) {
                        uploadSuccess();
                    }
                }
                // The progress dialog is dismissed in every case, including a null body.
                ToolSweetDialog.dismissProgressDG();
            }

            @Override
            public void onFailure(Call<UploadCreditResultBean> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });

    }
    /**
     * 实名认证成功
     */
    private void uploadSuccess() {
        // Receivers filter these events by exact string, in the same way WaitToPayFragment checks
        // its own refresh string, so the text must match on both sides.
        EventBus.getDefault().post("RealNameSuccessActivityFinish");
        EventBus.getDefault().post("MeFragmentRefresh");
        EventBus.getDefault().post("AcountSettingActivityRefresh");
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker.RESULT_CODE_ITEMS are handled, so a cancelled picker
        // changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == 1000) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images == null || images.size() == 0) {
                        return;
                    }
                    final ImageItem imageItem = images.get(0);
                    ToolSweetDialog.showProgressDG(this, getString(R.string.is_upload_img));
                    //获取图片名称
                    String imageName = imageItem.getPath().substring(imageItem.getPath().lastIndexOf("/") + 1);
                    imageItem.name = imageName;
                    // Compression and upload run off the UI thread, so every later UI update in
                    // that chain goes through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            compressAndGenImage(mImageView, imageItem);
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * 在子线程中对图片进行压缩并上传
     *
     * @param imageItem
     */
    private void compressAndGenImage(ImageView mImageView, ImageItem imageItem) {
        try {
            // The compressed copy keeps the source file name, so picking another file with the
            // same name overwrites the earlier copy in this folder.
            String savePath = ConstantUtil.DB_FILE + "image/" + imageItem.name;
            //目录不存在则创建
            File file = new File(ConstantUtil.DB_FILE + "image/");
            if (!file.exists()) {
                file.mkdirs();
            }
            //创建新的图片文件
            ImageCompress.getBitmapFormUri(this, Uri.fromFile(new File(imageItem.path)), savePath, 500,mImageView);
            // The upload starts on the same worker thread once compression has returned.
            uploadParam(mImageView, savePath);
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(UploadCreditActivity.this, getString(R.string.upload_fail), 1);
                }
            });
        }
    }

    /**
     * 上传图片
     *
     * @param savePath
     */
    private void uploadParam(final ImageView view, final String savePath) {
        // A missing output file ends the flow with a path-error toast, and the OSS upload is never
        // started.
        File file = new File(savePath);
        if (!file.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(UploadCreditActivity.this, getString(R.string.img_path_error), 1);
                }
            });
            return;
        }
        ToolOssUpload.newInstance().initOssParam();
        // The second argument is the MD5 of the user id. The callbacks arrive off the UI thread,
        // which is why each one posts its work through runOnUiThread.
        ToolOssUpload.newInstance().setUploadClick(new File(savePath), MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest request, String sapatha) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The path is recorded only when a target view exists. Keying by view id
                        // is what lets upload() later look up the front and back by their own ids.
                        if (view != null) {
                            picMap.put(view.getId(), sapatha);
                            ToolFresco.glideDisplayLocalImage(UploadCreditActivity.this, savePath, view);
                            ToolSweetDialog.dismissProgressDG();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.show(UploadCreditActivity.this, getString(R.string.upload_fail), 1);
                    }
                });
                // The user has already been told about the failure; these lines only log the
                // client-side or service-side details.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }


}
