/*
 * Lets the signed-in user change their avatar and nickname, starting from the values passed in the
 * launching Intent. Tapping the avatar row or image opens a single-image picker that crops to a
 * square. The chosen file is shown locally and uploaded through ToolOssUpload. The path returned
 * by that upload is then sent to the server with changeHead. A bottom dialog edits the nickname
 * and sends it with changeNick. Each server call reports success by comparing the reply message
 * with a string resource, then shows a toast and posts a "MeFragmentRefresh" event.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeHeadResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeNickResultBean;
import com.obnonia.renmaituanJinguoZhang.util.GlideImageLoader;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改个人信息
 */

public class ChangeInfoActivity extends BaseMapActivity implements View.OnClickListener {
    private TextView mNick, mSure, mCancle;
    private SimpleDraweeView mHeadPortrait;
    private RelativeLayout mClickImg, mClickNick;
    private RegisterDialog userNickDialog;
    private EditText mDialogNick;
    private String nick, path, temppath, mUploadTemppath;
    /**
     * Static, so these flags are shared by every instance and outlive the activity; only
     * isChangeNick is set in the code shown, to 1 when a nickname is confirmed.
     */
    public static int isChangeImg = 0, isChangeNick = 0;
    private ImagePicker sy_imgPicker;

    private String photoSavePath;//保存路径
    private String photoSaveName;//图pian名


    @Override
    public int bindLayout() {
        return R.layout.activity_change_info;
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
        initBackTitleBar(getResourceString(R.string.changeinfo_title), Gravity.CENTER,
                R.color.black_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The path is built from the external storage root, and mkdirs runs only when the
        // directory is missing, so repeated launches reuse it.
        photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
        File file = new File(photoSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is derived from the current time in milliseconds, so each launch gets a
        // different file name, such as 1700000000000.png.
        photoSaveName = System.currentTimeMillis() + ".png";

        Intent intent = getIntent();
        // The nickname arrives under the extra key "nike" and the avatar under "headPortrait";
        // either may be null, and setData handles the avatar case.
        nick = intent.getStringExtra("nike");
        temppath = intent.getStringExtra("headPortrait");
        mHeadPortrait = (SimpleDraweeView) findViewById(R.id.dv_headPortrait);
        mHeadPortrait.setOnClickListener(this);
        mClickImg = (RelativeLayout) findViewById(R.id.rl_clickimg);
        mClickImg.setOnClickListener(this);
        mNick = (TextView) findViewById(R.id.tv_nick);
        mClickNick = (RelativeLayout) findViewById(R.id.rl_clicknick);
        mClickNick.setOnClickListener(this);
        setData();
    }

    private void setData() {
        mNick.setText(nick);
        // temppath is a relative path that is appended to CommonUrl.BASEIMGURL; a null or empty
        // value leaves the view's default image in place.
        if (temppath != null && !"".equals(temppath)) {
            ToolFresco.frescoDisplayImage(mHeadPortrait, CommonUrl.BASEIMGURL + temppath);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clickimg:
                headPortraitImage();
                break;
            case R.id.dv_headPortrait:
                headPortraitImage();
                break;
            case R.id.rl_clicknick:
                changeNick();
                break;
            // The dialog's two buttons reach this switch because changeNick registers this
            // activity as their listener. They exist only after changeNick has built the dialog,
            // so mDialogNick is set by then.
            case R.id.dialog_tv_sure:
                // Only the exact empty string is rejected; a nickname of spaces still passes.
                if ("".equals(mDialogNick.getText().toString())) {
                    ToolToast.showShort(ChangeInfoActivity.this, getResourceString(R.string.changeinfo_nike_notempty));
                } else {
                    isChangeNick = 1;
                    mNick.setText(mDialogNick.getText().toString());
                    // The field must be updated before uploadNick, which reads nick rather than
                    // the EditText.
                    nick = mDialogNick.getText().toString();
                    userNickDialog.dismiss();
                    uploadNick();
                }
                break;
            case R.id.dialog_tv_cancle:
                userNickDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void headPortraitImage() {
        /**
         * 第三方加载图片
         */
        sy_imgPicker = ImagePicker.getInstance();
        sy_imgPicker.setImageLoader(new GlideImageLoader());
        // The focus box and the output size both use the screen width, so the crop is square. For
        // example, a 1080-pixel-wide screen yields a 1080×1080 image.
        int width = ToolPhone.getScreenWidth(this);
        sy_imgPicker.setMultiMode(false);
        sy_imgPicker.setShowCamera(true);
        sy_imgPicker.setCrop(true);
        sy_imgPicker.setSaveRectangle(true);
        sy_imgPicker.setSelectLimit(1);
        sy_imgPicker.setStyle(CropImageView.Style.RECTANGLE);
        sy_imgPicker.setFocusWidth(width);
        sy_imgPicker.setFocusHeight(width);
        sy_imgPicker.setOutPutX(width);
        sy_imgPicker.setOutPutY(width);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is the value onActivityResult checks before reading the picked images.
        startActivityForResult(intent, 100);

    }

    private void changeNick() {

        // The dialog is built once and then only re-shown, so the EditText keeps its last text
        // between openings. The views are looked up through the dialog's window after its content
        // layout is set on it.
        if (userNickDialog == null) {
            userNickDialog = new RegisterDialog(this);
            userNickDialog.setCanceledOnTouchOutside(true);
            userNickDialog.setCancelable(true);
            userNickDialog.show();
            Window window = userNickDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_nick);
            window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new BitmapDrawable());
            mDialogNick = (EditText) window.findViewById(R.id.dialog_et_nick);
            mSure = (TextView) window.findViewById(R.id.dialog_tv_sure);
            mSure.setOnClickListener(this);
            mCancle = (TextView) window.findViewById(R.id.dialog_tv_cancle);
            mCancle.setOnClickListener(this);
        } else
            userNickDialog.show();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's own result code with non-null data is handled; a cancelled picker
        // falls through and nothing changes.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // With multi-select off and a limit of 1, only the first item is used; an empty
                // list leaves the current avatar untouched.
                if (images == null || images.size() == 0) return;
                ImageItem imageItem = images.get(0);
                String uploadPath = imageItem.path;
                String path = uploadPath;
                // The preview switches to the local file before the upload starts, so it already
                // shows the new image even if the upload later fails.
                ToolFresco.frescoDisplayLocalImage(mHeadPortrait, path);
                uploadParam(path);
            }
        }
    }

