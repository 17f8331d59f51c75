/*
 * First screen of the taxi-driver registration flow. It collects a driver photo, the name and ID
 * number, and a first-licence date. On start it shows a progress dialog and fetches the name and
 * ID number from the server into read-only text views. A picked photo goes through
 * onActivityResult to a background thread that compresses it into a local cache file and uploads
 * it with ToolOssUpload. Back on the UI thread, the path returned by the upload is stored in
 * photopath and the image is shown. driverAuth checks the photo, the identity and the date in that
 * order, builds a new TaxiIntoEntity and starts TaxiIntoCompanyActivity.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiIntoEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAuthenticationsBean;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.DatePicker;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxiIntoIdentityActivity extends BaseDriverActivity {

    @BindView(R.id.taxi_icon)
    SimpleDraweeView taxiIcon;
    @BindView(R.id.identity_photo_rl)
    RelativeLayout identityPhotoRl;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvIdCode)
    TextView tvIdCode;
    @BindView(R.id.tvFirstDate)
    TextView tvFirstDate;
    @BindView(R.id.lyFirstDate)
    LinearLayout lyFirstDate;
    @BindView(R.id.vTaxiRegisterProcess)
    TaxiRegisterProcessView vTaxiRegisterProcess;
    @BindView(R.id.taxi_btnNext)
    Button taxiBtnNext;
    /**
     * Assigned from the picker's shared instance on each photo click, so all settings are
     * reapplied every time.
     */
    private ImagePicker sy_imgPicker;
    /**
     * Stays empty until an upload succeeds. It then holds the path returned by the upload
     * callback, not the local file, and driverAuth blocks Next while it is empty.
     */
    private String photopath = "";

    /**
     * No extras are passed; the entity for the flow is created fresh in driverAuth.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaxiIntoIdentityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }


    @Override
    public void injectActiviy(ActivityComponent mActivityComponent) {
        super.injectActiviy(mActivityComponent);
        mActivityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_taxi_identity;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.taxiRegister);
    }

    @Override
    public void init() {
        super.init();
        vTaxiRegisterProcess.setProcess(1);
        // The dialog opened here is dismissed in both getIdCode callbacks, whether the request
        // succeeds or fails.
        ToolSweetDialog.showProgressDG(this, getString(R.string.please_wait));
        //获取用户身份证
        getIdCode();
    }

    @Override
    public void doBusiness() {
    }


    @OnClick({R.id.identity_photo_rl, R.id.lyFirstDate, R.id.taxi_btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.identity_photo_rl:
                headPortraitImage(taxiIcon);
                break;
            case R.id.lyFirstDate:
                onYearMonthDayPicker();
                break;
            case R.id.taxi_btnNext:
                driverAuth();
                break;
        }
    }

    /**
     * 自选照片上传
     */
    public void headPortraitImage(ImageView taxiIcon) {
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        // The view's current pixel size is used as both the focus box and the saved output size,
        // so the saved image matches the on-screen slot.
        int mWidth = taxiIcon.getWidth();
        int mHeight = taxiIcon.getHeight();
        sy_imgPicker.setMultiMode(false); //设置是否多选
        sy_imgPicker.setShowCamera(true); //显示相机
        sy_imgPicker.setCrop(false);    //不裁剪
        sy_imgPicker.setSaveRectangle(true);//是否按矩形区域保存
        sy_imgPicker.setSelectLimit(1);
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框矩形
        sy_imgPicker.setFocusWidth(mWidth);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setFocusHeight(mHeight);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setOutPutX(mWidth);//保存文件的宽度。单位像素
        sy_imgPicker.setOutPutY(mHeight);//保存文件的高度。单位像素
        Intent intentCamera = new Intent(this, ImageGridActivity.class);
        // Request code 1000 is matched in onActivityResult together with
        // ImagePicker.RESULT_CODE_ITEMS.
        startActivityForResult(intentCamera, 1000);
    }

    /**
     * 获取身份证信息
     */
    private void getIdCode() {
        // The token is sent as a Bearer authorization header.
        Call<GetAuthenticationsBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getAuthentications("Bearer " + ConstantUtil.TOKEN);

        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread,
        // which is why the views are set directly.
        call.enqueue(new Callback<GetAuthenticationsBean>() {
            @Override
            public void onResponse(Call<GetAuthenticationsBean> call, Response<GetAuthenticationsBean> response) {
                ToolSweetDialog.dismissProgressDG();
                GetAuthenticationsBean authenticationsBean = response.body();
                // A null body leaves both text views empty. driverAuth detects that and runs this
                // fetch again.
                if (authenticationsBean != null) {
                    tvDriverName.setText(authenticationsBean.getName()); //姓名
                    tvIdCode.setText(authenticationsBean.identity);
                }
            }

            @Override
            public void onFailure(Call<GetAuthenticationsBean> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    /***
     * 选择日期
     */
    public void onYearMonthDayPicker() {
        String new_sysData = ToolDate.getStringDateShort();
        // Expects today's date as three dash-separated numbers, read as year, month and day; any
        // other format breaks the Integer.valueOf calls.
        String[] strings = new_sysData.split("-");
        DatePicker picker = new DatePicker(this);
        picker.setTopPadding(2);
        picker.setRangeStart(1900, 1, 1);//许可证从几年开始
        // The range runs from 1900-1-1 to today and today is preselected, so a future licence date
        // cannot be picked.
        picker.setRangeEnd(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), Integer.valueOf(strings[2]));//选择范围到几年结束
        picker.setSelectedItem(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), Integer.valueOf(strings[2]));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stored as year-month-day text, which driverAuth later converts with
                // ToolDate.strMillsDate.
                tvFirstDate.setText(year + "-" + month + "-" + day);
            }
        });
        // The wheel callbacks are empty; only the final pick updates the view.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {

            }

            @Override
            public void onMonthWheeled(int index, String month) {

            }

            @Override
            public void onDayWheeled(int index, String day) {
            }
        });
        picker.show();
    }

    /**
     * Checks run in a fixed order: photo, then identity, then date. Each failure returns without
     * moving on.
     */
    private void driverAuth() {

        if (!ToolValidate.isNotEmpty(photopath)) {
            ToolToast.showShort(this, getString(R.string.idcard_positive_img));
            return;
        }

        // Missing identity data does not show an error. It reopens the progress dialog and
        // refetches, and the user has to press Next again after it loads.
        if (TextUtils.isEmpty(tvDriverName.getText()) || TextUtils.isEmpty(tvIdCode.getText())) {
            ToolSweetDialog.showProgressDG(this, getString(R.string.get_card_info_loading));
            getIdCode();
            return;
        }


        if (TextUtils.isEmpty(tvFirstDate.getText())) {
            ToolToast.showShort(this, getString(R.string.please_lensence_driver_time));
            return;
        }
        TaxiIntoEntity taxiIntoEntity = new TaxiIntoEntity();
        taxiIntoEntity.setName(tvDriverName.getText().toString());
        taxiIntoEntity.setIdCode(tvIdCode.getText().toString());
        taxiIntoEntity.setDriverPhoto(photopath);
        // The displayed date is converted to milliseconds and stored as a decimal string.
        taxiIntoEntity.setFirstDrivingLicenceDate(ToolDate.strMillsDate(tvFirstDate.getText().toString()) + "");
        TaxiIntoCompanyActivity.start(TaxiIntoIdentityActivity.this, taxiIntoEntity);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for request 1000 with a non-empty list is handled; any other result
        // is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  //图库选择照片
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() != 0) {
                    final ImageItem imageItem = images.get(0);
                    //2、展示图片并获本地取图片url
                    ToolSweetDialog.showProgressDG(this, getString(R.string.is_upload_img));
                    // Takes the text after the last "/" as the file name. For example, a path
                    // ending in "/DCIM/a.jpg" gives "a.jpg", which becomes the cache file name, so
                    // two images with the same name share one cache file.
                    String imagename = imageItem.getPath().substring(imageItem.getPath().lastIndexOf("/") + 1);

                    imageItem.name = imagename;
                    // Compression and upload run off the main thread; every UI change from them
                    // goes back through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //压缩生成本地缓存图片，并进行上传，
                            compressAndGenImage(taxiIcon, imageItem);
                        }
                    }).start();

                }
            }
        }

    }

    private void compressAndGenImage(final ImageView mImageView, final ImageItem imageItem) {
        try {
            // The cache directory is created before compression writes the compressed copy to
            // savePath.
            String savePath = ConstantUtil.DB_FILE + "image/" + imageItem.name;
            //1、判断文件目录是否存在
            File folder = new File(ConstantUtil.DB_FILE + "image/");
            if (!folder.exists()) {
                folder.mkdirs();// 建立目录
            }
            ToolLog.e("imageItem.path", imageItem.path);
            Uri uri = Uri.fromFile(new File(imageItem.path));
            // Writes the compressed copy to savePath. uploadParam then checks for that file, so a
            // failed write ends there with an error toast.
            ImageCompress.getBitmapFormUri(this, uri, savePath, 500, mImageView);
            //上传压缩完毕的照片，参数为照片的路径
            uploadParam(mImageView, savePath);
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(TaxiIntoIdentityActivity.this, getString(R.string.img_path_error), 1);
                }
            });
        }
    }

    //上传到服务器的方法，
    private void uploadParam(final ImageView view, final String savePath) {
        ToolLog.e("savePath", savePath);
        File file = new File(savePath);
        // If compression left no file at savePath, the dialog is closed and the upload is skipped.
        if (!file.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(TaxiIntoIdentityActivity.this, getString(R.string.img_path_error), 1);
                }
            });
            return;
        }

        // initOssParam is called before setUploadClick. The MD5 hash of the user id is passed as
        // the second argument.
        ToolOssUpload.newInstance().initOssParam();
        ToolOssUpload.newInstance().setUploadClick(file, MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest request, final String sapath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        photopath = sapath;
                        ToolFresco.glideDisplayLocalImage(TaxiIntoIdentityActivity.this, savePath, view);
                        ToolSweetDialog.dismissProgressDG();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.show(TaxiIntoIdentityActivity.this, getString(R.string.upload_fail), 1);
                    }
                });
            }
        });

    }

    /**
     * Closes this screen once registration completes.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        finish();
    }
}
