/*
 * Collects a merchant's store-registration form, uploads four certificate photos, and posts the
 * whole form with a bearer token to a registration endpoint. Taps in onClick open pickers for
 * region, map location, category and image, and their results come back through onActivityResult
 * into the activity's fields. Each picked image is compressed and uploaded on a worker thread, and
 * the returned remote path is stored in picMap under the tapped ImageView's id. certification
 * checks the fields in a fixed order and calls saveStoreParam only when every check passes. A
 * successful response opens a success screen, posts a refresh event on EventBus and closes this
 * screen.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.Area;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreInEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreInResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.AddressInitTask;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商家入驻
 */
public class StoreInActivity extends BaseMapActivity implements View.OnClickListener {
    /**
     * The shared ImagePicker singleton, fetched and reconfigured again on every image tap.
     */
    private ImagePicker sy_imgPicker;
    /**
     * The image slot last tapped; the image result for request 1000 is compressed, uploaded and
     * displayed into whatever view this holds when that result arrives.
     */
    private ImageView mImageView;
    private EditText mCompanyName;
    private EditText mCompanyAddress;
    private EditText mStoreName;
    private TextView mStoreAddress;
    private EditText mStoreContacter;
    private EditText mContactPhone;
    private ImageView mZhiZhao;
    private ImageView mQiTaZhao;
    private ImageView mIdZheng;
    private ImageView mIdFan;
    /**
     * Looked up with the same id as cbReadit, so both fields refer to the same checkbox.
     */
    private CheckBox mIsRead;
    private TextView mCertification;
    /**
     * Keyed by ImageView id, valued by the remote path returned from upload; re-uploading a slot
     * replaces its entry, so the size reaches 4 only when all four distinct slots have succeeded.
     */
    private Map<Integer, String> picMap = new ArrayMap<>();
    private AddressInitTask addressInitTask;
    private TextView etCityName, etContactType;
    private RelativeLayout storeCityRl;
    private RelativeLayout contanttypeRl;
    private TextView cancel,pz,xc;
    private CheckBox cbReadit;
    private String companyName;
    private String companyAddress;
    private String storeName;
    private String storeAddress;
    private String storeContacter;
    private String contactPhone;
    /**
     * Null until the region picker succeeds; certification stops with a toast while this is null
     * or empty.
     */
    private String areaName;//所在区域名称
    /**
     * Starts as an empty string so the isEmpty check in certification works before any category
     * result arrives.
     */
    private String categoryName = "";
    private String categoryCode = "";
    private RegisterDialog mStoreLogoDialog;
    private TextView tvHetong;
    private String pathFlag;
    private String photoSaveName;
    private String photoSavePath;
    public static final int PHOTOZOOM = 0;
    public static final int PHOTOTAKE = 1;
    public static final int IMAGE_COMPLETE = 2;
    public static final int CROPREQCODE = 3;
    private Uri uritempFile;
    private String path;
    private String temppath;
    /**
     * Comma-joined region codes built by the region callback; with province 1, city 2 and area 3
     * it becomes "1,2,3".
     */
    private String areaId;
    /**
     * These three codes are sent separately with the registration; each is set to an empty string
     * when its name is not found locally.
     */
    private String selectProvinceId;
    private String selectCityId;
    private String selectAreaId;
    /**
     * Filled from the map picker result; a blank latitude or longitude is stored as an empty
     * string.
     */
    private String selectlatitude;
    private String selectlongitude;
    private String selectaddress;
    /**
     * Request code for the category picker; the map picker uses 500 and the image picker 1000.
     */
    public static final int Category = 300;//类目
    private int uploadIndex = 1;
    private String zhiZhaoPath = null;
    private String qiTaPath = null;
    private String idZhengPath = null;
    private String idFanPath = null;

