/*
 * Collects a taxi driver's work-license number and photo, adds them to the registration entity
 * passed in from the previous step, and submits the whole entity. start() puts the entity in the
 * Intent, and init() reads it back and attaches an emoji filter to the number field. Tapping the
 * select icon opens the image picker. The chosen image is compressed and uploaded to OSS on a
 * worker thread, and the returned path is stored in jobimgurl on the UI thread. The Next button
 * only submits through taxiInto() once both the number and jobimgurl are non-empty, so a
 * successful upload must come before submission.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiIntoEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiIntoResult;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverAuthAuditActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 司机-总部档案录入-从业资格证件上传
 *
 */

public class TaxiIntoJobActivity extends BaseDriverActivity {

    @BindView(R.id.vTaxiRegisterProcess)
    TaxiRegisterProcessView vTaxiRegisterProcess;
    @BindView(R.id.jobnum)
    EditText jobnum;
    @BindView(R.id.ivJobImg)
    ImageView ivJobImg;
    @BindView(R.id.ivJobSelect)
    ImageView ivJobSelect;
    @BindView(R.id.taxi_btnNext)
    Button taxiBtnNext;

    /**
     * Picker singleton, fetched again and reconfigured on every select tap.
     */
    private ImagePicker sy_imgPicker;//选择头像对象
    /**
     * Path string returned by the OSS upload callback, not the local file; it stays empty until an
     * upload succeeds, and Next refuses to submit while it is empty.
     */
    private String jobimgurl = "";//图片地址
    /**
     * Entity carried over from the previous registration step; this screen fills three more fields
     * and sends the entity as a whole.
     */
    private TaxiIntoEntity taxiIntoEntity;//完整实体