    private void uploadInfo() {
        if (isChangeImg != 0) {
            uploadParam(temppath);
        }
        if (isChangeNick != 0) {
            uploadNick();
        }
    }

    private void uploadParam(String path) {
        ToolOssUpload.newInstance().initOssParam();
        // The upload is asynchronous. Its second argument is the MD5 of the user id converted to a
        // string. On success, the path returned by the upload, not the local file path, is what
        // reaches uploadImg.
        ToolOssUpload.newInstance().setUploadClick(new File(path), MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, String savepath) {
                mUploadTemppath = savepath;
                uploadImg(mUploadTemppath);
            }

            // Failures are only logged; the user sees no message, and the server never learns of
            // the new image.
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion,
                                  ServiceException serviceException) {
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

    private void uploadImg(String path) {
        // The token is sent as a Bearer Authorization value, and path is the storage path from the
        // upload, not a local file.
        Call<ChangeHeadResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).changeHead("Bearer " + ConstantUtil.TOKEN, path);
        call.enqueue(new Callback<ChangeHeadResultBean>() {
            @Override
            public void onResponse(Call<ChangeHeadResultBean> call, Response<ChangeHeadResultBean> response) {
                ChangeHeadResultBean headResultBean = response.body();
                // Success depends on the reply message matching the update_success string exactly;
                // a null body or different wording shows nothing.
                if (headResultBean != null && getString(R.string.update_success).equals(headResultBean.getMessage())) {
                    ToolToast.showShort(ChangeInfoActivity.this, getResourceString(R.string.changeinfo_updateimg_success));
                    // The event is a plain String, so subscribers must match on this exact text to
                    // refresh.
                    EventBus.getDefault().post("MeFragmentRefresh");
                }
            }

            @Override
            public void onFailure(Call<ChangeHeadResultBean> call, Throwable t) {
            }
        });
    }

    private void uploadNick() {
        // Sends the nick field, which onClick sets from the dialog just before calling this.
        Call<ChangeNickResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).changeNick("Bearer " + ConstantUtil.TOKEN, nick);
        call.enqueue(new Callback<ChangeNickResultBean>() {
            @Override
            public void onResponse(Call<ChangeNickResultBean> call, Response<ChangeNickResultBean> response) {
                ChangeNickResultBean nickResultBean = response.body();
                if (nickResultBean != null && getString(R.string.update_success).equals(nickResultBean.getMessage())) {
                    ToolToast.showShort(ChangeInfoActivity.this, getResourceString(R.string.changeinfo_updatenick_success));
                    EventBus.getDefault().post("MeFragmentRefresh");
                }
            }

            // Network errors are ignored; the label already shows the new nickname even though the
            // server did not save it.
            @Override
            public void onFailure(Call<ChangeNickResultBean> call, Throwable t) {

            }
        });
    }


}
