/*
 * Opens a merchant's detail page with fixed replies for its info, notice and activities. The
 * comment reply is registered per test, so one test has a comment and the other has none. open()
 * waits until every independent request has reached the screen before any assert runs. The tests
 * check the formatted fields, the comment row's state and the intent opened from the comment row.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's page: its info, notice and latest comment load, and the comment row opens all comments. */
@RunWith(RobolectricTestRunner.class)
public class NewCommodityDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // avgRating "4.56" is shown rounded to "4.6", but the raw string is what reaches
        // CommentActivity. With no end time, businessTimeStart "09:00" yields "营业时间: 09:00-".
        TestBackend.answer("GET", "nearby/api/merchant-infos/by-business-code-base",
                "{\"name\":\"老王面馆\",\"categoriesName\":\"面食\",\"telephone\":\"12345\",\"address\":\"长安街1号\","
                        + "\"avgRating\":\"4.56\",\"businessTimeStart\":\"09:00\"}");
        TestBackend.answer("GET", "nearby/api/merchant-bulletin", "{\"content\":\"今日八折\"}");
        // An empty activities list keeps ll_all_activity hidden, and open() waits for that.
        TestBackend.answer("GET", "nearby/api/merchant-activities/list", "[]");
    }

    /**
     * Opens the page for business code B1 and waits for the notice, the comment count, the store
     * name, the recorded activities request and the hidden activities panel together. These
     * replies land at different times, so waiting on only one would let the others race the
     * assertions.
     */
    private static NewCommodityDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCommodityDetailActivity.class)
                .putExtra("businessCode", "B1");
        final NewCommodityDetailActivity activity = Robolectric.buildActivity(NewCommodityDetailActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "今日八折".equals(((TextView) activity.findViewById(R.id.tv_store_notice)).getText().toString())
                        && ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().length() > 0
                        && ((TextView) activity.findViewById(R.id.tv_store_name)).getText().length() > 0
                        && TestBackend.last("/nearby/api/merchant-activities/list") != null
                        && activity.findViewById(R.id.ll_all_activity).getVisibility() == View.GONE;
            }
        });
        return activity;
    }

    @Test
    public void merchantInfoAndLatestCommentLoad() throws Exception {
        // totalCount 12 is shown as "12条评价". The first list entry fills the single comment row.
        TestBackend.answer("GET", "nearby/api/evaluation-infos/list", "{\"totalCount\":12,\"list\":[{\"userNickname\":\"小明\","
                + "\"reviewRating\":\"5\",\"createdTime\":\"2017-09-01T10:00:00Z\"}]}");
        NewCommodityDetailActivity activity = open();
        // The merchant-info request passes the intent's business code as its only query parameter.
        assertEquals("businessCode=B1", TestBackend.last("/nearby/api/merchant-infos/by-business-code-base").query);
        assertEquals("老王面馆", ((TextView) activity.findViewById(R.id.tv_store_topname)).getText().toString());
        assertEquals("4.6", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("营业时间: 09:00-", ((TextView) activity.findViewById(R.id.tv_store_business_time)).getText().toString());
        assertEquals("12条评价", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("小明", ((TextView) activity.findViewById(R.id.tv_comment_username)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_all_activity).getVisibility());

        // The comment row opens CommentActivity and passes along the unrounded score.
        activity.findViewById(R.id.rl_more_comment).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("4.56", comments.getStringExtra("storeScore"));
    }

    @Test
    public void withoutCommentsTheCommentRowIsClosed() throws Exception {
        // totalCount 0 gives "暂无评价", hides ll_comment_one, and makes rl_more_comment unclickable.
        TestBackend.answer("GET", "nearby/api/evaluation-infos/list", "{\"totalCount\":0,\"list\":[]}");
        NewCommodityDetailActivity activity = open();
        assertEquals("暂无评价", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_comment_one).getVisibility());
        assertEquals(false, activity.findViewById(R.id.rl_more_comment).isClickable());
    }
}
