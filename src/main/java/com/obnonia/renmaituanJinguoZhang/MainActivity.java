/*
 * Hosts the app's five-tab home screen: a bottom tab bar drives a non-swipeable ViewPager of five
 * fragments, and the fourth page is a driver or user page depending on the stored role. On start
 * it restores the last chosen location into ConstantUtil, fetches the user profile, checks for an
 * app update, compares location data versions, and loads province data or starts a service to
 * fetch it. Choosing tab 3 does not page at all; it runs a network, login and status chain that
 * ends by opening the screen that fits the current ride state. The update dialog downloads the
 * package into external storage through xUtils and hands the file to the system installer.
 * EventBus events switch tabs, hide the bar or swap the role.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.weather.LocalWeatherLive;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.CityListService;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarUserStatusEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverStatus;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderResultEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserPushMsgEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverAuthAuditActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverCarActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverCarFragment;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverJoinActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverRefuseActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.UserCarFragment;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.impl.DriverModelImpl;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.DriveRouteActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.TripModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.model.impl.TripModelImpl;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderReceptionManager;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.OnRmtGaoDeGetListener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarOrDriverEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.LocationVersionEntity;
import com.obnonia.renmaituanJinguoZhang.eventEntity.MainRefreshTabSelectEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToDriverHomeEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.ToHomeIsVisibleEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinFragment;
import com.obnonia.renmaituanJinguoZhang.login.entity.MeUserEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.AboutUpdateEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.UpdateVersionEntity;
import com.obnonia.renmaituanJinguoZhang.me.ui.MeFragment;
import com.obnonia.renmaituanJinguoZhang.me.ui.NavigationActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.ShopCartFragment;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FrStore;
import com.obnonia.renmaituanJinguoZhang.util.DialogUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolACache;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.UpdateLocationManager;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.entity.TabEntity;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.CommonTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.CustomTabEntity;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.progressBar.MyProgressBar;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import org.litepal.crud.DataSupport;
import org.xutils.http.RequestParams;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with App.app as the location listener from initView until onDestroy; each fix it
 * receives is passed on to UpdateLocationManager.
 */
