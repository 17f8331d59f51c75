/*
 * Starts MainActivity, whose first tab holds the mall home fragment, and checks that fragment
 * against canned answers. It covers mode sections with a countdown, menus and a paged product
 * list, and paging that stops at the last page. It also covers a class menu opening its channel
 * screen, the cached page shown when later answers fail, and the home scan button turning a
 * merchant code into a payment. start() moves the main clock on after setup so delayed loading
 * begins, and mall() finds the fragment among those attached. Each test resets TestBackend first,
 * so only the answers it registers are served.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnonia.renmaituanJinguoZhang.MainActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.shop.ui.PaymentActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.ZxingActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.ZxingActivityTest;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall home page (first tab of MainActivity): modes, menus, products, paging, cache. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinFragmentTest {

    /**
     * Two menus and two modes; the first mode is time-limited with 3,725,000 ms left.
     */
    private static final String MODES = "{\"success\":true,"
            + "\"homeMenuInfos\":[{\"code\":\"M1\",\"title\":\"数码\"},{\"code\":\"M2\",\"title\":\"生鲜\"}],"
            + "\"homeModeInfos\":[{\"sortLeve\":1,\"title\":\"限时秒杀\",\"timeLimitState\":true,\"remainingTime\":3725000,"
            + "\"commoditys\":[{\"commodityCode\":\"C1\",\"commodityName\":\"秒杀耳机\",\"commoditySalePrice\":9.9,\"commodityPrice\":19.9}]},"
            + "{\"sortLeve\":2,\"title\":\"爆品推荐\",\"commoditys\":[{\"commodityCode\":\"C2\",\"commodityName\":\"推荐茶叶\"}]}]}";
    /**
     * totalPage 2 lets exactly one load-more through, and the same answer is served for every
     * page.
     */
    private static final String PAGE = "{\"totalPage\":2,\"homePageMode\":{\"title\":\"乐品优选\"},"
            + "\"commodityInfos\":[{\"commodityCode\":\"C3\",\"commodityName\":\"优选大米\",\"commoditySalePrice\":39.5,\"commodityType\":\"GROUP\"}]}";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment's first loads are posted with a delay, so the clock is moved past it.
        Screen.waitMs(600);
        return activity;
    }

    private LePinFragment mall(MainActivity activity) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LePinFragment) {
                return (LePinFragment) fragment;
            }
        }
        // Thrown when MainActivity attached no LePinFragment, so a test fails here rather than on
        // a null view.
        throw new AssertionError("no LePinFragment");
    }

    @Test
    public void homePageShowsModesMenusAndProducts() throws Exception {
        TestBackend.answer("GET", "mall/api/mode/home-page-modes-and-menus", MODES);
        TestBackend.answer("GET", "mall/api/mode/home-page-modes", PAGE);
        View root = mall(start()).getView();
        TestBackend.idleUntil(Screen.shows(root, "优选大米"));
        // Products and modes come from two endpoints, so both are waited for.
        TestBackend.idleUntil(Screen.shows(root, "推荐茶叶"));

        String texts = Screen.texts(root);
        for (String shown : new String[]{"限时秒杀", "秒杀耳机", "爆品推荐", "数码", "生鲜", "乐品优选"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        // 3,725,000 ms left shows as 01:02:0x and the countdown is visible
        assertEquals(View.VISIBLE, root.findViewById(R.id.xsms_time).getVisibility());
        // 3,725 s is 1 h 2 min 5 s, so the second hour digit is 1 and the second minute digit is
        // 2.
        assertEquals("1", ((android.widget.TextView) root.findViewById(R.id.hour_two)).getText().toString());
        assertEquals("2", ((android.widget.TextView) root.findViewById(R.id.minute_two)).getText().toString());
        // Sorted so the check does not depend on the order in which the app adds parameters.
        assertEquals("page=1&size=10", Screen.sorted(TestBackend.last("/mall/api/mode/home-page-modes").query));
        TestBackend.idleUntil(Screen.sent("/advertisement/api/advertisements/find-by-advertisement-type-code"));
        assertEquals("advertisementTypeCode=HOME_ADVERTISEMENT_CAROUSEL",
                TestBackend.last("/advertisement/api/advertisements/find-by-advertisement-type-code").query);
    }

    @Test
    public void loadMoreAsksForTheNextPageAndStopsAfterTheLast() throws Exception {
        TestBackend.answer("GET", "mall/api/mode/home-page-modes", PAGE);
        LePinFragment fragment = mall(start());
        TestBackend.idleUntil(Screen.shows(fragment.getView(), "优选大米"));

        fragment.onLoadMore();
        // Load-more is posted with a delay, so the clock is moved past it before waiting for the
        // request.
        Screen.waitMs(1100);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "page=2&size=10".equals(Screen.sorted(TestBackend.last("/mall/api/mode/home-page-modes").query));
            }
        });
        // Takes a snapshot of the request count; the second load-more would ask for page 3 of 2.
        int sent = TestBackend.requests().size();
        fragment.onLoadMore();
        Screen.waitMs(1100);
        // Gives a request on a background thread real time to arrive, since moving the looper
        // clock alone does not run it.
        Thread.sleep(200);
        assertEquals("page 3 of 2 is not asked for", sent, TestBackend.requests().size());
    }

    @Test
    public void aClassMenuOpensItsChannelPageAndItsLastPageShows() throws Exception {
        // A CLASS menu opens a channel screen, and its categoryAdvertisementImgUrl value AD1 is
        // sent there as the ad type code.
        TestBackend.answer("GET", "mall/api/mode/home-page-modes-and-menus", "{\"success\":true,\"homeMenuInfos\":"
                + "[{\"code\":\"M1\",\"title\":\"数码\",\"menuType\":\"CLASS\",\"categoryAdvertisementImgUrl\":\"AD1\"}],\"homeModeInfos\":[]}");
        TestBackend.answer("GET", "mall/api/classInfo/commodity-class-infos-byMenuType",
                "[{\"code\":\"K1\",\"name\":\"手机\"},{\"code\":\"K2\",\"name\":\"耳机\"}]");
        // Ten products per page; because one answer serves both pages, a full load gives 20 rows.
        StringBuilder page = new StringBuilder("{\"totalPage\":2,\"commodityInfos\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"commodityCode\":\"P").append(i).append("\",\"commodityName\":\"手机").append(i).append("\"}");
        }
        TestBackend.answer("GET", "mall/api/classInfo/findCommodityInfo-ByClassCode", page + "]}");
        MainActivity main = start();
        TestBackend.idleUntil(Screen.shows(main, "数码"));
        // The tap goes to the menu's image, found beside its title in the same parent.
        Screen.click(((View) Screen.withText(main.getWindow().getDecorView(), "数码").getParent()).findViewById(R.id.lp_type_img));

        // The intent MainActivity started is used to build the channel screen.
        LePinDigitalActivity channel = Robolectric.buildActivity(LePinDigitalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(Screen.shows(channel, "耳机"));
        assertEquals("menuCode=M1", TestBackend.last("/mall//api/classInfo/commodity-class-infos-byMenuType").query);
        assertEquals("advertisementTypeCode=AD1",
                TestBackend.last("/advertisement/api/advertisements/find-by-advertisement-type-code").query);
        final RecyclerView grid = (RecyclerView) channel.findViewById(R.id.lepin_recycle);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Screen.waitMs(50);
                return ((BaseQuickAdapter) grid.getAdapter()).getData().size() == 20;   // page 2 of 2 appended
            }
        });
        // Page 2 of the first class, K1, was asked for without any load-more call from the test.
        assertEquals("modeCode=K1&page=2&size=10",
                Screen.sorted(TestBackend.last("/mall/api/classInfo/findCommodityInfo-ByClassCode").query));
    }

    @Test
    public void failedAnswersKeepTheCachedHomePage() throws Exception {
        TestBackend.answer("GET", "mall/api/mode/home-page-modes-and-menus", MODES);
        TestBackend.answer("GET", "mall/api/mode/home-page-modes", PAGE);
        // The first start succeeds, so a home page is there to fall back on.
        View first = mall(start()).getView();
        TestBackend.idleUntil(Screen.shows(first, "优选大米"));
        TestBackend.idleUntil(Screen.shows(first, "推荐茶叶"));

        TestBackend.reset();   // the backend now answers 404 to everything
        final View again = mall(start()).getView();
        // Waits until the second start has tried the server, so what is shown next comes after the
        // failed answer.
        TestBackend.idleUntil(Screen.sent("/mall/api/mode/home-page-modes"));
        Screen.waitMs(600);
        TestBackend.idleUntil(Screen.shows(again, "优选大米"));
        TestBackend.idleUntil(Screen.shows(again, "秒杀耳机"));
    }

    @Test
    public void theHomeScanOfAMerchantsCodeOpensItsPayment() throws Exception {
        // Answers the payment creation with a trade number and a shop name for the payment screen.
        TestBackend.answer("POST", "paying/api/pay/create", "{\"tradeOn\":\"T42\",\"subject\":\"老王面馆\"}");
        ConstantUtil.ISLOGIN = true;
        final MainActivity main = start();
        Screen.click(main.findViewById(R.id.shop_sao_btn_one));
        // The scanner was started for a result, and this request is kept to route the scanner's
        // result back.
        android.content.Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // The merchant code is Base64 of "SHOP:B1" without line breaks.
        String code = android.util.Base64.encodeToString("SHOP:B1".getBytes(), android.util.Base64.NO_WRAP);
        ZxingActivity scanner = ZxingActivityTest.scan(ZxingActivityTest.pictures(code));
        System.clearProperty(ImageGridActivity.DIR_PROPERTY);
        // Drains the started-activity queue so that the wait below sees only activities started
        // after the result.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Delivers the scanner's result code and data to MainActivity as the answer to the scan
        // request.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        android.content.Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The scanned text reaches the payment creation URL-encoded, as a form field.
        assertTrue(TestBackend.last("/paying/api/pay/create").body.contains("qrcode=" + java.net.URLEncoder.encode(code, "UTF-8")));
        View screen = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get().getWindow().getDecorView();
        // The payment screen built from the started intent shows the shop name from the answer.
        assertTrue(Screen.texts(screen).contains("老王面馆"));
    }
}
