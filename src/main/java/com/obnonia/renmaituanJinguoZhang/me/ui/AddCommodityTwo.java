/*
 * Keeps two working lists, mBannerImages and mDetailImages, as the screen's source of truth.
 * setData fills them from the shared draft, picker results feed upload, an upload's success
 * appends on the UI thread, viewer results remove by index, and refresh pushes both lists to their
 * adapters. A grid cell maps to the same list position, and the cell at index size is the add
 * cell. The draft is written only by saveImages, which runs on title back, system back and next,
 * so leaving by another way, such as the EventBus finish, leaves the draft as it was.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ProductBannerAdapter;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ProductDetailAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.ExpandGridView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Step of adding a commodity that follows its prices (AddCommodityOne) or specs
 * (AddCommodityType): its pictures. Banner pictures (at most 6; the first is also the commodity's
 * main picture) and detail pictures (at most 10) are picked, uploaded to the object storage and
 * kept in MyApplication.mCommodityInfo by their stored paths, so going back and coming again keeps
 * them. Tapping a picture shows it large, where it can be deleted.
 */
public class AddCommodityTwo extends BaseMapActivity implements View.OnClickListener {
    /** Picker request codes of the two grids, and the codes of their large-picture views. */
    private static final int PICK_BANNER = 100;
    private static final int PICK_DETAIL = 101;
    private static final int SHOW_BANNER = 200;
    private static final int SHOW_DETAIL = 201;
    /** The most pictures each grid takes; the adapters show their add cell below these. */
    private static final int BANNER_IMAGE_COUNT = 6;
    private static final int DETAIL_IMAGE_COUNT = 10;

    /**
     * This is the activity itself, kept so listeners and runnables can reach it where this would
     * mean the inner class.
     */
    private Context mContext = this;
    private ExpandGridView mBannerGrid;
    private ExpandGridView mDetailGrid;
    private ProductBannerAdapter mBannerAdapter;
    private ProductDetailAdapter mDetailAdapter;
    /**
     * Both lists hold only stored pictures: items enter either from the draft or after an upload
     * succeeds, each carrying its stored path.
     */
    private List<ImageItem> mBannerImages = new ArrayList<>();
    private List<ImageItem> mDetailImages = new ArrayList<>();
    private TextView mNext;

