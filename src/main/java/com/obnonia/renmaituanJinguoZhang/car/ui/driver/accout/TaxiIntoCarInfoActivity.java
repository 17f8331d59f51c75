/*
 * Collects the vehicle step of a taxi-driver registration: plate prefix and suffix, registration
 * date, owner name and two photos. The TaxiIntoEntity arrives through start() as an intent extra.
 * On Next it is validated, filled in and handed to TaxiIntoJobActivity. Each photo goes from the
 * picker to onActivityResult, then to a background thread that compresses and uploads it. On
 * success the remote path is stored in picMap under the target ImageView's id, and Next checks
 * picMap. mImageView records which image slot the pending pick belongs to, and a
 * DriverAuthCompleteEvent closes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.util.DialogUtil;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.DatePicker;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.LinkagePicker;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * @功能：车辆信息
 */
public class TaxiIntoCarInfoActivity extends BaseDriverActivity {

    @BindView(R.id.tv_carNum_begin)
    TextView tvCarNumBegin;
    @BindView(R.id.tv_carNum_end)
    EditText tvCarNumEnd;
    @BindView(R.id.lyCarNum)
    RelativeLayout lyCarNum;
    @BindView(R.id.tvRegisterDate)
    TextView tvRegisterDate;
    @BindView(R.id.lyRegisterDate)
    RelativeLayout lyRegisterDate;
    @BindView(R.id.etOwner)
    EditText etOwner;

    @BindView(R.id.ivDriverImg)
    ImageView ivDriverImg;
    @BindView(R.id.ivDriverSelect)
    ImageView ivDriverSelect;
    @BindView(R.id.ivPhotoImg)
    ImageView ivPhotoImg;
    @BindView(R.id.ivPhotoSelect)
    ImageView ivPhotoSelect;
    @BindView(R.id.taxi_btnNext)
    Button taxiBtnNext;
    @BindView(R.id.vTaxiRegisterProcess)
    TaxiRegisterProcessView vTaxiRegisterProcess;

    /**
     * Maps an ImageView id (ivDriverImg or ivPhotoImg) to its uploaded remote path. Re-uploading
     * the same slot replaces the entry instead of adding one, so Next's check for exactly two
     * entries means one photo per slot.
     */
    private Map<Integer,String> picMap = new ArrayMap<>();
    private ImagePicker sy_imgPicker;
    private TaxiIntoEntity taxiIntoEntity;
    /**
     * Slot chosen by the most recent pick. It is read when the pick result comes back, so it must
     * already point at the right ImageView by then.
     */
    private  ImageView mImageView;



    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    /**
     * init reads the entity back with getSerializableExtra under the same "taxiIntoEntity" key, so
     * the two keys must stay identical.
     */
    public static void start(Context context, TaxiIntoEntity taxiIntoEntity){
        Intent intent = new Intent(context,TaxiIntoCarInfoActivity.class);
        intent.putExtra("taxiIntoEntity",taxiIntoEntity);
        context.startActivity(intent);
    }

    @Override
    public void injectActiviy(ActivityComponent component) {
        super.injectActiviy(component);
        component.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_taxi_carinfo;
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
        // Sets the shared registration progress widget to position 3 before the entity is read.
        vTaxiRegisterProcess.setProcess(3);
        taxiIntoEntity = (TaxiIntoEntity) getIntent().getSerializableExtra("taxiIntoEntity");

        etOwner.addTextChangedListener(new TextWatcher() { // 输入文本之前的状态
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // 输入文字中的状态，count是一次性输入字符数
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // 输入文字后的状态
            @Override
            public void afterTextChanged(Editable s) {

                // The first emoji is removed; the delete runs this watcher again for any other.
                String temp = etOwner.getText().toString();
                // An empty field is skipped, so substring and offsetByCodePoints below never run
                // on an empty string.
                if(!temp.isEmpty()){
                    if( StringUtils.isEmojiCharacter(temp)){
                        Editable edit = etOwner.getText();// 含有表情时删除该表情，并提示
                        int i = 0;
                        // Walks by code point, not by char, so a surrogate-pair emoji is tested
                        // and deleted whole. For "ab😀", if only the third code point counts as
                        // emoji, i goes 0 → 1 → 2, offsetByCodePoints(2, 1) gives 4, and delete(2,
                        // 4) removes both chars.
                        while (!StringUtils.isEmojiCharacter(temp.substring(i, temp.offsetByCodePoints(i, 1)))) {
                            i = temp.offsetByCodePoints(i, 1);
                        }
                        edit.delete(i, temp.offsetByCodePoints(i, 1));
                        ToolToast.showShort(mContext,getString(R.string.no_face));
                    }
                }

            }


        });
    }

