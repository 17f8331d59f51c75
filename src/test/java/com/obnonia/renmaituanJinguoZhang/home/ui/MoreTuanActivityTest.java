/*
 * Drives the list of a product's open groups through its load-more and refresh callbacks against
 * one canned page answer. It checks the page number each request carries and the row counts that
 * result. Because the backend serves the same two groups for every page, a load-more doubles the
 * rows to four and a refresh brings them back to two, which is how appending and starting over are
 * told apart. Tapping a row opens that group and closes the list.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All open groups of a product: pages load and append, a refresh starts over, and a group opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreTuanActivityTest {

    private static final String LIST = "pingtuan/api/group-centers/list";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.answer("GET", LIST, "{\"content\":[{\"groupCoding\":\"G1\",\"commodityCode\":\"P1\",\"nick\":\"小明\","
                + "\"buyQuantity\":3,\"buySuccess\":1,\"countdown\":60},{\"groupCoding\":\"G2\",\"nick\":\"小红\"}]}");
    }

    /**
     * Polls through TestBackend.idleUntil until the adapter exists and holds exactly rows items,
     * so a count that overshoots also keeps it waiting.
     */
    private static void awaitRows(final ListView list, final int rows) throws Exception {
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    @Test
    public void groupsPageInAndAGroupOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreTuanActivity.class).putExtra("commodityCode", "P1");
        MoreTuanActivity activity = Robolectric.buildActivity(MoreTuanActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.jifen_list);
        awaitRows(list, 2);
        assertTrue(TestBackend.last("/" + LIST).query.contains("page=1"));
        android.view.View row = list.getAdapter().getView(0, null, list);
        // buyQuantity 3 minus buySuccess 1 leaves 2 people still needed.
        assertEquals("还差2人成团", ((TextView) row.findViewById(R.id.mr_cha)).getText().toString());

        activity.onSpringLoadmore();
        // The load is posted with a delay, so the main clock is moved a second on before waiting
        // for the new rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitRows(list, 4);
        assertTrue(TestBackend.last("/" + LIST).query.contains("page=2"));

        activity.onSpringRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitRows(list, 2);
        assertTrue(TestBackend.last("/" + LIST).query.contains("page=1"));

        // row is the view built for item 0 before the refresh; tapping it opens group G1 and the
        // list closes itself.
        row.performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(CanTuanActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("G1", group.getStringExtra("groupCoding"));
        assertTrue(activity.isFinishing());
    }
}