    @Override
    public int bindLayout() {
        return R.layout.activity_addcommoditytwo;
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
        setTitleBgColor(getResources().getColor(R.color.white_color));
        // Going back keeps the pictures chosen so far in the draft.
        initBackTitleBar("添加商品", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImages();
                finish();
            }
        });
        mBannerGrid = (ExpandGridView) findViewById(R.id.gv_commodity_banner);
        mDetailGrid = (ExpandGridView) findViewById(R.id.gv_commodity_detail);
        // Both adapters get the activity and their grid; their data is handed over in setData,
        // after the draft has been read.
        mBannerAdapter = new ProductBannerAdapter(this, mContext, mBannerGrid);
        mDetailAdapter = new ProductDetailAdapter(this, mContext, mDetailGrid);
        mNext = (TextView) findViewById(R.id.tv_next);
        mNext.setOnClickListener(this);

        mBannerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the last picture is the add cell.
                if (position == mBannerImages.size()) {
                    // The limit is what is left: with 4 banner pictures, the picker allows 6 - 4 =
                    // 2 more.
                    selectImages(BANNER_IMAGE_COUNT - mBannerImages.size(), PICK_BANNER);
                } else {
                    showImage(mBannerImages, position, SHOW_BANNER);
                }
            }
        });
        mDetailGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The mapping is the same as for the banner grid, against the limit of 10: with 7
                // detail pictures, 3 more can be picked.
                if (position == mDetailImages.size()) {
                    selectImages(DETAIL_IMAGE_COUNT - mDetailImages.size(), PICK_DETAIL);
                } else {
                    showImage(mDetailImages, position, SHOW_DETAIL);
                }
            }
        });
        // setData must run after both adapters exist, since it hands them the lists and sets them
        // on the grids.
        setData();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /** Shows the draft's pictures, e.g. those of a commodity being edited. */
    private void setData() {
        // A null list in the draft means it has no pictures yet; the loop is skipped and the grid
        // starts empty.
        if (MyApplication.mCommodityInfo.getCommodityInfoImageList() != null) {
            for (AddCommodityInfoBean.CommodityInfoImageListEntity image : MyApplication.mCommodityInfo.getCommodityInfoImageList()) {
                mBannerImages.add(newImageItem(image.getName(), image.getUrl(), image.getWidth(), image.getHeight()));
            }
        }
        if (MyApplication.mCommodityInfo.getCommodityInfoDescImageList() != null) {
            for (AddCommodityInfoBean.CommodityInfoDescImageListEntity image : MyApplication.mCommodityInfo.getCommodityInfoDescImageList()) {
                mDetailImages.add(newImageItem(image.getName(), image.getUrl(), image.getWidth(), image.getHeight()));
            }
        }
        // The adapters receive the same list objects that the activity later changes, and refresh
        // passes them again before notifying.
        mBannerAdapter.setData(mBannerImages);
        mBannerGrid.setAdapter(mBannerAdapter);
        mDetailAdapter.setData(mDetailImages);
        mDetailGrid.setAdapter(mDetailAdapter);
    }

    private static ImageItem newImageItem(String name, String path, int width, int height) {
        ImageItem item = new ImageItem();
        item.setName(name);
        item.setPath(path);
        item.width = width;
        item.height = height;
        // Items made here have no local file; their path holds the stored path, which showImage
        // and saveImages read.
        item.setLocalPath("");
        return item;
    }

    /** Opens the picker for up to limit pictures. */
    private void selectImages(int limit, int requestCode) {
        // The picker is taken from getInstance, so every setting is applied again on each call
        // rather than left to whatever an earlier screen set.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(limit);
        startActivityForResult(new Intent(this, ImageGridActivity.class), requestCode);
    }

    /** Shows the pictures large from position; the viewer may return the index to delete. */
    private void showImage(List<ImageItem> images, int position, int requestCode) {
        // The viewer gets the paths in list order, so the index it returns matches a position in
        // images.
        ArrayList<String> urls = new ArrayList<>();
        for (ImageItem item : images) {
            urls.add(item.getPath());
        }
        Intent intent = new Intent(mContext, ShowBigImageActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        intent.putExtra("isdelete", 0);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data neither branch can read its result, so the lists stay unchanged.
        if (data == null) {
            return;
        }
        // Picker results are told apart by their result code; the request code decides which list
        // the uploads join.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && (requestCode == PICK_BANNER || requestCode == PICK_DETAIL)) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images == null) {
                return;
            }
            for (ImageItem image : images) {
                // Each picture is uploaded by its own call and added only from that call's success
                // callback, so a failed one is simply left out.
                upload(image, requestCode == PICK_BANNER ? mBannerImages : mDetailImages);
            }
        } else if (resultCode == RESULT_OK && (requestCode == SHOW_BANNER || requestCode == SHOW_DETAIL)) {
            int index = data.getIntExtra("index", -1);
            List<ImageItem> images = requestCode == SHOW_BANNER ? mBannerImages : mDetailImages;
            // The range check drops a missing index (-1) or one past the end: index 2 with 3
            // pictures removes the third, and index 3 does nothing.
            if (index >= 0 && index < images.size()) {
                images.remove(index);
                refresh();
            }
        }
    }

    /** Uploads a picked picture; once stored, it joins images under its stored path. */
    private void upload(final ImageItem image, final List<ImageItem> images) {
        ToolOssUpload.newInstance().initOssParam();
        // The second argument is the MD5 value of the user id as text, so it is the same for every
        // upload by one user.
        ToolOssUpload.newInstance().setUploadClick(new File(image.getPath()), MD5Utils.getMd5Value("" + ConstantUtil.USERID),
                new ToolOssUpload.IOssUploadResult() {
                    @Override
                    public void onSuccess(PutObjectRequest request, final String savePath) {
                        // The result comes on the upload's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The cap is checked again here because several uploads can be
                                // pending at once: with 4 banner pictures, two picks of 2 made
                                // before any upload ends give 4 uploads, and only the first 2 to
                                // succeed are kept. The list is told apart by identity, which
                                // holds because upload only receives one of the two fields.
                                int limit = images == mBannerImages ? BANNER_IMAGE_COUNT : DETAIL_IMAGE_COUNT;
                                if (images.size() < limit) {
                                    images.add(newImageItem(image.getName(), savePath, image.getWidth(), image.getHeight()));
                                    refresh();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Either exception may be null, so each is checked before use; the user
                        // only sees the toast.
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                            Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToolToast.showShort(mContext, "图片上传失败");
                            }
                        });
                    }
                });
    }

    private void refresh() {
        // Both grids are refreshed whichever list changed; setData runs first so that each adapter
        // holds the current list before notifyDataSetChanged.
        mBannerAdapter.setData(mBannerImages);
        mBannerAdapter.notifyDataSetChanged();
        mDetailAdapter.setData(mDetailImages);
        mDetailAdapter.notifyDataSetChanged();
    }

    /** Writes the pictures into the draft; the first banner picture becomes the main picture. */
    private void saveImages() {
        // Fresh lists are built each time, so the draft gets the current pictures in order, and
        // removed ones drop out of it.
        List<AddCommodityInfoBean.CommodityInfoImageListEntity> bannerList = new ArrayList<>();
        for (ImageItem item : mBannerImages) {
            AddCommodityInfoBean.CommodityInfoImageListEntity image = new AddCommodityInfoBean.CommodityInfoImageListEntity();
            image.setName(item.getName());
            image.setUrl(item.getPath());
            image.setWidth(item.getWidth());
            image.setHeight(item.getHeight());
            bannerList.add(image);
        }
        List<AddCommodityInfoBean.CommodityInfoDescImageListEntity> detailList = new ArrayList<>();
        for (ImageItem item : mDetailImages) {
            AddCommodityInfoBean.CommodityInfoDescImageListEntity image = new AddCommodityInfoBean.CommodityInfoDescImageListEntity();
            image.setName(item.getName());
            image.setUrl(item.getPath());
            image.setWidth(item.getWidth());
            image.setHeight(item.getHeight());
            detailList.add(image);
        }
        MyApplication.mCommodityInfo.setCommodityInfoImageList(bannerList);
        MyApplication.mCommodityInfo.setCommodityInfoDescImageList(detailList);
        // With no banner picture, the main picture is cleared to null rather than left at an older
        // value.
        MyApplication.mCommodityInfo.setCommodityImage(mBannerImages.isEmpty() ? null : mBannerImages.get(0).getPath());
    }

    @Override
    public void onBackPressed() {
        // Saving before super.onBackPressed keeps the pictures in the draft when the system back
        // key closes the screen.
        saveImages();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                next();
                break;
        }
    }

    private void next() {
        // At least one banner picture is needed to go on; the detail pictures may be empty.
        if (mBannerImages.isEmpty()) {
            ToolToast.showShort(mContext, "请添加商品图片");
        } else {
            // The draft is saved before AddCommodityThree starts, so that step sees these
            // pictures.
            saveImages();
            startActivity(new Intent(mContext, AddCommodityThree.class));
        }
    }

    /**
     * Lets another screen close this step by posting "AddCommodityTwoFinish"; any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEventBus(String message) {
        // ThreadMode.PostThread runs this on the posting thread. Putting the constant first in
        // equals lets a null message fail the test instead of throwing.
        if ("AddCommodityTwoFinish".equals(message)) {
            finish();
        }
    }
}