    /**
     * The key "taxiIntoEntity" must match the one init() reads with getSerializableExtra, which is
     * why the entity travels as a Serializable extra.
     */
    public static void start(Context context, TaxiIntoEntity taxiIntoEntity) {
        Intent starter = new Intent(context, TaxiIntoJobActivity.class);
        starter.putExtra("taxiIntoEntity", taxiIntoEntity);
        context.startActivity(starter);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle= TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_taxi_job;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.taxiRegister);
    }

    @Override
    public void init() {
        super.init();
        // Marks this screen as step 4 in the registration progress view.
        vTaxiRegisterProcess.setProcess(4);
        taxiIntoEntity= (TaxiIntoEntity) getIntent().getSerializableExtra("taxiIntoEntity");

        // onTextChanged records the range just inserted, and afterTextChanged uses it to delete
        // that range; the watcher's fields carry the values between the two callbacks.
        jobnum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            private int changeStart;
            private int changeCount;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String json = jobnum.getText().toString();
                if (!json.isEmpty()) {

                    // The whole text is tested, but only the newly inserted range is removed.
                    // changeCount > 0 skips pure deletions, so the user can still erase text.
                    // Example: typing a surrogate-pair emoji after "12" gives start 2 and count 2,
                    // so characters 2 to 4 are deleted and "12" is left.
                    if (StringUtils.isEmojiCharacter(json) && changeCount > 0) {
                        Editable edit = jobnum.getText();//获取EditText的文字

                        // Removes the text just inserted, which holds the emoji. The range comes
                        // from onTextChanged for the same Editable the field holds.
                        edit.delete(changeStart, changeStart + changeCount);//删除图标的位置
                        ToolToast.showShort(mContext,getString(R.string.no_face));
                    }
                }
            }
        });

    }

    /**
     * Checks run in order and toast only the first missing item: the number, then the uploaded
     * photo path. Only when both pass are the entity fields written and the request sent.
     */
    @OnClick({R.id.ivJobSelect, R.id.taxi_btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivJobImg:
                headPortraitImage(ivJobImg);
                break;
            case R.id.ivJobSelect:
                headPortraitImage(ivJobImg);
                break;
            case R.id.taxi_btnNext:
                if (TextUtils.isEmpty(jobnum.getText())) {
                    ToolToast.showShort(mContext,getString(R.string.please_certificate_num));
                }
                else if (!ToolValidate.isNotEmpty(jobimgurl)) {
                    ToolToast.showShort(mContext,getString(R.string.please_certificate_photo));
                } else {
                    taxiIntoEntity.setWorkLicenseNumber(jobnum.getText().toString());
                    taxiIntoEntity.setWorkLicensePhoto(jobimgurl);
                    // The driver type is fixed to "TAXI" for this flow.
                    taxiIntoEntity.setDriverType("TAXI");
                    taxiInto();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册选择器
     *
     * @param view
     */
    public void headPortraitImage(ImageView view) {
        // Sets up single selection with a camera option and no cropping. The focus and output
        // sizes copy the target view's current measured width and height. Request code 1000 is the
        // value onActivityResult matches.
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        int width = view.getWidth();
        int height = view.getHeight();

        sy_imgPicker.setMultiMode(false);//多选模式
        sy_imgPicker.setShowCamera(true);//显示相机
        sy_imgPicker.setCrop(false);//裁剪
        sy_imgPicker.setSaveRectangle(true);
        sy_imgPicker.setSelectLimit(1);
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);
        sy_imgPicker.setFocusWidth(width);
        sy_imgPicker.setFocusHeight(height);
        sy_imgPicker.setOutPutX(width);
        sy_imgPicker.setOutPutY(height);

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only the picker's item result with data, and uses the first item, since the
        // select limit is 1.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() != 0) {
                    final ImageItem imageItem = images.get(0);
                    // This progress dialog is dismissed by uploadParam on its missing-file,
                    // success and failure paths.
                    ToolSweetDialog.showProgressDG(this,getString(R.string.is_upload_img));//显示上传进度

                    String path = imageItem.getPath();
                    // Keeps the last path segment as the name for the compressed copy; for
                    // example, "/sdcard/DCIM/a.jpg" gives "a.jpg".
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    imageItem.name = name;
                    // Compression and upload run off the main thread. Every UI change that follows
                    // is posted back with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            compressAndGenImage(ivJobImg, imageItem);
                        }
                    }).start();

                }
            }
        }
    }

    /**
     * 压缩和显示图片
     *
     * @param mImageView
     */
    private void compressAndGenImage(ImageView mImageView, ImageItem imageItem) {
        try {
            // The compressed copy goes under ConstantUtil.DB_FILE + "image/" with the original
            // file name. The directory is created first so the write has a target.
            final String PHOTOHRAPH = ConstantUtil.DB_FILE + "image/" + imageItem.name;// 照片的保存路径，以原文件名命名
            // 判断目录是否存在
            File f = new File(ConstantUtil.DB_FILE + "image/");
            if (!f.exists()) {
                f.mkdirs();
            }

            Uri uri = Uri.fromFile(new File(imageItem.path));
            // 生成bitmap
            ImageCompress.getBitmapFormUri(this, uri, PHOTOHRAPH, 500, mImageView);
            uploadParam(mImageView, PHOTOHRAPH);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择照片后上传数据
     */
    private void uploadParam(final ImageView view, final String savePath) {

        // If no file exists at savePath, the dialog is closed and an error is shown on the UI
        // thread, and no upload is attempted.
        File file = new File(savePath);
        if (!file.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //关闭dialog
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(TaxiIntoJobActivity.this, getString(R.string.img_path_error), 1);
                }
            });
            return;
        }

        ToolOssUpload.newInstance().initOssParam();
        // The file is uploaded with the MD5 of ConstantUtil.USERID as the second argument. The
        // result arrives through IOssUploadResult, whose methods hop back to the UI thread before
        // touching views or fields.
        ToolOssUpload.newInstance().setUploadClick(file, MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest request, final String sapath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The remote path goes into jobimgurl for submission, while the preview
                        // shows the local compressed file.
                        jobimgurl = sapath;
                        ToolFresco.glideDisplayLocalImage(TaxiIntoJobActivity.this, savePath, view);
                        //关闭dialog
                        ToolSweetDialog.dismissProgressDG();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //关闭dialog
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.show(TaxiIntoJobActivity.this, getString(R.string.upload_fail), 1);
                    }
                });
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });


    }

    /**
     * Posts the entity with a "Bearer " + ConstantUtil.TOKEN header through Retrofit's async
     * enqueue. On a body whose isSuccess() is true, it opens the audit screen, posts
     * DriverAuthCompleteEvent and the string "MeFragmentRefresh" on EventBus, then finishes. A
     * null body or a false flag leaves the user here with no message.
     */
    private void taxiInto() {
        Call<TaxiIntoResult> call = DataEngine.getServiceApiByClass(NetWorkService.class).taxiInto("Bearer " + ConstantUtil.TOKEN, taxiIntoEntity);
        call.enqueue(new retrofit2.Callback<TaxiIntoResult>() {
            @Override
            public void onResponse(Call<TaxiIntoResult> call, Response<TaxiIntoResult> response) {
                ToolSweetDialog.dismissProgressDG();
                TaxiIntoResult bean = response.body();

                if (bean != null) {
                    if (bean.isSuccess()) {//成功
                        DriverAuthAuditActivity.launch(TaxiIntoJobActivity.this);
                        EventBus.getDefault().post(new DriverAuthCompleteEvent());
                        EventBus.getDefault().post("MeFragmentRefresh");
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TaxiIntoResult> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }
}
