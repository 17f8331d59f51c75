/*
 * Collects a vehicle's brand, model, colour, plate number, owner name and three photos, then
 * submits them as a CarAuthEntity through the injected DriverPrestener. Tapping a photo slot opens
 * a single-image picker. The chosen image is compressed and uploaded on a background thread, and
 * the remote path returned by the upload is stored in picMap under that slot's view id while the
 * local file is shown in the slot. Brand, model and colour arrive through a CarChooseEvent, and
 * the type and colour rows launch the chooser screens. The Next button checks that every value and
 * all three photo paths are present before it builds the entity and calls addCar.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarAuthEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarBrandActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarColorActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarChooseEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * 添加车辆页面
 */

public class AddCarActivity extends BaseDriverActivity implements View.OnClickListener {
    /**
     * Plate number input; its text goes into setCarPlateNumber on submit.
     */
    @BindView(R.id.editText_certificate)
    EditText editText_certificate;
    @BindView(R.id.textView_carType)
    TextView textView_carType;
    @BindView(R.id.textView_carColor)
    TextView textView_carColor;
    /**
     * Owner name input; its text goes into setCarOwnerName on submit.
     */
    @BindView(R.id.editText_carOwner)
    EditText editText_carOwner;
    @BindView(R.id.linearLayout_carType)
    LinearLayout linearLayout_carType;
    @BindView(R.id.linearLayout_carColor)
    LinearLayout linearLayout_carColor;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Set only by carChooseEvent; together with carModel it is passed to the colour chooser and
     * must be non-empty on submit.
     */
    private String carBand;

    private String carModel;

    private String carColor;

    /**
     * Maps a photo slot's view id to the remote path from a successful upload; submit requires
     * entries for the travel-card front, car-and-me and compulsory-insurance slots, and a new
     * upload to the same slot replaces its entry.
     */
    private Map<Integer, String> picMap = new ArrayMap<>();

    private ImagePicker sy_imgPicker;

    /**
     * Photo slot tapped last; the worker thread reads it to get the upload key and the view to
     * display in.
     */
    private ImageView mImageView;

    @Inject
    DriverPrestener driverPrestener;

    private Thread comprossThread ;