    @OnClick({R.id.tv_carNum_begin, R.id.lyRegisterDate,
            R.id.ivDriverSelect, R.id.ivPhotoSelect,
            R.id.taxi_btnNext})
    public void onViewClicked(View view) {
        // Every bound click reaches this switch through the generated binding's debouncing
        // listeners.
        switch (view.getId()) {

            // Checks run in order and the first failure shows its toast and returns. Nothing is
            // written to the entity until every check passes.
            case R.id.taxi_btnNext:
                if(TextUtils.isEmpty(tvCarNumBegin.getText())){
                    ToolToast.showShort(mContext,getString(R.string.input_carnum_prefix));
                    return;
                }else  if(TextUtils.isEmpty(tvCarNumEnd.getText())){
                    ToolToast.showShort(mContext,getString(R.string.input_carnum_suffix_length));
                    return;
                } else  if(tvCarNumEnd.getText().toString().length() < 5){
                    ToolToast.showShort(mContext,getString(R.string.input_carnum_suffix_length));
                    return;
                }else if(TextUtils.isEmpty(tvRegisterDate.getText())){
                    ToolToast.showShort(mContext,getString(R.string.select_car_register_time));
                    return;
                }else   if(TextUtils.isEmpty(etOwner.getText())){
                    ToolToast.showShort(mContext,getString(R.string.input_car_person));
                    return;
                }else if (picMap.size() !=2) {
                    ToolToast.showShort(mContext, getString(R.string.select_person_car_img));
                    return;
                }else {
                    // Both parts are trimmed and joined with no separator. Prefix "AB" and suffix
                    // "12345" give "AB12345".
                    taxiIntoEntity.setCarPlateNumber(tvCarNumBegin.getText().toString().trim() + tvCarNumEnd.getText().toString().trim());
                    taxiIntoEntity.setCarOwnerName(etOwner.getText().toString());
                    taxiIntoEntity.setTravelCardImageFront(picMap.get(ivDriverImg.getId()));
                    taxiIntoEntity.setCarPhotoFront(picMap.get(ivPhotoImg.getId()));
                    // The picker's year-month-day text is turned into milliseconds by ToolDate.
                    // Concatenating with "" stores that number as a string.
                    taxiIntoEntity.setCarRegisterTime(ToolDate.strMillsDate(tvRegisterDate.getText().toString()) + "");
                    TaxiIntoJobActivity.start(this,taxiIntoEntity);
                }

                break;
            case R.id.tv_carNum_begin:
                 DialogUtil.getInstallce().showCarNumDialog(this, new LinkagePicker.OnLinkageListener() {
                     @Override
                     public void onPicked(String first, String last, String third) {
                           // The first and second picked values form the prefix and the third is
                           // ignored.
                           tvCarNumBegin.setText(first+last);
                     }
                });
                break;

            case R.id.lyRegisterDate:
                onYearMonthDayPicker();
                break;
            case R.id.ivDriverImg:
            case R.id.ivDriverSelect:
                // headPortraitImage only launches the picker, so setting mImageView right after it
                // still happens before any result can arrive.
                headPortraitImage(ivDriverImg);
                mImageView = ivDriverImg;
                break;
            case R.id.ivPhotoImg:
            case R.id.ivPhotoSelect:
                headPortraitImage(ivPhotoImg);
                mImageView = ivPhotoImg;
                break;
        }
    }

