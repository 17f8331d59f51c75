/*
 * Holds app-wide values in public static fields that any screen reads and writes directly, with no
 * locking or persistence here, so the values last only as long as the process. Three methods
 * derive values. getUrl and getCloudUrl read server addresses from PrefManager on each call, and
 * getPayMethad formats a refund time. Final fields are codes shared with the server or between
 * screens. The rest is session state filled in at sign-in, location and lottery selection.
 */
package com.obnonia.renmaituanJinguoZhang.common;

import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.login.entity.MeUserEntity;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserInfoBean;
import com.obnonia.renmaituanJinguoZhang.login.entity.UserTokenBean;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedGroupEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCZhuiHaoEntity;
import com.obnonia.renmaituanJinguoZhang.util.PrefManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Global state and constants shared by the screens: the signed-in user, the located and the
 * selected city, lottery selections, and the codes sent to the server.
 */
public class ConstantUtil {

    /**
     * Values of the setting PREF_KEY_HTTP_ADDRESS that name a built-in server. Any other value is
     * taken as the base URL itself.
     */
    public static final String HTTP_ADDRESS_RELEASE = "release";
    public static final String HTTP_ADDRESS_TEST = "test";
    /**
     * Returned by getUrl for the release setting. Callers append paths directly, so it ends with a
     * slash.
     */
    public static final String URL_RELEASE = "https://api.release.example/";
    /**
     * Returned by getUrl only when the setting is exactly "test".
     */
    public static final String URL_TEST = "http://192.168.1.21:8080/";

    /**
     * Base URL of the backend, from the setting PREF_KEY_HTTP_ADDRESS: "release" (also when the
     * setting is empty), "test", or a URL stored as is.
     */
    public static String getUrl() {
        // Read from preferences on every call, so later callers see a changed setting at once.
        // Values fixed earlier, such as CommonUrl's, keep the old address.
        String address = PrefManager.getPrefString("PREF_KEY_HTTP_ADDRESS", HTTP_ADDRESS_RELEASE);
        // Blank or whitespace-only settings count as release, so a cleared setting never yields an
        // empty base URL.
        if (address == null || address.trim().length() == 0 || HTTP_ADDRESS_RELEASE.equals(address)) {
            return URL_RELEASE;
        }
        if (HTTP_ADDRESS_TEST.equals(address)) {
            return URL_TEST;
        }
        // A custom address is trimmed but otherwise unchecked. Callers append paths to it, so it
        // needs its own trailing slash.
        return address.trim();
    }

    /** Base URL of Gaode's cloud map data service, from the setting PREF_KEY_CLOUD_ADDRESS (a URL). */
    public static String getCloudUrl() {
        // The second argument is the fallback passed to PrefManager together with the key.
        return PrefManager.getPrefString(PrefManager.PREF_KEY_CLOUD_ADDRESS, "http://yuntuapi.amap.com/");
    }

    /**
     * Refund arrival time for display: a millisecond timestamp is shown as a date, other text as
     * it is.
     */
    public static String getPayMethad(String arrivalTime) {
        if (arrivalTime == null) {
            return "";
        }
        try {
            // Leading and trailing spaces are ignored for the number check. Any text that parses
            // as a long, negative values included, is read as milliseconds since the epoch.
            long time = Long.parseLong(arrivalTime.trim());
            // Builds a new formatter on each call, in the device's default locale and time zone,
            // so the same timestamp can print differently in other zones.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
        } catch (NumberFormatException e) {
            // Non-numeric text comes back exactly as given, untrimmed.
            return arrivalTime;
        }
    }

    /** 开发模式：日志、切换服务器地址 */
    public static boolean isDevelopMode = false;

    // ---------------- 用户 ----------------
    public static String TOKEN = "";
    /**
     * Screens check these user fields directly, and nothing in this class resets them.
     */
    public static boolean ISLOGIN = false;
    /** Screens fetch fresh data only while this is true; otherwise they show their cache. */
    public static boolean ISREFRESHTOKEN = true;
    public static String USERID = "";
    public static String USERREALPHONE = "";
    public static String USERPHONE = "";
    public static String USERBINDPHONE = "";
    public static String USERICON = "";
    public static String USERNICK = "";
    public static String WXNICKNAME = "";
    public static String RONGYUN_TOKEN = "";
    /**
     * Hold the objects from the sign-in and profile replies, and stay null until those replies are
     * stored here.
     */
    public static UserTokenBean USER_TOKEN_BEAN;
    public static UserInfoBean USER_INFO_BEAN;
    public static MeUserEntity meUserEntity;
    public static boolean WHETHERAUTHENTIC = false;
    public static boolean WHETHERBANKCARD = false;
    public static boolean WHETHERPAYMENTPASSWORD = false;
    public static String WHETHERBUSINESS = "";
    public static String WHETHERIDPHOTO = "";
    public static String IDPHOTOSTATUS = "";
    public static boolean ISPAY = false;
    public static boolean ISTOBUY = false;

    // ---------------- 商家 ----------------
    public static String businessCode = "";
    /**
     * Store selections that screens pass to each other through these fields instead of through
     * intents.
     */
    public static String Store_businessCode = "";
    public static String Store_name = "";
    public static String SHOPCODE_JFCZ = "";
    public static String SHOPNAME_JFCZ = "";
    public static String SHOP_ID = "";
    public static String CZDP_ID = "";
    public static String MFTH_ID = "";
    /** 最多上传图片数 */
    public static int IMAGE_COUNT = 4;