    /**
     * Cleared in onDestroy; the worker thread checks it only once, as it begins, so a thread
     * already compressing still finishes.
     */
    private boolean isRun = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        // Fills driverPrestener, which addCar depends on.
        activityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_car;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.addCar);
    }

    @Override
    public void init() {
        super.init();
        // Photo slots are not registered here; any other view that reaches onClick is handled by
        // the default branch as a photo slot.
        linearLayout_carType.setOnClickListener(this);
        linearLayout_carColor.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * Created on the first valid submit and reused on later submits, with the fields set in
     * onClick overwritten each time.
     */
    private CarAuthEntity car;

    /**
     * 打开图片选择器
     */
    public void headPortraitImage(ImageView imageView) {
        // Sets up the shared picker for one image with a camera option and no cropping, and sizes
        // focus and output to the tapped view in pixels; request code 1000 is the one
        // onActivityResult matches.
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        // Size is read at tap time, so a view that has not been laid out yet gives 0 for both.
        final int mWidth = imageView.getWidth();
        final int mHeight = imageView.getHeight();

        sy_imgPicker.setMultiMode(false);//设置是多选还是单选模式
        sy_imgPicker.setShowCamera(true);//是否显示拍照按钮
        sy_imgPicker.setCrop(false);
        sy_imgPicker.setSaveRectangle(true);
        sy_imgPicker.setSelectLimit(1);//允许选择图片的最大个数
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);
        sy_imgPicker.setFocusWidth(mWidth);//裁剪框的宽度，单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setFocusHeight(mHeight);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setOutPutX(mWidth);//保存文件的宽度。单位像素
        sy_imgPicker.setOutPutY(mHeight);//保存文件的高度。单位像素
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 1000);

    }

    /**
     * 点击选择图片后返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result that carries items is handled; a cancel or any other result code
        // changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 1000) {
                //这是从相册选择返回的图片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first item is used, since the picker was limited to one selection.
                if (images != null && images.size() != 0) {
                    final ImageItem imageItem = images.get(0);

                    // The dialog stays up until upload success, upload failure, a missing file or
                    // a compression error dismisses it.
                    ToolSweetDialog.showProgressDG(this, getString(R.string.is_upload_img));


                    // Compression and upload run off the UI thread; mImageView is already set here
                    // because the picker result only arrives after onClick has returned.
                    comprossThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(isRun)
                            {
                                compressAndGenImage(mImageView, imageItem);
                            }
                        }
                    });
                    comprossThread.start();

                }
            }
        }

    }

    /**
     * 压缩图片并上传
     */
    private void compressAndGenImage(ImageView imageView, ImageItem imageItem) {
        try {
            // Example: an item named a.jpg is written to ConstantUtil.DB_FILE + "image/a.jpg"; the
            // folder is created first so the compressor can write into it.
            String savePath;
            savePath = ConstantUtil.DB_FILE + "image/" + imageItem.name;
            File file = new File(ConstantUtil.DB_FILE + "image/");
            if (!file.exists()) {
                file.mkdirs();
            }
            ImageCompress.getBitmapFormUri(this, Uri.fromFile(new File(imageItem.path)), savePath, 500, imageView);
            //压缩完成上传服务器
            uploadParam(imageView, savePath);
        } catch (IOException e) {
            e.printStackTrace();
            // Dialogs and toasts are touched only on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(AddCarActivity.this, getString(R.string.upload_fail), 1);
                }
            });
        }
    }

    /**
     * 上传图片到阿里oss
     */
    private void uploadParam(final ImageView imageView, final String savePath) {
        final File file = new File(savePath);
        // If compression left no file, the path-error toast is shown and nothing is uploaded.
        if (!file.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(AddCarActivity.this, getString(R.string.img_path_error), 1);
                }
            });
        } else {
            // Upload parameters are initialised again before every upload.
            ToolOssUpload.newInstance().initOssParam();
            // The MD5 of the user id, made a string by + "", is passed with the file; the
            // callbacks touch views only inside runOnUiThread.
            ToolOssUpload.newInstance().setUploadClick(file, MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
                @Override
                public void onSuccess(PutObjectRequest request, String savepath) {

                    // Stores the remote path from the callback, not the local savePath; the local
                    // file is what gets displayed.
                    picMap.put(imageView.getId(), savepath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToolFresco.glideDisplayLocalImage(AddCarActivity.this, savePath, imageView);

                            ToolSweetDialog.dismissProgressDG();
                        }
                    });

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A failure leaves picMap unchanged, so an earlier upload to this slot keeps
                    // its path.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToolSweetDialog.dismissProgressDG();

                            ToolToast.show(AddCarActivity.this, getString(R.string.upload_fail), 1);

                        }
                    });
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // Service errors log the error code, request id, host id and raw message as
                    // separate entries.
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

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void carChooseEvent(CarChooseEvent event) {
        // All three values are replaced together; the type row joins brand and model with a space,
        // so brand A and model B show as "A B".
        carBand = event.carBand;
        carModel = event.carModel;
        carColor = event.carColor;
        textView_carType.setText(carBand + " " + carModel);
        textView_carColor.setText(carColor);
    }

    /**
     * 认证完成
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        // Closes this screen when driver authentication completes.
        AddCarActivity.this.finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayout_carType:
                //车型选择
                CarBrandActivity.launch(this);
                break;
            // Without a chosen brand and model the colour screen still opens, with fixed default
            // values.
            case R.id.linearLayout_carColor:
                //车色选择
                if (carBand != null && carModel != null)
                    CarColorActivity.launch(this, carBand, carModel);
                else
                    CarColorActivity.launch(this, "奥迪", "Vulcano");
                break;
            // Eight values must be non-empty: brand, model, plate, colour, owner and the three
            // photo paths; TextUtils.isEmpty also counts a missing picMap entry (null) as empty.
            case R.id.btnNext:
                //下一步
                if (!TextUtils.isEmpty(carBand)
                        && !TextUtils.isEmpty(carModel)
                        && !TextUtils.isEmpty(editText_certificate.getText().toString())
                        && !TextUtils.isEmpty(carColor)
                        && !TextUtils.isEmpty(editText_carOwner.getText().toString())
                        && !TextUtils.isEmpty(picMap.get(R.id.ivTravelCardFrontPic))
                        && !TextUtils.isEmpty(picMap.get(R.id.imageView_carAndMe))
                        && !TextUtils.isEmpty(picMap.get(R.id.ivCompulsoryInsurancePic))
                        ) {
                    //如果全部不为空，添加车辆请求
                    if (car == null) {
                        car = new CarAuthEntity();
                    }
                    car.setCarBrand(carBand);
                    car.setCarType(carModel);
                    car.setCarColor(carColor);
                    car.setCarOwnerName(editText_carOwner.getText().toString());
                    car.setCarPlateNumber(editText_certificate.getText().toString());
                    //强制险照片
                    car.setCompulsoryInsuranceImage(picMap.get(R.id.ivCompulsoryInsurancePic));
                    //行车证正面
                    car.setTravelCardImageFront(picMap.get(R.id.ivTravelCardFrontPic));
                    //行车证反面
                    car.setTravelCardImageAttached("");
                    //车头照
                    car.setCarPhotoFront(picMap.get(R.id.imageView_carAndMe));
                    // This dialog is dismissed by either addCar callback.
                    ToolSweetDialog.showProgressDG(this, getString(R.string.is_submit_info));
                    addCar(car);
                } else {
                    // If any value is missing only a toast appears and nothing is sent.
                    ToolToast.showShort(this, getString(R.string.sure_submit_info));
                }

                break;
            default:
                // Any other clicked view is treated as a photo slot: the cast throws
                // ClassCastException for a view that is not an ImageView, and the view is kept in
                // mImageView for the worker thread.
                headPortraitImage((ImageView) v);
                mImageView = (ImageView) v;
                break;
        }
    }

    /**
     * Sends the entity through the presenter. On success it posts the string event "MyCarRefresh"
     * on the default EventBus and then closes the screen. On failure it only dismisses the dialog,
     * so the entered data stays for another try.
     */
    private void addCar(CarAuthEntity car) {
        driverPrestener.saveDriverAuthInfo(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToolSweetDialog.dismissProgressDG();

                ToolToast.showShort(AddCarActivity.this, getString(R.string.add_car_success));
                EventBus.getDefault().post("MyCarRefresh");


                finish();
            }

            @Override
            public void onFail(String msg) {
                ToolSweetDialog.dismissProgressDG();
            }
        }, car);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops worker threads that have not started yet from compressing; a thread already
        // running is not interrupted.
        isRun = false;

    }
}
