/*
 * Shows a store profile and lets the user edit its logo, name, category, address, phone and
 * opening and closing times. The profile arrives as a JSON string extra, which initParms parses
 * and setViewData copies into labels. Each row tap opens one of three things: a bottom dialog, a
 * time picker, or another screen started for a result. A confirmed edit updates its label at once
 * and then sends one Retrofit call carrying the bearer token and business code from ConstantUtil,
 * and the server's Boolean reply only decides which toast appears. A new logo is cropped with
 * ImagePicker, shown from its local path, uploaded through ToolOssUpload and only then registered
 * with saveImagePath, while the title bar back button posts RefreshShopInfoEvent on EventBus
 * before finishing.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshShopInfoEvent;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreInfoEnity;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.TimePicker;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商铺管理
 */
public class StoreManagerActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Tappable rows, all wired to this activity's onClick in initListener; the certification row
     * has no case in that switch, so tapping it does nothing.
     */
    private RelativeLayout mClickStoreLogo,mClickStoreName,mClickStoreAdv,mClickCertification,mClickSaleType,mClickStoreAddress,mClickPhoneNumber;
    /**
     * Holds the instance returned by ImagePicker.getInstance(), reconfigured on every logo tap
     * before the picker screen starts.
     */
    private ImagePicker sy_imgPicker;
    private SimpleDraweeView mStoreLogo;
    /**
     * Value labels beside the rows; they show the parsed profile at start and are overwritten
     * locally as soon as an edit is confirmed, before any server reply.
     */
    private TextView mStoreName;
    private TextView mStoreAdv;
    private TextView mCertification;
    private TextView mSaleType;
    private TextView mStoreAddress;
    private TextView mPhoneNumber;
    /**
     * Built lazily on the first tap and then reused; dismissing keeps the dialog, so its typed
     * text is still there on the next show.
     */
    private RegisterDialog mStoreNameDialog,mPhoneNumberDialog;
    /**
     * Reassigned by whichever dialog was built most recently.
     */
    private EditText mEtStoreName;
    /**
     * Cache directory under external storage, created in initView if absent.
     */
    private String photoSavePath;
    private String photoSaveName;
    private String path;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the logo
     * picker uses 100 and the map screen 500 as bare literals.
     */
    public static final int  ADCODE = 200;
    public static final int Category = 300;
    /**
     * Parsed once in initParms; setViewData and the map extras read it, and no saver writes back
     * into it, so the map screen always gets the address the activity opened with.
     */
    private StoreInfoEnity storeInfoEnity;
    /**
     * Local path of the last picked and cropped logo, set in onActivityResult and read by
     * getUploadParam.
     */
    private String temppath;
    private RelativeLayout rlYingyeStartdate,rlYingyeEnddate;
    private TextView tvYingyeStartdate,tvYingyeEnddate;

    @Override
    public int bindLayout() {
        return R.layout.activity_store_manager;
    }

    @Override
    public void initParms(Bundle parms) {
        // Expects a storeInfoEnity extra holding the profile as JSON; setViewData and the address
        // row use the result without a null check, so it must parse to an object before initView
        // runs.
        storeInfoEnity = ToolFastJson.stringToObject(parms.getString("storeInfoEnity"), StoreInfoEnity.class);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle= TitleBar.THEME_STYLE.WHITE_STYLE;

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The back action posts RefreshShopInfoEvent before finishing, so any EventBus subscriber
        // can reload the shop data edited here.
        initBackTitleBar("商铺管理", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RefreshShopInfoEvent());
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        // Each id must exist in activity_store_manager, or the field stays null and initListener
        // fails on it.
        mClickStoreLogo = (RelativeLayout) findViewById(R.id.rl_store_logo);
        mStoreLogo = (SimpleDraweeView) findViewById(R.id.dv_store_logo);
        mClickStoreName= (RelativeLayout) findViewById(R.id.rl_store_name);
        mStoreName = (TextView) findViewById(R.id.tv_store_name);
        mClickStoreAdv = (RelativeLayout) findViewById(R.id.rl_store_adv);
        mStoreAdv = (TextView) findViewById(R.id.tv_store_adv);
        mClickCertification= (RelativeLayout) findViewById(R.id.rl_certification);
        mCertification = (TextView) findViewById(R.id.tv_certification);
        mClickSaleType= (RelativeLayout) findViewById(R.id.rl_sale_type);
        mSaleType= (TextView) findViewById(R.id.tv_sale_type);
        mClickStoreAddress= (RelativeLayout) findViewById(R.id.rl_store_address);
        mStoreAddress= (TextView) findViewById(R.id.tv_store_address);
        mClickPhoneNumber= (RelativeLayout) findViewById(R.id.rl_phone_number);
        mPhoneNumber= (TextView) findViewById(R.id.tv_phone_number);
        rlYingyeStartdate= (RelativeLayout) findViewById(R.id.rl_yingye_startdate);
        tvYingyeStartdate= (TextView) findViewById(R.id.tv_yingye_startdate);
        rlYingyeEnddate= (RelativeLayout) findViewById(R.id.rl_yingye_enddate);
        tvYingyeEnddate= (TextView)findViewById(R.id.tv_yingye_enddate);


        // The directory and any missing parents are created with mkdirs, whose result is not
        // checked.
        photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
        File file = new File(photoSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A millisecond timestamp plus .png, for example 1234567890123.png.
        photoSaveName = System.currentTimeMillis() + ".png";

        //监听
        initListener();
        setViewData();
    }

    /**
     * Copies the profile into the labels, falling back to prompt text when a value is null or
     * empty; the logo loads only when present, as CommonUrl.BASEIMGURL followed by the stored
     * path.
     */
    public void setViewData(){
        if (storeInfoEnity.getLogo()!=null&&!storeInfoEnity.getLogo().isEmpty()){
            ToolFresco.frescoDisplayImage(mStoreLogo, CommonUrl.BASEIMGURL+storeInfoEnity.getLogo());
        }

        if (storeInfoEnity.getName()!=null&&!storeInfoEnity.getName().isEmpty())
            mStoreName.setText(storeInfoEnity.getName());
        else
            mStoreName.setText("请输入");
        // Certification is always shown as certified and the advert label is always blanked,
        // whatever the profile holds.
        mCertification.setText("已认证");
        mStoreAdv.setText("");
        if (storeInfoEnity.getCategoriesName()!=null&&!storeInfoEnity.getCategoriesName().isEmpty())
            mSaleType.setText(storeInfoEnity.getCategoriesName());
        else
            mSaleType.setText("请选择");


        if (storeInfoEnity.getAddress()!=null&&!storeInfoEnity.getAddress().isEmpty())
            mStoreAddress.setText(storeInfoEnity.getAddress());
        else
            mStoreAddress.setText("请修改");


        if (storeInfoEnity.getAddress()!=null&&!storeInfoEnity.getAddress().isEmpty()){
            mPhoneNumber.setText(storeInfoEnity.getAddress());
        }else { mStoreAddress.setText("请修改");}
        // The phone label's final text comes from getTelephone(); a null value leaves it empty,
        // since TextView treats null text as empty.
        mPhoneNumber.setText(storeInfoEnity.getTelephone());



        // Opening times are shown as stored, with an empty label when missing; the pickers write
        // an hour:minute string back.
        if (storeInfoEnity.getBusinessTimeStart()!=null&&!storeInfoEnity.getBusinessTimeStart().isEmpty())
            tvYingyeStartdate.setText(storeInfoEnity.getBusinessTimeStart());
        else
            tvYingyeStartdate.setText("");

        if (storeInfoEnity.getBusinessTimeEnd()!=null&&!storeInfoEnity.getBusinessTimeEnd().isEmpty())
            tvYingyeEnddate.setText(storeInfoEnity.getBusinessTimeEnd());
        else
            tvYingyeEnddate.setText("");

    }

    /**
     * 监听
     */
    private void initListener() {
        // Both time rows are routed here too; onClick picks the action by view id.
        mClickStoreLogo.setOnClickListener(this);
        mClickStoreName.setOnClickListener(this);
        mClickStoreAdv.setOnClickListener(this);
        mClickCertification.setOnClickListener(this);
        mClickSaleType.setOnClickListener(this);
        mClickStoreAddress.setOnClickListener(this);
        mClickPhoneNumber.setOnClickListener(this);
        rlYingyeStartdate.setOnClickListener(this);
        rlYingyeEnddate.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void onClick(View v) {
        // Logo, name and phone are edited in place; advert, category and address open other
        // screens for a result; the time rows open a picker that saves immediately.
        switch (v.getId()) {
            case R.id.rl_store_logo:
                headPortraitImage();
                break;
            case R.id.rl_store_name:
                changeStoreName();
                break;
            case R.id.rl_store_adv:
                // The advert screen answers under ADCODE.
                Intent intenad=new Intent(this,MyShopADActivity.class);
                startActivityForResult(intenad,ADCODE);
                break;
            case R.id.rl_sale_type:
                // The chosen category comes back under Category as a name for the label and a code
                // for the server.
                Intent shopTypeIntent=new Intent(this,MeShopTypeActivity.class);
                startActivityForResult(shopTypeIntent,Category);
                break;
            case R.id.rl_store_address:
                // Seeds the map screen with the stored address and coordinates; its reply, under
                // 500, must carry latitude, longitude and address as string extras.
                Intent mapIntent=new Intent(this,MeShopMapActivity.class);
                mapIntent.putExtra("address",storeInfoEnity.getAddress());
                mapIntent.putExtra("longitude",storeInfoEnity.getLongitude());
                mapIntent.putExtra("latitude",storeInfoEnity.getLatitude());
                startActivityForResult(mapIntent,500);
                break;
            case R.id.rl_phone_number:
                changePhoneNumber();
                break;
            case R.id.rl_yingye_startdate:
                // Each tap builds a fresh picker; the time is joined as hour:minute, so 8 and 30
                // give 8:30, which is shown at once and sent without waiting for the reply.
                TimePicker picker3 = new TimePicker(this,  3);
                picker3.setTopLineVisible(false);
                picker3.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        tvYingyeStartdate.setText(hour+":"+minute);
                        savestartDate(hour+":"+minute);
                    }
                });
                picker3.show();
                break;
            case R.id.rl_yingye_enddate:
                // Same flow as the start time but saved through saveendDate; the two times are
                // never compared with each other.
                TimePicker pickerend = new TimePicker(this,  3);
                pickerend.setTopLineVisible(false);
                pickerend.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        tvYingyeEnddate.setText(hour+":"+minute);
                        saveendDate(hour+":"+minute);
                    }
                });
                pickerend.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bottom dialog on first use and afterwards only re-shows it, so the listeners
     * below are attached just once.
     */
    private void changePhoneNumber() {
        if (mPhoneNumberDialog==null){
            mPhoneNumberDialog = new RegisterDialog(this);
            mPhoneNumberDialog.setCanceledOnTouchOutside(true);
            mPhoneNumberDialog.setCancelable(true);
            // The dialog is shown first; layout, animation, gravity, size and background are then
            // applied to its live window.
            mPhoneNumberDialog.show();
            Window window = mPhoneNumberDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_phonenumber);

            window.setGravity(Gravity.BOTTOM);  //显示在底部
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An empty BitmapDrawable gives the window no visible background of its own, so only
            // the inflated layout is drawn.
            window.setBackgroundDrawable(new BitmapDrawable());

            mEtStoreName = (EditText) window.findViewById(R.id.dialog_content);
            // the field is shared with the store name dialog, so keep this dialog's own input
            final EditText phoneInput = mEtStoreName;
            TextView queren = (TextView) window.findViewById(R.id.queren);
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trimmed input decides the outcome: empty shows a long toast; text failing
                    // ToolValidate.validatePhoneNum shows a short toast and keeps the dialog open;
                    // valid text updates the label, closes the dialog and calls saveShopPhone.
                    String phoneNumber = phoneInput.getText().toString().trim();
                    if (phoneNumber!=null&&!phoneNumber.isEmpty()){
                        if (!ToolValidate.validatePhoneNum(phoneNumber)){
                            ToolToast.showShort(StoreManagerActivity.this, "请输入正确的手机号码");
                        }else {
                            mPhoneNumber.setText(phoneNumber);
                            mPhoneNumberDialog.dismiss();
                            saveShopPhone(phoneNumber);
                        }
                    }else {
                        ToolToast.showLong(StoreManagerActivity.this,"电话号码不能为空");
                    }
                }
            });
            TextView cancel = (TextView) window.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPhoneNumberDialog.dismiss();
                }
            });
        }else{
            mPhoneNumberDialog.show();
        }
    }

    /**
     * Same lazy dialog pattern as changePhoneNumber with the dialog_storename layout, except that
     * any non-empty trimmed name is accepted without further checks.
     */
    private void changeStoreName() {
        if (mStoreNameDialog==null){
            mStoreNameDialog = new RegisterDialog(this);
            mStoreNameDialog.setCanceledOnTouchOutside(true);
            mStoreNameDialog.setCancelable(true);
            mStoreNameDialog.show();
            Window window = mStoreNameDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_storename);

            window.setGravity(Gravity.BOTTOM);  //显示在底部
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new BitmapDrawable());

            mEtStoreName = (EditText) window.findViewById(R.id.dialog_content);
            // the field is shared with the phone number dialog, so keep this dialog's own input
            final EditText storeNameInput = mEtStoreName;
            TextView queren = (TextView) window.findViewById(R.id.queren);
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String storeName = storeNameInput.getText().toString().trim();
                    if (storeName!=null&&!storeName.isEmpty()){
                        // The label changes before the server replies; a failed save only produces
                        // a toast and leaves the new name displayed.
                        mStoreName.setText(storeName);
                        mStoreNameDialog.dismiss();
                        saveShopName(storeName);
                    }else {
                        ToolToast.showLong(StoreManagerActivity.this,"商户名称不能为空");
                    }
                }
            });
            TextView cancel = (TextView) window.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStoreNameDialog.dismiss();
                }
            });
        }else{
            mStoreNameDialog.show();
        }
    }

    /**
     * Configures the picker for one square crop and starts its grid screen with request code 100;
     * on a 1080 px wide screen the crop frame and saved image are both 540 by 540 px.
     */
    public void headPortraitImage() {
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        int width = ToolPhone.getScreenWidth(this);
        sy_imgPicker.setMultiMode(false);
        sy_imgPicker.setShowCamera(true);  //显示拍照按钮
        sy_imgPicker.setCrop(true);        //允许裁剪
        sy_imgPicker.setSaveRectangle(true); //是否按矩形区域保存
        sy_imgPicker.setSelectLimit(1);    //选中数量限制
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        sy_imgPicker.setFocusWidth(width / 2);   //裁剪框的宽度。单位像素
        sy_imgPicker.setFocusHeight(width / 2);  //裁剪框的高度。单位像素
        sy_imgPicker.setOutPutX(width / 2);//保存文件的宽度。单位像素
        sy_imgPicker.setOutPutY(width / 2);//保存文件的高度。单位像素
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The reply is recognised in onActivityResult by ImagePicker.RESULT_CODE_ITEMS together
        // with request code 100.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The checks below run in sequence rather than as exclusive branches, so the later tests
        // are still evaluated after the category block; only the image block also checks
        // resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        // Without data nothing changes; otherwise the name goes to the label and only the code is
        // saved.
        if (requestCode==Category){
            if (data==null){
                return;
            }
            String categoryName = data.getStringExtra("categoryName");
            String categoryCode = data.getStringExtra("categoryCode");
            mSaleType.setText(categoryName);
            saveShopCategorie(categoryCode);
        }

        // An advert reply with no data returns here; with data, no later block matches 200, so
        // nothing from the advert screen is applied in this method.
        if (requestCode==ADCODE&&data==null){
            return;
        }
        if(requestCode==500){
            if (data==null){
                return;
            }
            // The address is shown at once and the three strings are saved together.
            String latitude = data.getStringExtra("latitude");
            String longitude = data.getStringExtra("longitude");
            String address = data.getStringExtra("address");
            mStoreAddress.setText(address);
            saveShopAddress(address,latitude,longitude);
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first item is read, and the selection limit of 1 set in
                // headPortraitImage makes it the only one; showing the local file first gives
                // immediate feedback while the upload runs.
                if (images != null && images.size() != 0) {
                    temppath =images.get(0).path;
                    ToolFresco.frescoDisplayLocalImage(mStoreLogo,temppath);
                    getUploadParam();
                }
            }
        }
    }
    /**
     * Uploads the file at temppath through ToolOssUpload, passing a value MD5Utils computes from
     * the user id; on success the returned storage path goes to saveImagePath, and the failure
     * callback does nothing here.
     */
    private void getUploadParam() {
        final ToolOssUpload toolOssUpload = ToolOssUpload.newInstance();
        toolOssUpload.initOssParam();
        ToolOssUpload.newInstance().setUploadClick(new File(temppath), MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest request, String savepath) {
                saveImagePath(savepath);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
            }
        });
    }

    public void saveImagePath(final String savepath){
        // Sends the uploaded path with the bearer token and business code.
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopLogo("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode,savepath);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Only a true body reloads the logo from CommonUrl.BASEIMGURL plus the path;
                // false, or a null body as Retrofit gives for non-2xx replies, shows the failure
                // toast.
                if(response.body()!=null){
                    if (response.body()){
                        ToolFresco.frescoDisplayImage(mStoreLogo, CommonUrl.BASEIMGURL+savepath);
                        ToolToast.showShort(StoreManagerActivity.this,"logo图片保存成功！");
                    }else{
                        ToolToast.showShort(StoreManagerActivity.this,"logo图片保存失败！");
                    }
                }else {
                    ToolToast.showShort(StoreManagerActivity.this,"logo图片保存失败！");
                }

            }
            // Network errors end here with no toast, so the locally displayed image stays.
            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
            }
        });
    }


    /**
     * Same request shape as the other savers: a bearer header built from ConstantUtil.TOKEN, the
     * business code and the new value; the reply's Boolean only selects the toast.
     */
    public void saveShopName(String name){
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopName("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode,name);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.body()!=null){
                    if (response.body()){
                        ToolToast.showShort(StoreManagerActivity.this,"店铺名称保存成功！");
                    }else {
                        ToolToast.showShort(StoreManagerActivity.this,"店铺名称保存失败！");
                    }
                }else{
                    ToolToast.showShort(StoreManagerActivity.this,"店铺名称保存失败！");
                }

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }


    /**
     * Sends the category code, not the name shown in the label.
     */
    public void saveShopCategorie(String categoriesCode){
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopCategorie("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode,categoriesCode);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if(response.body()!=null){
                    if (response.body()){
                        ToolToast.showShort(StoreManagerActivity.this,"店铺名称保存成功！");
                    }else{
                        ToolToast.showShort(StoreManagerActivity.this,"店铺名称保存失败！");
                    }
                }else {
                    ToolToast.showShort(StoreManagerActivity.this,"店铺名称保存失败！");
                }

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    /**
     * Latitude and longitude are forwarded as the strings the map screen returned, with no parsing
     * here.
     */
    public void saveShopAddress(String address,String latitude,String longitude){
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopAddress("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode,address,latitude,longitude);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.body()!=null){
                    if (response.body()){
                        ToolToast.showShort(StoreManagerActivity.this,"店铺地址保存成功！");
                    }else {
                        ToolToast.showShort(StoreManagerActivity.this,"店铺地址保存失败！");
                    }
                }else{
                    ToolToast.showShort(StoreManagerActivity.this,"店铺地址保存失败！");
                }

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }


    /**
     * Receives a number already accepted by ToolValidate.validatePhoneNum in the dialog.
     */
    public void saveShopPhone(String telephone){
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopPhone("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode,telephone);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.body()!=null){
                    if (response.body()){
                        ToolToast.showShort(StoreManagerActivity.this,"联系电话保存成功！");
                    }else {
                        ToolToast.showShort(StoreManagerActivity.this,"联系电话保存失败！");
                    }
                }else{
                    ToolToast.showShort(StoreManagerActivity.this,"联系电话保存失败！");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    /**
     * The date is the hour:minute text built in onClick; this saver also shows the failure toast
     * when the request itself fails.
     */
    public void savestartDate(String date){
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopStartTime("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode,date);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.body()!=null){
                    if (response.body()){
                        ToolToast.showShort(StoreManagerActivity.this,"开始营业时间保存成功！");
                    }else {
                        ToolToast.showShort(StoreManagerActivity.this,"开始营业时间保存失败！");
                    }
                }else{
                    ToolToast.showShort(StoreManagerActivity.this,"开始营业时间保存失败！");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                ToolToast.showShort(StoreManagerActivity.this,"开始营业时间保存失败！");
            }
        });
    }

    /**
     * Mirrors savestartDate for the closing time and reports request failures the same way.
     */
    public void saveendDate(String date){
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopEndTime("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode,date);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.body()!=null){
                    if (response.body()){
                        ToolToast.showShort(StoreManagerActivity.this,"结束营业时间保存成功！");
                    }else {
                        ToolToast.showShort(StoreManagerActivity.this,"结束营业时间保存失败！");
                    }
                }else{
                    ToolToast.showShort(StoreManagerActivity.this,"结束营业时间保存失败！");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                ToolToast.showShort(StoreManagerActivity.this,"结束营业时间保存失败！");
            }
        });
    }

}