    // ---------------- 定位 ----------------
    public static String MAP_LATITUDE = "";
    public static String MAP_LONGITUDE = "";
    public static String MAP_ADDRESS = "";
    public static String MAP_PROVINCE = "";
    public static String MAP_CITY = "";
    public static String MAP_DISTRICT = "";
    public static String MAP_STREET = "";
    public static String MAP_STREETNUM = "";
    public static String MAP_CITYCODE = "";
    public static String MAP_CITYID = "";
    /**
     * The SELECT_ fields hold the city the user picked, kept apart from the MAP_ fields of the
     * located position, so the two can differ.
     */
    public static String SELECT_LATITUDE = "";
    public static String SELECT_LONGITUDE = "";
    public static String SELECT_CITY = "";
    public static String SELECT_CITYID = "";
    /** 连续定位间隔（毫秒） */
    public static long LOCATE_INTERVAL_TIME = 5000;
    /**
     * Null until loaded. OfflineMapActivity falls back to the database when this is null or empty.
     */
    public static List<Province> PROVINCE_DATA;
    public static List<City> CITY_DATA;

    // ---------------- 文件 ----------------
    /** Working folder, set by MyApplication at start; always ends with "/". */
    public static String DB_FILE = "";
    /** Where the city database from the assets is copied. */
    public static String FILEPATH = "/data/data/com.obnonia.renmaituanJinguoZhang/databases/city.db";

    // ---------------- 打车 ----------------
    public static String CAR_CODE = "";
    public static String YTID = "";
    /** Key and cloud table ids of the map cloud service that holds the cars' positions. */
    public static String CLOUDMAPKEY = "";
    /**
     * Default cloud table ids, one for each of the three car kinds.
     */
    public static String fastCarTableID = "fastCar";
    public static String onlyCarTableID = "onlyCar";
    public static String taxiCarTableID = "taxiCar";

    /** Passenger screen states, passed as the "Car_Status" extra. */
    public static final int EMPTY_STAUS = 0;
    /**
     * Sent as an int extra, so each state needs a value of its own within 0 to 6.
     */
    public static final int WAIT_ORDER = 1;
    public static final int WAIT_DRIVER_STATUS = 2;
    public static final int WAIT_USER_STATUS = 3;
    public static final int TRIPING_STATUS = 4;
    public static final int TRIPED_STATUS = 5;
    public static final int CANCEL_STAUS = 6;

    /** Kinds of order push a passenger receives. */
    public static final int DRIVER_ALREADY_ACCEPT_ORDER = 1;
    /**
     * Reuses 1 to 5, the same numbers as the screen states above, so a push kind must not be
     * passed where a screen state is expected.
     */
    public static final int DRIVER_ALREADY_CANCEL_ORDER = 2;
    public static final int DRIVER_START_TRIP = 3;
    public static final int DRIVER_ALREADY_ARRIVE_RIDE_PLACE = 4;
    public static final int DRIVER_ALREADY_FINISH_ORDER = 5;

    /** Who cancels: [0] the driver, [1] the passenger. */
    public static final String[] CANNCEL_ORDER_LIST = {"DRIVER", "PASSENGER"};
    /** Who is evaluated: [0] the driver, [1] the passenger. */
    public static final String[] EVALUATE_LIST = {"DRIVER", "PASSENGER"};

    /** 车牌省份简称 */
    public static final String[] carnums = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙",
            "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘",
            "青", "宁", "新"};
    /** 车牌字母 */
    public static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    // Codes of the rule pages and share strategies that the server serves.
    public static final String SOFTWARE_INTRODUCTION = "SOFTWARE_INTRODUCTION";
    /**
     * Each code is sent as is to ask the server for the matching page or setting, so its spelling
     * must match the server's exactly.
     */
    public static final String DRIVER_CANCELS_RULES = "DRIVER_CANCELS_RULES";
    public static final String PASSENGER_CANCELLATION_RULE = "PASSENGER_CANCELLATION_RULE";
    public static final String DRIVER_SERVICE_RULE_DESCRIPTION = "DRIVER_SERVICE_RULE_DESCRIPTION";
    public static final String WITHDRAWALS_BIND_WECHAT = "WITHDRAWALS_BIND_WECHAT";
    public static final String WITHDRAW_DEPOSIT_RULE_EXPLAIN = "WITHDRAW_DEPOSIT_RULE_EXPLAIN";
    public static final String INVITE_SHARE_STRATEGY = "INVITE_SHARE_STRATEGY";
    public static final String SHARE_CAR_PARAM = "SHARE_CAR_PARAM";

    // ---------------- 彩票 ----------------
    public static final String LOTTERY_TYPE = "CQSSC";
    /**
     * The lottery fields are shared between screens and keep their values between visits until
     * code clears them.
     */
    public static String WANFA_CODE = "";
    public static SSCPlayedGroupEntity ONE_GRADE_POP;
    public static SSCPlayedEntity TWO_GRADE_POP;
    public static List<String> LIST_NUM = new ArrayList<>();
    /**
     * Outer and inner maps keep insertion order, so entries read back in the order they were
     * added.
     */
    public static LinkedHashMap<String, LinkedHashMap<String, String>> SZHU_MAP = new LinkedHashMap<>();
    public static LinkedHashMap<String, LinkedHashMap<String, String>> YUYUE_SZHU_MAP = new LinkedHashMap<>();
    /**
     * Mutable lists shared by every screen, so a change made on one screen is seen by all.
     */
    public static List<LotteryRequestEntity> TOUZHU_LIST = new ArrayList<>();
    public static List<SSCZhuiHaoEntity> ZHINENG_LIST = new ArrayList<>();
}
