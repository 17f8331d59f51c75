/*
 * Lets the user rate and review each product of an order, attach photos per product, and submit
 * the result. An Intent carries a SbumitCommentEntity and an order type string. init binds the
 * per-product list to a RecyclerView and shows either online-order rating rows (merchant service,
 * logistics) or store-order rows (service, environment, taste). Star, text and image edits are
 * written straight into the CommentRequestEntity objects, so submitComment only adds the
 * page-level ratings and joined image paths. Photos go from the picker through background
 * compression and OSS upload, then onto the row last recorded in commentRequestEntity, which a
 * grid tap must set first.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshOrderEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.AddCommentAdapter;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;
import com.obnonia.renmaituanJinguoZhang.me.ui.ShowBigImageActivity;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.ImageCompress;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.ratingBar.RatingBar;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own NetCallback: the presenter reports the submit outcome to onSuccess or onFail.
 */
public class LePinAddCommentActivity extends BaseLepinActivity implements NetCallback<LepinCommonResultEntity> {

    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.stote_service_rb)
    RatingBar stoteServiceRb;
    @BindView(R.id.stote_logistics_rb)
    RatingBar stoteLogisticsRb;
    @BindView(R.id.comment_submit)
    TextView commentSubmit;
    private BaseRvAdapter baseProductRvAdapter;
    /**
     * Holds the whole submission; submitComment relies on row edits being visible through its
     * getCommentInfos().
     */
    private SbumitCommentEntity sbumitCommentEntity;
    private List<CommentRequestEntity> commentInfos;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.stote_taste_name)
    TextView stoteTasteName;
    @BindView(R.id.stote_taste_rb)
    RatingBar stoteTasteRb;
    @BindView(R.id.stote_taste_ll)
    LinearLayout stoteTasteLl;
    @BindView(R.id.stote_service_name)
    TextView stoteServiceName;
    @BindView(R.id.stote_logistics_name)
    TextView stoteLogisticsName;
    /**
     * Compared against OrderTypeEnum.ON_LINE_ORDER.toString(); any other value, including null,
     * takes the store-order branch.
     */
    String orderType;
    /**
     * Row whose image grid was tapped last; onImgItemClick, the preview delete result and the
     * upload callback all read it, so a grid tap must set it before any of them runs.
     */
    CommentRequestEntity commentRequestEntity;

    /**
     * The extra keys "sbumitCommentEntity" and "orderType" must match the ones read in initParms.
     */
    public static void start(Context mContext, SbumitCommentEntity sbumitCommentEntity, String orderType) {
        Intent intent = new Intent(mContext, LePinAddCommentActivity.class);
        intent.putExtra("sbumitCommentEntity", sbumitCommentEntity);
        intent.putExtra("orderType", orderType);
        mContext.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // The cast assumes the extra was put by start(); a missing extra leaves a null entity and
        // the next line throws.
        sbumitCommentEntity = (SbumitCommentEntity) parms.getSerializable("sbumitCommentEntity");
        commentInfos = sbumitCommentEntity.getCommentInfos();
        orderType = parms.getString("orderType");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Inject
    LePinCommentPrestener prestener;

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_online_addcomment;

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_order_comment);
    }

    @Override
    public void init() {
        super.init();
        // Auto-measure with nested scrolling disabled makes the list measure its full content
        // height rather than scroll by itself.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentList.setLayoutManager(layoutManager);
        commentList.setHasFixedSize(true);
        commentList.setNestedScrollingEnabled(false);

        // The adapter must be created here, before setAdapter and bindData use the field.
        initProductRvItemData();
        commentList.setAdapter(baseProductRvAdapter);
        baseProductRvAdapter.bindData(commentInfos);
        // Online orders hide the taste row and take initial stars from order-level values; store
        // orders relabel the second row as environment.
        if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {//网店订单
            stoteTasteLl.setVisibility(View.GONE);
            stoteServiceName.setText(R.string.tv_store_service);
            stoteLogisticsName.setText(R.string.tv_logistics_serivce);
            stoteServiceRb.setStar(sbumitCommentEntity.getMerchantServices());
            stoteLogisticsRb.setStar(sbumitCommentEntity.getLogisticsServices());
        } else {//门店
            stoteTasteLl.setVisibility(View.VISIBLE);
            stoteServiceName.setText(R.string.tv_store_service);
            stoteLogisticsName.setText(R.string.tv_store_environment);
            stoteTasteName.setText(R.string.tv_store_taste);
            // Store-order stars are read from the first product only, so commentInfos must hold at
            // least one item; on submit the same three values are written to every product.
            CommentRequestEntity commentRequestEntity = commentInfos.get(0);
            stoteServiceRb.setStar(commentRequestEntity.getService());
            stoteLogisticsRb.setStar(commentRequestEntity.getEnvironment());
            stoteTasteRb.setStar(commentRequestEntity.getTaste());
        }
    }

    private void initProductRvItemData() {
        // Each row shows a product icon, a star rating, comment text and an image grid, all bound
        // to one CommentRequestEntity.
        baseProductRvAdapter = new BaseRvAdapter<CommentRequestEntity>(this, R.layout.rvitem_online_comment) {
            @Override
            public void convert(BaseRvViewHolder holder, final CommentRequestEntity listBean, final int position) {
                holder.setGlideImgResource(R.id.comment_img, listBean.getCommodityIcon());
                RatingBar tatingBar = (RatingBar) holder.getView(R.id.stote_desc_rb);
                tatingBar.setStar(listBean.getStarLevel());
                // Star changes go straight into the row's entity, so nothing is read back from the
                // views at submit time.
                tatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float RatingCount) {
                        listBean.setStarLevel(RatingCount);
                    }
                });
                EditText etMultiple = holder.getEditView(R.id.comment_msg);
                // Recycled rows reuse their EditText, so the previous row's watcher, kept in the
                // tag, is removed before setText; otherwise setting this row's text would be
                // written into the previous row's entity.
                if (etMultiple.getTag() instanceof TextWatcher) {
                    etMultiple.removeTextChangedListener((TextWatcher) etMultiple.getTag());
                }
                etMultiple.setText("" + listBean.getContent());
                etMultiple.setTag(position);

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only non-empty text is stored, so clearing the field leaves the last
                        // non-empty content in the entity.
                        if (ToolValidate.isNotEmpty(s.toString()))
                            listBean.setContent(s.toString());
                    }
                };
                etMultiple.addTextChangedListener(watcher);
                etMultiple.setTag(watcher);
                GridView commentGv = (GridView) holder.getView(R.id.comment_gv);

                // A new grid adapter is made on each bind with the row's image list; a tap on the
                // cell whose index equals the list size is treated as the add action.
                AddCommentAdapter adapter = new AddCommentAdapter(LePinAddCommentActivity.this, LePinAddCommentActivity.this, commentGv);

                commentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Records which product owns the tapped grid, so later picker, preview and
                        // upload results go to this row.
                        commentRequestEntity = listBean;
                        onImgItemClick(view, position);
                    }
                });
                adapter.setData(listBean.getImageItemLists());
                commentGv.setAdapter(adapter);
            }
        };
    }


    @OnClick(R.id.comment_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_submit:
                // Only the service and second-row ratings are required; the taste rating is not
                // checked before a store order is submitted.
                if (stoteServiceRb.getChooiseStart() <= 0 || stoteLogisticsRb.getChooiseStart() <= 0) {//请选择商家服务,选择物流服务
                    ToolToast.showShort(this, getString(R.string.toast_select_service_lv));
                    return;
                }
                submitComment();
                break;
        }
    }

    private void submitComment() {
        // The loading view stays up until onSuccess or onFail dismisses it.
        showLoading();
        //提交
        if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {//网店订单
            sbumitCommentEntity.setLogisticsServices(stoteLogisticsRb.getChooiseStart());
            sbumitCommentEntity.setMerchantServices(stoteServiceRb.getChooiseStart());
            // Each product's image paths are joined with "|": paths a, b, c give "a|b|c".
            // setImgPath runs inside the inner loop, so a product with no images keeps whatever
            // imgPath it already had.
            for (CommentRequestEntity temp : sbumitCommentEntity.getCommentInfos()) {
                String str = "";
                for (ImageItem pinfo : temp.getImageItemLists()) {
                    if (ToolValidate.isNotEmpty(str)) {
                        str = str + "|" + pinfo.getPath();
                    } else {
                        str = pinfo.getPath();
                    }
                    temp.setImgPath(str);
                }
            }

        } else {//门店订单
            // Store orders carry ratings per product: the three page-level stars are copied onto
            // every CommentRequestEntity.
            for (CommentRequestEntity temp : sbumitCommentEntity.getCommentInfos()) {
                String str = "";
                for (ImageItem pinfo : temp.getImageItemLists()) {
                    if (ToolValidate.isNotEmpty(str)) {
                        str = str + "|" + pinfo.getPath();
                    } else {
                        str = pinfo.getPath();
                    }
                    temp.setImgPath(str);
                }
                temp.setEnvironment(stoteLogisticsRb.getChooiseStart());
                temp.setTaste(stoteTasteRb.getChooiseStart());
                temp.setService(stoteServiceRb.getChooiseStart());
            }
        }

        // User identity comes from the static ConstantUtil values as they are at submit time.
        sbumitCommentEntity.setUserId(ConstantUtil.USERID);
        sbumitCommentEntity.setUserNickName(ConstantUtil.USERNICK);
        sbumitCommentEntity.setUserHeadPortrait(ConstantUtil.USERICON);
        sbumitCommentEntity.setOrderType(orderType);
        // The result arrives later through this activity's onSuccess or onFail.
        prestener.addComment(sbumitCommentEntity, this);

    }


    /**
     * position is the grid cell index: a value equal to the list size means the add cell, and a
     * lower value means an existing image.
     */
    public void onImgItemClick(View view, final int position) {
        final List<ImageItem> imageItemLists = commentRequestEntity.getImageItemLists();
        if (position == imageItemLists.size()) {     //添加图片
            // At the ConstantUtil.IMAGE_COUNT limit the picker is not opened; with a limit of 3
            // and three images, tapping the add cell only shows the toast.
            if (imageItemLists.size() == ConstantUtil.IMAGE_COUNT) {
                Toast.makeText(mContext, getString(R.string.toast_max_img, ConstantUtil.IMAGE_COUNT), Toast.LENGTH_SHORT).show();
            } else {
                headPortraitImage();
            }
        } else {//大图预览
            // This tap attaches listeners to the cell's image and close views; those child views
            // then handle later taps.
            ImageView bigimg = (ImageView) view.findViewById(R.id.imageView);
            bigimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShowBigImageActivity.class);
                    final ArrayList<String> urlLists = new ArrayList<String>();
                    for (ImageItem info : imageItemLists) {
                        final String url = info.getPath();
                        urlLists.add(url);
                    }


                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", position);
                    // The preview returns with request code 200, which onActivityResult handles as
                    // a delete.
                    intent.putExtra("isdelete", 0);
                    startActivityForResult(intent, 200);

                }
            });
            ImageView comment_close = (ImageView) view.findViewById(R.id.comment_close);
            comment_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the image at the captured position from the row's list, then
                    // refreshes every row so the grids rebind.
                    imageItemLists.remove(position);
                    baseProductRvAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, R.string.delete_success, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Holds the last picker result; only its first item is used.
     */
    private ArrayList<ImageItem> selectImages = new ArrayList<>();
    private ImagePicker sy_imgPicker;//选择图片的工具----依赖
    private int index = 1;

    /**
     * Configures the shared ImagePicker singleton for one image with the camera shown and cropping
     * off, then opens its grid with request code 1000.
     */
    public void headPortraitImage() {
        sy_imgPicker = ImagePicker.getInstance();
        //设置图片加载器
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        int width = ToolPhone.getScreenWidth(mContext);
        int height = ToolPhone.getScreenHeight(mContext);

        sy_imgPicker.setMultiMode(false);//单选
        sy_imgPicker.setShowCamera(true);  //显示拍照按钮
        sy_imgPicker.setCrop(false);        //不裁剪
        sy_imgPicker.setSaveRectangle(true); //是否按矩形区域保存
        sy_imgPicker.setSelectLimit(1);//单次选择一张图，可以
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状   圆形     矩形
        sy_imgPicker.setFocusWidth(width);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setFocusHeight(height);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        sy_imgPicker.setOutPutX(width);//保存文件的宽度。单位像素
        sy_imgPicker.setOutPutY(height);//保存文件的高度。单位像素

        Intent intent = new Intent(LePinAddCommentActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by ImagePicker.RESULT_CODE_ITEMS together with request
        // code 1000; a preview delete is recognised by request code 200 with RESULT_OK.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1000) {
                selectImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (null == selectImages || selectImages.size() == 0) {
                    return;
                }
                final ImageItem imageItem = selectImages.get(0);
                showLoading(getString(R.string.is_upload_img));
                // The name is the text after the last "/": "/storage/DCIM/a.jpg" gives "a.jpg",
                // which names the compressed copy.
                final String imageName = imageItem.getPath().substring(imageItem.getPath().lastIndexOf("/") + 1);
                imageItem.name = imageName;
                // Compression and upload run off the main thread; every later UI change goes
                // through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        compressAndGenImage(imageItem);
                    }
                }).start();
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // "index" is the position deleted in the preview, with -1 meaning none; the removal
            // applies to commentRequestEntity, the row tapped last.
            final int index = data.getIntExtra("index", -1);
            if (index != -1) {
                commentRequestEntity.getImageItemLists().remove(index);

                baseProductRvAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void compressAndGenImage(ImageItem imageItem) {
        try {
            // The compressed copy goes to ConstantUtil.DB_FILE + "image/" + name, and the
            // directory is created first if absent.
            String savePath = ConstantUtil.DB_FILE + "image/" + imageItem.name;
            File file = new File(ConstantUtil.DB_FILE + "image/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // An IOException here jumps to the catch, which skips the upload, hides the loading
            // view and shows the upload failure toast.
            ImageCompress.getBitmapFormUri(LePinAddCommentActivity.this, Uri.fromFile(new File(imageItem.path)), savePath, 500);
            uploadParam(savePath);
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissfxLoading();
                    ToolToast.show(LePinAddCommentActivity.this, R.string.upload_fail, Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * 拼接参数信息     --------     上传图片
     *
     * @param savePath 压缩过后的图片路径
     */
    private void uploadParam(String savePath) {
        File mFile = new File(savePath);
        // A missing compressed file is reported as a path error and no upload is attempted.
        if (!mFile.exists()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissfxLoading();
                    ToolToast.show(LePinAddCommentActivity.this, getString(R.string.img_path_error), Toast.LENGTH_LONG);
                }
            });
        } else {
            //初始化oss
            ToolOssUpload.newInstance().initOssParam();
            // The upload is passed the MD5 of the user id string; both callbacks switch to the UI
            // thread before touching views or loading state.
            ToolOssUpload.newInstance().setUploadClick(new File(savePath), MD5Utils.getMd5Value("" + ConstantUtil.USERID), new ToolOssUpload.IOssUploadResult() {
                @Override
                public void onSuccess(PutObjectRequest request, final String sapath) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //设置图片
                            ImageItem ii = new ImageItem();
                            // The path stored is the one the upload returns, not the local file,
                            // so submitComment joins the uploaded paths.
                            ii.setPath(sapath);
                            commentRequestEntity.getImageItemLists().add(ii);
                            baseProductRvAdapter.notifyDataSetChanged();
                            dismissfxLoading();
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException ClientExcepion, ServiceException ServiceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissfxLoading();
                            ToolToast.show(LePinAddCommentActivity.this, R.string.upload_fail, Toast.LENGTH_LONG);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        // RefreshOrderEvent is posted before the dialog so EventBus subscribers can reload; the
        // activity closes only after the user confirms.
        EventBus.getDefault().post(new RefreshOrderEvent());
        dismissfxLoading();
        ToolSweetDialog.showConfirmClickDG(this, getString(R.string.warm_prompt), getString(R.string.comment_succeed), getString(R.string.confirm),new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                finish();
            }
        });
    }

    @Override
    public void onFail(String msg) {
        // Loading is hidden with no message and the page stays open, so the user can submit the
        // same entity again.
        dismissfxLoading();
    }
}
