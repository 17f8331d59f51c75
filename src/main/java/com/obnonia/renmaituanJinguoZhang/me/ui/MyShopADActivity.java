/*
 * Manages a shop's advertisement images. On start it fetches the existing ads into a grid. The
 * user can pick and crop a new image, which is uploaded to object storage, and all images uploaded
 * on this screen are saved to the server in one request. imageItemLists backs the grid, imageUrls
 * holds the save payload, and sessionUploads links each image uploaded here to its payload entry
 * so that one delete removes both. A delete index from the viewer refers to imageItemLists as it
 * stood when the viewer returned, and the network and upload callbacks change these lists in the
 * meantime.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ADPhotosAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreAdListEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreAdUploadEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.StoreAdUploadResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.ExpandGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShopADActivity extends BaseMapActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private Activity activity;
    private Button addAd;
    private ExpandGridView gridView;
    private ADPhotosAdapter adapter;
    private Uri uritempFile;
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> selectImages = new ArrayList<>();
    /**
     * Rows shown in the grid, in display order: server ads first, then images uploaded on this
     * screen, each appended when its upload finishes.
     */
    private List<ImageItem> imageItemLists = new ArrayList<>();
    private ArrayList<ImageItem> photos = new ArrayList<>();
    /**
     * Payload for the save request; it gets only images uploaded in this session, never the ads
     * loaded from the server.
     */
    private List<StoreAdUploadEntity> imageUrls = new ArrayList<>();
    /**
     * Keyed by object identity, so only the exact ImageItem instance created in uploadAdParam
     * finds its entry, whatever ImageItem's equals does.
     */
    private Map<ImageItem, StoreAdUploadEntity> sessionUploads = new IdentityHashMap<>();
    private int uploadIndex = 1;
    public static final int IMAGE_COMPLETE = 2;
    /**
     * Request code for the full-size viewer, and also the result code this screen returns after a
     * successful save.
     */
    public static final int ADCODE = 200;

    @Override
    public int bindLayout() {
        return R.layout.activity_store_ad;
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

        // The back button in the title bar just closes the screen without saving.
        initBackTitleBar("店铺广告", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        mContext = this;
        activity = this;
        addAd = (Button) findViewById(R.id.add_ad);
        addAd.setOnClickListener(this);
        gridView = (ExpandGridView) findViewById(R.id.gridView);
        // The adapter is built here but attached to the grid only once getAllAD gets a response
        // body.
        adapter = new ADPhotosAdapter(activity, mContext, gridView);
        gridView.setOnItemClickListener(this);
    }

    /**
     * 获取所有的广告图集合
     */
    public void getAllAD() {
        Map<String, Object> map = new HashMap<>();
        // The ad list is scoped by the business code and authorised with the bearer token.
        map.put("businessCode", ConstantUtil.businessCode);
        Call<List<StoreAdListEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                getStoreAllAD("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<List<StoreAdListEntity>>() {
            @Override
            public void onResponse(Call<List<StoreAdListEntity>> call, Response<List<StoreAdListEntity>> response) {
                // A null body, for example on an error status, shows the error toast and leaves
                // the grid without an adapter.
                if (response.body() != null) {
                    List<StoreAdListEntity> list = response.body();
                    // At most the first five ads are kept; a response of 7 ads loads entries 0 to
                    // 4.
                    int count = list.size() < 5 ? list.size() : 5;
                    for (int i = 0; i < count; i++) {
                        StoreAdListEntity storeAdListEntity = list.get(i);
                        ImageItem imageItem = new ImageItem();
                        imageItem.setId(storeAdListEntity.getId());
                        imageItem.setPath(storeAdListEntity.getUrl());
                        imageItem.setName(storeAdListEntity.getName());
                        imageItemLists.add(imageItem);
                    }
                    // The adapter gets the photos copy here, but later add and delete steps hand
                    // it imageItemLists instead.
                    photos.addAll(imageItemLists);
                    adapter.setData(photos);
                    gridView.setAdapter(adapter);
                } else {
                    ToolToast.showShort(MyShopADActivity.this, "获取店铺广告异常！");
                }
            }

            @Override
            public void onFailure(Call<List<StoreAdListEntity>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A click at position equal to the image count (one past the last image) opens the picker;
        // with 3 images that is position 3.
        if (position == imageItemLists.size()) {
            // When the list already holds IMAGE_COUNT images, the picker is not opened and only
            // the limit toast shows.
            if (imageItemLists.size() == ConstantUtil.IMAGE_COUNT) {
                Toast.makeText(mContext, "最多只能上传" + ConstantUtil.IMAGE_COUNT + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                selectImage();
            }
        } else {
            ToolLog.e("删除之前集合大小:", imageItemLists.size() + "");
            Intent intent = new Intent(mContext,
                    ShowBigImageActivity.class);
            // 放在数据
            ArrayList<String> urlLists = new ArrayList<>();
            // The viewer gets the local path where one is set, otherwise the remote path, so
            // server ads and uploads both have a URL to show.
            for (ImageItem info : imageItemLists) {
                if (!TextUtils.isEmpty(info.getLocalPath())) {
                    urlLists.add(info.getLocalPath());
                } else {
                    urlLists.add(info.getPath());
                }
            }
            intent.putExtra("urls", urlLists);
            intent.putExtra("position", position);
            intent.putExtra("isdelete", 0);
            // The viewer reports a chosen image back through an "index" extra, which
            // onActivityResult handles under ADCODE.
            startActivityForResult(intent, ADCODE);
        }
    }

    /**
     * Deletes a server ad by id, then removes grid row index; only a body of TRUE removes the row,
     * and any other body gives no feedback.
     */
    public void deleteAD(final int index, int id) {
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).
        deleteActive("Bearer " + ConstantUtil.TOKEN, "https://api.merchant-service.example/nearby/api/merchant-advertisements/delete/" + id);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (Boolean.TRUE.equals(response.body())) {
                    imageItemLists.remove(index);
                    adapter.setData(imageItemLists);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //选择照片
    public void selectImage() {
        // The picker is a shared instance, so every setting is applied again on each call.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        // Half the screen width in pixels; on a 1080-pixel screen this is 540.
        int width = ToolPhone.getScreenWidth(mContext)/2;
        int outPutX = 1024;//裁剪保存宽度
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // Doubling the half width gives back about the screen width, so 540 makes a 1080 by 560
        // crop box with the height below.
        imagePicker.setFocusWidth(width*2);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(width + 20);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // The saved file is 1024 by 512, a 2:1 ratio, whatever the crop box size.
        imagePicker.setOutPutX(outPutX);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(outPutX / 2);//保存文件的高度。单位像素
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is the one onActivityResult checks before uploading the result.
        startActivityForResult(intent, 100);
    }

    /**
     * 处理选择照片和删除广告图的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code is checked before the request code, so a picker result under
        // any other request code falls to the "no data" toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Single-select mode returns at most one item, so only the first path is uploaded.
                if (images == null || images.size() == 0) return;
                String path = images.get(0).path;
                uploadAdParam(path);
            } else {
                Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ADCODE && resultCode == RESULT_OK) {
            int index = data.getIntExtra("index", -1);
            // A missing index extra defaults to -1 and does nothing.
            if (index != -1) {
                ImageItem item = imageItemLists.get(index);
                Log.e("item===",ToolFastJson.objectToString(item));
                // An image uploaded in this session is dropped from the grid and the save payload.
                // Otherwise an empty local path means the image lives on the server and is deleted
                // by its id, and anything else is removed from the list at once.
                StoreAdUploadEntity upload = sessionUploads.remove(item);
                // Checked first because session uploads also have an empty local path and no
                // server id, so they would otherwise go down the server-delete branch.
                if (upload != null) {
                    imageUrls.remove(upload);
                    imageItemLists.remove(index);
                    adapter.setData(imageItemLists);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(item.getLocalPath())) {
                    //非本地图片，需从服务器删除
                    deleteAD(index, item.getId());
                } else {
                    imageItemLists.remove(index);
                    // The local file is removed as well, using the item's path rather than its
                    // local path.
                    File delFile = new File(item.getPath());
                    if (delFile.exists()) {
                        delFile.delete();
                    }
                    adapter.setData(imageItemLists);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        // The first load of server ads starts here.
        getAllAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_ad:
                // A save needs at least one grid image, but the payload is imageUrls, so a grid
                // holding only server ads sends an empty request list.
                if (imageItemLists.size() > 0) {//有图才能上传
                    StoreAdUploadResultEntity storeAdUploadResultEntity = new StoreAdUploadResultEntity();
                    storeAdUploadResultEntity.setBusinessCode(ConstantUtil.businessCode);
                    storeAdUploadResultEntity.setMerchantAdvertisementRequests(imageUrls);
                    saveStoreADParam(storeAdUploadResultEntity);
                }else{
                    ToolToast.showLong(this,"请选择店铺广告！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the picked file, keyed by an MD5 of the user id, and adds the result to the grid
     * only when the upload succeeds.
     */
    private void uploadAdParam(String pathurl) {
        ToolOssUpload.newInstance().initOssParam();
        ToolOssUpload.newInstance().setUploadClick(new File(pathurl), MD5Utils.getMd5Value("" + ConstantUtil.USERID), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest request, String savepath) {
                Log.e("savepath==", savepath);
                // The entry's first field is left empty and the second holds the storage path
                // returned by the upload.
                StoreAdUploadEntity upload = new StoreAdUploadEntity("", savepath);
                imageUrls.add(upload);
                ImageItem ii = new ImageItem();
                ii.setPath(savepath);
                // An empty local path keeps the viewer on the remote path; the sessionUploads
                // entry below tells this item apart from server ads.
                ii.setLocalPath("");//不视为本地存储
                imageItemLists.add(ii);
                sessionUploads.put(ii, upload);
                adapter.setData(imageItemLists);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload is only logged; the grid and the payload stay unchanged.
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

    private void saveStoreADParam(StoreAdUploadResultEntity storeAdUploadResultEntity) {
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                saveStoreAD("Bearer " + ConstantUtil.TOKEN, storeAdUploadResultEntity);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Only a body of TRUE counts as saved; a null body or FALSE shows the error toast.
                if (Boolean.TRUE.equals(response.body())) {
                    ToolToast.showShort(MyShopADActivity.this, "上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("ad", "已上传");
                    // The caller gets ADCODE with an "ad" extra as its result, and then the screen
                    // closes.
                    setResult(ADCODE,intent);
                    finish();
                } else {
                    ToolToast.showShort(MyShopADActivity.this, "保存商铺广告信息错误！");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
            }
        });
    }
}
