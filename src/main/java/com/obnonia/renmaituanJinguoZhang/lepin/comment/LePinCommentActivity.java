/*
 * Shows the paged comments for one commodity, with pull-to-refresh and load-more. start puts the
 * commodity code into the intent, and initParms reads it back. injectActiviy injects and registers
 * the presenter, init sets up the pull container and the adapter, and doBusiness asks for page 1.
 * Refresh and load-more each wait one second before requesting a page. Answers arrive in
 * onCommentsSuccess or onCommentsFail, which share the page, totalPage and comments fields with
 * the request side.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.LepinCommentAdapter;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.view.CommentView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LePinCommentActivity extends BaseLepinActivity implements SpringView.OnFreshListener, CommentView {

    @Inject
    LePinCommentPrestener prestener;

    @BindView(R.id.bq_flowlayout)
    TagFlowLayout bqFlowlayout;
    @BindView(R.id.lv_comment_list)
    MyListView lvCommentList;
    @BindView(R.id.comment_ptrefresh)
    SpringView commentPtrefresh;

    private String commodityCode;

    private LepinCommentAdapter lepinCommentAdapter;

    /**
     * This is the 1-based page last requested. The callbacks read it to decide whether to replace
     * the list, append to it or step back.
     */
    private int page = 1;

    private int pagesize = 10;

    /**
     * Set from each successful answer. While it is 0, before any answer, load-more sends no
     * request.
     */
    private int totalPage = 0;

    /**
     * Holds every comment loaded so far across pages, and it is the list the adapter is bound to.
     */
    private List<CommentEntity> comments = new ArrayList<>();

    public static void start(Context context, String commodityCode) {
        Intent intent = new Intent(context, LePinCommentActivity.class);
        // The key must match the one initParms reads.
        intent.putExtra("commodityCode", commodityCode);
        context.startActivity(intent);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // The presenter is registered only after inject has set it, so it is not null here.
        setPresenter(prestener, this);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // Reads the value start stored under the same key and passes it to every request.
        commodityCode = parms.getString("commodityCode");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_comment;
    }

    @Override
    public void doBusiness() {
        // The indicator is hidden again by either callback, whether the request succeeds or fails.
        showLoading();
        prestener.selectComments(commodityCode, page, pagesize);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_all_comment);
    }

    @Override
    public void init() {
        super.init();
        commentPtrefresh.setListener(this);
        commentPtrefresh.setHeader(new DefaultHeader(this));
        commentPtrefresh.setFooter(new DefaultFooter(this));
        commentPtrefresh.setType(SpringView.Type.FOLLOW);

        lvCommentList.setFocusable(false);

        // The adapter is created here but attached to the list only when a page-1 answer arrives.
        lepinCommentAdapter = new LepinCommentAdapter(this);
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The delay runs through a Handler on the current thread's looper. The pull indicator
            // closes right after the request is sent, not when the answer comes back.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Asks for page 1 again; its answer replaces the list.
                    page = 1;
                    prestener.selectComments(commodityCode, page, pagesize);
                    commentPtrefresh.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // With no network, the indicator closes at once and nothing is requested.
            commentPtrefresh.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For example, one load-more moves page from 1 to 2; at totalPage none is sent.
                    if (page < totalPage) {
                        page = page + 1;
                        prestener.selectComments(commodityCode, page, pagesize);
                    }
                    // This runs even when no page is sent, so the footer closes at the last page
                    // too.
                    commentPtrefresh.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            commentPtrefresh.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onCommentsSuccess(CommentResultEntity commentResultEntity) {
        dismissfxLoading();
        totalPage = commentResultEntity.getTotalPage();
        // Page 1 starts the list again; later pages are appended to it, and the adapter is given
        // the whole list again.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(commentResultEntity.getCommentInfos());
        // The adapter receives the same growing list each time, and notifyDataSetChanged below
        // redraws it.
        lepinCommentAdapter.bindData(comments);
        if (page == 1) {
            // Only page 1 sets the adapter. Appended pages just notify the adapter that is already
            // attached.
            lvCommentList.setAdapter(lepinCommentAdapter);
        }
        lepinCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentsFail(String msg) {
        // On failure the loading indicator is hidden and a failed load-more steps page back. msg
        // is not shown and the list is unchanged.
        dismissfxLoading();
        if (page > 1) {
            page--;
        }
    }
}
