/*
 * Drives CZSPActivity under Robolectric against canned backend replies. setUp resets the backend
 * and the shared ConstantUtil.CZDP_ID, then registers a two-category list, a rules text and one
 * goods page holding a single item. open starts the screen with the SALES_GROUP code and an
 * optional category, then idles until shownList finds a category page whose list shows that one
 * item. The tests check which category id the goods request carried, and that a load-more started
 * just before its page is removed shows no toast.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flash group-buy screen: its categories load as tabs and the first or the asked-for one lists its goods. */
@RunWith(RobolectricTestRunner.class)
public class CZSPActivityTest {

    /**
     * Kept with its leading slash for TestBackend.last; the reply is registered with substring(1),
     * which drops that slash.
     */
    private static final String GOODS = "/pingtuan/api/commodity-infos/list-sales-group";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // CZDP_ID is a shared static, so clearing it stops a category chosen by an earlier test
        // from steering which page opens.
        ConstantUtil.CZDP_ID = "";
        // Two categories in order, ids 5 then 6; the first is the one used when no currentItem is
        // given.
        TestBackend.answer("POST", "pingtuan/api/commodity-class-infos/list-by-display-state",
                "[{\"id\":5,\"name\":\"数码\"},{\"id\":6,\"name\":\"家电\"}]");
        TestBackend.answer("GET", "pingtuan/api/instructions/get-by-type", "{\"content\":\"规则\"}");
        // totalPage 1 makes this single page the last one, which the load-more test depends on.
        TestBackend.answer("GET", GOODS.substring(1), "{\"totalPage\":1,\"list\":[{\"commodityCode\":\"P1\",\"commodityName\":\"耳机\","
                + "\"groupPurchasePrice\":\"99\"}]}");
    }

    /** The screen, once the page of its selected category lists the goods. */
    private static CZSPActivity open(String currentItem) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CZSPActivity.class)
                .putExtra("code", "SALES_GROUP").putExtra("currentItem", currentItem);
        final CZSPActivity activity = Robolectric.buildActivity(CZSPActivity.class, intent).setup().get();
        // The category and goods replies arrive after setup returns, so this waits until the page
        // list has actually filled.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownList(activity) != null;
            }
        });
        return activity;
    }

    /** The list of the category page that shows goods, or null. */
    private static ListView shownList(CZSPActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // A null list from the fragment manager is treated as empty.
        for (Fragment page : pages == null ? new ArrayList<Fragment>() : pages) {
            View list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.jifen_list);
            // A count of exactly 1 matches the single canned item, so a page that is still empty
            // is skipped.
            if (list != null && ((ListView) list).getAdapter() != null && ((ListView) list).getAdapter().getCount() == 1) {
                return (ListView) list;
            }
        }
        return null;
    }

    @Test
    public void theFirstCategoryListsItsGoods() throws Exception {
        CZSPActivity activity = open(null);
        assertTrue(TestBackend.last("/pingtuan/api/commodity-class-infos/list-by-display-state").body.contains("commodityTypeCode=SALES_GROUP"));
        // With no currentItem, the first category, id 5, drives the goods query.
        assertTrue(TestBackend.last(GOODS).query.contains("classId=5"));
        ListView list = shownList(activity);
        assertEquals("耳机", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cz_name)).getText().toString());
    }

    @Test
    public void theAskedForCategoryOpensFirst() throws Exception {
        open("6");
        // The asked-for id ends up both in the shared CZDP_ID and in the goods query.
        assertEquals("6", ConstantUtil.CZDP_ID);
        assertTrue(TestBackend.last(GOODS).query.contains("classId=6"));
    }

    @Test
    public void leavingRightAfterAPullOnTheLastPageDoesNotCrash() throws Exception {
        CZSPActivity activity = open(null);
        // Takes index 0 as the first category page; the cast fails if another fragment comes
        // first.
        CZDPOneFragment page = (CZDPOneFragment) activity.getSupportFragmentManager().getFragments().get(0);
        page.onSpringLoadmore(); // the pull-up that its SpringView hands on; totalPage is 1
        // commitNow removes the page at once, before the pull's reply is handled.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // A second of main-looper time lets any delayed work from the pull run after the page is
        // gone; a null latest toast means none was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowToast.getLatestToast());
    }
}
