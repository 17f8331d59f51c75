/*
 * Shows a driver's profile passed in through the Intent and lets the driver replace the avatar.
 * start() puts a DriverDetailEntity into the Intent, and init() reads it into the static
 * driverInfo and fills the text views through setData(). Tapping the avatar row opens a bottom
 * dialog whose buttons open the ImagePicker grid, with or without the camera tile.
 * onActivityResult previews the chosen file and passes its path to uploadParam, which uploads it
 * to OSS on a new thread. On success, notifyAvatorChange saves the new path through the injected
 * presenter and posts a "DriverAccountRefresh" event.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity.DriverBean;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 司机个人信息
 *
 */

public class DriverInfoActivity extends BaseDriverActivity implements View.OnClickListener {

    /**
     * Filled by activityComponent.inject in injectActiviy; used only by notifyAvatorChange to save
     * the driver record.
     */
    @Inject
    DriverPrestener driverPrestener;

    @BindView(R.id.textView_driverName)
    TextView textView_driverName;
    @BindView(R.id.textView_driverPhone)
    TextView textView_driverPhone;
    @BindView(R.id.textView_carStyle)
    TextView textView_carStyle;
    @BindView(R.id.textView_plateNumber)
    TextView textView_plateNumber;
    @BindView(R.id.textView_RegisterCity)
    TextView textView_RegisterCity;
    @BindView(R.id.driverAvator)
    SimpleDraweeView driverAvator;
    @BindView(R.id.relativelayout_avator)
    RelativeLayout relativelayout_avator;
    /**
     * These three dialog rows stay null until showDialog first builds the dialog, and they are
     * reused after that.
     */
    private TextView textView_takePhoto;
    private TextView textView_cancle;
    private TextView textView_gallery;

    /**
     * Relative head-portrait path taken from the entity; it is displayed with CommonUrl.BASEIMGURL
     * put in front of it.
     */
    private String temppath;
    /**
     * Path reported by a successful OSS upload, which is then sent on to notifyAvatorChange.
     */
    private String mUploadTemppath;
    /**
     * Built lazily on the first showDialog call and only reshown after that.
     */
    private RegisterDialog avatorwayDialog;
    /**
     * Static, so the value is shared by all instances of this activity. init sets it from the
     * Intent extra, and it is null when no extra was passed, in which case notifyAvatorChange
     * builds a new DriverBean.
     */
    private static DriverDetailEntity driverInfo;

    /**
     * The extra key "driverDetailEntity" must match the key read in init. Because init reads it
     * with getSerializableExtra and casts it, the entity has to travel as a Serializable.
     */
    public static void start(Context context, DriverDetailEntity driverDetailEntity) {
        Intent intent = new Intent(context, DriverInfoActivity.class);
        intent.putExtra("driverDetailEntity", driverDetailEntity);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Selects the black title-bar theme through the inherited themeStyle field.
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void doBusiness() {

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_driver_data;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driverData);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public void init() {
        super.init();
        // Reads the entity under the same key that start() writes.
        driverInfo = (DriverDetailEntity) getIntent().getSerializableExtra("driverDetailEntity");
        if (driverInfo != null) {
            setData();
        }
        // The avatar row is the only way into the dialog, picker and upload flow.
        relativelayout_avator.setOnClickListener(this);
    }


    private void setData() {
        // When there is no head portrait the view keeps its layout default. Otherwise, for
        // example, a portrait "a/b.jpg" is loaded from CommonUrl.BASEIMGURL + "a/b.jpg".
        if (driverInfo.getDriver().getHeadPortrait() != null) {
            temppath = driverInfo.getDriver().getHeadPortrait();
            if (temppath != null) {
                ToolFresco.frescoDisplayImage(driverAvator, CommonUrl.BASEIMGURL + temppath);
            }

        }

        textView_driverName.setText(driverInfo.getDriver().getName());
        // Adding an empty string turns the user id into text, so the CharSequence overload of
        // setText is chosen whatever type the id has.
        textView_driverPhone.setText(driverInfo.getDriver().getUserId() + "");
        textView_carStyle.setText(driverInfo.getCarType());
        textView_plateNumber.setText(driverInfo.getCarPlateNumber());
        textView_RegisterCity.setText(driverInfo.getDriver().getCity());
    }

    /**
     * On the first call the dialog is shown before its window is given content, gravity and size;
     * later calls only reshow it, with the listeners already attached.
     */
    private void showDialog() {
        if (avatorwayDialog == null) {
            avatorwayDialog = new RegisterDialog(this);
            avatorwayDialog.setCanceledOnTouchOutside(true);
            avatorwayDialog.setCancelable(true);
            avatorwayDialog.show();
            Window window = avatorwayDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_avatorway_choose);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A BitmapDrawable with no bitmap draws nothing, so the window has no default
            // background behind the content.
            window.setBackgroundDrawable(new BitmapDrawable());

            textView_takePhoto = (TextView) window.findViewById(R.id.textView_takePhoto);
            textView_cancle = (TextView) window.findViewById(R.id.textView_cancle);
            textView_gallery = (TextView) window.findViewById(R.id.textView_gallery);
            textView_takePhoto.setOnClickListener(this);
            textView_gallery.setOnClickListener(this);
            textView_cancle.setOnClickListener(this);

        } else {
            avatorwayDialog.show();
        }
    }

