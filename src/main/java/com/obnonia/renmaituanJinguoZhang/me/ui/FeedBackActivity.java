/*
 * Runs a feedback screen where the user enters text, an optional phone number and a set of images,
 * then submits them. Images come from ImagePicker (request 100) and can be opened in
 * ShowBigImageActivity (request 200), which may return an index to delete. imageItemLists is the
 * shared list behind the grid, and its order is the upload order. On submit, after text and phone
 * checks, the images are uploaded to OSS one at a time and their saved paths are joined with
 * commas into pictureOne; the entity is then posted by saveFeedBackParam. With no images the
 * entity is posted at once, and the activity finishes once the post returns a body.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.PhotosAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.FeedBackEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.FeedBackResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends BaseMapActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private Activity activity;
    private PhotosAdapter adapter;
    private TextView btnSubmit;
    private Button btn_submit;
    private EditText et_feedback,feedbackPhone;
    private GridView gridView;
    /**
     * Holds only the latest picker result; its items are copied into imageItemLists in
     * onActivityResult, so it is replaced on each pick.
     */
    private ArrayList<ImageItem> selectImages = new ArrayList<>();
    /**
     * Grid positions map one-to-one onto this list; onItemClick treats a tap at position size() as
     * the slot after the last image.
     */
    private List<ImageItem> imageItemLists = new ArrayList<>();//已选择的图片信息
    private ArrayList<ImageItem> photos = new ArrayList<>();//所有相片信息
    /**
     * Filled by the upload success callback in the same order as imageItemLists and joined into
     * pictureOne once every image is stored.
     */
    private List<String> imageUrls=new ArrayList<>();//已上传图片的地址
    private TextView selectImageButton;
    /**
     * 1-based position of the image currently being uploaded. Each submit starts it at 1 (and
     * empties imageUrls); the success callback in uploadAdParam advances it before picking the
     * next image.
     */
    private int index=1;
    private int select_archive = 0;
    /**
     * Kept in fields because the entity is built later inside the asynchronous upload callback,
     * after the submit click has returned.
     */
    private String feedbacktext, feedbackphone;
    private static final int INIT = 1;
    private static final int TETURE = 2;
    private static final int SUCCESS = 3;
    private static final int UPLOAD_IMG = 4;
    private static final int ADD_FILE = 5;
    private static final int UPLOAD_IMG_ADRESS = 6;
    private static final int GET_UPLOAD_PARAM = 7;

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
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
        initBackTitleBar(getString(R.string.feedback), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setButtomLine(0);
        setTitleBgColor(getResources().getColor(R.color.white_color));
        mContext=this;
        activity=this;
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        feedbackPhone = (EditText) findViewById(R.id.feedback_phone);
        btnSubmit = (TextView) findViewById(R.id.btn_feed_submit);
        btnSubmit.setOnClickListener(this);

        //初始化GRIDVIEW
        gridView = (GridView) findViewById(R.id.gridView);
        adapter = new PhotosAdapter(activity, mContext, gridView);
        gridView.setOnItemClickListener(this);
        selectImageButton = (TextView) findViewById(R.id.selectImageButton);
        selectImageButton.setOnClickListener(this);

        photos.addAll(imageItemLists);
        adapter.setData(photos);
        gridView.setAdapter(adapter);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap at index size() is the add slot; when IMAGE_COUNT images are already chosen it
        // only shows the limit toast.
        if (position == imageItemLists.size()) {
            if (imageItemLists.size() == ConstantUtil.IMAGE_COUNT) {
                Toast.makeText(mContext, getString(R.string.max_upload_imgs, ConstantUtil.IMAGE_COUNT + ""), Toast.LENGTH_SHORT).show();
            } else {
                selectImage();
            }
        } else {
            // Tapping an existing image opens the viewer with every path, the tapped position and
            // isdelete 0; a deletion comes back as request 200 in onActivityResult.
            Intent intent = new Intent(mContext, ShowBigImageActivity.class);
            ArrayList<String> urlLists = new ArrayList<>();
            for (ImageItem info : imageItemLists) {
                String url = info.getPath();
                urlLists.add(url);
            }
            intent.putExtra("urls", urlLists);
            intent.putExtra("position", position);
            intent.putExtra("isdelete",0);
            startActivityForResult(intent, 200);
        }

    }
    /**
     * 选择图片
     */
    public void selectImage() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                        //不裁剪
        // The picker limit is the number of free slots, for example IMAGE_COUNT - 2 with two
        // images chosen; the else branch gives the same value when the list is empty.
        if (imageItemLists.size() > 0) {
            imagePicker.setSelectLimit(ConstantUtil.IMAGE_COUNT - imageItemLists.size());
        } else {
            imagePicker.setSelectLimit(ConstantUtil.IMAGE_COUNT);
        }
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Appends an entry with a path but an empty local path, unlike picker results, which set both
     * to the same path.
     */
    private void addImageItem(String imgUrl) {
        ImageItem item = new ImageItem();
        item.setPath(imgUrl);
        item.setLocalPath("");
        imageItemLists.add(item);//选择或者补拍的照片路径
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by ImagePicker.RESULT_CODE_ITEMS rather than RESULT_OK;
        // any other request code, or a null data intent, with this result code only shows the
        // no_data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                selectImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Each picked item is copied into a new ImageItem and appended, so repeated picks
                // add to the existing images instead of replacing them.
                for (ImageItem item:selectImages) {
                    ImageItem ii=new ImageItem();
                    ii.setPath(item.path);
                    ii.setLocalPath(item.path);
                    imageItemLists.add(ii);//选择或者补拍的照片路径
                }
                adapter.setData(imageItemLists);
                gridView.setAdapter(adapter);
            } else {
                Toast.makeText(mContext, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The viewer reports which position was deleted; -1 means nothing was removed, and
            // removing shifts later images down one slot in both the grid and the upload order.
            int index = data.getIntExtra("index",-1);
            if(index!=-1){
                ImageItem item = imageItemLists.remove(index);
                adapter.setData(imageItemLists);
                adapter.notifyDataSetChanged();
                Toast.makeText(mContext, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void doBusiness(Context mContext) {
        // Replaces the context set in initView with the one passed in by the base activity.
        this.mContext=mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectImageButton://选择图片添加
                // Below six images the picker opens; at six or more only the max_select_img_size
                // toast is shown.
                if (imageItemLists.size() < 6) {
                    selectImage();
                } else {
                    ToolToast.showLong(this, getString(R.string.max_select_img_size));
                }
                break;
            case R.id.btn_feed_submit://点击提交意见反馈
                // When checkNetwork returns false the click does nothing more here.
                if (ToolNetwork.checkNetwork()) {
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // shows input_feedback_msg.
                    if (!(feedbacktext = et_feedback.getText().toString().trim()).isEmpty() && feedbacktext != null) {
                        //手机号可不填，填写时需校验格式
                        if((feedbackphone = feedbackPhone.getText().toString().trim()) != null && !(feedbackphone).isEmpty()
                                && !ToolValidate.validatePhoneNum(feedbackphone)) {
                            ToolToast.showShort(this,getString(R.string.telephone_error));
                        }else{
                            ToolProgressBar.showProgressBar(this,getString(R.string.please_wait));
                            // Only the first upload starts here. Later images are chained from the
                            // upload success callback, which posts the entity after the last one.
                            // Submit stays unclickable until saveFeedBackParam's callbacks or
                            // an upload failure re-enable it.
                            if(imageItemLists.size()>0){
                                ImageItem item=imageItemLists.get(0);
                                btnSubmit.setClickable(false);
                                // Resets the upload state, because a failed earlier attempt can
                                // leave index advanced and imageUrls partly filled, for example
                                // index 3 with two stored paths.
                                index=1;
                                imageUrls.clear();
                                uploadAdParam(item.getPath());//反馈图片
                            }else{
                                ToolProgressBar.showProgressBar(this,getString(R.string.please_wait));
                                btnSubmit.setClickable(false);
                                FeedBackEntity feedBackEntity=new FeedBackEntity();
                                feedBackEntity.setContent(feedbacktext);
                                // The creation time is sent as epoch milliseconds in string form.
                                feedBackEntity.setCreatedDate(new Date().getTime()+"");
                                feedBackEntity.setMobile(feedbackphone);
                                // With no images all four picture fields are sent as empty
                                // strings.
                                feedBackEntity.setPictureFour("");
                                feedBackEntity.setPictureOne("");
                                feedBackEntity.setPictureThree("");
                                feedBackEntity.setPictureTwo("");
                                feedBackEntity.setUserId(ConstantUtil.USERID);
                                saveFeedBackParam(feedBackEntity);
                            }
                        }
                    } else {
                        ToolToast.showShort(this, getString(R.string.input_feedback_msg));
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Uploads one file to OSS, keyed by the MD5 of the user id. Each success records the saved
     * path, then either uploads the next image or posts the feedback. A failure stops the chain,
     * shows save_feedback_error, re-enables submit and closes the progress bar.
     */
    private void uploadAdParam(String path) {
        // OSS parameters are set up again before every single upload in the chain.
        ToolOssUpload.newInstance().initOssParam();
        ToolOssUpload.newInstance().setUploadClick(new File(path), MD5Utils.getMd5Value(ConstantUtil.USERID+""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, String savepath) {
                // Trace for three images: submit uploads item 0 with index 1; success moves index
                // to 2 and uploads item 1, then to 3 and uploads item 2, then to 4, which is
                // greater than 3, so the feedback is posted with three paths.
                imageUrls.add(savepath);
                index++;

                if(index<=imageItemLists.size()){
                    ImageItem itemimg=imageItemLists.get(index-1);
                    uploadAdParam(itemimg.getPath());//反馈图片
                }else if(index>imageItemLists.size()){
                    // Joins the paths with commas and no leading separator, so paths a and b
                    // become "a,b"; a single path stays as it is.
                    String imgurl="";
                    for(int i=0;i<imageUrls.size();i++){
                        if(imgurl.isEmpty()){
                            imgurl+=imageUrls.get(i);
                        }else{
                            imgurl+=","+imageUrls.get(i);
                        }
                    }
                    FeedBackEntity feedBackEntity=new FeedBackEntity();
                    feedBackEntity.setContent(feedbacktext);
                    feedBackEntity.setCreatedDate(new Date().getTime()+"");
                    feedBackEntity.setMobile(feedbackphone);
                    feedBackEntity.setPictureFour("");
                    // Every uploaded path goes into pictureOne; the other three picture fields
                    // stay empty.
                    feedBackEntity.setPictureOne(imgurl);
                    feedBackEntity.setPictureThree("");
                    feedBackEntity.setPictureTwo("");
                    feedBackEntity.setUserId(ConstantUtil.USERID);
                    saveFeedBackParam(feedBackEntity);
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                // Reported on the upload's thread; the feedback is not posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToolToast.showShort(FeedBackActivity.this,getString(R.string.save_feedback_error));
                        btnSubmit.setClickable(true);
                        ToolProgressBar.closeProgressBar();
                    }
                });
            }
        });
    }

    /**
     * Posts the entity with the token prefixed by "Bearer ". A response with a body shows its
     * message and closes the screen; a missing body shows save_feedback_error. Every outcome,
     * including network failure, re-enables submit and closes the progress bar.
     */
    private void saveFeedBackParam(FeedBackEntity feedBackEntity) {
        Call<FeedBackResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).postFeedBack("Bearer " + ConstantUtil.TOKEN, feedBackEntity);
        call.enqueue(new Callback<FeedBackResultEntity>() {
            @Override
            public void onResponse(Call<FeedBackResultEntity> call, Response<FeedBackResultEntity> response) {
                // Retrofit gives a null body for non-2xx responses, so server errors land in the
                // else branch.
                if (response.body() != null) {
                    ToolToast.showShort(FeedBackActivity.this,response.body().getMessage());
                    FeedBackActivity.this.finish();
                }else{
                    ToolToast.showShort(FeedBackActivity.this,getString(R.string.save_feedback_error));
                }
                btnSubmit.setClickable(true);
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<FeedBackResultEntity> call, Throwable t) {
                // A transport failure shows no message; only the progress bar and the submit
                // button are restored.
                btnSubmit.setClickable(true);
                ToolProgressBar.closeProgressBar();
            }
        });
    }

}
