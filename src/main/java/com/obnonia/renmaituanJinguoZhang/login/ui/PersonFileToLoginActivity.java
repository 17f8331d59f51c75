/*
 * Lets a newly registered user set a nickname, a password and an optional avatar, then submits
 * them and records the login. Tapping the avatar opens a bottom dialog offering camera or gallery;
 * either source image goes to ClipActivity, whose cropped file path is kept in temppath and
 * previewed. The done button validates the inputs in a fixed order. If a cropped image exists, it
 * is uploaded first and the returned save path is passed to upLoadUserData; otherwise an empty
 * path is sent. A server response stores the user id, token and flags in preferences and in
 * ConstantUtil before moving to MainActivity.
 */
package com.obnonia.renmaituanJinguoZhang.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserInfoBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.ClipActivity;
import com.obnonia.renmaituanJinguoZhang.util.ImageTools;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolOssUpload;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Date;

public class PersonFileToLoginActivity extends BaseMapActivity implements View.OnClickListener {
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult to tell
     * gallery, camera and crop results apart.
     */
    public static final int PHOTOZOOM = 0; // 相册
    public static final int PHOTOTAKE = 1; // 相机
    public static final int IMAGE_COMPLETE = 2; // 从Gallery中选择图片后，进行相应的操作
    public static final int CROPREQCODE = 3; // 裁剪
    private SimpleDraweeView mIcon;
    private EditText profileNichen;
    private EditText profilePwd;
    private EditText profilePwdTrue;
    private TextView btn_co;
    /**
     * Both come from the launch bundle; mId is sent with the profile upload, and mPhone becomes
     * the stored user id after a response.
     */
    private String mId;
    private String mPhone;

