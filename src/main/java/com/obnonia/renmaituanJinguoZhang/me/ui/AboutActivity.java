/*
 * Shows the about screen: it fills the version label, loads introductory text from the server, and
 * offers an update check that can download and install a new package. Tapping the version row
 * calls initUpdateVersion, whose reply either shows a toast or opens showUpdateDialog. That
 * dialog's button either installs a file already in apkAdress or starts downloadFile, whose shared
 * callback drives the progress bar and finally calls install. In develop mode, three quick logo
 * taps open a dialog for switching the server address. The download handle and the dialog are
 * fields so the close area and onDestroy can cancel or dismiss them.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryWanFaEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.AboutUpdateEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.UpdateVersionEntity;
import com.obnonia.renmaituanJinguoZhang.util.PrefManager;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.progressBar.MyProgressBar;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 说明: 关于我们
 */

public class AboutActivity extends BaseMapActivity implements View.OnClickListener {
    private ImageView ivRmt;
    private LinearLayout updateVersion;

    private TextView update_code;
    private TextView about_content;

    /**
     * Time of the previous logo tap and the count of taps spaced under one second apart, used only
     * by show().
     */
    long launchClickTime = 0;
    int launchClickNum = 0;

    //在线更新
    private TextView update_new_version;
    private TextView update_current_version;
    private TextView update_content;
    private Button update_btn;
    private MyProgressBar update_progress;
    private UpdateVersionEntity updateVersionEntity;
    private RelativeLayout update_close;

    /**
     * Download directory, ending in a slash so a file name can be appended directly; set in
     * initView.
     */
    private String apkAdress;

    private RegisterDialog dialog_update;
    /**
     * Handle to the running download, kept so the close area and onDestroy can cancel it; null
     * until the first download starts.
     */
    private Callback.Cancelable updateVersionCancle;

    /**
     * Download URL and local target path of the offered update, recomputed on every
     * showUpdateDialog call and read by the button and the download callback.
     */
    private String updateUrl;
    private String updatePath;

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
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