    private ImagePicker sy_imgPicker;

    /**
     * Configures the shared ImagePicker singleton and then opens its grid; isCamera controls
     * whether the camera tile appears. The crop box and the output are both a square of half the
     * screen width: a 1080 px wide screen gives a 540×540 focus area and a 540×540 output. Request
     * code 100 is the one onActivityResult checks.
     */
    public void headPortraitImage(boolean isCamera) {

        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        int screenWidth = ToolPhone.getScreenWidth(this);
        // Single mode with a limit of 1, which is why onActivityResult reads only index 0.
        sy_imgPicker.setMultiMode(false);
        sy_imgPicker.setShowCamera(isCamera);
        sy_imgPicker.setCrop(true);
        sy_imgPicker.setSaveRectangle(true);
        sy_imgPicker.setSelectLimit(1);
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);
        sy_imgPicker.setFocusWidth(screenWidth / 2);
        sy_imgPicker.setFocusHeight(screenWidth / 2);
        sy_imgPicker.setOutPutX(screenWidth / 2);
        sy_imgPicker.setOutPutY(screenWidth / 2);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }


    /**
     * The upload runs on a new plain thread. The object name passed to setUploadClick is the MD5
     * of ConstantUtil.USERID.
     */
    private void uploadParam(final String path) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                // initOssParam is called before setUploadClick, each time on a
                // ToolOssUpload.newInstance() call.
                ToolOssUpload.newInstance().initOssParam();
                ToolOssUpload.newInstance().setUploadClick(new File(path), MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
                    @Override
                    public void onSuccess(PutObjectRequest request, String savepath) {
                        Log.d("tester", "uploadParam  onSuccess  savepath=" + savepath);
                        mUploadTemppath = savepath;
                        notifyAvatorChange(mUploadTemppath);

                    }

                    // Failures are only logged. The local preview set in onActivityResult stays on
                    // screen even though the server record is not updated.
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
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
        }.start();


    }

    /**
     * When the entity exists, its own DriverBean is changed in place, so its other fields go out
     * unchanged with the new headPortrait and driverInfo now holds the new path. Without an
     * entity, a new bean carrying only the path is sent.
     */
    private void notifyAvatorChange(String path) {

        DriverBean driverBean;
         if (driverInfo == null) {
             driverBean = new DriverBean();
         } else {
             driverBean = driverInfo.getDriver();
         }
        driverBean.setHeadPortrait(path);
        driverPrestener.saveDriverInfo(driverBean, new NetCallback<DriverBean>() {
            @Override
            public void onFail(String msg) {
            }
            @Override
            public void onSuccess(DriverBean driverInfoEntity) {
                ToolToast.showShort(DriverInfoActivity.this, getString(R.string.icon_update_success));
                // The string event lets subscribers to EventBus know that the driver account
                // should be reloaded.
                EventBus.getDefault().post("DriverAccountRefresh");
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. The picker reports success with
        // ImagePicker.RESULT_CODE_ITEMS rather than RESULT_OK, and request code 100 is the one
        // headPortraitImage uses.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {

            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (imageItems != null && imageItems.size() != 0) {
                String path = imageItems.get(0).path;
                //显示本地图片并上传更新头像
                ToolFresco.frescoDisplayLocalImage(driverAvator, path);
                uploadParam(path);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The three dialog rows only get this listener inside showDialog, so avatorwayDialog is
        // non-null whenever their cases run. Both picker choices dismiss the dialog after starting
        // the picker.
        switch (v.getId()) {
            case R.id.relativelayout_avator:
                showDialog();
                break;
            case R.id.textView_takePhoto:
                headPortraitImage(true);
                avatorwayDialog.dismiss();
                break;
            case R.id.textView_gallery:
                headPortraitImage(false);
                avatorwayDialog.dismiss();
                break;
            case R.id.textView_cancle:
                avatorwayDialog.dismiss();
                break;
        }

    }
}
