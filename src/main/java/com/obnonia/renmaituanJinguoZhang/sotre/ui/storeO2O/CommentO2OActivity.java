/*
 * Shows a store's comments page: a row of comment-label tags with counts above a pull-to-refresh
 * list of comments. On init it asks the injected presenter for the labels and for the first page
 * of comments for the business code it was started with. The presenter answers through
 * getEvaluationLable and getEvaluation. Clicking a tag stores that label's code, resets the page
 * to 1 and reloads. The inherited mPager decides whether a returned page replaces the list or is
 * appended to it.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.LepinCommentImgAdapter;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentInfoListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentLableEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommentO2OPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.CommentO2OView;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CommentO2OActivity extends MvpActivity implements CommentO2OView {
    @BindView(R.id.bq_flowlayout)
    TagFlowLayout bqFlowlayout;
    @BindView(R.id.lv_comment_list)
    MyListView lvCommentList;
    @BindView(R.id.comment_ptrefresh)
    SpringView commentPtrefresh;
    @Inject
    CommentO2OPresenter commentPresenter;
    private BaseLvAdapter<CommentInfoListEntity> baseLvAdapter;
    private String businessCode;
    /**
     * Sent as the label of every list request. It starts as "all" and only a tag click changes it;
     * selecting tag 0 when the labels load leaves it unchanged.
     */
    private String currentLable = "all";

    /**
     * Kept so the click handler can map a selected tag position back to its label code. It is null
     * until getEvaluationLable runs.
     */
    private List<CommentLableEntity> commentLableEntityList;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_comment;
    }

    @Override
    public void initParms(Bundle parms) {
        // Same key that start() writes into the launch intent.
        businessCode = parms.getString("businessCode");
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_comment));
        initRefresh(commentPtrefresh);
        // Fills one item_evaluation row per comment from the adapter's bound list.
        baseLvAdapter = new BaseLvAdapter<CommentInfoListEntity>(this, R.layout.item_evaluation) {
            @Override
            public void convert(BaseViewHolder holder, CommentInfoListEntity commentInfoListEntity, int position) {
                ImageView commentCcon = (ImageView) holder.getView(R.id.comment_icon);
                TextView commentDate = (TextView) holder.getView(R.id.comment_date);
                TextView commentName = (TextView) holder.getView(R.id.comment_name);
                RatingBar serverRating = (RatingBar) holder.getView(R.id.server_Rating);
                TextView commentText = (TextView) holder.getView(R.id.comment_text);
                TextView commentType = (TextView) holder.getView(R.id.comment_type);
                MyGridView commentImgs = (MyGridView) holder.getView(R.id.comment_imgs);
                TextView allEvual = (TextView) holder.getView(R.id.all_evual);

                serverRating.setRating(commentInfoListEntity.getStarLevel());
                ToolFresco.showRoundImage(mContext, commentInfoListEntity.getUserHeadPortrait(), commentCcon, R.mipmap.user_icon_default);
                commentDate.setText(ToolDate.getCarOeder(commentInfoListEntity.getCreatedTime()));
                commentName.setText(commentInfoListEntity.getUserNickName());
                commentText.setText(commentInfoListEntity.getContent());

                /*图片列表*/
                LepinCommentImgAdapter lepinCommentImgAdapter = new LepinCommentImgAdapter(mContext);
                // Image paths come as one string separated by '|', which must be escaped because a
                // bare '|' is regex alternation. For example, "a.jpg|b.jpg" gives two images. A
                // fresh adapter is made for each row, so when the path is null the grid gets an
                // adapter with no bound data rather than a previous row's images.
                if (commentInfoListEntity.getImgPath() != null) {
                    lepinCommentImgAdapter.bindData(commentInfoListEntity.getImgPath().split("\\|"));
                }
                commentImgs.setAdapter(lepinCommentImgAdapter);

            }
        };
        lvCommentList.setAdapter(baseLvAdapter);

        // Both requests start here. Labels and comments arrive through separate callbacks, so
        // neither callback may assume the other has run.
        commentPresenter.getCommentLable(businessCode);
        httpData();

    }

    @Override
    protected MvpPresenter setPresenter() {
        return commentPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void httpData() {
        // The page number is sent as a string.
        commentPresenter.getCommentList(currentLable, businessCode, mPager + "");
    }

    /**
     * Holds every page loaded so far for the current label, and is the list the adapter shows.
     */
    List<CommentInfoListEntity> evaluationList = new ArrayList<>();

    @Override
    public void getEvaluation(List<CommentInfoListEntity> commentInfoListResponse) {
        // Page 1 replaces the list, and later pages are appended. For example, with mPager at 2
        // the new comments go after the ones already shown.
        if (mPager == 1) {
            evaluationList.clear();
        }
        evaluationList.addAll(commentInfoListResponse);
        baseLvAdapter.bindData(evaluationList);
        baseLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getEvaluationLable(List<CommentLableEntity> lable) {
        commentLableEntityList = lable;
        // With at most one selection, the selected set has zero or one position, so the loop below
        // runs at most once.
        bqFlowlayout.setMaxSelectCount(1);
        TagAdapter<CommentLableEntity> tagAdapter = new TagAdapter<CommentLableEntity>(lable) {
            @Override
            public View getView(FlowLayout parent, int position, CommentLableEntity label) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.lepin_tv, bqFlowlayout, false);
                // Shows the name followed by the count in brackets. A label "Good" with number 12
                // shows as "Good(12)".
                tv.setText(label.getName() + "(" + label.getNumber() + ")");
                return tv;
            }
        };

        bqFlowlayout.setAdapter(tagAdapter);
        // Marks the first tag as selected when the labels appear, without sending a request.
        tagAdapter.setSelectedList(0);
        bqFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //获得选择项集合的结果
                Set<Integer> selectPosSet = bqFlowlayout.getSelectedList();
                // If the click deselects the only selected tag, the set is empty. Nothing reloads
                // and currentLable keeps its last value.
                if (selectPosSet.size() > 0) {
                    Iterator<Integer> it = selectPosSet.iterator();

                    while (it.hasNext()) {

                        int count = it.next();
                        currentLable = commentLableEntityList.get(count).getCode();
                        // A new label starts again at page 1, so its comments replace the list.
                        mPager = 1;
                        // This reload runs only after currentLable and mPager are both set.
                        httpData();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 跳转
     *
     * @param context
     * @param businessCode
     */
    public static void start(Context context, String businessCode) {
        // Puts the business code under the key that initParms reads back.
        Intent intent = new Intent(context, CommentO2OActivity.class);
        intent.putExtra("businessCode", businessCode);
        context.startActivity(intent);
    }
}
