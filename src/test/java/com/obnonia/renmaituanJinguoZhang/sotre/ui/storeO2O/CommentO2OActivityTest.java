/*
 * Loads a store's comment labels and the first comment page for business S1 against canned
 * replies. It then asks for a second page, which is appended. After swapping the list reply, it
 * taps a label and checks that the list restarts at page 1 and is replaced rather than appended.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.zhy.view.flowlayout.TagFlowLayout;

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

/** A store's comments: the labels and the first page load, more pages append, and a label filters the comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentO2OActivityTest {

    /**
     * No leading slash here; lookups of recorded requests use "/" + LIST.
     */
    private static final String LIST = "ordercenter/api/commentInfo/get-Local-Business-CommentInfo-list";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Two labels, "all" and L1. The first list request filters on the all label's code.
        TestBackend.answer("POST", "ordercenter/api/comment-label-relationships/get-Business-Label",
                "[{\"code\":\"all\",\"name\":\"全部\",\"number\":\"2\"},{\"code\":\"L1\",\"name\":\"味道好\",\"number\":\"1\"}]");
        TestBackend.answer("POST", LIST, "{\"totalPages\":1,\"commentInfoListResponse\":["
                + "{\"userNickName\":\"小明\",\"content\":\"好吃\",\"starLevel\":\"5\"},"
                + "{\"userNickName\":\"小红\",\"content\":\"一般\",\"starLevel\":\"3\"}]}");
    }

    @Test
    public void commentsLoadAndALabelFiltersThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentO2OActivity.class)
                .putExtra("businessCode", "S1");
        CommentO2OActivity activity = Robolectric.buildActivity(CommentO2OActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_comment_list);
        final TagFlowLayout labels = (TagFlowLayout) activity.findViewById(R.id.bq_flowlayout);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts are needed because labels and comments come from separate calls.
                return list.getAdapter().getCount() == 2 && labels.getChildCount() == 2;
            }
        });
        String first = TestBackend.last("/" + LIST).query;
        // The first page is requested with labelCode=all, the businessCode from the intent and
        // page=1.
        assertTrue(first, first.contains("labelCode=all") && first.contains("businessCode=S1") && first.contains("page=1"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("好吃", ((TextView) row.findViewById(R.id.comment_text)).getText().toString());

        // A second page is appended; a label then starts over at page 1 and shows its comments alone.
        activity.onSpringLoadmore();
        // Advancing the main looper clock by a second lets any delayed work posted by the
        // load-more run before waiting on the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The same two canned comments come back for page 2 and are appended: 2 + 2 = 4.
                return list.getAdapter().getCount() == 4;
            }
        });
        assertTrue(TestBackend.last("/" + LIST).query.contains("page=2"));
        // A one-comment reply tells replacement from appending: appending would give 5 rows,
        // replacing gives 1.
        TestBackend.answer("POST", LIST, "{\"totalPages\":1,\"commentInfoListResponse\":["
                + "{\"userNickName\":\"小明\",\"content\":\"好吃\",\"starLevel\":\"5\"}]}");
        // Child 1 of the flow layout is the L1 label.
        labels.getChildAt(1).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestBackend.last("/" + LIST).query.contains("labelCode=L1") && TestBackend.quiet();
            }
        });
        // Drains the main looper so the last reply reaches the adapter before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        String filtered = TestBackend.last("/" + LIST).query;
        assertTrue(filtered, filtered.contains("page=1"));
        assertEquals(1, list.getAdapter().getCount());
    }
}