    @Override
    public int bindLayout() {
        // The base class inflates this layout.
        return R.layout.activity_store_in;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Selects the white title-bar style through the inherited themeStyle field.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The back button simply finishes, so anything typed or uploaded on this screen is
        // discarded.
        initBackTitleBar("商家入驻", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        mCompanyName = (EditText) findViewById(R.id.et_company_name);
        mCompanyAddress = (EditText) findViewById(R.id.et_company_address);
        mStoreName = (EditText) findViewById(R.id.et_store_name);
        mStoreAddress = (TextView) findViewById(R.id.et_store_address);
        mStoreAddress.setOnClickListener(this);
        mStoreContacter = (EditText) findViewById(R.id.et_store_contact);
        mContactPhone = (EditText) findViewById(R.id.et_contact_phone);
        mZhiZhao = (ImageView) findViewById(R.id.iv_zhizhao);
        mQiTaZhao = (ImageView) findViewById(R.id.iv_qita);
        mIdZheng = (ImageView) findViewById(R.id.iv_idcardzheng);
        mIdFan = (ImageView) findViewById(R.id.iv_idcardfan);
        mIsRead = (CheckBox) findViewById(R.id.cb_readit);
        mCertification = (TextView) findViewById(R.id.tv_certification);
        storeCityRl = (RelativeLayout) findViewById(R.id.store_city_rl);
        etCityName = (TextView) findViewById(R.id.et_city_name);
        contanttypeRl = (RelativeLayout) findViewById(R.id.contanttype_rl);
        contanttypeRl.setOnClickListener(this);
        etContactType = (TextView) findViewById(R.id.et_contact_type);
        cbReadit = (CheckBox) findViewById(R.id.cb_readit);
        tvHetong = (TextView) findViewById(R.id.tv_hetong);
        tvHetong.setOnClickListener(this);
        storeCityRl.setOnClickListener(this);
        mZhiZhao.setOnClickListener(this);
        mQiTaZhao.setOnClickListener(this);
        mIdZheng.setOnClickListener(this);
        mIdFan.setOnClickListener(this);
        mCertification.setOnClickListener(this);
        // Builds a cache folder path on external storage and creates it, with any missing parents,
        // when it does not exist yet.
        photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
        File file = new File(photoSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Timestamp-based file name; a clock reading of 1700000000000 ms gives
        // "1700000000000.png".
        photoSaveName = System.currentTimeMillis() + ".png";
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onClick(View v) {
        // Each branch dispatches on the id of the tapped view.
        switch (v.getId()) {
            case R.id.store_city_rl:
                // A new task is created on each tap; execute passes the default selection of
                // province, city and district, and the callback receives the three chosen names.
                addressInitTask = new AddressInitTask(StoreInActivity.this);
                addressInitTask.setTaskHandler(new AddressInitTask
                        .CommonTaskHandler() {
                    @Override
                    public void taskSuccessful(String s, String s1, String s2) {
                        // Names are joined with single spaces, so picks A, B and C show as "A B
                        // C".
                        areaName = s + " " + s1 + " " + s2;
                        etCityName.setText(areaName);
                        // Each name is looked up in the local database; findFirst returns null
                        // when no row has that name.
                        Province pro = DataSupport.where("name = ?", s).findFirst(Province.class);
                        City ci = DataSupport.where("name = ?", s1).findFirst(City.class);
                        Area ar = DataSupport.where("name = ?", s2).findFirst(Area.class);
                        // areaId grows left to right, province code first and then ",city" and
                        // ",area"; a level that is not found resets areaId and blanks its own
                        // select id.
                        if (pro != null) {
                            areaId = pro.getAdcode() + "";
                            selectProvinceId = pro.getAdcode() + "";
                        } else {
                            areaId = "";
                            selectProvinceId = "";
                        }
                        if (ci != null) {
                            areaId = areaId + "," + ci.getAdcode();
                            selectCityId = ci.getAdcode() + "";
                        } else {
                            areaId = "";
                            selectCityId = "";
                        }
                        if (ar != null) {
                            areaId = areaId + "," + ar.getAdcode();
                            selectAreaId = ar.getAdcode() + "";
                        } else {
                            areaId = "";
                            selectAreaId = "";
                        }
                    }

                    @Override
                    public void taskFailed() {

                    }
                });
                addressInitTask.execute("北京", "北京市", "东城区");
                break;
            case R.id.et_store_address:
                Intent mapIntent = new Intent(this, StoreInMapActivity.class);
                // The map screen returns latitude, longitude and address under request code 500.
                startActivityForResult(mapIntent, 500);
                break;
            case R.id.contanttype_rl:
                Intent shopTypeIntent = new Intent(this, MeShopTypeActivity.class);
                startActivityForResult(shopTypeIntent, Category);
                break;
            case R.id.iv_zhizhao:
                // mImageView is assigned after the picker is started; this still works because the
                // picker result is delivered later, once this handler has returned.
                headPortraitImage(mZhiZhao);
                mImageView = mZhiZhao;
                break;
            case R.id.iv_qita:
                headPortraitImage(mQiTaZhao);
                mImageView = mQiTaZhao;
                break;
            case R.id.iv_idcardzheng:
                headPortraitImage(mIdZheng);
                mImageView = mIdZheng;
                break;
            case R.id.iv_idcardfan:
                headPortraitImage(mIdFan);
                mImageView = mIdFan;
                break;
            case R.id.tv_hetong:
                lookHeTong();
                break;
            case R.id.tv_certification:
                certification();
                break;

        }
    }

    /**
     * Configures the picker for a single image with camera, no crop, and focus and output sizes
     * taken from the tapped view's current pixel size, then opens the image grid under request
     * code 1000.
     */
    public void headPortraitImage(ImageView view) {
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        int width = view.getWidth();
        int height = view.getHeight();
        sy_imgPicker.setMultiMode(false);
        sy_imgPicker.setShowCamera(true);  //显示拍照按钮
        sy_imgPicker.setCrop(false);        //是否允许裁剪（单选才有效）
        sy_imgPicker.setSaveRectangle(true); //是否按矩形区域保存
        sy_imgPicker.setSelectLimit(1);    //选中数量限制
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        sy_imgPicker.setFocusWidth(width);   //裁剪框的宽度。单位像素
        sy_imgPicker.setFocusHeight(height);  //裁剪框的高度。单位像素
        sy_imgPicker.setOutPutX(width);//保存文件的宽度。单位像素
        sy_imgPicker.setOutPutY(height);//保存文件的高度。单位像素
        Intent intent = new Intent(StoreInActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 1000);
    }


    /**
     * Opens the contract page with its details passed as query parameters; while the agreement box
     * is unchecked every parameter carries its placeholder label, otherwise typed values replace
     * the labels where present.
     */
    private void lookHeTong() {
        Intent intent = new Intent(this, StoreInHeTongActivity.class);
        StringBuffer webUrl = new StringBuffer();
        webUrl.append("https://contract.example/contract.html?");
        // Unchecked branch: only fixed placeholder labels are appended.
        if (!cbReadit.isChecked()) {
            webUrl.append("companyName=公司名称&");
            webUrl.append("contranctNo=合同编号&");
            webUrl.append("contranctTime=签约日期&");
            webUrl.append("storeLocation=店铺地址&");
            webUrl.append("linkMan=联系人&");
            webUrl.append("companyLocation=企业地址&");
            webUrl.append("phoneNumber=联系电话");
            intent.putExtra("weburl", webUrl.toString());
            startActivity(intent);
        } else {
            companyName = mCompanyName.getText().toString();
            if (companyName.isEmpty()) {
                webUrl.append("companyName=公司名称&");
            } else {
                webUrl.append("companyName=" + companyName + "&");
            }
            // The contract number is the current epoch time in milliseconds, so each viewing
            // produces a new number, for example 1700000000000.
            webUrl.append("contranctNo=" + new Date().getTime() + "&");
            webUrl.append("contranctTime=" + ToolDate.nianyueri() + "&");
            storeAddress = mStoreAddress.getText().toString();
            // The store address view shows its prompt text until the map picker returns an
            // address, so that text is treated like an empty field.
            if (storeAddress.isEmpty() || storeAddress.equals("请选择店铺地址")) {
                webUrl.append("storeLocation=店铺地址&");
            } else {
                webUrl.append("storeLocation=" + storeAddress + "&");
            }
            storeContacter = mStoreContacter.getText().toString();
            if (storeContacter.isEmpty()) {
                webUrl.append("linkMan=联系人&");
            } else {
                webUrl.append("linkMan=" + storeContacter + "&");
            }
            // The company address field fills the company location (the store address and the
            // company-name label were sent there before).
            companyAddress = mCompanyAddress.getText().toString();
            if (companyAddress.isEmpty()) {
                webUrl.append("companyLocation=企业地址&");
            } else {
                webUrl.append("companyLocation=" + companyAddress + "&");
            }
            contactPhone = mContactPhone.getText().toString();
            if (contactPhone.isEmpty()) {
                webUrl.append("phoneNumber=联系电话&");
            } else {
                webUrl.append("phoneNumber=" + contactPhone + "&");
            }
            intent.putExtra("weburl", webUrl.toString());
            startActivity(intent);
        }

    }


    /**
     * Checks run in a fixed order: region, company name, company address, store name, store
     * address, contact, phone, phone format, category, photos, agreement; the first failure shows
     * a toast and returns.
     */
    private void certification() {
        if (areaName == null || areaName.isEmpty()) {
            Toast.makeText(this, "请选择所在城市！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            companyName = mCompanyName.getText().toString();
            if (companyName.isEmpty()) {
                Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                return;
            }
            companyAddress = mCompanyAddress.getText().toString();
            if (companyAddress.isEmpty()) {
                Toast.makeText(this, "请输入公司地址", Toast.LENGTH_SHORT).show();
                return;
            }
            storeName = mStoreName.getText().toString();
            if (storeName.isEmpty()) {
                Toast.makeText(this, "请输入店铺名称", Toast.LENGTH_SHORT).show();
                return;
            }
            storeAddress = mStoreAddress.getText().toString();
            if (storeAddress.isEmpty() || "请选择店铺地址".equals(storeAddress)) {
                Toast.makeText(this, "请选择店铺地址", Toast.LENGTH_SHORT).show();
                return;
            }
            storeContacter = mStoreContacter.getText().toString();
            if (storeContacter.isEmpty()) {
                Toast.makeText(this, "请输入店铺联系人", Toast.LENGTH_SHORT).show();
                return;
            }
            contactPhone = mContactPhone.getText().toString();
            if (contactPhone.isEmpty()) {
                Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                return;
            }
            // The number passes when either the landline check or the mobile check accepts it.
            if (!ToolValidate.validatePhoneNum(contactPhone) && !ToolValidate.validateCellNum(contactPhone)) {
                Toast.makeText(this, "联系电话格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            if (categoryName.isEmpty()) {
                Toast.makeText(this, "请选择主营类目", Toast.LENGTH_SHORT).show();
                return;
            }
            // Exactly four distinct slots must have finished uploading; a failed or skipped upload
            // leaves the count below four.
            if (picMap.size() != 4) {
                ToolToast.showShort(this, "请上传资质认证和身份证认证相关资料~");
                return;
            }
            // The agreement box is checked last, after every field and photo has passed.
            if (!cbReadit.isChecked()) {
                Toast.makeText(this, "请阅读与同意商户入驻合同！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The request is only enqueued here; Retrofit delivers its callbacks on the main
                // thread after this method returns, so the progress bar shown next is always
                // closed afterwards by those callbacks.
                saveStoreParam();
                ToolProgressBar.showProgressBar(this, "请稍后...");
            }
        }
    }

    /**
     * Copies the fields that certification has just read and checked into the request entity, and
     * takes each photo URL from picMap using its ImageView's id as the key.
     */
    private void saveStoreParam() {
        StoreInResultEntity storeInResultEntity = new StoreInResultEntity();
        storeInResultEntity.setAddress(storeAddress);
        storeInResultEntity.setAddressVerifiy(ConstantUtil.MAP_ADDRESS);
        storeInResultEntity.setCategoriesCode(categoryCode);
        storeInResultEntity.setEnterpriseAddress(companyAddress);
        storeInResultEntity.setContact(storeContacter);
        storeInResultEntity.setLatitude(selectlatitude);
        storeInResultEntity.setLongitude(selectlongitude);
        storeInResultEntity.setName(storeName);
        storeInResultEntity.setTelephone(contactPhone);
        storeInResultEntity.setBusinessLicenseUrl(picMap.get(mZhiZhao.getId()));
        storeInResultEntity.setIdentityCardsOppositeUrl(picMap.get(mIdFan.getId()));
        storeInResultEntity.setIdentityCardsPositiveUrl(picMap.get(mIdZheng.getId()));
        storeInResultEntity.setOtherLicenseUrl(picMap.get(mQiTaZhao.getId()));
        storeInResultEntity.setAreaCode(selectAreaId);
        storeInResultEntity.setCityCode(selectCityId);
        storeInResultEntity.setProvinceCode(selectProvinceId);
        // The token is sent as a Bearer authorization value alongside the entity.
        Call<StoreInEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .postStoreIn("Bearer " + ConstantUtil.TOKEN, storeInResultEntity);
        call.enqueue(new Callback<StoreInEntity>() {
            @Override
            public void onResponse(Call<StoreInEntity> call, Response<StoreInEntity> response) {
                ToolProgressBar.closeProgressBar();
                // A non-2xx response only closes the progress bar and leaves the form open with
                // its data kept.
                if (!response.isSuccessful()) {
                    return;
                }
                // On success the success screen opens, subscribers receive the "MeFragmentRefresh"
                // string event, and this screen closes.
                getOperation().forward(StoreInSuccessActivity.class);
                EventBus.getDefault().post("MeFragmentRefresh");
                StoreInActivity.this.finish();
            }

            @Override
            public void onFailure(Call<StoreInEntity> call, Throwable t) {
                // A network failure closes the progress bar without showing any message to the
                // user.
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three result checks are independent ifs keyed by request code; a null intent returns
        // early for the category and map results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Category) {
            if (data == null) return;
            // Category name and code come back together from the category picker; the name is
            // shown in the category field.
            categoryName = data.getStringExtra("categoryName");
            categoryCode = data.getStringExtra("categoryCode");
            etContactType.setText(categoryName);
        }
        // Map result: blank coordinates become empty strings, and the address replaces the prompt
        // text only when it is non-empty.
        if (requestCode == 500) {
            if (data == null) return;
            selectlatitude = data.getStringExtra("latitude");
            if (!ToolValidate.isNotEmpty(selectlatitude)) {
                selectlatitude = "";
            }
            selectlongitude = data.getStringExtra("longitude");
            if (!ToolValidate.isNotEmpty(selectlongitude)) {
                selectlongitude = "";
            }
            selectaddress = data.getStringExtra("address");
            if (ToolValidate.isNotEmpty(selectaddress)) {
                mStoreAddress.setText(selectaddress);
            }
        }
        // Handles only picker results that carry selected items; the first item is used because
        // the selection limit is one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1000) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null || images.size() == 0) {
                return;
            }
            ImageItem imageItem = images.get(0);
            ToolSweetDialog.showProgressDG(StoreInActivity.this, "正在上传照片...");
            // The file name is the text after the last slash, so "/sdcard/DCIM/a.jpg" gives
            // "a.jpg".
            String imageName = imageItem.getPath().substring(imageItem.getPath().lastIndexOf("/") + 1);
            imageItem.name = imageName;
            // Compression and upload run off the main thread; the slot held in mImageView at this
            // moment is passed along.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressAndGenImage(mImageView, imageItem);
                }
            }).start();
        }
    }

    /**
     * The compressed copy is saved under DB_FILE/image/ with the original name, so two picks with
     * the same name overwrite each other. An IOException closes the upload dialog and shows the
     * upload failure toast.
     */
    private void compressAndGenImage(ImageView mImageView, ImageItem imageItem) {
        try {
            // Compresses the picked file to the save path, then hands that path to uploadParam on
            // the same worker thread.
            String savePath = ConstantUtil.DB_FILE + "image/" + imageItem.name;
            File file = new File(ConstantUtil.DB_FILE + "image/");
            if (!file.exists()) {
                file.mkdirs();
            }
            ImageCompress.getBitmapFormUri(StoreInActivity.this, Uri.fromFile(new File(imageItem.path)), savePath, 100, mImageView);
            uploadParam(mImageView, savePath);
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(StoreInActivity.this, "上传失败", 1);
                }
            });
        }
    }