        initBackTitleBar(getString(R.string.about_me), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setTitleBgColor(getResources().getColor(R.color.white_color));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white_color), 0);

        ivRmt = (ImageView) findViewById(R.id.ivRmt);
        ivRmt.setOnClickListener(this);

        updateVersion = (LinearLayout) findViewById(R.id.update_version);
        updateVersion.setOnClickListener(this);

        update_code = (TextView) findViewById(R.id.update_code);
        update_code.setText("Version" + ToolPhone.getVersionName(this));

        about_content = (TextView) findViewById(R.id.about_content);

        // Builds the download folder under external storage and creates it up front so
        // downloadFile can save into it; the result of mkdirs is not checked.
        apkAdress = Environment.getExternalStorageDirectory() + "/STJK_down/";
        File file = new File(apkAdress);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Loads server text for the given code into about_content. With a stored token it uses the
     * authenticated getRuleH5 call with a Bearer header, otherwise the anonymous getWanFa call;
     * both return the same entity type.
     */
    private void getH5Data(String htmlCodeType) {
        Call<LotteryWanFaEntity> call = null;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getRuleH5("Bearer " + ConstantUtil.TOKEN, htmlCodeType);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getWanFa(htmlCodeType);
        }
        call.enqueue(new retrofit2.Callback<LotteryWanFaEntity>() {
            @Override
            public void onResponse(Call<LotteryWanFaEntity> call, Response<LotteryWanFaEntity> response) {
                // A null body, empty content or a failed call all leave the text view unchanged;
                // content is prefixed with six spaces as a first-line indent.
                if (response.body() != null) {
                    LotteryWanFaEntity wanFaEntity = response.body();
                    if (ToolValidate.isNotEmpty(wanFaEntity.getContent())) {
                        about_content.setText("      " + wanFaEntity.getContent());
                    }

                }
            }

            @Override
            public void onFailure(Call<LotteryWanFaEntity> call, Throwable t) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        //获取网页内容
        getH5Data(ConstantUtil.SOFTWARE_INTRODUCTION);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRmt:
                // The server dialog is reachable only when ConstantUtil.isDevelopMode is true.
                if (ConstantUtil.isDevelopMode) {
                    show();
                }
                break;
            case R.id.update_version:
                // Without a network the tap does nothing and shows no message.
                if (ToolNetwork.checkNetwork()) {
                    initUpdateVersion();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts logo taps that each follow the previous one by under 1000 ms and opens the server
     * dialog on the third. Example: taps at 0, 400 and 800 ms give counts 1, 2, 3 and open it; a
     * gap of 1000 ms or more restarts the count at 1. Because launchClickTime starts at 0, the
     * very first tap always counts as 1.
     */
    private void show() {
        long curTime = System.currentTimeMillis();
        if (curTime - launchClickTime < 1000) {
            launchClickNum++;
            if (launchClickNum == 3) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_modify_ip, null);
                final EditText etNewIp = (EditText) view.findViewById(R.id.etNewIp);
                // Prefills the field with the current address from ConstantUtil.getUrl() so it can
                // be edited or toggled.
                String url = ConstantUtil.getUrl();
                etNewIp.setText(url);
                builder.setView(view);
                view.findViewById(R.id.btnNewIpConfirm).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToolSweetDialog.showProgressDG(AboutActivity.this, getString(R.string.please_wait));
                                String newIp = etNewIp.getText().toString();
                                // The two known prefixes are stored as the short keys release and
                                // test; any other text is stored verbatim under the same
                                // preference key.
                                if (newIp.contains("https://api.release.example/")) {
                                    PrefManager.setPrefString("PREF_KEY_HTTP_ADDRESS", "release");
                                } else if (newIp.contains("http://192.168.1.21:8080/")) {
                                    PrefManager.setPrefString("PREF_KEY_HTTP_ADDRESS", "test");
                                } else {
                                    PrefManager.setPrefString("PREF_KEY_HTTP_ADDRESS", newIp);
                                }
                                // Waits 1.5 s with the progress dialog shown, then exits the app
                                // through App.app.exit() once the preference is written.
                                try {
                                    Thread.sleep(1500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                ToolSweetDialog.dismissProgressDG();
                                App.app.exit();

                            }
                        });
                view.findViewById(R.id.btnExchange).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggles the field between the two known addresses; any other
                                // text is replaced by the release address.
                                String thisIp = etNewIp.getText().toString();
                                if (thisIp.contains("https://api.release.example/")) {
                                    etNewIp.setText("http://192.168.1.21:8080/");
                                } else if (thisIp.contains("http://192.168.1.21:8080/")) {
                                    etNewIp.setText("https://api.release.example/");
                                } else {
                                    etNewIp.setText("https://api.release.example/");

                                }

                            }
                        });

                // The emulator navigation toggle is shown and writes KEY_EMULATOR_NAVI on each
                // change, without needing the confirm button.
                ToggleButton tbEmulatorNavi = (ToggleButton) view.findViewById(R.id.tbEmulatorNavi);
                tbEmulatorNavi.setVisibility(View.VISIBLE);
                tbEmulatorNavi.setChecked(PrefManager.getPrefBoolean("KEY_EMULATOR_NAVI"));
                tbEmulatorNavi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        PrefManager.setPrefBoolean("KEY_EMULATOR_NAVI", b);
                    }
                });

                ToggleButton tbDevelopMode = (ToggleButton) view.findViewById(R.id.tbDevelopMode);
                // The develop-mode toggle is wired the same way but hidden, so it cannot be
                // changed from this dialog.
                tbDevelopMode.setVisibility(View.GONE);
                tbDevelopMode.setChecked(PrefManager.getPrefBoolean("KEY_DEVELOP_MODE"));
                tbDevelopMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        PrefManager.setPrefBoolean("KEY_DEVELOP_MODE", b);
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();

                // Resetting to 0 means a fourth quick tap counts as 1 again rather than reopening
                // the dialog.
                launchClickNum = 0;
            }
        } else {
            launchClickNum = 1;
        }
        // Updated on every tap so the one-second window is measured from the previous tap, not
        // from the first.
        launchClickTime = curTime;
    }

    /**
     * 在线更新
     */
    public void initUpdateVersion() {

        // Sends the installed version code; the reply's status decides the outcome: 0 shows the
        // up-to-date toast, any other value opens the update dialog. A null body or a failed call
        // shows nothing.
        Call<AboutUpdateEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getUpdateVersion(ToolPhone.getVersionCode(this));
        call.enqueue(new retrofit2.Callback<AboutUpdateEntity>() {
            @Override
            public void onResponse(Call<AboutUpdateEntity> call, Response<AboutUpdateEntity> response) {
                if (response.body() != null) {
                    AboutUpdateEntity aboutUpdateEntity = response.body();

                    if (aboutUpdateEntity != null) {
                        if (aboutUpdateEntity.getStatus() == 0) {
                            ToolToast.showLong(AboutActivity.this, getString(R.string.latest_version));
                        } else {
                            showUpdateDialog(aboutUpdateEntity);
                        }
                    } else {
                        ToolToast.showLong(AboutActivity.this, getString(R.string.latest_version));
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutUpdateEntity> call, Throwable t) {

            }
        });
    }

    //检查更新
    public void showUpdateDialog(AboutUpdateEntity updateVersionEntity) {
        // The dialog and its views are built only on the first call; later calls reuse them,
        // recompute the URL and path, and reset the button and progress bar before showing it
        // again.
        if (dialog_update == null) {
            dialog_update = new RegisterDialog(this);
            dialog_update.setCanceledOnTouchOutside(true);
            dialog_update.setCancelable(false);
            dialog_update.show();
            Window window = dialog_update.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_update);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clearing these flags lets the dialog's window take focus and receive the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            update_new_version = (TextView) window.findViewById(R.id.update_new_version);
            update_new_version.setText(updateVersionEntity.getVersionName());
            update_current_version = (TextView) window.findViewById(R.id.update_current_version);
            update_current_version.setText(ToolPhone.getVersionName(this));
            update_content = (TextView) window.findViewById(R.id.update_content);
            // getMessage() must not be null here, since trim() is called on it.
            update_content.setText(updateVersionEntity.getMessage().trim());
            update_btn = (Button) window.findViewById(R.id.update_btn);
            update_progress = (MyProgressBar) window.findViewById(R.id.update_progress);
            update_close = (RelativeLayout) window.findViewById(R.id.update_close);
            update_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops any running download before dismissing, so the transfer ends when the
                    // dialog is closed.
                    if (updateVersionCancle != null) {
                        updateVersionCancle.cancel();
                    }
                    dialog_update.dismiss();
                }
            });
            //有新版本，1、表示可不强制更新 2、表示强制更新
            if (updateVersionEntity.getStatus() == 2) {
                update_close.setVisibility(View.GONE);
            } else {
                update_close.setVisibility(View.VISIBLE);
            }

            updateUrl = updateVersionEntity.getDownLoadUrl();
            // The local file name is the URL's last path segment: a URL ending in /files/a.apk
            // gives apkAdress + "a.apk"; a URL with no slash gives lastIndexOf -1, so the whole
            // URL becomes the name.
            updatePath = apkAdress + updateUrl.substring(updateUrl.lastIndexOf("/") + 1);


            File file = new File(updatePath);
            update_progress.setVisibility(View.GONE);
            //判断文件是否存在，文件存在不下载
            if (file.exists()) {
                // An existing file at that path is treated as already downloaded, so the button
                // offers install instead of download.
                update_btn.setText(getString(R.string.install));
            } else {
                update_btn.setText(getString(R.string.update_no));
            }


            update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ToolNetwork.checkNetwork()) {
                        int netState = ToolNetwork.getConnectedType(AboutActivity.this);

                        // Connection types 1 and 0 take the same path: install if the file is
                        // there, otherwise swap the button for the progress bar and download; any
                        // other type does nothing.
                        if (netState == 1) {
                            if (file.exists()) {
                                install(AboutActivity.this, updatePath);
                            } else {
                                update_btn.setVisibility(View.GONE);
                                update_progress.setVisibility(View.VISIBLE);
                                downloadFile(updateUrl, updatePath);
                            }
                        } else if (netState == 0) {
                            if (file.exists()) {
                                install(AboutActivity.this, updatePath);
                            } else {
                                update_btn.setVisibility(View.GONE);
                                update_progress.setVisibility(View.VISIBLE);
                                downloadFile(updateUrl, updatePath);
                            }
                        }
                    }
                }
            });

        } else {
            updateUrl = updateVersionEntity.getDownLoadUrl();
            updatePath = apkAdress + updateUrl.substring(updateUrl.lastIndexOf("/") + 1);
            File file = new File(updatePath);
            // Restores the button and hides the progress bar, since an earlier download may have
            // left them swapped.
            update_progress.setVisibility(View.GONE);
            update_btn.setVisibility(View.VISIBLE);
            //判断文件是否存在，文件存在不下载
            if (file.exists()) {
                update_btn.setText(getString(R.string.install));
            } else {
                update_btn.setText(getString(R.string.update_no));
            }

            // If the activity is finishing, the dialog is dropped instead of shown, so a later
            // call builds a fresh one.
            if (isFinishing()) {
                dialog_update = null;
            } else
                dialog_update.show();
        }


    }


    /**
     * Starts an xUtils GET that saves straight to path and reports through the shared callback;
     * the returned Cancelable replaces any earlier handle.
     */
    private void downloadFile(String httpurl, String path) {
        RequestParams requestParams = new RequestParams(httpurl);
        requestParams.setSaveFilePath(path);
        updateVersionCancle = x.http().get(requestParams, callback);
    }

    /**
     * One callback is shared by all downloads and reads the updatePath field, so it installs
     * whatever path the latest showUpdateDialog call set.
     */
    private Callback.CommonCallback<File> callback = new Callback.ProgressCallback<File>() {
        @Override
        public void onCancelled(Callback.CancelledException cex) {
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // On error the button returns labelled to continue, the progress bar hides and a
            // network toast appears; a partial file is not removed here.
            update_btn.setVisibility(View.VISIBLE);
            update_btn.setText(getString(R.string.continue_msg));
            update_progress.setVisibility(View.GONE);
            ToolToast.showLong(AboutActivity.this, getString(R.string.net_msg_tip));
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void onSuccess(File result) {
            // On success the UI returns to the install state, the installer is launched on
            // updatePath and the dialog is dismissed.
            update_btn.setVisibility(View.VISIBLE);
            update_progress.setVisibility(View.GONE);
            update_btn.setText(getString(R.string.install));
            install(AboutActivity.this, updatePath);
            //下载成功后进行安装页面
            Toast toast = Toast.makeText(AboutActivity.this, getString(R.string.download_success), Toast.LENGTH_SHORT);
            toast.show();
            dialog_update.dismiss();
        }


        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            // total and current are byte counts narrowed to int for the progress bar; for example
            // 5,000,000 of 10,000,000 bytes shows the bar half full.
            update_progress.setMax((int) total);
            update_progress.setProgress((int) current);
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onWaiting() {

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the download and dismisses a showing dialog so neither outlives the activity;
        // clearing the field makes a later showUpdateDialog build a new dialog.
        if (updateVersionCancle != null) {
            updateVersionCancle.cancel();
        }
        if (dialog_update != null) {
            if (dialog_update.isShowing()) {
                dialog_update.dismiss();
            }
            dialog_update = null;
        }
    }

    public static void install(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