    /**
     * 年月日选择器
     */
    public void onYearMonthDayPicker() {

        // The split expects three dash-separated parts (year, month, day), which feed both the
        // range end and the initial selection.
        String[] time = ToolDate.getStringDateShort().split("-");
        DatePicker picker = new DatePicker(this);
        picker.setTopPadding(2);
        // Selectable dates run from 1900-01-01 to today, so a future registration date cannot be
        // picked.
        picker.setRangeStart(1900, 1, 1);//年月日开始的时间
        String curyear = time[0];
        String curmonth = time[1];
        String curday = time[2];
        picker.setRangeEnd(Integer.valueOf(time[0]), Integer.valueOf(time[1]), Integer.valueOf(time[2]));//年月日结束时间
        picker.setSelectedItem(Integer.valueOf(curyear), Integer.valueOf(curmonth), Integer.valueOf(curday));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // This text is what ToolDate.strMillsDate parses when Next is pressed, so the two
                // formats must agree.
                tvRegisterDate.setText(year + "-" + month + "-" + day);
            }
        });
        // The wheel callbacks do nothing; only the final pick updates the field.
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
     * 选择图片或拍照获取图片
     */
    public void headPortraitImage( ImageView view) {
        // The picker is a shared instance, so every setting below is reapplied on each call and
        // overrides any earlier configuration.
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // Crop focus and output size follow the target view's current size. Before layout these
        // sizes are 0.
        int imageViewWidth = view.getWidth();
        int imageViewHeight = view.getHeight();
        sy_imgPicker.setMultiMode(false);
        sy_imgPicker.setShowCamera(true);  //显示拍照按钮
        sy_imgPicker.setCrop(false);        //是否允许裁剪（单选才有效）
        sy_imgPicker.setSaveRectangle(true); //是否按矩形区域保存
        sy_imgPicker.setSelectLimit(1);    //选中数量限制
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        sy_imgPicker.setFocusWidth(imageViewWidth);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setFocusHeight(imageViewHeight);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setOutPutX(imageViewWidth);
        sy_imgPicker.setOutPutY(imageViewHeight);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 1000 is the value onActivityResult checks.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code with non-null data is handled, so a cancelled pick
        // changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Returns before the progress dialog is shown, so an empty result leaves no dialog
                // open.
                if (images == null || images.size() == 0) return;
                final ImageItem imageItem= images.get(0);
                ToolSweetDialog.showProgressDG(this,getString(R.string.is_upload_img));
                String imgRealPath = imageItem.getPath();
                // Keeps only the file name after the last "/". "/sdcard/DCIM/a.jpg" gives "a.jpg",
                // which names the compressed copy.
                int startSub = imgRealPath.lastIndexOf("/");
                String realPath = imgRealPath.substring(startSub+1);
                imageItem.name = realPath;

                // Compression and upload run off the UI thread, and mImageView is read when run()
                // starts.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        compressAndGenImage(mImageView, imageItem);
                    }
                }).start();
            }
        }
    }

    /**
     * Writes a compressed copy to DB_FILE + "image/" + name, creating the folder first, then
     * uploads that copy. The parameter hides the field of the same name.
     */
    private void compressAndGenImage(ImageView  mImageView, ImageItem imageItem) {
        String filePath;
        try {
                String imgPath = ConstantUtil.DB_FILE + "image/" + imageItem.name;
                filePath = ConstantUtil.DB_FILE + "image/";
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file1 = new File(imageItem.path);
                Uri uri = Uri.fromFile(file1);
                ImageCompress.getBitmapFormUri(this, uri, imgPath, 500,mImageView);
                uploadParam(mImageView,imgPath);
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(TaxiIntoCarInfoActivity.this, getString(R.string.upload_fail), Toast.LENGTH_LONG);
                }
            });
        }
    }



    private void uploadParam(final ImageView view,final String savePath) {
        File  file = new File(savePath);
        // A missing compressed file ends the flow here with a path error, and no upload is
        // attempted.
        if (!file.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(TaxiIntoCarInfoActivity.this, getString(R.string.img_path_error), Toast.LENGTH_LONG);
                }
            });
        } else {
            ToolOssUpload.newInstance().initOssParam();
            // The MD5 of the user id, as text, is passed with the file to the upload helper.
            ToolOssUpload.newInstance().setUploadClick(file, MD5Utils.getMd5Value("" + ConstantUtil.USERID), new ToolOssUpload.IOssUploadResult() {
                @Override
                public void onSuccess(PutObjectRequest request, String sapath) {
                    // Results are moved to the UI thread before picMap or any view is touched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ( view != null) {
                                //成功之后更新得到返回的图片地址
                                picMap.put(view.getId(), sapath);
                                // Shows the local compressed file instead of downloading the
                                // remote copy.
                                ToolFresco.glideDisplayLocalImage(TaxiIntoCarInfoActivity.this,savePath, view);
                                ToolSweetDialog.dismissProgressDG();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // On failure picMap is left unchanged, so the slot still counts as missing at
                    // Next.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToolSweetDialog.dismissProgressDG();
                            ToolToast.show( TaxiIntoCarInfoActivity.this, getString(R.string.upload_fail), Toast.LENGTH_LONG);
                        }
                    });

                    // Either exception may be null, so each one is checked before it is logged.
                    if (clientExcepion != null) {
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                        Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                        Log.e("HostId", String.valueOf(serviceException.getHostId()));
                        Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                    }
                }
            });

        }
    }

    /**
     * PostThread delivers the event on the posting thread. Finishing closes this step once the
     * driver authorisation is reported complete.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        finish();
    }


}
