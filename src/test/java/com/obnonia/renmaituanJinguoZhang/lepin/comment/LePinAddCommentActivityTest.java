/*
 * Opens the order-comment screen with a comment entity built in the test and checks what the
 * submit request carries for online and store orders. It also checks that a zero service rating is
 * refused before anything is sent. A successful submit must post a RefreshOrderEvent and show the
 * success dialog. The test instance subscribes to EventBus between setUp and tearDown to collect
 * those events.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshOrderEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.Screen;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Commenting an order: online orders rate the shop and delivery, store orders copy their ratings to each item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LePinAddCommentActivityTest {

    /**
     * Collects the refresh events the screen posts after a successful submit.
     */
    private final List<RefreshOrderEvent> refreshes = new ArrayList<RefreshOrderEvent>();

    @Subscribe
    public void onEvent(RefreshOrderEvent event) {
        refreshes.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.ISLOGIN = true;
        ConstantUtil.TOKEN = "comment-token";
        ConstantUtil.USERID = "U1";
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds an order with one item, C1, putting stars into the shop and delivery ratings and into
     * the item's service and environment ratings; taste is always 3. The entity goes in as an
     * intent extra, so it must be Serializable or Parcelable for putExtra to accept it.
     */
    private LePinAddCommentActivity open(String orderType, float stars) {
        SbumitCommentEntity entity = new SbumitCommentEntity();
        entity.setOrderCode("O3");
        entity.setStoreCode("S1");
        entity.setMerchantServices(stars);
        entity.setLogisticsServices(stars);
        List<CommentRequestEntity> items = new ArrayList<CommentRequestEntity>();
        CommentRequestEntity item = new CommentRequestEntity();
        item.setCommodityCode("C1");
        item.setStarLevel(5);
        item.setService(stars);
        item.setEnvironment(stars);
        item.setTaste(3);
        items.add(item);
        entity.setCommentInfos(items);
        Intent intent = new Intent().putExtra("sbumitCommentEntity", entity).putExtra("orderType", orderType);
        return Robolectric.buildActivity(LePinAddCommentActivity.class, intent).setup().get();
    }

    private void submitted() throws Exception {
        // Waits until a request to the submit path has been recorded; it does not look at the
        // answer.
        TestBackend.idleUntil(Screen.sent("/ordercenter/api/commentInfo/submit-CommentInfo"));
    }

    @Test
    public void aCommentIsSubmittedAndTheOrdersRefresh() throws Exception {
        TestBackend.answer("POST", "ordercenter/api/commentInfo/submit-CommentInfo", "{\"status\":true}");
        final LePinAddCommentActivity activity = open("ON_LINE_ORDER", 5);
        // Online orders hide the taste rating row.
        assertEquals(View.GONE, activity.findViewById(R.id.stote_taste_ll).getVisibility());
        EditText text = (EditText) activity.findViewById(R.id.comment_msg);
        assertEquals("", text.getText().toString());
        text.setText("茶香浓郁");
        Screen.click(activity.findViewById(R.id.comment_submit));
        submitted();
        String body = TestBackend.last("/ordercenter/api/commentInfo/submit-CommentInfo").body;
        // The body is JSON, and merchantServices carries the 5 stars given to open.
        assertTrue(body, body.contains("\"content\":\"茶香浓郁\"") && body.contains("\"orderCode\":\"O3\"")
                && body.contains("\"orderType\":\"ON_LINE_ORDER\"") && body.contains("\"userId\":\"U1\"") && body.contains("\"merchantServices\":5"));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refresh event and the success dialog come only after the answer with status
                // true is handled.
                return !refreshes.isEmpty() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.texts(dialog).contains(activity.getString(R.string.comment_succeed)));
    }

    @Test
    public void unratedServiceIsRefusedAndStoreRatingsGoToEachItem() throws Exception {
        // Zero stars means the service rating was never set.
        LePinAddCommentActivity unrated = open("LOCAL_ORDER", 0);
        Screen.click(unrated.findViewById(R.id.comment_submit));
        assertEquals(unrated.getString(R.string.toast_select_service_lv), ShadowToast.getTextOfLatestToast());
        // Gives any request on a background thread real time to arrive before checking that none
        // did.
        Thread.sleep(100);
        assertNull(TestBackend.last("/ordercenter/api/commentInfo/submit-CommentInfo"));

        LePinAddCommentActivity store = open("LOCAL_ORDER", 4);
        // Store orders show the taste row.
        assertEquals(View.VISIBLE, store.findViewById(R.id.stote_taste_ll).getVisibility());
        Screen.click(store.findViewById(R.id.comment_submit));
        submitted();
        String body = TestBackend.last("/ordercenter/api/commentInfo/submit-CommentInfo").body;
        // The 4 stars reach the item's service and environment, and taste keeps its 3.
        assertTrue(body, body.contains("\"service\":4") && body.contains("\"environment\":4") && body.contains("\"taste\":3")
                && body.contains("\"orderType\":\"LOCAL_ORDER\""));
    }
}
