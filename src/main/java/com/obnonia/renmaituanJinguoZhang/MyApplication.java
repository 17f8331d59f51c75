/*
 * Acts as the process-wide application object: at start it sets up crash handling, a
 * network-watching service, storage, analytics, the instant-messaging SDK, map location, the
 * TTSController singleton and phone-state listening, then restores the saved login and asks the
 * server for a start-up video. Location, reverse-geocoding and weather results from the map SDK
 * arrive through callbacks on this object and go out to every registered OnRmtGaoDeGetListener.
 * Login state flows from shared preferences into static ConstantUtil fields, either at once or
 * after an asynchronous token refresh, and then into a messaging-token request and connection.
 * Screens register weak references in a stack, and the close helpers walk that stack to finish
 * groups of screens by exact class. A small static key-value map and static getters let other code
 * reach the context and shared data.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.SystemIntroductionConfigResponse;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarOrderPayActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarTypeActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.TTSController;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.DriverAccountActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.MyTripActivity;
import com.obnonia.renmaituanJinguoZhang.car.util.OnRmtGaoDeGetListener;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.common.MyNetworkListener;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshCartEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeEvent;
import com.obnonia.renmaituanJinguoZhang.home.ui.CanTuanActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.HomeFindActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.MoreTuanActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinCategoryActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinDigitalActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.LePinOrderNotPayActivity;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserTokenBean;
import com.obnonia.renmaituanJinguoZhang.lottery.ui.LotteryShiShiCaiSeectivity;
import com.obnonia.renmaituanJinguoZhang.lottery.ui.LotteryYuYueActivity;
import com.obnonia.renmaituanJinguoZhang.lottery.ui.LotteryZhuiHaoActivity;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.AddCommodityOne;
import com.obnonia.renmaituanJinguoZhang.me.ui.AddCommodityThree;
import com.obnonia.renmaituanJinguoZhang.me.ui.AddCommodityTwo;
import com.obnonia.renmaituanJinguoZhang.me.ui.AddCommodityZero;
import com.obnonia.renmaituanJinguoZhang.me.ui.MyOrderActivity;
import com.obnonia.renmaituanJinguoZhang.me.ui.MyShopBuyActivity;
import com.obnonia.renmaituanJinguoZhang.me.ui.OrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.me.ui.ProductYuLanActivity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.RongYunTokenEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.RongYunUserEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.SortModel;
import com.obnonia.renmaituanJinguoZhang.shop.ui.NewCommodityDetailActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.ProductFindActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing.ClearingActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommitOrderActivity;
import com.obnonia.renmaituanJinguoZhang.util.CrashHandler;
import com.obnonia.renmaituanJinguoZhang.util.PrefManager;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.config.AutoLayoutConifg;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.RealTimeLocationMessageProvider;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Response;

/**
 * APP组件模块
 */
