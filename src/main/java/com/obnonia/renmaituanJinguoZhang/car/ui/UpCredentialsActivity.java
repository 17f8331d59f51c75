/*
 * Second step of the driver enrollment flow, where the user uploads a driver card photo and a
 * travel card photo. Tapping an image view opens a single-image picker. The chosen file is
 * compressed on a background thread into a local image folder and uploaded through ToolOssUpload,
 * and on success the returned path is stored in picMap under that view's id. The Next button
 * copies both paths into the EnrollDriver and passes it on, but only when both are present. The
 * screen finishes when a DriverAuthCompleteEvent arrives.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.EnrollDriver;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.CarRegisterProcessView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class UpCredentialsActivity extends BaseActivity {

    private ImagePicker sy_imgPicker;
    private CarRegisterProcessView vTaxiRegisterProcess;
    private ImageView mImageView;
    /**
     * Intent extra key shared by launch and initParms.
     */
    private static String Enroll_Driver ="Enroll_Driver";
    /**
     * Maps a clicked ImageView id to the path returned by a successful upload; uploading again for
     * the same view replaces the earlier path. It is filled from the upload callback and read by
     * the Next button.
     */
    private  Map<Integer, String> picMap = new ArrayMap<>();
    /**
     * Taken from the launching intent, and then filled with both image paths before it is handed
     * to UpCarInfosActivity.
     */
    private EnrollDriver enrollDriver;

    public static void launch(Activity context,EnrollDriver driverAuthentication) {
        Intent i = new Intent();
        i.setClass(context, UpCredentialsActivity.class);
        // initParms reads this back with getSerializableExtra, so the EnrollDriver travels as a
        // Serializable.
        i.putExtra(Enroll_Driver,driverAuthentication);
        context.startActivity(i);
    }

    @Override
    public int bindLayout() {
        return R.layout.avtivity_up_credentials;
    }

    @Override
    public void initParms(Bundle parms) {
        enrollDriver = (EnrollDriver) getIntent().getSerializableExtra(Enroll_Driver);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.upload_document));
        vTaxiRegisterProcess = (CarRegisterProcessView) findViewById(R.id.vTaxiRegisterProcess);
        // Marks step 2 in the registration progress view.
        vTaxiRegisterProcess.setProcess(2);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    public void onClick(View view) {
        switch (view.getId()){

            case R.id.btnNext:
                // A view that never had a successful upload yields null from picMap, and
                // TextUtils.isEmpty treats null as empty, so that case gets the toast.
                enrollDriver.setDriverCardImageFront(picMap.get(R.id.ivDriverCardFrontPic));
                enrollDriver.setTravelCardImageFront(picMap.get(R.id.ivTravelCardFrontPic));
                if (!TextUtils.isEmpty(enrollDriver.driverCardImageFront) && !TextUtils.isEmpty(enrollDriver.travelCardImageFront))
                    UpCarInfosActivity.launch(this,enrollDriver);
                else Toast.makeText(this, getString(R.string.please_upload_need_photo), Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any click other than Next is treated as a tap on an ImageView photo target.
                headPortraitImage((ImageView) view);
                // Remembers the tapped view so the later picker result and upload are tied to it;
                // it holds until the next tap.
                mImageView = (ImageView) view;
                break;
        }
    }

    /**
     * 选择证件图片
     */
    public void headPortraitImage(ImageView view) {
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        // The tapped view's current width and height become the picker's focus box and output
        // size.
        int width = view.getWidth();
        int height = view.getHeight();
        sy_imgPicker.setMultiMode(false);
        sy_imgPicker.setShowCamera(true);
        sy_imgPicker.setCrop(false);
        sy_imgPicker.setSaveRectangle(true);
        //选中数量
        sy_imgPicker.setSelectLimit(1);
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);
        sy_imgPicker.setFocusWidth(width);
        sy_imgPicker.setFocusHeight(height);
        sy_imgPicker.setOutPutX(width);
        sy_imgPicker.setOutPutY(height);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 1000 is matched in onActivityResult.
        startActivityForResult(intent, 1000);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, is ignored, so no progress dialog is opened.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 1000) {
                ArrayList images =  (ArrayList)data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() != 0) {
                    final ImageItem imageItem = (ImageItem) images.get(0);
                    //加载图片
                    ToolSweetDialog.showProgressDG(this, getString(R.string.is_upload_img));
                    // Keeps the file name after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives
                    // "a.jpg". The compressed copy is saved under that name, so two picks with the
                    // same name write to the same local file.
                    String imageName = imageItem.getPath().substring(imageItem.getPath().lastIndexOf("/") + 1);
                    imageItem.name=imageName;
                    // Compression and upload run off the main thread. Each outcome below therefore
                    // closes the progress dialog through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            compressAndGenImage(mImageView,imageItem);
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param imageItem 图片的实体
     */
    private void compressAndGenImage(ImageView mImageView, ImageItem imageItem) {
        try {
            // Target is DB_FILE + "image/" + name, in the folder created just below.
            String savePath = ConstantUtil.DB_FILE + "image/" + imageItem.name;
            File file=new File(ConstantUtil.DB_FILE+"image/");
            if (!file.exists()){
                file.mkdirs();
            }
            // Writes a compressed copy of the picked file to savePath. uploadParam then checks
            // that the copy exists.
            ImageCompress.getBitmapFormUri(this, Uri.fromFile(new File(imageItem.path)), savePath, 500,mImageView);
            uploadParam(mImageView,savePath);//上传图片
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the upload is skipped, and the dialog is closed with a failure
            // toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(UpCredentialsActivity.this, getString(R.string.upload_fail), 1);
                }
            });
        }
    }

    /**
     * 上传图片
     *
     * @param savePath
     * @param view
     */
    private void uploadParam(ImageView view, String savePath) {
        File file = new File(savePath);
        // Stops with a path error if compression produced no file at savePath.
        if (!file.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(UpCredentialsActivity.this, getString(R.string.img_path_error), 1);
                }
            });
            return;
        }
        // The OSS parameters are set up again before each upload.
        ToolOssUpload.newInstance().initOssParam();
        // The second argument is the MD5 of the current user id as a string.
        ToolOssUpload.newInstance().setUploadClick(new File(savePath), MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest request, final String savepath) {

                // Stores the path given by the upload callback, not the local savePath. That
                // stored path is what Next puts into EnrollDriver.
                picMap.put(view.getId(),savepath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the local compressed file in the tapped view.
                        ToolFresco.glideDisplayLocalImage(UpCredentialsActivity.this, savePath, view);
                        ToolSweetDialog.dismissProgressDG();
                    }
                });
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure picMap is left unchanged, so Next still needs a successful upload for
                // this view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.show(UpCredentialsActivity.this, getString(R.string.upload_fail), 1);
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 客户端异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Server-side failure details are logged only; the user sees the generic failure
                // toast.
                if (serviceException != null) {
                    // 服务端异常
                    Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }

    /**
     * Delivered on the posting thread; closes this step once driver authentication completes.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        finish();
    }
}