public class MainActivity extends BaseMapActivity implements OnRmtGaoDeGetListener {
    private static String TAB_SELECT = "TAB_SELECT";
    /**
     * Download URL and local target of the offered update; updatePath is apkAdress plus the last
     * URL segment, so a URL ending in /app-2.apk becomes <storage>/STJK_down/app-2.apk.
     */
    private String updateUrl;
    private String updatePath;
    private boolean isNetWork = true;
    /**
     * Folder for downloaded packages, set in initView; it ends with a slash so a file name can be
     * appended directly.
     */
    private String apkAdress;
    /**
     * Last driver status from getDriverCarDrivering; doDriverIntent and startDriverCar read it, so
     * they only run after that response has arrived.
     */
    private DriverStatus driverStatus;
    /**
     * Built on the first showUpdateDialog call and reused after that; onDestroy dismisses it and
     * sets it back to null.
     */
    private RegisterDialog dialog_update;
    private TextView update_new_version, update_current_version, update_content, update_code;
    private Button update_btn;
    private MyProgressBar update_progress;
    private RelativeLayout update_close;
    private View mDecorView;
    /**
     * Handle of the running download, kept so the close button and onDestroy can cancel it.
     */
    private org.xutils.common.Callback.Cancelable updateVersionCancle;
    private LinearLayout updateVersion;
    /**
     * Disk cache where the fetched user profile is kept as JSON under the key meUser.
     */
    private ToolACache mCache;
    private UpdateVersionEntity updateVersionEntity;
    /**
     * Last page actually shown; tab 3 never writes it, so every failed driver or user check calls
     * setCurrentTab(selectPosition) to move the highlight back to the page the pager still shows.
     */
    private int selectPosition = 0;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        // No title bar style; initView also hides the title bar.
        themeStyle = TitleBar.THEME_STYLE.NO_TITLE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * Paging by swipe is turned off in initTab, so pages change only through setCurrentItem calls
     * from tab taps and events.
     */
    private NoScrollViewPager mViewPager;
    private CommonTabLayout bottomTabLayout;
    /**
     * Built from mTitles and the two icon arrays by initBottomTab; it is cleared before each
     * rebuild so the bar never gets duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Same object as this, kept so anonymous callbacks can reach the activity context without
     * MainActivity.this.
     */
    private Context mContext = this;


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setStatus(1);
        mCache = ToolACache.get(this);
        hiddeTitleBar();
        mDecorView = getWindow().getDecorView();
        // 初始化APK下载的地址
        this.apkAdress = Environment.getExternalStorageDirectory() + "/STJK_down/";
        // The folder must exist before downloadFile saves into it; the result of mkdirs is not
        // checked.
        File file = new File(apkAdress);
        if (!file.exists())
            file.mkdirs();
        // Starts location callbacks; the matching removal happens in onDestroy.
        setOnRmtGaoDeGetListener();
    }

    /**
     * Runs from doBusiness and again after every successful profile fetch, so it has to tolerate
     * repeats: the arrays are overwritten, mTabEntities is cleared, and fragments and the adapter
     * are only built while the fragment list is empty.
     */
    private void initMainView() {
        mViewPager = ViewFindUtils.find(mDecorView, R.id.mViewPager);
        bottomTabLayout = ViewFindUtils.find(mDecorView, R.id.bottomTabLayout);
        initBottomTitleAndImg();
        initHistoryLocation();
        initBottomTab();
    }

    /**
     * Fills the three parallel arrays that initBottomTab pairs by index; only the fourth title
     * depends on isDriver, while both icon branches for that slot set the same resources.
     */
    private void initBottomTitleAndImg() {
        mTitles[0] = getString(R.string.home_page);
        mTitles[1] = getString(R.string.shopping_cart);
        mTitles[2] = getString(R.string.business);
        if (isDriver) {
            mTitles[3] = getString(R.string.role_driver);
        } else {
            mTitles[3] = getString(R.string.take_car);
        }
        mTitles[4] = getString(R.string.me);
        mIconUnselectIds[0] = R.mipmap.cd_unselect;
        mIconUnselectIds[1] = R.mipmap.shop_nor;
        mIconUnselectIds[2] = R.mipmap.bx_unselect;
        if (isDriver) {
            mIconUnselectIds[3] = R.mipmap.car_unselect;
        } else {
            mIconUnselectIds[3] = R.mipmap.car_unselect;
        }
        mIconUnselectIds[4] = R.mipmap.me_unselect;
        mIconSelectIds[0] = R.mipmap.cd_select;
        mIconSelectIds[1] = R.mipmap.shop_sel;
        mIconSelectIds[2] = R.mipmap.bx_select;
        if (isDriver) {
            mIconSelectIds[3] = R.mipmap.car_select;
        } else {
            mIconSelectIds[3] = R.mipmap.car_select;
        }
        mIconSelectIds[4] = R.mipmap.me_select;
    }

    /**
     * Copies the last saved location choice from preferences into ConstantUtil; a missing or empty
     * value leaves whatever ConstantUtil already holds, so only non-empty saved values override
     * it.
     */
    private void initHistoryLocation() {
        String SELECT_LATITUDE = (String) ToolSp.get(this, "SELECT_LATITUDE", "");
        if (SELECT_LATITUDE != null && !SELECT_LATITUDE.isEmpty()) {
            ConstantUtil.SELECT_LATITUDE = SELECT_LATITUDE;
        }
        String SELECT_LONGITUDE = (String) ToolSp.get(this, "SELECT_LONGITUDE", "");
        if (SELECT_LONGITUDE != null && !SELECT_LONGITUDE.isEmpty()) {
            ConstantUtil.SELECT_LONGITUDE = SELECT_LONGITUDE;
        }
        String SELECT_CITY = (String) ToolSp.get(this, "SELECT_CITY", "");
        if (SELECT_CITY != null && !SELECT_CITY.isEmpty()) {
            ConstantUtil.SELECT_CITY = SELECT_CITY;
        }
        String SELECT_CITYID = (String) ToolSp.get(this, "SELECT_CITYID", "");
        if (SELECT_CITYID != null && !SELECT_CITYID.isEmpty()) {
            ConstantUtil.SELECT_CITYID = SELECT_CITYID;
        }
    }

    /**
     * Indices 0 to 2 and 4 highlight the tab at once and page 500 ms later; index 3 runs the role
     * check instead of paging; any other index is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toHome(final ToHomeEvent toHomeEvent) {
        if (toHomeEvent.getTabIndex() == 0 || toHomeEvent.getTabIndex() == 1 || toHomeEvent.getTabIndex() == 2) {
            bottomTabLayout.setCurrentTab(toHomeEvent.getTabIndex());
            selectPosition = toHomeEvent.getTabIndex();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mViewPager.setCurrentItem(toHomeEvent.getTabIndex());
                }
            }, 500);
        } else if (toHomeEvent.getTabIndex() == 3) {
            // Skips the role check while initMainView has not yet set the pager.
            if (mViewPager != null) {
                doDriverOrUser();
            }
        } else if (toHomeEvent.getTabIndex() == 4) {
            bottomTabLayout.setCurrentTab(toHomeEvent.getTabIndex());
            selectPosition = toHomeEvent.getTabIndex();
            if (toHomeEvent.getTabIndex() == 4) {
                // The isNavigation preference defaults to true, so NavigationActivity opens on
                // every visit to tab 4 until something stores false.
                boolean isNavi = (Boolean) ToolSp.get(mContext, "isNavigation", true);
                if (isNavi) {
                    getOperation().forward(NavigationActivity.class);
                }
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mViewPager.setCurrentItem(toHomeEvent.getTabIndex());
                }
            }, 500);
        }
    }

    /**
     * Set by ToDriverHomeEvent so the next driver check looks up an open order even for an idle
     * driver; startDriverCar and startDriverDoing reset it once a page has opened.
     */
    private boolean isComeOrder = false;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void driverToIntent(ToDriverHomeEvent toDriverHomeEvent) {
        isComeOrder = true;
        doDriverOrUser();

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toHomeIsVisible(ToHomeIsVisibleEvent toHomeIsVisibleEvent) {
        // A value of 1 hides the bottom bar; any other value shows it again.
        if (toHomeIsVisibleEvent.getVisitab() == 1) {
            bottomTabLayout.setVisibility(View.GONE);
        } else {
            bottomTabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads provinces from the LitePal table; if the query throws, PROVINCE_DATA keeps its
     * previous value, and a null or empty result starts CityListService to fetch the list.
     */
    public void initCityData() {
        try {
            ConstantUtil.PROVINCE_DATA = DataSupport.findAll(Province.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //如果没有数据自动更新
        if (ConstantUtil.PROVINCE_DATA == null || ConstantUtil.PROVINCE_DATA.size() == 0) {
            Intent serviceIntent = new Intent(this, CityListService.class);
            startService(serviceIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void doRefreshTabSelect(MainRefreshTabSelectEvent mainRefreshTabSelectEvent) {
        // Moves the highlight back to the page the pager is still showing.
        bottomTabLayout.setCurrentTab(selectPosition);
    }

    /**
     * Rebuilds the bar and every page for the new role: fresh arrays, old fragments removed from
     * the FragmentManager, then initBottomTab makes a new list with DriverCarFragment or
     * UserCarFragment at index 3. Type 1 sets isDriver false and type 2 sets it true; other values
     * skip the rebuild but still jump to tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toggleRole(final CarOrDriverEvent carOrDriverEvent) {
        ToolSweetDialog.showProgressDG(this, getString(R.string.toggle_acount));
        mTabEntities.clear();
        // New arrays rather than refilled ones; initBottomTitleAndImg then writes every slot
        // again.
        mTitles = new String[5];
        mIconUnselectIds = new int[5];
        mIconSelectIds = new int[5];
        mDecorView = getWindow().getDecorView();
        mViewPager = ViewFindUtils.find(mDecorView, R.id.mViewPager);
        bottomTabLayout = ViewFindUtils.find(mDecorView, R.id.bottomTabLayout);
        if (carOrDriverEvent.getUserType() == 1) {
            isDriver = false;
            initBottomTitleAndImg();
            initHistoryLocation();
            // Removal has to come before initBottomTab, which only creates fragments when
            // mFragments is empty.
            removeFragment();
            initBottomTab();
        } else if (carOrDriverEvent.getUserType() == 2) {
            isDriver = true;
            initBottomTitleAndImg();
            initHistoryLocation();
            // Same order as the type 1 branch: titles first, then location, then removal, then the
            // rebuild.
            removeFragment();
            initBottomTab();
        }
        // Both roles end on tab 0; the pager follows after the usual 500 ms delay.
        bottomTabLayout.setCurrentTab(0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mViewPager.setCurrentItem(0);
            }
        }, 500);
        ToolSweetDialog.dismissProgressDG();
    }

    /**
     * Runs after initView and reads the saved role first, because initMainView uses isDriver for
     * the tab titles and the fourth fragment. Requests go out only with a connection, and the
     * profile only when a token exists; the province check always runs.
     */
    @Override
    public void doBusiness(Context mContext) {
        isDriver = (boolean) ToolSp.get(this, "driver", false);
        initMainView();
        if (ToolNetwork.checkNetwork()) {
            // Without a token no profile is fetched, so ConstantUtil.meUserEntity stays as it was
            // and doDriverData will not pass its profile check.
            if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
                getUserData();
            }
            initUpdateVersion();
            getLocationVersion();
        } else {
            ToolToast.showShort(mContext, getString(R.string.please_open_net));
        }
        initCityData();
    }

    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Pages in tab order with the role-specific page at index 3; the adapter reads this list
     * directly, so its size is the page count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Parallel arrays indexed by tab position 0 to 4; the title at an index pairs with the two
     * icons at the same index.
     */
    private String[] mTitles = new String[5];
    private int[] mIconUnselectIds = new int[5];
    private int[] mIconSelectIds = new int[5];

    /**
     * Wires bar and pager both ways: a tab tap pages after 500 ms, and a page change, including
     * the one posted at the end here, updates selectPosition and may open NavigationActivity.
     * clearOnPageChangeListeners keeps repeated calls from stacking listeners.
     */
    private void initTab() {
        bottomTabLayout.setTabData(mTabEntities);
        bottomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                if (mViewPager != null) {
                    // Tab 3 only starts the role check, which opens another activity on success;
                    // the pager itself does not move.
                    if (position == 3) {
                        doDriverOrUser();
                    } else {
                        selectPosition = position;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mViewPager.setCurrentItem(position);
                            }
                        }, 500);

                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.setNoScroll(true);
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // If the pager ever lands on page 3, the same role check runs instead of recording
                // the position.
                if (position == 3) {
                    doDriverOrUser();
                } else {
                    selectPosition = position;
                    if (position == 4) {
                        boolean isNavi = (Boolean) ToolSp.get(mContext, "isNavigation", true);
                        if (isNavi) {
                            getOperation().forward(NavigationActivity.class);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Because initTab runs after every profile fetch and every role toggle, each of those
        // sends the pager back to page 0.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mViewPager.setCurrentItem(0);
            }
        }, 500);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 10 * 1.5 + 0.5 = 15.5, cast to 15; 9
     * dp gives 14.0, cast to 14.
     */
    protected int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Tab entities are rebuilt on every call, but fragments and the adapter only while mFragments
     * is empty, so a second call after a profile fetch keeps the existing pages.
     */
    private void initBottomTab() {
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        if (mFragments != null && mFragments.size() == 0) {
            mFragments.add(LePinFragment.getInstance(mTitles[0]));
            mFragments.add(ShopCartFragment.getInstance(mTitles[1]));
            mFragments.add(new FrStore());
            if (isDriver) {
                mFragments.add(DriverCarFragment.getInstance(mTitles[3]));
            } else {
                mFragments.add(UserCarFragment.getInstance(mTitles[3]));
            }
            mFragments.add(MeFragment.getInstance(mTitles[4]));
            mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
            // Keeps one page on each side of the current one alive in the pager.
            mViewPager.setOffscreenPageLimit(1);
        }

        initTab();
    }

    /**
     * Removes every fragment in one transaction and runs it at once, so the FragmentManager no
     * longer holds them when the new list is built; commitAllowingStateLoss lets this run even
     * after state was saved, in which case the change is not part of the saved state.
     */
    private void removeFragment() {
        if (mFragments != null && mFragments.size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                transaction.remove(mFragments.get(i));
            }
            transaction.commitAllowingStateLoss();
            // Executing immediately matters because initBottomTab sets a new adapter right after,
            // and the old fragments must already be gone.
            getSupportFragmentManager().executePendingTransactions();
            mFragments.clear();
        }
    }


    /**
     * Serves pages straight from mFragments and mTitles; FragmentPagerAdapter calls getItem only
     * for positions it has not yet added, so an added fragment is reused rather than fetched
     * again.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * Back never leaves directly; it shows the exit dialog and consumes the key, while other keys
     * get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtil.getInstallce().showExit(mContext);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private MeUserEntity meUserEntity;

    /**
     * Fetches the profile with a bearer token; a non-null body is stored in ConstantUtil, cached
     * as JSON, copied into the flag fields and then initMainView rebuilds the bar. Failures and
     * empty bodies are ignored.
     */
    private void getUserData() {
        Call<MeUserEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getUser("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<MeUserEntity>() {
            @Override
            public void onResponse(Call<MeUserEntity> call, Response<MeUserEntity> response) {
                meUserEntity = response.body();
                if (meUserEntity != null) {
                    ConstantUtil.meUserEntity = response.body();
                    mCache.put("meUser", ToolFastJson.objectToString(ConstantUtil.meUserEntity));
                    initViewData(meUserEntity);
                    initMainView();
                }
            }

            @Override
            public void onFailure(Call<MeUserEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Copies profile fields into ConstantUtil; doDriverData later reads WHETHERAUTHENTIC from
     * here.
     */
    private void initViewData(MeUserEntity userEntity) {
        ConstantUtil.USERBINDPHONE = userEntity.getMobile();
        ConstantUtil.USERREALPHONE = userEntity.getMobiles();
        ConstantUtil.WHETHERBANKCARD = userEntity.isWhetherBankCard();
        ConstantUtil.WHETHERAUTHENTIC = userEntity.isUserAuthentication();
        ConstantUtil.WHETHERIDPHOTO = userEntity.getWhetherIdPhoto();
        ConstantUtil.WHETHERPAYMENTPASSWORD = userEntity.isWhetherPaymentPassword();
        ConstantUtil.WHETHERBUSINESS = userEntity.getWhetherBusinesses();
        ConstantUtil.USERICON = userEntity.getHeadPortrait();
        ConstantUtil.USERNICK = userEntity.getNike();
    }

    /**
     * Sends the installed version code; a status of 0 shows nothing, any other value shows the
     * dialog, and showUpdateDialog also hides the close button for status 2.
     */
    public void initUpdateVersion() {
        Call<AboutUpdateEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getUpdateVersion(ToolPhone.getVersionCode(this));
        call.enqueue(new Callback<AboutUpdateEntity>() {
            @Override
            public void onResponse(Call<AboutUpdateEntity> call, Response<AboutUpdateEntity> response) {
                if (response.body() != null) {
                    AboutUpdateEntity aboutUpdateEntity = response.body();
                    if (aboutUpdateEntity != null && aboutUpdateEntity.getStatus() != 0) {
                        showUpdateDialog(aboutUpdateEntity);
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutUpdateEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Compares two server version strings with the ones last stored in preferences; on a
     * difference it stores the new value and sets isUpdateEvaluate or isUpdateCity to true. This
     * class only ever sets those flags.
     */
    public void getLocationVersion() {
        Call<LocationVersionEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getLocationVersion("0");
        call.enqueue(new Callback<LocationVersionEntity>() {
            @Override
            public void onResponse(Call<LocationVersionEntity> call, Response<LocationVersionEntity> response) {
                if (response.body() != null) {
                    LocationVersionEntity mLocationVersionEntity = response.body();
                    if (mLocationVersionEntity != null) {
                        // The stored default is an empty string, so on a first run any server
                        // value that differs from it counts as new.
                        if (!ToolSp.get(mContext, "evaluateVersion", "").equals(mLocationVersionEntity.getLableVersion())) {
                            ToolSp.put(MainActivity.this, "evaluateVersion", mLocationVersionEntity.getLableVersion());
                            ToolSp.put(MainActivity.this, "isUpdateEvaluate", true);
                        }
                        if (!ToolSp.get(mContext, "cityVersion", "").equals(mLocationVersionEntity.getVersionNumber())) {
                            ToolSp.put(MainActivity.this, "cityVersion", mLocationVersionEntity.getVersionNumber());
                            ToolSp.put(MainActivity.this, "isUpdateCity", true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LocationVersionEntity> call, Throwable t) {
            }
        });
    }

    /**
     * The first call builds the dialog, binds its views and click handlers; later calls only
     * refresh path, button text and visibility and show it again, so version texts, message,
     * close-button visibility and click handlers keep what the first call set.
     */
    public void showUpdateDialog(final AboutUpdateEntity updateVersionEntity) {
        if (dialog_update == null) {
            dialog_update = new RegisterDialog(this);
            dialog_update.setCanceledOnTouchOutside(true);
            // Back cannot dismiss it, and setCancelable(false) also stops outside touches from
            // cancelling it despite the earlier call, since Android's Dialog checks both flags;
            // closing is left to update_close and a finished download.
            dialog_update.setCancelable(false);
            dialog_update.show();
            Window window = dialog_update.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            // The layout is installed on the window after show(), so all views below are looked up
            // through that window.
            window.setContentView(R.layout.dialog_update);//设置弹出框加载的布局
            window.setGravity(Gravity.CENTER);//设置弹出框的位置参数
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clearing these flags lets the dialog window take focus and keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            update_new_version = (TextView) window.findViewById(R.id.update_new_version);
            update_new_version.setText(updateVersionEntity.getVersionName());
            update_current_version = (TextView) window.findViewById(R.id.update_current_version);
            update_current_version.setText(ToolPhone.getVersionName(this));
            update_content = (TextView) window.findViewById(R.id.update_content);
            // trim() is called on the message directly, so the dialog expects the server to send a
            // message text.
            update_content.setText(updateVersionEntity.getMessage().trim());
            update_btn = (Button) window.findViewById(R.id.update_btn);
            update_progress = (MyProgressBar) window.findViewById(R.id.update_progress);
            update_close = (RelativeLayout) window.findViewById(R.id.update_close);
            update_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateVersionCancle != null) {
                        updateVersionCancle.cancel();
                    }
                    dialog_update.dismiss();
                }
            });
            // With status 2 the close button is hidden, and a successful download is then the only
            // path that dismisses the dialog.
            if (updateVersionEntity.getStatus() == 2) {    // status=2强制更新隐藏关闭按钮
                update_close.setVisibility(View.GONE);
            } else {
                update_close.setVisibility(View.VISIBLE);
            }
            updateUrl = updateVersionEntity.getDownLoadUrl();
            // The file name is the text after the last slash; a URL with no slash uses the whole
            // string, since lastIndexOf returns -1 and substring(0) is taken. A file already
            // present under that name counts as downloaded, so the button offers install.
            updatePath = apkAdress + updateUrl.substring(updateUrl.lastIndexOf("/") + 1);
            final File file = new File(updatePath);
            update_progress.setVisibility(View.GONE);
            if (file.exists()) {
                update_btn.setText(R.string.install);
            } else {
                update_btn.setText(R.string.update_no);
            }
            update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToolNetwork.checkNetwork()) {
                        // Both known connection types do the same thing; types other than 0 and 1,
                        // and having no network at all, make the tap do nothing.
                        int netState = ToolNetwork.getConnectedType(MainActivity.this);
                        if (netState == 1) {  //连接wifi
                            if (file.exists()) {
                                install(MainActivity.this, updatePath);
                            } else {
                                // The button is hidden while the download runs so it cannot start
                                // a second one; the callback shows it again.
                                update_btn.setVisibility(View.GONE);
                                update_progress.setVisibility(View.VISIBLE);
                                downloadFile(updateUrl, updatePath);
                            }
                        } else if (netState == 0) {  //连接网络
                            if (file.exists()) {
                                install(MainActivity.this, updatePath);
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
            final File file = new File(updatePath);
            // A reshow always starts with the button visible and the progress bar hidden, whatever
            // state the previous showing ended in.
            update_progress.setVisibility(View.GONE);
            update_btn.setVisibility(View.VISIBLE);
            if (file.exists()) {
                update_btn.setText(R.string.install);
            } else {
                update_btn.setText(R.string.update_no);
            }
            // If the activity is finishing, the reused dialog is dropped instead of shown on a
            // closing window.
            if (isFinishing()) {
                dialog_update = null;
            } else {
                dialog_update.show();
            }
        }
    }

    /**
     * Starts an asynchronous GET that saves to updatePath; progress and result arrive in callback,
     * and the returned handle is kept for cancelling.
     */
    private void downloadFile(String updateUrl, String updatePath) {
        RequestParams requestParams = new RequestParams(updateUrl);
        requestParams.setSaveFilePath(updatePath);
        updateVersionCancle = x.http().get(requestParams, callback);
    }

    /**
     * Drives the progress bar and button while the download runs; onLoading casts byte counts to
     * int, so sizes beyond Integer.MAX_VALUE would wrap.
     */
    private org.xutils.common.Callback.CommonCallback<File> callback = new org.xutils.common.Callback.ProgressCallback<File>() {
        @Override
        public void onWaiting() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            // The maximum is reset on every update, so the bar follows the total the library
            // reports each time.
            update_progress.setMax((int) total);
            update_progress.setProgress((int) current);
        }

        @Override
        public void onSuccess(File result) {
            // The button is brought back with install text before installing, so a reshown dialog
            // offers install for the saved file.
            update_btn.setVisibility(View.VISIBLE);
            update_progress.setVisibility(View.GONE);
            update_btn.setText(R.string.install);
            // The installer is started from updatePath before the toast and the dismiss.
            install(MainActivity.this, updatePath);
            Toast.makeText(MainActivity.this, R.string.download_success, Toast.LENGTH_SHORT).show();
            if (dialog_update != null) {
                dialog_update.dismiss();
            }
        }

        // On failure the button returns with continue text; the next tap goes through the same
        // file-exists check as the first one.
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            update_btn.setVisibility(View.VISIBLE);
            update_btn.setText(R.string.continue_msg);
            update_progress.setVisibility(View.GONE);
            ToolToast.showLong(MainActivity.this, R.string.net_msg_tip);
        }

        @Override
        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    };

    /**
     * Cancels a running download and drops the dialog so neither outlives the activity, then stops
     * the location callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateVersionCancle != null) {
            updateVersionCancle.cancel();
        }
        if (dialog_update != null) {
            if (dialog_update.isShowing()) {
                dialog_update.dismiss();
            }
            dialog_update = null;
        }
        removeRmtGaoDeGetListener();
    }

    /**
     * 使用系统的意图安装apk文件
     */
    public static void install(Context context, String filePath) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    /**
     * Role flag read from the driver preference in doBusiness and changed by toggleRole; it picks
     * the fourth title, the fourth fragment and which check doDriverOrUser runs.
     */
    public boolean isDriver = false;
    /**
     * Both paths need a network first and do nothing without one; both send a logged-out user to
     * login.
     */
    private void doDriverOrUser() {
        if (isDriver) {
            doDriverData();
        } else {
            doUserData();
        }
    }

    /**
     * A logged-in user gets a progress dialog that covers the status request; getUserCarStatus
     * dismisses it in both of its callbacks.
     */
    private void doUserData() {
        if (ToolNetwork.checkNetwork()) {
            if (!ConstantUtil.ISLOGIN) {
                ToolToast.showShort(this, R.string.please_login);
                getOperation().forward(LoginBeginActivity.class);
            } else {
                ToolSweetDialog.showProgressDG(this, getString(R.string.please_wait));
                getUserCarStatus();
            }
        }
    }

    private CarUserStatusEntity carUserStatusEntity;

    /**
     * On an empty body or a failure the highlight goes back to selectPosition, since no page was
     * opened.
     */
    public void getUserCarStatus() {
        Call<CarUserStatusEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getUserCarStatus("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<CarUserStatusEntity>() {
            @Override
            public void onResponse(Call<CarUserStatusEntity> call, Response<CarUserStatusEntity> response) {
                ToolSweetDialog.dismissProgressDG();
                if (response.body() != null) {
                    carUserStatusEntity = response.body();
                    initUserStatus();
                } else {
                    ToolToast.showShort(mContext, getString(R.string.get_user_status_again));
                    bottomTabLayout.setCurrentTab(selectPosition);
                }
            }

            @Override
            public void onFailure(Call<CarUserStatusEntity> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
                ToolToast.showShort(mContext, getString(R.string.get_user_status_again));
                bottomTabLayout.setCurrentTab(selectPosition);
            }
        });
    }

    /**
     * Maps the server state to the Car_Status extra: FREE to EMPTY_STAUS, BESPEAK to WAIT_ORDER,
     * DRIVER_ARRIVAL to WAIT_USER_STATUS, IN_SERVICE to TRIPING_STATUS, IS_RECEIVED to
     * WAIT_DRIVER_STATUS, IS_FINISHED to TRIPED_STATUS or TRIPING_STATUS, CANCEL_ORDER to
     * CANCEL_STAUS. Any other state opens nothing; all but FREE pass the order as JSON in
     * orderStr.
     */
    private void initUserStatus() {
        if ("FREE".equals(carUserStatusEntity.getState())) {
            Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
            intent.putExtra("Car_Status", ConstantUtil.EMPTY_STAUS);
            mContext.startActivity(intent);
        } else if ("BESPEAK".equals(carUserStatusEntity.getState())) {
            // A booking is built from the bespeak data rather than the trade order, and a missing
            // bespeak response opens nothing.
            if (carUserStatusEntity.getBespeakResponse() != null) {
                UserPushMsgEntity userPushMsgEntity = new UserPushMsgEntity();
                CarUserStatusEntity.BespeakResponseBean bespeakResponseBean = carUserStatusEntity.getBespeakResponse();
                userPushMsgEntity.setBespeakCode(bespeakResponseBean.getCode());
                // Points are written as longitude first, then latitude, separated by a comma.
                userPushMsgEntity.setEndPoint(bespeakResponseBean.getEndLng() + "," + bespeakResponseBean.getEndLat());
                userPushMsgEntity.setStartPoint(bespeakResponseBean.getStartLng() + "," + bespeakResponseBean.getStartLat());
                // Elapsed time is nowTime minus startTime in whatever unit the server sends, for
                // example 1000 and 400 give 600.
                userPushMsgEntity.setChatime(carUserStatusEntity.getNowTime() - carUserStatusEntity.getStartTime());

                Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
                intent.putExtra("Car_Status", ConstantUtil.WAIT_ORDER);
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                mContext.startActivity(intent);
            }
        } else if ("DRIVER_ARRIVAL".equals(carUserStatusEntity.getState())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity();
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.WAIT_USER_STATUS);
                mContext.startActivity(intent);
            }
        } else if ("IN_SERVICE".equals(carUserStatusEntity.getState())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity();
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
                Log.e("TRIPING_STATUS==", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.TRIPING_STATUS);
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                mContext.startActivity(intent);
            }
        } else if ("IS_RECEIVED".equals(carUserStatusEntity.getState())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity();
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
                Log.e("WAIT_DRIVER_STATUS==", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.WAIT_DRIVER_STATUS);
                mContext.startActivity(intent);
            }
        } else if ("IS_FINISHED".equals(carUserStatusEntity.getState())) {
            // Finished trips split on isInitiatePayment: true shows the finished state, false
            // keeps the trip-in-progress state.
            if (carUserStatusEntity.getTradeOrder().isInitiatePayment()) {
                UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity();
                if (userPushMsgEntity != null) {
                    Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
                    Log.e("IS_FINISHED==", ToolFastJson.objectToString(userPushMsgEntity));
                    intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                    intent.putExtra("Car_Status", ConstantUtil.TRIPED_STATUS);
                    mContext.startActivity(intent);
                }
            } else {
                UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity();
                if (userPushMsgEntity != null) {
                    Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
                    Log.e("TRIPING_STATUS==", ToolFastJson.objectToString(userPushMsgEntity));
                    intent.putExtra("Car_Status", ConstantUtil.TRIPING_STATUS);
                    intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                    mContext.startActivity(intent);
                }
            }
        } else if ("CANCEL_ORDER".equals(carUserStatusEntity.getState())) {
            UserPushMsgEntity userPushMsgEntity = getUserPushMsgEntity();
            if (userPushMsgEntity != null) {
                Intent intent = new Intent(mContext, com.obnonia.renmaituanJinguoZhang.car.ui.user.main.MainActivity.class);
                Log.e("CANCEL_ORDER==", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("orderStr", ToolFastJson.objectToString(userPushMsgEntity));
                intent.putExtra("Car_Status", ConstantUtil.CANCEL_STAUS);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Builds the order message from getTradeOrder() and always returns a new object. An empty
     * cloud id becomes an empty string and an empty evaluation grade becomes 0.0; elapsed time
     * uses the same nowTime minus startTime as the booking case.
     */
    private UserPushMsgEntity getUserPushMsgEntity() {
        UserPushMsgEntity userPushMsgEntity = new UserPushMsgEntity();
        CarUserStatusEntity.TradeOrderBean tradeOrderBean = carUserStatusEntity.getTradeOrder();
        userPushMsgEntity.setOrderCode(tradeOrderBean.getCode());
        userPushMsgEntity.setEndPoint(tradeOrderBean.getEndLng() + "," + tradeOrderBean.getEndLat());
        userPushMsgEntity.setStartPoint(tradeOrderBean.getStartLng() + "," + tradeOrderBean.getStartLat());
        userPushMsgEntity.setEndAddress(tradeOrderBean.getEndAddress());
        userPushMsgEntity.setStartAddress(tradeOrderBean.getStartAddress());
        if (ToolValidate.isNotEmpty(tradeOrderBean.getYtId())) {
            userPushMsgEntity.setCloudChartId(tradeOrderBean.getYtId());
        } else {
            userPushMsgEntity.setCloudChartId("");
        }
        userPushMsgEntity.setHeadPortrait(tradeOrderBean.getDriverHead());
        userPushMsgEntity.setLicensePlate(tradeOrderBean.getCarPlateNumber());
        userPushMsgEntity.setNickname(tradeOrderBean.getDriverName());
        userPushMsgEntity.setVehicleInfo(tradeOrderBean.getVehicleType());
        userPushMsgEntity.setCarType(tradeOrderBean.getCarBrand());
        userPushMsgEntity.setUserId(tradeOrderBean.getUserId());
        userPushMsgEntity.setTelephoneNumbe(tradeOrderBean.getDriverUserId());
        userPushMsgEntity.setVehicleColor(tradeOrderBean.getCarColor());
        if (ToolValidate.isNotEmpty(tradeOrderBean.getEvaluateGrade())) {
            userPushMsgEntity.setRatingInfo(tradeOrderBean.getEvaluateGrade());
        } else {
            userPushMsgEntity.setRatingInfo("0.0");
        }
        userPushMsgEntity.setChatime(carUserStatusEntity.getNowTime() - carUserStatusEntity.getStartTime());
        return userPushMsgEntity;
    }

    /**
     * Gate before any driver page: login, a loaded profile and real-name authentication are all
     * needed. taxiUserType 1 opens DriverJoinActivity; any other type fetches driver info. A
     * missing profile or missing authentication resets the highlight.
     */
    private void doDriverData() {
        if (ToolNetwork.checkNetwork()) {
            if (!ConstantUtil.ISLOGIN) {
                ToolToast.showShort(this, R.string.please_login);
                getOperation().forward(LoginBeginActivity.class);
            } else {
                if (ConstantUtil.meUserEntity != null) {
                    if (ConstantUtil.WHETHERAUTHENTIC) {
                        if (ConstantUtil.meUserEntity.getTaxiUserType().equals("1")) {
                            getOperation().forward(DriverJoinActivity.class);
                        } else {
                            ToolSweetDialog.showProgressDG(this, getString(R.string.please_wait));
                            getDriverCarInfo();
                        }
                    } else {
                        ToolToast.showShort(this, getString(R.string.set_real_name_go));
                        bottomTabLayout.setCurrentTab(selectPosition);
                    }
                } else {
                    bottomTabLayout.setCurrentTab(selectPosition);
                }
            }
        }
    }

    /**
     * Reads the driver object under the key driver: audit state 0 opens the waiting page, 2 opens
     * the refusal page with auditExplain, blank becoming an empty string, and anything else
     * continues to the live status request. An empty reply or an object that fails to parse does
     * not reset the highlight.
     */
    private void getDriverCarInfo() {
        DriverModel driverModel = new DriverModelImpl();
        driverModel.getDriverInfo(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToolSweetDialog.dismissProgressDG();
                if (ToolValidate.isNotEmpty(s)) {
                    DriverDetailEntity.DriverBean driverInfoEntity = JsonAnalysis.analysisJson(s, DriverDetailEntity.DriverBean.class, "driver");
                    if (driverInfoEntity != null) {
                        if (driverInfoEntity.getAuditState() == 0) {
                            getOperation().forward(DriverAuthAuditActivity.class);
                        } else if (driverInfoEntity.getAuditState() == 2) {
                            Operation op = getOperation();
                            if (!ToolValidate.isNotEmpty(driverInfoEntity.getAuditExplain()))
                                op.addParameter("auditExplain", "");
                            else op.addParameter("auditExplain", driverInfoEntity.getAuditExplain());
                            op.forward(DriverRefuseActivity.class);
                        } else {
                            getDriverCarDrivering();
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToolSweetDialog.dismissProgressDG();
                ToolToast.showShort(mContext, getString(R.string.get_driver_info_fail_again));
                bottomTabLayout.setCurrentTab(selectPosition);
            }
        });
    }

    /**
     * Only an HTTP 200 with a body is used; it stores the chat id and car code in ConstantUtil and
     * OrderReceptionManager before doDriverIntent reads driverStatus. Other codes and failures
     * reset the highlight.
     */
    private void getDriverCarDrivering() {
        Call<DriverStatus> call = DataEngine.getServiceApiByClass(NetWorkService.class).getDriversStatus("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<DriverStatus>() {
            @Override
            public void onResponse(Call<DriverStatus> call, Response<DriverStatus> response) {
                ToolSweetDialog.dismissProgressDG();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        driverStatus = response.body();
                        ConstantUtil.YTID = driverStatus.getYtId() + "";
                        ConstantUtil.CAR_CODE = driverStatus.getCarCode();
                        OrderReceptionManager.getInstamnce().setUseCarCode(driverStatus.carCode);
                        OrderReceptionManager.getInstamnce().setOnlineStatus(driverStatus.online_status);
                        doDriverIntent();
                    } else {
                        ToolToast.showShort(MainActivity.this, getString(R.string.my_siegelion_hard_repair));
                        bottomTabLayout.setCurrentTab(selectPosition);
                    }
                } else {
                    bottomTabLayout.setCurrentTab(selectPosition);
                }
            }

            @Override
            public void onFailure(Call<DriverStatus> call, Throwable t) {
                ToolSweetDialog.dismissProgressDG();
                bottomTabLayout.setCurrentTab(selectPosition);
            }
        });
    }

    /**
     * An unsuccessful reply counts as no open order and opens the idle driver page; success with
     * an order opens the route screen. Success without an order, a null entity or a failure opens
     * nothing and leaves isComeOrder set.
     */
    private void getTradeOrderDetail() {
        TripModel tripModel = new TripModelImpl();
        tripModel.getTradeOrderDetails(new NetCallback<TradeOrderResultEntity>() {
            @Override
            public void onSuccess(TradeOrderResultEntity entity) {
                ToolSweetDialog.dismissProgressDG();
                if (entity != null) {
                    if (entity.isSuccess()) {
                        if (entity.getTradeOrder() != null) {
                            ToolToast.showShort(mContext, getString(R.string.get_no_finish_order));
                            startDriverDoing(entity.getTradeOrder());
                        }
                    } else {
                        startDriverCar();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }

    /**
     * Auditstate 0= 审核中 1=通过 2=不通过
     * Workstate 0=空闲 1= 送单中
     */
    private void doDriverIntent() {
        // Only audit state 1 goes on; an idle driver opens the driver page directly unless
        // isComeOrder asks for an order lookup first, and a busy driver always looks up the order.
        // Other audit states open nothing.
        if (driverStatus != null) {
            if (driverStatus.auditState == 1) {
                if (driverStatus.work_status == 0) {
                    if (isComeOrder) {
                        getTradeOrderDetail();
                    } else {
                        startDriverCar();
                    }
                } else {
                    //获取订单开始跑单
                    getTradeOrderDetail();
                }
            }
        } else {
            ToolToast.showShort(this, R.string.net_bad_reclick);
        }
    }

    /**
     * Reads driverStatus.tableid, so the status response must have arrived; clears isComeOrder
     * once the page is opened.
     */
    private void startDriverCar() {
        Operation op = new Operation(this);
        op.addParameter("tableid", driverStatus.tableid);
        op.forward(DriverCarActivity.class);
        isComeOrder = false;
    }

    private void startDriverDoing(TradeOrderEntity entity) {
        // Clearing the flag after launch means a later plain tab tap on an idle driver goes
        // straight to the driver page again.
        DriveRouteActivity.launch(this, entity);
        isComeOrder = false;
    }

    /**
     * Each location fix becomes the latest track point in UpdateLocationManager.
     */
    @Override
    public void onLocationGet(AMapLocationGetEntity aMapLocationGetEntity) {
        UpdateLocationManager.getInstance().setTrackLatLon(aMapLocationGetEntity);
    }

    @Override
    public void onRegecodeGet(PoiItem poiItem) {

    }

    @Override
    public void onWeatherGet(LocalWeatherLive mLocalWeatherLive) {

    }

    @Override
    public void onLocationFail(String msg) {

    }

    /**
     * Called from initView; App.app keeps this activity as listener until
     * removeRmtGaoDeGetListener runs in onDestroy.
     */
    public void setOnRmtGaoDeGetListener() {
        App.app.setOnRmtGaoDeGetListener(this);
    }

    private void removeRmtGaoDeGetListener() {
        App.app.removeRmtGaoDeGetListener(this);
    }
}