public class MyApplication extends MultiDexApplication
        implements WeatherSearch.OnWeatherSearchListener, GeocodeSearch.OnGeocodeSearchListener,
        AMapLocationListener {

    /**
     * Set in onCreate before init runs, so getContext and the static network checks work from init
     * onward; it is null before onCreate.
     */
    private static Context instance;
    /**
     * Static defaults that stay until other code overwrites them; getAppVersionName fills
     * versionName and versionCode, not version.
     */
    public static String version = "error";
    public static String versionName;
    public static String versionCode;
    public static String deviceId = "error";
    public static String channelId = "Ajava";
    public static List<SortModel> SourceDateList;
    public static AddCommodityInfoBean mCommodityInfo;

    /**
     * Static store behind assignData, gainData and removeData; a plain HashMap with no locking,
     * capped by the size check in assignData.
     */
    private static Map<String, Object> gloableData = new HashMap<>();
    /**
     * Screens tracked for the close helpers. Weak references let a destroyed activity be collected
     * even while its entry stays here, so every walk checks get() for null. Finishing an activity
     * from the helpers does not pop its reference; removeTask does that.
     */
    private final Stack<WeakReference<Activity>> activitys = new Stack<>();

    // 高德地图
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption option;
    /**
     * Search objects created once in initMapUtil with this object as their listener; each new
     * search call replaces the query held in mWeatherSearchQuery or mRegeocodeQuery.
     */
    private WeatherSearch mWeatherSearch;
    private WeatherSearchQuery mWeatherSearchQuery;
    private GeocodeSearch mGeocodeSearch;
    private RegeocodeQuery mRegeocodeQuery;
    /**
     * Latest live weather from a successful search; null until the first one, and returned by
     * getLocalWeatherLive.
     */
    private LocalWeatherLive mLocalWeatherLive;
    /**
     * Last messaging-token response; its token field holds JSON that getRongToken parses a second
     * time.
     */
    private RongYunTokenEntity rongYunTokenEntity;

    /**
     * Returns the application object stored in onCreate, or null if called before it.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static handles are set before init so code run from init can already reach the
        // application.
        instance = this;
        App.app = this;
        init();
    }

    //判断网络是否可用
    public static boolean isNetworkReady() {
        // Calls init on the ToolNetwork singleton with the application context on every call
        // before asking whether a connection is up; isAvailable does exactly the same.
        return ToolNetwork.getInstance().init(instance).isConnected();
    }

    //设备网络是否可用
    public static boolean isAvailable() {
        return ToolNetwork.getInstance().init(instance).isConnected();
    }

    //判断网络是否可用
    public static boolean isNetworkReady(Context mContext) {
        // Same check with a caller-supplied context, usable where the static instance may not be
        // set yet.
        return ToolNetwork.getInstance().init(mContext).isConnected();
    }

    // 高德地图
    private List<OnRmtGaoDeGetListener> mRmtGaoDeGetListeners = new LinkedList<OnRmtGaoDeGetListener>();

    /**
     * Registers a receiver for location, reverse-geocode and weather results. Null and an already
     * registered listener are ignored, so each listener is in the list once and is called once per
     * result, in registration order.
     */
    public void setOnRmtGaoDeGetListener(OnRmtGaoDeGetListener listener) {
        synchronized (mRmtGaoDeGetListeners) {
            if (listener != null && !mRmtGaoDeGetListeners.contains(listener)) {
                mRmtGaoDeGetListeners.add(listener);
            }
        }

    }

    /**
     * Unregisters a listener; a null or unknown listener leaves the list unchanged. The list holds
     * strong references, so a listener stays reachable until it is removed here.
     */
    public void removeRmtGaoDeGetListener(OnRmtGaoDeGetListener listener) {
        synchronized (mRmtGaoDeGetListeners) {
            if (listener != null && mRmtGaoDeGetListeners.contains(listener)) {
                mRmtGaoDeGetListeners.remove(listener);
            }
        }
    }

    /**
     * Runs from onCreate in every process of the app, and the order matters: the crash handler
     * goes first so later start-up failures reach it; x.Ext.init comes before any x.http download;
     * ConstantUtil.DB_FILE is set before getAdvertisement builds paths from it; LitePal.initialize
     * comes before Connector.getDatabase; and checkoutUserToken runs before getAdvertisement, so a
     * still-valid token is already in ConstantUtil.TOKEN when the advertisement header is built.
     * When the token must be refreshed, TOKEN is only set once that asynchronous refresh answers.
     */
    private void init() {

        //崩溃处理
        CrashHandler.getInstance().init(this);

        //启动网络相关服务
        Intent mIntent = new Intent(this, MyNetworkListener.class);
        // Starts the MyNetworkListener service; exit stops it again with a matching Intent.
        startService(mIntent);

        //配置网络参数
        x.Ext.init(this);
        // Directory under the external storage root; the start-up video is later saved in its
        // advertisement subfolder. It is created here when absent.
        ConstantUtil.DB_FILE = Environment.getExternalStorageDirectory().toString() + "/ObnoNiaUp/city/";
        File destDir = new File(ConstantUtil.DB_FILE);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        //数据库
        LitePal.initialize(this);
        // Opens or creates the LitePal database now, during start-up, instead of on the first
        // query.
        Connector.getDatabase();
        AutoLayoutConifg.getInstance().useDeviceSize();
        Fresco.initialize(this);

        //友盟相关
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Analytics debug output follows ConstantUtil.isDevelopMode.
        MobclickAgent.setDebugMode(ConstantUtil.isDevelopMode);

        //融云相关初始化
        initRongYun();
        // Creates the search objects and starts continuous location, so location callbacks can
        // arrive right after start-up.
        initMapUtil();
        TTSController.getInstance();
        PrefManager.init(this);
        //电话状态监听
        TelephonyManager mTM = (TelephonyManager) getSystemService(
                Context.TELEPHONY_SERVICE);
        // mPhoneStateListener is set by a field initialiser when the object is constructed, so it
        // already exists here; its callbacks keep isPhoneCalling current.
        mTM.listen(mPhoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);

        //检验用户是否离线
        checkoutUserToken();
        getAdvertisement();
    }

    /**
     * 将assets中的city.db复制到ConstantUtil.FILEPATH，文件已存在时不复制
     */
    public void writeDatabase() {

        // The copy runs only when the target is absent, so any existing file there, whatever its
        // content, is kept as it is.
        File jhPath = new File(ConstantUtil.FILEPATH);
        Log.e("ssss==", jhPath.getPath().toString());
        if (!jhPath.exists()) {
            try {
                InputStream is = getAssets().open("city.db");
                FileOutputStream fos = new FileOutputStream(jhPath);
                Log.e("test", "fos=" + fos);
                Log.e("test", "jhPath=" + jhPath);
                // 将文件读入输入流
                byte[] buffer = new byte[1024];
                int count;
                // Copies in chunks of up to 1024 bytes; read returns -1 at end of stream, which
                // ends the loop, and only the count actually read is written each time.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                // 关闭流
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e1) {
                // An IOException only prints its stack trace; the caller gets no sign that the
                // copy failed.
                e1.printStackTrace();
            }
        }
    }


    //检测开机动画
    public void getAdvertisement() {
        // Runs only when a user id is saved; the request header uses whatever ConstantUtil.TOKEN
        // holds at this moment.
        String uid = ToolSp.getString("userId", "");
        if (!StringUtils.isEmptyString(uid)) {
            Call<SystemIntroductionConfigResponse> call = DataEngine.getServiceApiByClass(NetWorkService.class).getSystemIntroductionConfigFindBCode("Bearer " + ConstantUtil.TOKEN,
                    "PROGRAM_STARTS_VOIDE_ANIMATION");
            call.enqueue(new retrofit2.Callback<SystemIntroductionConfigResponse>() {
                @Override
                public void onResponse
                        (Call<SystemIntroductionConfigResponse> call, Response<SystemIntroductionConfigResponse> response) {
                    // A missing body or an empty analysis type leaves the previously saved
                    // advertisement untouched.
                    if (response.body() != null && !StringUtils.isEmptyString(response.body().getAnalysisType())) {
                        SystemIntroductionConfigResponse advertisement = response.body();
                        // 保存数据
                        ToolSp.saveString("advertisement", ToolFastJson.objectToString(advertisement));
                        // 下载链接
                        if (advertisement.getAnalysisType().equals("VIDEO_PATH")) {
                            // Only the VIDEO_PATH type is downloaded, with the content used as the
                            // download address; any other type is saved but nothing is fetched.
                            RequestParams requestParams = new RequestParams(advertisement.getContent());
                            // The file name is the text after the last slash, e.g. content ending
                            // in /v/intro.mp4 gives intro.mp4; with no slash lastIndexOf gives -1
                            // and the whole content becomes the name.
                            String fileName = advertisement.getContent()
                                    .substring(advertisement.getContent().lastIndexOf("/") + 1);
                            String path =
                                    ConstantUtil.DB_FILE + "advertisement/"  + fileName;
                            File destDir =
                                    new File(ConstantUtil.DB_FILE + "advertisement/");
                            if (!destDir.exists()) {
                                destDir.mkdirs();
                            }
                            // The resolved path must lie inside the advertisement folder; a name
                            // that resolves elsewhere, such as "..", fails the check and the
                            // download is skipped.
                            if (!isInsideFolder(destDir, new File(path))) {
                                return;
                            }
                            requestParams.setSaveFilePath(path);
                            // Downloads to the checked path; the shared callback ignores every
                            // event, so neither success nor failure is reported anywhere.
                            x.http().get(requestParams, callback);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SystemIntroductionConfigResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Compares canonical paths, which resolve ".", ".." and symbolic links, so the check sees
     * where the file really lands. Appending the separator keeps a sibling from matching: with
     * base /x/advertisement, the target /x/advertisement2/a.mp4 does not start with
     * /x/advertisement/ and is rejected. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Progress callback for the video download; every hook is empty, so nothing is done with the
     * finished file or with errors.
     */
    private Callback.CommonCallback<File> callback =
            new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                }

                @Override
                public void onSuccess(File result) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            };

    // 检查用户是否离线,刷新user_token
    private void checkoutUserToken() {
        String uid = ToolSp.getString("userId", "");
        if (ToolValidate.isNotEmpty(uid)) {
            String token = ToolSp.getString("tokenBean", "");
            if (ToolValidate.isNotEmpty(token)) {
                UserTokenBean userTokenBean = ToolFastJson.stringToObject(token, UserTokenBean.class);
                // Time the token was saved; 0 when never stored, which makes the elapsed time the
                // whole current epoch time and forces a refresh.
                long time = ToolSp.getLong("tokenBean_date", 0);
                // expires_in is turned from minutes into milliseconds: for expires_in 120, alltime
                // is 120 × 60 × 1000 = 7,200,000 ms, two hours.
                long alltime = (userTokenBean.getExpires_in()) * 60 * 1000;
                long currtime = System.currentTimeMillis() - time;
                // Example: a token saved three hours ago with a two-hour lifetime is refreshed,
                // and login state is set only if that succeeds; a younger token restores the login
                // state at once and fetches the messaging token.
                if (currtime > alltime) {
                    refreshToken(userTokenBean);
                } else {
                    ConstantUtil.USER_TOKEN_BEAN = userTokenBean;
                    ConstantUtil.TOKEN = userTokenBean.getAccess_token();
                    ConstantUtil.USERID = uid;
                    ConstantUtil.ISLOGIN = true;
                    getRongToken();
                }
            }
        }
    }

    //刷新access_token
    public void refreshToken(UserTokenBean userTokenBean) {
        // Sends the old access token as the bearer header together with the refresh token; the
        // call is asynchronous and its result arrives on the callback.
        Call<UserTokenBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).refreshToken("Bearer " + userTokenBean.getAccess_token(), userTokenBean.getRefresh_token());
        call.enqueue(new retrofit2.Callback<UserTokenBean>() {
            @Override
            public void onResponse(Call<UserTokenBean> call, Response<UserTokenBean> response) {
                // Only a 200 with a body updates the login state; the new token and the refresh
                // time are saved so the next start measures expiry from now. Any other status and
                // any failure leave the saved token and ConstantUtil, including ISLOGIN, as they
                // were.
                if (response.code() == 200 && response.body() != null) {
                    ConstantUtil.USER_TOKEN_BEAN = response.body();
                    ConstantUtil.TOKEN = response.body().getAccess_token();
                    ConstantUtil.USERID = ToolSp.getString("userId", "");
                    ConstantUtil.ISLOGIN = true;
                    ToolSp.saveString("tokenBean", ToolFastJson.objectToString(ConstantUtil.USER_TOKEN_BEAN));
                    ToolSp.saveLong("tokenBean_date", System.currentTimeMillis());
                    getRongToken();
                }
            }

            @Override
            public void onFailure(Call<UserTokenBean> call, Throwable t) {
            }
        });
    }

    /**
     * 初始化地图相关工具
     */
    private void initMapUtil() {
        //地理编码
        mGeocodeSearch = new GeocodeSearch(this);
        // This object receives the geocode callbacks; only reverse geocoding is used, and
        // onGeocodeSearched does nothing.
        mGeocodeSearch.setOnGeocodeSearchListener(this);

        //天气监听
        mWeatherSearch = new WeatherSearch(this);
        mWeatherSearch.setOnWeatherSearchListener(this);

        //位置监听
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        startLocate();
    }

    /**
     * Application.onCreate runs in each process of the app, and the SDK is set up only in the main
     * process and in the io.rong.push process. If the process name cannot be found,
     * getCurProcessName returns null, neither equals call matches, and setup is skipped.
     */
    private void initRongYun() {
        /**
         * 融云相关（消息推送）
         */
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext())) ||
                "io.rong.push".equals(getCurProcessName(getApplicationContext()))) {

            /**
             * IMKit SDK调用第一步 初始化
             */
            RongIM.init(this);

            SealAppContext.init(this);

            try {
                //实时位置
                RongIM.registerMessageTemplate(new RealTimeLocationMessageProvider());
            } catch (Exception e) {
                // A failure to register the real-time location template is logged and start-up
                // continues.
                ToolLog.e("rongyun", e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * Finds this process's name by matching the current pid against the running app processes;
     * returns null when no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 全局数据存取
     * 请在合适的地方写入数据，在合适的地方删除你写入的数据,不能无限制的写入
     *
     * @param strKey   键值
     * @param strValue 数值
     */
    public static void assignData(String strKey, Object strValue) {
        // The check runs before put, so up to six entries fit: with six stored, any further call
        // throws, even one that would only replace an existing key. Room is freed only through
        // removeData.
        if (gloableData.size() > 5) {
            throw new RuntimeException(instance.getResources().getString(R.string.exceed_max_num));
        }
        gloableData.put(strKey, strValue);
    }

    /**
     * 获取值
     *
     * @param strKey 键值
     * @return 返回数据值
     */
    public static Object gainData(String strKey) {
        // Returns null both for an absent key and for a key stored with a null value.
        return gloableData.get(strKey);
    }

    /**
     * 删除指定数据key
     *
     * @param key
     */
    public static void removeData(String key) {
        if (gloableData.containsKey(key)) {
            gloableData.remove(key);
        }
    }

    /**
     * 生命周期监管
     */
    //压栈
    public void pushTask(WeakReference<Activity> task) {
        // Pushes onto the top; index 0 stays the first screen pushed, which removeToTop keeps.
        activitys.push(task);
    }

    //根据对象删除Activity界面
    public void removeTask(WeakReference<Activity> task) {
        // WeakReference does not override equals, so only the same reference object that was
        // pushed is found; a new WeakReference to the same activity matches nothing.
        if (activitys.contains(task)) {
            activitys.remove(task);
        }
    }

    //根据指定位置删除Activity界面
    public void removeTask(int taskIndex) {
        // The index counts from the bottom of the stack, 0 being the first pushed; an index at or
        // past the size is ignored.
        if (activitys.size() > taskIndex) {
            activitys.remove(taskIndex);
        }
    }

    //删除栈顶上面的界面
    public void removeToTop() {
        // Walks from the top down to index 1 and finishes every live activity except the one at
        // index 0, e.g. with four entries it finishes entries 3, 2 and 1. Cleared references are
        // skipped and all entries stay in the stack.
        for (int i = activitys.size() - 1; i >= 1; i--) {
            Activity mActivity = activitys.get(i).get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        }
    }

    //删除指定Activity界面
    public void removeActivity(Class activityClass) {
        // Matches by class name and finishes each live instance of that class, including one that
        // is already finishing.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null && mActivity.getClass().getName().equals(activityClass.getName())) {
                mActivity.finish();
            }
        }
        activitys.remove(activityClass);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);//方法数超过65536 解决方案
    }

    // 删除全部Activity界面
    public void removeAll() {
        // Finishes every live activity that is not already finishing; the references stay in the
        // stack.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        }
    }

    //关闭乐拼相关界面并回到首页
    public void toHome() {
        // Matches by exact class with ==, so subclasses of the listed screens are not closed.
        // After the loop, ToHomeEvent(0) is posted on the default EventBus for its subscribers.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == LePinProductDetailActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinSearchProductActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinCategoryActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinDigitalActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinOrderActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinOrderActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinOrderDetailActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == MyShopBuyActivity.class) {
                        mActivity.finish();
                    }
                }
            }
        }

        EventBus.getDefault().post(new ToHomeEvent(0));
    }

    //关闭支付前的相关界面
    public void closeBeforePayClass() {
        // Finishes the order, join, clearing and commit screens listed below by exact class, then
        // posts RefreshCartEvent for cart subscribers.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == LePinOrderNotPayActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinOrderDetailActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LePinJoinActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == ClearingActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == CommitOrderActivity.class) {
                        mActivity.finish();
                    }

                }
            }
        }
        //通知购物车刷新数据
        EventBus.getDefault().post(new RefreshCartEvent());
    }

    //关闭确认订单界面
    public void closeConfirmPayClass() {
        // Same walk as closeBeforePayClass, limited to LePinConfirmOrderActivity, and it posts the
        // same RefreshCartEvent.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == LePinConfirmOrderActivity.class) {
                        mActivity.finish();
                    }

                }
            }
        }

        //通知购物车刷新数据
        EventBus.getDefault().post(new RefreshCartEvent());
    }

    /**
     * Finishes every live ProductDetailActivity instance that is not already finishing; no event
     * is posted.
     */
    public void toFinishProductDetail() {
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == ProductDetailActivity.class) {
                        mActivity.finish();
                    }
                }
            }
        }
    }

    //到添加商品列表界面
    public void toProductList() {
        // Finishes the four AddCommodity step screens and ProductYuLanActivity by exact class; no
        // event is posted.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == AddCommodityZero.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == AddCommodityOne.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == AddCommodityTwo.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == AddCommodityThree.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == ProductYuLanActivity.class) {
                        mActivity.finish();
                    }
                }
            }
        }
    }

    //充值到优惠活动界面
    public void toChongZhi() {
        // Finishes the ten screen classes listed below by exact class; this helper posts no event.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == StoreInsideActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == ProductFindActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == NewCommodityDetailActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == ProductDetailActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == MoreTuanActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == CanTuanActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == MyOrderActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == OrderDetailActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == ProductPaySuccessActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == HomeFindActivity.class) {
                        mActivity.finish();
                    }
                }
            }
        }
    }

    //抽奖成功关闭相关界面
    public void lotterySuccess() {
        // Finishes the three lottery screen classes listed below by exact class.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == LotteryZhuiHaoActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LotteryYuYueActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == LotteryShiShiCaiSeectivity.class) {
                        mActivity.finish();
                    }
                }
            }
        }
    }

    //到代驾的主界面
    public void closeCarPay() {
        // Finishes CarOrderPayActivity and CarTypeActivity instances by exact class.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == CarOrderPayActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == CarTypeActivity.class) {
                        mActivity.finish();
                    }
                }
            }
        }
    }

    //关闭行程单界面和账户界面
    public void closeDriverIntent(){
        // Finishes live MyTripActivity and DriverAccountActivity instances; ones already finishing
        // are skipped.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity.getClass() == MyTripActivity.class) {
                        mActivity.finish();
                    }
                    if (mActivity.getClass() == DriverAccountActivity.class) {
                        mActivity.finish();
                    }
                }
            }
        }
    }

    public void destoryAllData() {

    }

    /**
     * Stops the network service, finishes every screen and informs the analytics SDK before ending
     * the process with System.exit(0). Because exit does not return, the catch only handles
     * failures in the earlier steps.
     */
    public void exit() {

        try {
            //关闭服务
            Intent mIntent = new Intent(this,
                    MyNetworkListener.class);
            stopService(mIntent);

            //界面管理
            removeAll();
            MobclickAgent.onKillProcess(this);
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询实时天气
     *
     * @param cityName 需要查询的城市
     */
    public void searchLiveWeather(String cityName) {
        // Each call replaces the previous query; the answer arrives later in
        // onWeatherLiveSearched.
        mWeatherSearchQuery = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        mWeatherSearch.setQuery(mWeatherSearchQuery);
        mWeatherSearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * 天气查询回调
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only rCode 1000 counts as success; other codes and empty results notify no one and keep
        // the previous weather.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                mLocalWeatherLive = weatherLiveResult.getLiveResult();
                //通知天气变化
                if (!mRmtGaoDeGetListeners.isEmpty()) {
                    for (int i = 0; i < mRmtGaoDeGetListeners.size(); i++) {
                        mRmtGaoDeGetListeners.get(i).onWeatherGet(mLocalWeatherLive);
                    }
                }
            }
        }
    }

    /**
     * Only live weather is queried in this class, so this callback does nothing.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

    }

    /**
     * 逆地理编码查询行政区划
     */
    public void searchRegeocodeAddress(double latitude, double longitude) {
        // The result comes back asynchronously in onRegeocodeSearched; each call replaces
        // mRegeocodeQuery.
        LatLonPoint mLatLonPoint = new LatLonPoint(latitude, longitude);

        //第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        mRegeocodeQuery = new RegeocodeQuery(mLatLonPoint, 80, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(mRegeocodeQuery);// 异步逆地理编码请求
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Every outcome notifies listeners: a failed code or a result without a formatted address
        // sends null, and a usable result sends the first POI, or null when there are no POIs. The
        // formatted address itself is not passed on.
        if (rCode == 1000) {
            if (result == null || result.getRegeocodeAddress() == null
                    || result.getRegeocodeAddress().getFormatAddress() == null) {
                if (!mRmtGaoDeGetListeners.isEmpty()) {
                    for (int i = 0; i < mRmtGaoDeGetListeners.size(); i++) {
                        mRmtGaoDeGetListeners.get(i).onRegecodeGet(null);
                    }
                }
            } else {
                result.getRegeocodeAddress().getTownship();
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();

                // The first point of interest is handed to listeners, with its city name set from
                // the address, or null when there is none.
                PoiItem poiItem = null;
                if (regeocodeAddress.getPois() != null && !regeocodeAddress.getPois().isEmpty()) {
                    poiItem = regeocodeAddress.getPois().get(0);
                    // setCityName changes the POI object inside the result, so listeners see the
                    // address's city on that same object.
                    poiItem.setCityName(regeocodeAddress.getCity());
                }

                if (!mRmtGaoDeGetListeners.isEmpty()) {
                    for (int i = 0; i < mRmtGaoDeGetListeners.size(); i++) {
                        mRmtGaoDeGetListeners.get(i).onRegecodeGet(poiItem);
                    }
                }
            }
        } else {
            if (!mRmtGaoDeGetListeners.isEmpty()) {
                for (int i = 0; i < mRmtGaoDeGetListeners.size(); i++) {
                    mRmtGaoDeGetListeners.get(i).onRegecodeGet(null);
                }
            }
        }
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * 开始定位
     */
    private void startLocate() {

        //初始化定位参数
        option = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //持续定位
        option.setOnceLocation(false);

        //设置定位间隔,单位毫秒
        option.setInterval(ConstantUtil.LOCATE_INTERVAL_TIME);
        option.setSensorEnable(true);
        // Options are applied before startLocation; fixes then arrive in onLocationChanged every
        // ConstantUtil.LOCATE_INTERVAL_TIME milliseconds until stopLocate or onDestroy.
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * One shared entity updated in place by onLocationChanged; null until the first successful
     * fix. Listeners and getSingleLocation callers hold this same object, so its fields change
     * with each new fix.
     */
    public AMapLocationGetEntity aMapLocationGetEntity;

    public AMapLocationGetEntity getSingleLocation() {
        return aMapLocationGetEntity;
    }

    /**
     * 停止定位
     */
    public void stopLocate() {
        // Only stops updates; the client is kept, unlike onDestroy, which also releases it.
        mLocationClient.stopLocation();
    }

    /**
     * 获取天气信息
     *
     * @return
     */
    public LocalWeatherLive getLocalWeatherLive() {
        return mLocalWeatherLive;
    }

    /**
     * Application has no onDestroy callback, so this runs only where code calls it; it stops and
     * releases the location client and destroys the TTSController singleton.
     */
    public void onDestroy() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        TTSController.getInstance().destroy();

    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix counts as valid only with error code 0.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            if (aMapLocationGetEntity == null) {
                aMapLocationGetEntity = new AMapLocationGetEntity();
            }
            // An empty address keeps the address from an earlier fix, while the other fields are
            // overwritten every time.
            if (!TextUtils.isEmpty(amapLocation.getAddress()))
                aMapLocationGetEntity.setAddress(amapLocation.getAddress());
            aMapLocationGetEntity.setBearing(amapLocation.getBearing());
            aMapLocationGetEntity.setCity(amapLocation.getCity());

            // Coordinates are stored as decimal strings, e.g. 39.9 becomes "39.9".
            aMapLocationGetEntity.setLatitude(amapLocation.getLatitude() + "");
            aMapLocationGetEntity.setLongitude(amapLocation.getLongitude() + "");

            aMapLocationGetEntity.setSpeed(amapLocation.getSpeed());
            aMapLocationGetEntity.setAltitude(amapLocation.getAltitude());
            aMapLocationGetEntity.setCityCode(amapLocation.getCityCode());
            //通知定位结果
            if (!mRmtGaoDeGetListeners.isEmpty()) {
                for (int i = 0; i < mRmtGaoDeGetListeners.size(); i++) {
                    mRmtGaoDeGetListeners.get(i).onLocationGet(aMapLocationGetEntity);
                }
            }
        } else {

            // A non-zero error code sends the SDK's error text to each listener's onLocationFail;
            // the stored entity keeps the last good fix.
            if (!mRmtGaoDeGetListeners.isEmpty()) {
                for (int i = 0; i < mRmtGaoDeGetListeners.size(); i++) {
                    mRmtGaoDeGetListeners.get(i).onLocationFail(amapLocation.getErrorInfo());
                }
            }
        }
    }


    /**
     * Fills the static versionName and versionCode from the package info; an empty or null
     * versionName replaces both with the R.string.whitout text. On an exception the error is
     * logged and the fields keep their earlier values.
     */
    public static void getAppVersionName(Context context) {

        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // versionCode becomes a decimal string, e.g. 12 gives "12".
            versionCode = pi.versionCode + "";
            if (versionName == null || versionName.length() <= 0) {
                versionName = context.getString(R.string.whitout);
                versionCode = context.getString(R.string.whitout);

            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }

    }

    /**
     * Called after the login state is restored or refreshed; the bearer header reads
     * ConstantUtil.TOKEN, so it has to run after TOKEN is set.
     */
    private void getRongToken() {
        Call<RongYunTokenEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                getRongYunToken("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new retrofit2.Callback<RongYunTokenEntity>() {
            @Override
            public void onResponse(Call<RongYunTokenEntity> call, Response<RongYunTokenEntity> response) {
                // A missing body or a failed call leaves RONGYUN_TOKEN unchanged and no connection
                // is made.
                if (response.body() != null) {
                    rongYunTokenEntity = response.body();
                    // The response token is itself JSON text; its inner token field is the one
                    // stored and used to connect.
                    RongYunUserEntity rongYunUserEntity = ToolFastJson.stringToObject(rongYunTokenEntity.getToken(), RongYunUserEntity
                            .class);
                    //融云Token
                    ConstantUtil.RONGYUN_TOKEN = rongYunUserEntity.getToken();
                    //连接融云
                    connect(ConstantUtil.RONGYUN_TOKEN);
                }
            }

            @Override
            public void onFailure(Call<RongYunTokenEntity> call, Throwable t) {

            }
        });
    }

    private void connect(String token) {

        // Connects only in the main process, although the push process also initialises the SDK.
        if (getApplicationInfo().packageName.equals(getCurProcessName(MyApplication.getContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.e("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("LoginActivity", "--onSuccess" + userid);
                    // After a successful connect, an absent RongIM instance or client triggers one
                    // more connect with the stored token.
                    if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                        reconnect(ConstantUtil.RONGYUN_TOKEN);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("LoginActivity", "--onError" + errorCode);
                }
            });
        }
    }

    /**
     * Same process check as connect; every outcome of this attempt is ignored, so it is not
     * repeated.
     */
    private void reconnect(String token) {
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Simple name of the runtime class, so a subclass gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 查找电话属性是否被改变
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {

        // Ringing and off-hook both count as being in a call; only idle clears the flag, and any
        // other state leaves it as it was.
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:// 电话挂断
                    isPhoneCalling = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:// 电话响了
                    isPhoneCalling = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:// 接通电话
                    isPhoneCalling = true;
                    break;
                default:

                    break;
            }
        }
    };
    /**
     * volatile because the telephony callback writes it while other code may read it from a
     * different thread.
     */
    public volatile boolean isPhoneCalling = false;

}