    /**
     * Runs on the worker thread, so every dialog, toast and view change is posted back with
     * runOnUiThread.
     */
    private void uploadParam(ImageView view, String savePath) {
        final File mFile = new File(savePath);
        // If compression produced no file, the dialog is closed and a bad-path toast is shown
        // instead of uploading.
        if (!mFile.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToolSweetDialog.dismissProgressDG();
                    ToolToast.show(StoreInActivity.this, "图片路径有误", 1);
                }
            });
            return;
        }
        // Upload parameters are initialised before the file is sent; the MD5 of the user id is
        // passed as the second argument of the upload call.
        ToolOssUpload.newInstance().initOssParam();
        ToolOssUpload.newInstance().setUploadClick(mFile, MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest request, final String sapath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // picMap is written on the main thread, the same thread certification
                        // reads it on; the local compressed copy is then shown in the slot.
                        picMap.put(view.getId(), sapath);
                        ToolFresco.glideDisplayLocalImage(StoreInActivity.this, savePath, view);
                        ToolSweetDialog.dismissProgressDG();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // A failure leaves picMap untouched, so an earlier successful upload for the same
                // slot still counts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToolSweetDialog.dismissProgressDG();
                        ToolToast.show(StoreInActivity.this, "上传失败", 1);
                    }
                });

                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Service-side errors log their code, request id, host id and raw message for
                // diagnosis.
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
