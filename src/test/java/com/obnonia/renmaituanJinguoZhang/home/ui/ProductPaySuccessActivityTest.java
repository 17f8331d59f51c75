/*
 * Opens the screen shown after a group order is paid and checks that the group's remaining places
 * and price are drawn from the group answer. It also checks that a coin reward is looked up by
 * order code and announced on EventBus only when the intent carries a coin type. The test class
 * subscribes to JinDialogShowEvent between setUp and tearDown and collects what is posted. setUp
 * logs in as the group's creator and answers every endpoint the screen calls, so that open() can
 * wait on the product name.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.JinDialogShowEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** After paying for a group order: the group's state shows and a coin reward is announced. */
@RunWith(RobolectricTestRunner.class)
public class ProductPaySuccessActivityTest {

    private static final String COINS = "/pingtuan/api/orders-centers/order-game-currency-detail";
    /**
     * Filled by onCoins; each test starts with an empty list because JUnit makes a new instance
     * per test method.
     */
    private final List<JinDialogShowEvent> announced = new ArrayList<>();

    /**
     * PostThread delivers on the posting thread, so an event is in the list as soon as post
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onCoins(JinDialogShowEvent event) {
        announced.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "t1";
        ConstantUtil.USERID = "U1";
        // Registered before the activity is built so that an event posted during its start is not
        // missed. tearDown must undo this, or the bus keeps delivering to earlier test instances.
        EventBus.getDefault().register(this);
        TestBackend.answer("POST", "pingtuan/api/group-orders-detaileds/list", "{\"content\":[]}");
        TestBackend.answer("GET", "pingtuan/api/shares/get-share", "{}");
        TestBackend.answer("GET", "pingtuan/api/get-by-group-coding", "{\"commodityInfo\":{\"commodityName\":\"双人套餐\","
                + "\"groupPurchasePrice\":\"59\"},\"groupCenter\":{\"groupCoding\":\"G1\",\"countdown\":3600,\"buyQuantity\":3,"
                + "\"buySuccess\":1,\"createdUserId\":\"U1\"},\"groupOrdersDetaileds\":[{\"nike\":\"我\",\"captainState\":true}]}");
        TestBackend.answer("GET", COINS.substring(1), "{\"presenterGameCurrency\":1,\"presenterGameCurrencyNumber\":\"59\"}");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * yxbType is passed through as is: any non-null value asks for the coin reward, and null skips
     * it.
     */
    private static ProductPaySuccessActivity open(String yxbType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPaySuccessActivity.class)
                .putExtra("groupCoding", "G1").putExtra("ordersCode", "O9").putExtra("yxbType", yxbType);
        final ProductPaySuccessActivity activity = Robolectric.buildActivity(ProductPaySuccessActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "双人套餐".equals(((TextView) activity.findViewById(R.id.pay_name)).getText().toString());
            }
        });
        return activity;
    }

    @Test
    public void theGroupStateShowsAndTheCoinRewardIsAnnounced() throws Exception {
        // The device's media player: the tone's length, so the app can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.obnonia.renmaituanJinguoZhang/2131165185")),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ProductPaySuccessActivity activity = open("yxbType");
        // buyQuantity 3 minus buySuccess 1 leaves 2 places.
        assertEquals("还差2人拼团成功", ((TextView) activity.findViewById(R.id.cha_tuan_btn)).getText().toString());
        assertEquals("￥59.00", ((TextView) activity.findViewById(R.id.pay_money)).getText().toString());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return announced.size() == 1;
            }
        });
        // The order code O9 from the intent goes out as tradeNo.
        assertEquals("tradeNo=O9", TestBackend.last(COINS).query);
        // The coin count "59" from the answer starts the announced text.
        assertTrue(announced.get(0).getJinbi().startsWith("59游戏币"));
    }

    @Test
    public void withoutACoinTypeNoCoinsAreQueried() throws Exception {
        open(null);
        assertNull(TestBackend.last(COINS));
    }
}