    @Override
    public int bindLayout() {
        return R.layout.activity_personfiletologin;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null for a missing key, and that null is passed on unchanged to
        // the request.
        mId = parms.getString("id");
        mPhone = parms.getString("phone");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.person_file));
        setButtomLine(0);
        // 创建File对象，用于存储拍照后的图片
        photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
        // The camera writes its output straight into this folder, so the folder must exist before
        // a capture starts.
        File file = new File(photoSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Only a first value; each camera launch replaces it with a fresh timestamp name.
        photoSaveName = System.currentTimeMillis() + ".png";
        mIcon = (SimpleDraweeView) findViewById(R.id.dv_icon);

        // 初始化控件
        mIcon.setOnClickListener(this);
        profileNichen = (EditText) findViewById(R.id.profile_nichen);
        profilePwd = (EditText) findViewById(R.id.profile_pwd);
        profilePwdTrue = (EditText) findViewById(R.id.profile_pwd_true);
        btn_co = (TextView) findViewById(R.id.btn_co);
        btn_co.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        // The dialog buttons register this activity as their listener, so their ids are handled
        // here too.
        switch (v.getId()) {
            case R.id.dv_icon:
                setIcon();
                break;
            case R.id.btn_co:// 完成
                complete();
                break;
            case R.id.pz:
                // 拍照获取图片
                mUserIconDialog.dismiss();
                // A new name per capture keeps earlier photos from being overwritten;
                // onActivityResult rebuilds the same file path from photoSavePath plus
                // photoSaveName.
                photoSaveName = String.valueOf(System.currentTimeMillis()) + ".png";
                // 激活相机
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定存储路径，这样就可以保存原图了
                Uri imageUri = Uri.fromFile(new File(photoSavePath, photoSaveName));
                openCameraIntent.putExtra("orientation", 0);
                // With EXTRA_OUTPUT set, the camera saves the full image to that file, which is
                // why the PHOTOTAKE branch reads the file path rather than the returned Intent.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                openCameraIntent.putExtra("mime_type", "image/*");
                startActivityForResult(openCameraIntent, PHOTOTAKE);
                break;
            case R.id.xc:
                // 相册选图
                mUserIconDialog.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // The picker returns a content URI, which ImageTools.getPath converts to a file
                // path for ClipActivity.
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PHOTOZOOM);
                break;
            case R.id.cancel:
                mUserIconDialog.dismiss();
                break;
        }
    }

    private RegisterDialog mUserIconDialog;
    private TextView xc;

    private TextView cancel;

    private TextView pz;
    // 弹出对话框进行选择图片获取方式
    private void setIcon() {
        // The dialog is built and wired once, on the first tap; later taps only show it again.
        if (mUserIconDialog == null) {
            mUserIconDialog = new RegisterDialog(this);
            mUserIconDialog.setCanceledOnTouchOutside(true);
            mUserIconDialog.setCancelable(true);
            mUserIconDialog.show();
            Window window = mUserIconDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2); // 设置窗口弹出动画
            // The window's content view is set after show(), and the three buttons are looked up
            // from that layout, so the lookups must follow setContentView.
            window.setContentView(R.layout.dialog_clip);
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new BitmapDrawable());
            xc = (TextView) window.findViewById(R.id.xc);
            xc.setOnClickListener(this);
            pz = (TextView) window.findViewById(R.id.pz);
            pz.setOnClickListener(this);
            cancel = (TextView) window.findViewById(R.id.cancel);
            cancel.setOnClickListener(this);

        } else {
            mUserIconDialog.show();
        }
    }

    /**
     * Path of the uncropped source image handed to ClipActivity.
     */
    private String path;
    private String photoSavePath; // 保存到SD卡上的路径
    private String photoSaveName; // 图片名，随系统时间变化
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so a cancelled pick or crop leaves temppath
        // holding any earlier crop.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTOZOOM:
                    // 读取相册图片
                    if (data != null) {
                        Uri uri = data.getData();
                        path = ImageTools.getPath(this, uri);
                        Intent i = new Intent(this, ClipActivity.class);
                        i.putExtra("path", path);
                        startActivityForResult(i, IMAGE_COMPLETE);
                    }
                    break;
                case PHOTOTAKE:
                    if (resultCode != RESULT_CANCELED) {
                        path = photoSavePath + photoSaveName;
                        Uri.fromFile(new File(path));
                        Intent i = new Intent(this, ClipActivity.class);
                        i.putExtra("path", path);
                        startActivityForResult(i, IMAGE_COMPLETE);
                    }
                    break;
                // ClipActivity returns the cropped file under "path"; storing it in temppath is
                // what makes complete() choose the upload branch.
                case IMAGE_COMPLETE:
                    if (data != null) {
                        temppath = data.getStringExtra("path");
                        ToolFresco.frescoDisplayLocalImage(mIcon, temppath);

                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Stays null until a crop finishes; complete() treats null or empty as "no avatar".
     */
    private String temppath;// 上传oss的图片

    /**
     * Sets up the OSS parameters, then uploads the cropped file under a key made from the MD5 of
     * ConstantUtil.USERID; string concatenation turns a null USERID into "null" before hashing. On
     * success, the returned save path and the nickname and password fields go to upLoadUserData.
     */
    private void getUploadParam() {
        ToolOssUpload.newInstance().initOssParam();
        ToolOssUpload.newInstance().setUploadClick(new File(temppath),
                MD5Utils.getMd5Value(ConstantUtil.USERID + ""), new ToolOssUpload.IOssUploadResult() {
                    @Override
                    public void onSuccess(PutObjectRequest request,
                                          String savepath) {
                        upLoadUserData(savepath, nichen, pwd);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request,
                                          ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // On failure, the details are only logged: no toast is shown and no
                        // profile is submitted, so the user stays on this screen.
                        if (clientExcepion != null) {
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                            Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                            Log.e("HostId", String.valueOf(serviceException.getHostId()));
                            Log.e("RawMessage",
                                    String.valueOf(serviceException.getRawMessage()));
                        }
                    }
                });

    }

    /**
     * complete() fills these fields so the asynchronous upload callback can read them later.
     */
    private String nichen;
    private String pwd;

    // 完成按钮
    private void complete() {
        nichen = profileNichen.getText().toString();
        if (nichen == null || "".equals(nichen.trim())) {
            ToolToast.showShort(PersonFileToLoginActivity.this,
                    getString(R.string.please_input_nick));
            return;
        }
        boolean isNike = ToolValidate.validateNike(nichen);
        if (!isNike) {
            ToolToast.showShort(PersonFileToLoginActivity.this,
                    getString(R.string.please_input_nick_length));
            return;
        }
        pwd = profilePwd.getText().toString();
        if (pwd == null || "".equals(pwd.trim())) {
            ToolToast.showShort(PersonFileToLoginActivity.this,
                    getString(R.string.please_input_pwd));
            return;
        }
        boolean ispwd = ToolValidate.validatePwd(pwd);
        if (!ispwd) {
            ToolToast.showShort(PersonFileToLoginActivity.this,
                    getString(R.string.please_input_pwd_length));
            return;
        }

        String pwdTrue = profilePwdTrue.getText().toString();
        if (pwdTrue == null || "".equals(pwdTrue.trim())) {
            ToolToast.showShort(PersonFileToLoginActivity.this,
                    getString(R.string.please_input_pwd_true));
            return;
        }
        boolean ispwdtrue = ToolValidate.validatePwd(pwdTrue);
        if (!ispwdtrue) {
            ToolToast.showShort(PersonFileToLoginActivity.this,
                    getString(R.string.please_input_pwd_true_length));
            return;
        }
        // Both values are compared after trimming, but pwd is sent untrimmed; for example, "abc123
        // " and "abc123" match here, and "abc123 " is what gets submitted.
        if (!pwd.trim().equals(pwdTrue.trim())) {
            ToolToast.showShort(PersonFileToLoginActivity.this,
                    getString(R.string.pwd_different));
            return;
        }
        // With no token bean, either branch returns without any message, because upLoadUserData
        // builds its bearer header from that bean.
        if (temppath!=null&&!temppath.isEmpty()){
            if (ConstantUtil.USER_TOKEN_BEAN == null)
                return;
            getUploadParam();
        }else{
            if (ConstantUtil.USER_TOKEN_BEAN == null)
                return;
            upLoadUserData("", nichen, pwd);
        }

    }

    /**
     * Sends the bearer token, mId, nickname, save path (empty when there is no avatar) and
     * password asynchronously; Retrofit on Android delivers the callbacks on the main thread, so
     * the toasts and navigation are allowed.
     */
    private void upLoadUserData(String savepath, String nike, String password) {
        retrofit2.Call<UserInfoBean> call = DataEngine
                .getServiceApiByClass(NetWorkService.class)
                .uploadUserInfo(
                        "Bearer " + ConstantUtil.USER_TOKEN_BEAN.getAccess_token(),
                        mId,
                        nike,
                        savepath,
                        password);
        call.enqueue(new retrofit2.Callback<UserInfoBean>() {
            @Override
            public void onResponse(
                    retrofit2.Call<UserInfoBean> call,
                    retrofit2.Response<UserInfoBean> response) {
                // Retrofit calls onResponse for any HTTP status, so the steps below run for error
                // replies as well as success.
                UserInfoBean body = response.body();
                MobclickAgent.onProfileSignIn(mPhone);
                // The phone number is stored as userId, and the token bean is stored as JSON with
                // the current time in milliseconds, before the in-memory ISLOGIN flag is set.
                ToolSp.put(PersonFileToLoginActivity.this, "userId", "" + mPhone);
                ConstantUtil.USERID = mPhone;
                ToolSp.put(PersonFileToLoginActivity.this, "tokenBean", ToolFastJson.objectToString(ConstantUtil.USER_TOKEN_BEAN));
                ToolSp.put(PersonFileToLoginActivity.this, "tokenBean_date", new Date().getTime());
                ConstantUtil.ISLOGIN = true;
                // The flag is stored as the string "true", not as a boolean.
                ToolSp.put(PersonFileToLoginActivity.this, "isFirst", "true");
                // An error reply has no body, and so no message to show.
                if (body != null) {
                    ToolToast.showLong(PersonFileToLoginActivity.this,
                            body.getMessage());
                }
                // Navigation happens whether or not a body arrived.
                getOperation().forward(MainActivity.class);
            }

            @Override
            public void onFailure(retrofit2.Call<UserInfoBean> call, Throwable t) {
                // Called when no HTTP response arrived or the reply could not be converted; the
                // user only sees the message and can press done again.
                ToolToast.showShort(PersonFileToLoginActivity.this, t.getLocalizedMessage());
            }
        });
    }
}
