/*
 * Walks a points prize from its detail screen to a finished exchange, against the scripted
 * TestBackend. setUp scripts a prize with two banner pictures and one description picture, an
 * empty group list, no default address, one saved address and the exchange answer. The test opens
 * the detail with prize codes and a balance of 500 against 300 required points, then taps the
 * first banner page. It then opens the exchange screen and shows that exchanging is refused until
 * an address is picked. It picks the listed address through a real ReceiveAddressActivity whose
 * result is handed back by hand, and checks the exchange request and the detail screen it opens.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
import com.obnonia.renmaituanJinguoZhang.me.ui.ReceiveAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.decode;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.forResult;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A prize bought with points: its detail and banner pictures, then the exchange to a picked address. */
@RunWith(RobolectricTestRunner.class)
public class PrizeExchangeTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-prize";
        ConstantUtil.ISLOGIN = true;
        // The two banner pictures must reach ShowProductBigActivity in this order. The description
        // picture is listed separately and must not join them.
        TestBackend.answer("GET", "pingtuan/api/commodity-infos/commodity-info-detail", "{\"commodityCode\":\"C9\","
                + "\"commodityName\":\"保温杯\",\"singlePurchasePrice\":\"39\",\"commodityInventory\":5,\"groupRequire\":2,"
                + "\"commodityInfoImageList\":[{\"url\":\"banner1.png\",\"width\":640,\"height\":640},"
                + "{\"url\":\"banner2.png\",\"width\":640,\"height\":640}],"
                + "\"commodityInfoDescImageList\":[{\"url\":\"desc1.png\",\"width\":640,\"height\":300}]}");
        TestBackend.answer("GET", "pingtuan/api/group-centers/list", "{\"content\":[]}");
        // An empty default-address answer leaves the pay screen showing its prompt to set an
        // address.
        TestBackend.answer("POST", "uaa/api/userDefaultAddress", "{}");
        // A single saved address, not marked default, gives the address list exactly one row.
        TestBackend.answer("POST", "uaa/api/user/addressess", "[{\"id\":1,\"name\":\"张三\",\"mobile\":\"13900000000\","
                + "\"area\":\"北京市\",\"detailedAddress\":\"长安街1号\",\"defaultAddress\":false}]");
        // P9 is expected as the prizeSerialNumber extra of the detail screen opened after the
        // exchange.
        TestBackend.answer("GET", "pingtuan/api/exchange-prizes-create", "{\"prizeSerialNumber\":\"P9\"}");
    }

    /**
     * Depth-first search for the first ViewPager that already has a child, returning that child.
     * It returns null while the pager is still empty, which is what the wait below polls for.
     */
    private static View firstBannerPage(View root) {
        if (root instanceof ViewPager && ((ViewPager) root).getChildCount() > 0) {
            return ((ViewPager) root).getChildAt(0);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstBannerPage(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void prizeDetailShowsItsBannerAndIsExchangedToThePickedAddress() throws Exception {
        // The commodity, class and rule codes come back in the exchange query. The integral of 500
        // covers the 300 required, so the exchange screen opens.
        Intent open = new Intent().putExtra("businessCode", "C9").putExtra("commodityClassCode", "K1")
                .putExtra("prizeRuleCode", "R1").putExtra("requiredProductFraction", "300").putExtra("integral", "500");
        final JiFenProductDetailActivity detail = start(JiFenProductDetailActivity.class, open);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until both the name is bound and the banner has laid out a page, since the
                // click below needs that page.
                return "保温杯".equals(text(detail, R.id.pd_name)) && firstBannerPage(detail.findViewById(R.id.banner)) != null;
            }
        });
        // a tap on the banner opens the banner's own pictures
        firstBannerPage(detail.findViewById(R.id.banner)).performClick();
        // forResult pops both started-intent queues, so the follow on detail below sees the pay
        // screen rather than this picture screen.
        Intent big = forResult(detail).intent;
        assertEquals(ShowProductBigActivity.class.getName(), big.getComponent().getClassName());
        // getSerializableExtra returns Serializable, so the list cast is unchecked.
        @SuppressWarnings("unchecked")
        ArrayList<BigImgEntity> urls = (ArrayList<BigImgEntity>) big.getSerializableExtra("urls");
        assertEquals(2, urls.size());
        assertEquals("banner1.png", urls.get(0).getImgUrl());
        assertEquals("banner2.png", urls.get(1).getImgUrl());

        // 500 points cover 300: the exchange screen opens; with no default address it asks for one
        detail.findViewById(R.id.duogou_ll).performClick();
        final JiFenProductPayActivity pay = follow(detail, JiFenProductPayActivity.class);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请点击设置默认地址~".equals(text(pay, R.id.tv_user_address));
            }
        });
        // With no address picked, the exchange only toasts; the null check below confirms nothing
        // was sent.
        pay.findViewById(R.id.duihuan_btn).performClick();
        assertEquals("请选择收货地址~", toast());
        assertNull(TestBackend.last("/pingtuan/api/exchange-prizes-create"));

        // the address picked in the list is the one shown and sent
        pay.findViewById(R.id.selet_address_ll).performClick();
        ShadowActivity.IntentForResult pick = forResult(pay);
        // Built directly from the picked intent rather than through follow, because it was started
        // for a result and its answer must be delivered by hand.
        final ReceiveAddressActivity addresses = Robolectric.buildActivity(ReceiveAddressActivity.class, pick.intent)
                .setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts laid-out rows; one row matches the single scripted address.
                return ((ListView) addresses.findViewById(R.id.lv_address_list)).getChildCount() == 1;
            }
        });
        ((ListView) addresses.findViewById(R.id.lv_address_list)).getChildAt(0).performClick();
        // Clicking a row sets a result and finishes the list.
        assertTrue(addresses.isFinishing());
        // Passes the list's result code and data to the pay screen, matched by the original
        // request intent.
        shadowOf(pay).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The screen shows area and detailed address joined, while the request below sends only
        // the detailed address as recipientAddress.
        assertEquals("北京市长安街1号", text(pay, R.id.tv_user_address));

        pay.findViewById(R.id.duihuan_btn).performClick();
        // The pay screen finishes once the exchange answer arrives.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.isFinishing();
            }
        });
        // The query is decoded first because its Chinese values are sent escaped.
        assertEquals("prizeRuleCode=R1&commodityCode=C9&commodityClassCode=K1&consignee=张三"
                + "&recipientPhone=13900000000&recipientAddress=长安街1号",
                decode(TestBackend.last("/pingtuan/api/exchange-prizes-create").query));
        assertEquals("Bearer tok-prize", TestBackend.last("/pingtuan/api/exchange-prizes-create").authorization);
        // follow checks that the pay screen opened LotteryJiangPinDetail, and the serial from the
        // exchange answer travels on as its extra.
        assertEquals("P9", follow(pay, LotteryJiangPinDetail.class).getIntent().getStringExtra("prizeSerialNumber"));
    }
}
