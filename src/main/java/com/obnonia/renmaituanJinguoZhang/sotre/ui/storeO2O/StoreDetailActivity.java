/*
 * Shows one store's detail page: a header, then three stacked sections (offers with vouchers and
 * group deals, reviews with label filters, store info with services and recommended stores) inside
 * a scroll view, with two mirrored tab bars. init builds the tabs and section views and asks the
 * injected presenter for the store info and for the "all" reviews. The presenter answers through
 * the StoreDetailView callbacks, which fill the views that initUI created. When showType is 1, a
 * tab click scrolls to its section with a Handler-driven animation, and scrolling selects the
 * matching tab; otherwise a tab click picks which single section is visible. The pinned top tab
 * bar appears only after the content has scrolled past the header.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApBaseStore;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApLvStore;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessCashCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessCroupCommodityListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessPreferentialActivitiesEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentInfoListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentLableEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreInfoO2OEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreDetailPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing.ClearingActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album.AlbumActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.view.ChangedScrollView;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreDetailView;
import com.obnonia.renmaituanJinguoZhang.util.DisplayUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.HorizontalListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Implements View.OnClickListener only for the album link that getStoreInfo registers; tab clicks,
 * share and "more" links use their own listener objects.
 */
public class StoreDetailActivity extends MvpActivity implements StoreDetailView, View.OnClickListener {

    @BindView(R.id.re_rating)
    RelativeLayout reRating;
    @BindView(R.id.img_avtor)
    ImageView imgAvtor;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    @BindView(R.id.server_Rating)
    RatingBar serverRating;

    @BindView(R.id.store_top_layout)
    View storeTopLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_rating)
    TextView tvRating;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Holds one inflated row per group deal; updateGroup empties it and rebuilds it on every call.
     */
    private LinearLayout groupLayout;

    private View shoppingLayout;

    private TextView activityTv;

    private TextView shoppingTv;

    private TextView shoppingBtn;

    @BindView(R.id.topTabLayout)
    TabLayout topTabLayout;

    /**
     * Holds one inflated row per voucher; updateVoucher empties it and rebuilds it on every call.
     */
    private LinearLayout vouchersLayout;

    /**
     * Review header view; getEvaluation shows it only when the latest review list is non-empty.
     */
    private View evaluation;

    private LinearLayout evaluationGroup;


    @BindView(R.id.group_scroll)
    ChangedScrollView groupScroll;

    /**
     * Each section holder is inflated once in initUI, and its child views are cached in the fields
     * around it; the presenter callbacks write into those cached views.
     */
    private BaseViewHolder preferentialView;

    private BaseViewHolder evaluationView;

    private BaseViewHolder storeInfoView;

    @BindView(R.id.store_content)
    LinearLayout storeContent;

    private TextView storeInfoTitle;

    private GridView infoList;

    private ListView recommendList;

    private BaseLvAdapter apStore;

    @BindView(R.id.albumRecyc)
    HorizontalListView albumRecyc;

    /**
     * Review label tags; getEvaluationLable limits them to one selected tag at a time.
     */
    private TagFlowLayout glowLayout;

    /**
     * Kept so the tag click listener can map a selected tag position back to its label code.
     */
    private List<CommentLableEntity> commentLableEntityList;

    /**
     * Offer, voucher and group lists are only appended to by getPreferentialInfo and never
     * cleared, so a second call adds to the rows already shown.
     */
    List<BusinessPreferentialActivitiesEntity> shoppingList = new ArrayList<>();

    List<BusinessCashCouponListEntity> vouchersList = new ArrayList<>();

    List<BusinessCroupCommodityListEntity> groupList = new ArrayList<>();

    /**
     * Replaced in full by each getEvaluation call, unlike the offer lists above.
     */
    List<CommentInfoListEntity> evaluationList = new ArrayList<>();

    List<String> storeBaseInfo = new ArrayList<>();

    /**
     * Bound to the recommended-store adapter in getStoreInfo, so findStoreList can refill it in
     * place whether it runs before or after that adapter exists.
     */
    List<StoreEntity> recommendedStoreList = new ArrayList<>();

    /**
     * Toggled by the voucher "more" link; false shows only the first num rows when the list is
     * longer than num.
     */
    boolean isVoucherOpen = false;

    boolean isGroupOpen = false;

    /**
     * Rows shown while a voucher or group list is collapsed; only lists longer than this get a
     * "more" link.
     */
    private int num = 2;

    /**
     * Presenter injected through injectActiviy and returned from setPresenter; init uses it to
     * request the data, and the label click listener uses it to reload reviews.
     */
    @Inject
    StoreDetailPresenter storeDetailView;

    /**
     * Null until getStoreInfo runs, and the share button does nothing while it is null.
     */
    private StoreInfoO2OEntity storeInfo;

    /**
     * 总时间
     */
    private int millisInFuture = 100;
    /**
     * 计时间隔
     */
    private int countDow = 10;

    /**
     * 1 stacks all three sections and scrolls between them; any other value shows one section at a
     * time.
     */
    int showType = 1;
    private int errorLocation = 10;
    /**
     * Animation steps left in the current tab scroll: 100 / 10 = 10 steps, one every countDow
     * milliseconds.
     */
    int recLen = millisInFuture / countDow;

    /**
     * Replaced by the "businessCode" extra in initParms before init uses it for any request.
     */
    private String businessCode = "LBC20178220000000070480";
    /**
     * Pixels scrolled per animation step, set by timerUpdate.
     */
    private int count;
    private String title = "";


    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the two extras that start puts into the Intent, so the keys in both places must
        // match.
        businessCode = parms.getString("businessCode");
        title = parms.getString("title");
    }

    /**
     * Launches this screen for one store; the title is shown until getStoreInfo replaces it with
     * the store name.
     */
    public static void start(Context context, String businessCode, String title) {
        Intent starter = new Intent(context, StoreDetailActivity.class);
        starter.putExtra("businessCode", businessCode);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    private ToolShareDialog toolShareDialog;

    /**
     * Order matters here: the tabs must exist before the scroll listener reads them, and the
     * presenter requests are sent before initUI builds the section views.
     */
    @Override
    public void init() {
        initTitleBar(title);
        titleBar.addRightImage(R.mipmap.lepin_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share works only once store info with share data has arrived.
                if (storeInfo != null && storeInfo.getShareInfoResponse() != null) {
                    if (toolShareDialog == null) {
                        ShareInfoResponseEntity shareInfoResponseEntity = storeInfo.getShareInfoResponse();
                        // The share link is the response URL followed by the store code; the
                        // dialog is built once and reused, so later store info does not change it.
                        toolShareDialog = new ToolShareDialog(StoreDetailActivity.this, shareInfoResponseEntity.getUrl() + storeInfo.getCode(), shareInfoResponseEntity.getTitle(), shareInfoResponseEntity.getIco(), shareInfoResponseEntity.getSynopsis());
                    }
                    toolShareDialog.showDialog();
                }
            }
        });
        initTabLayout();
        // Keeps both tab bars in step with the scroll position; see onScrollChangeListener.
        groupScroll.setScrollViewListener(onScrollChangeListener);
        imgAvtor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LePinCommentActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Results come back through getStoreInfo, getPreferentialInfo, getEvaluation and the other
        // view callbacks, not as return values.
        storeDetailView.findStoreInfo(businessCode);
        storeDetailView.findEvaluation("all", businessCode);
        initUI();
    }

    /**
     * Adds the offers, reviews and info sections to storeContent in that fixed order; getHeight's
     * offsets assume this order. initUI runs once from init, because adding a view that already
     * has a parent is rejected by ViewGroup.
     */
    private void initUI() {
        if (preferentialView == null) {
            preferentialView = new BaseViewHolder(this, R.layout.item_store_detail_preferential);
            shoppingLayout = preferentialView.getView(R.id.shopping_layout);
            activityTv = (TextView) preferentialView.getView(R.id.activity_tv);
            shoppingTv = (TextView) preferentialView.getView(R.id.shoppingTv);
            shoppingBtn = (TextView) preferentialView.getView(R.id.shopping_btn);
            vouchersLayout = (LinearLayout) preferentialView.getView(R.id.vouchers_layout);
            groupLayout = (LinearLayout) preferentialView.getView(R.id.group_layout);
        }
        storeContent.addView(preferentialView.getConvertView());

        if (evaluationView == null) {
            evaluationView = new BaseViewHolder(this, R.layout.item_store_detail_evaluation);

            glowLayout = (TagFlowLayout) evaluationView.getView(R.id.bq_flowlayout);
            evaluationGroup = (LinearLayout) evaluationView.getView(R.id.evaluation_group);
            evaluation = evaluationView.getView(R.id.evaluation_view);
        }
        storeContent.addView(evaluationView.getConvertView());

        if (storeInfoView == null) {
            storeInfoView = new BaseViewHolder(this, R.layout.item_store_detail_info);
            storeInfoTitle = (TextView) storeInfoView.getView(R.id.store_info_title);
            infoList = (GridView) storeInfoView.getView(R.id.info_list);
            infoList.setFocusable(false);
        }
        storeContent.addView(storeInfoView.getConvertView());
        // In stacked mode all three sections show; otherwise only offers show at first, which
        // matches the first tab starting highlighted.
        if (showType == 1) {
            preferentialView.getConvertView().setVisibility(View.VISIBLE);
            evaluationView.getConvertView().setVisibility(View.VISIBLE);
            storeInfoView.getConvertView().setVisibility(View.VISIBLE);
        } else {

            preferentialView.getConvertView().setVisibility(View.VISIBLE);
            evaluationView.getConvertView().setVisibility(View.GONE);
            storeInfoView.getConvertView().setVisibility(View.GONE);
        }
    }

    /**
     * Builds two separate sets of label views because a view can have only one parent, one set for
     * the in-content bar and one for the pinned top bar. Tags 0 to 2 are the tab positions that
     * the click listener reads back. The first label starts in the app colour and the others in
     * grey.
     */
    private void initTabLayout() {

        TextView pref = textViewFactory(getString(R.string.preferential_info), R.color.app_color);
        TextView eval = textViewFactory(getString(R.string.fried_remark));
        TextView storeInfo = textViewFactory(getString(R.string.store_info));

        pref.setTag(0);
        eval.setTag(1);
        storeInfo.setTag(2);

        tabLayout.addTab(tabLayout.newTab().setCustomView(pref));
        tabLayout.addTab(tabLayout.newTab().setCustomView(eval));
        tabLayout.addTab(tabLayout.newTab().setCustomView(storeInfo));

        TextView pref1 = textViewFactory(getString(R.string.preferential_info), R.color.app_color);
        TextView eval1 = textViewFactory(getString(R.string.fried_remark));
        TextView storeInfo1 = textViewFactory(getString(R.string.store_info));

        pref1.setTag(0);
        eval1.setTag(1);
        storeInfo1.setTag(2);
        topTabLayout.addTab(topTabLayout.newTab().setCustomView(pref1));
        topTabLayout.addTab(topTabLayout.newTab().setCustomView(eval1));
        topTabLayout.addTab(topTabLayout.newTab().setCustomView(storeInfo1));

        // Walks tabLayout's count and indexes topTabLayout with the same value, so both bars must
        // hold the same number of tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            TabLayout.Tab topTabAt = topTabLayout.getTabAt(i);

            initTabBar(i, tabAt);
            initTabBar(i, topTabAt);
        }
    }

    /**
     * Strips the padding of the tab's LinearLayout container and stretches the label to fill it,
     * so a click anywhere on the tab reaches the label. The label then gets its position tag and
     * mTabOnClickListener, which handles both bars.
     */
    private void initTabBar(int i, TabLayout.Tab tabAt) {
        if (tabAt.getCustomView() != null) {
            View tabView = tabAt.getCustomView();
            ViewParent parent = tabView.getParent();
            LinearLayout l = (LinearLayout) parent;
            l.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            tabView.setLayoutParams(layoutParams);
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
        }
    }

    /**
     * Greys every label in both bars; callers then colour the selected one in the app colour, so
     * exactly one position stays highlighted.
     */
    private void resetTab() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            TabLayout.Tab topTabAt = topTabLayout.getTabAt(i);
            if (tabAt.getCustomView() != null && topTabAt.getCustomView() != null) {
                TextView tabView = (TextView) tabAt.getCustomView();
                TextView tabView1 = (TextView) topTabAt.getCustomView();
                tabView.setTextColor(getResources().getColor(R.color.gray_light_color));
                tabView1.setTextColor(getResources().getColor(R.color.gray_light_color));
            }
        }
    }

    /**
     * Shared by all six tab labels; the position comes from the view tag, so the same code serves
     * both bars.
     */
    View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unboxes the Integer tag set in initTabBar; a label without a tag would fail here.
            int position = (int) view.getTag();
            resetTab();
            if (showType == 1) {
                line3.setVisibility(View.VISIBLE);
                // Scrolls to the section's start offset from getHeight.
                timerUpdate(getHeight(position));
            } else {
                // Single-section mode: the chosen section becomes the only visible one.
                if (position == 0) {
                    preferentialView.getConvertView().setVisibility(View.VISIBLE);
                    evaluationView.getConvertView().setVisibility(View.GONE);
                    storeInfoView.getConvertView().setVisibility(View.GONE);
                } else if (position == 1) {
                    preferentialView.getConvertView().setVisibility(View.GONE);
                    evaluationView.getConvertView().setVisibility(View.VISIBLE);
                    storeInfoView.getConvertView().setVisibility(View.GONE);
                } else if (position == 2) {
                    preferentialView.getConvertView().setVisibility(View.GONE);
                    evaluationView.getConvertView().setVisibility(View.GONE);
                    storeInfoView.getConvertView().setVisibility(View.VISIBLE);
                }
                // In single-section mode the visible section sits right below the header, so the
                // scroll target is always the position-0 offset.
                timerUpdate(getHeight(0));
            }
            // Selects and colours the same position in both bars so they never disagree.
            topTabLayout.getTabAt(position).select();
            tabLayout.getTabAt(position).select();
            TextView tabView = (TextView) tabLayout.getTabAt(position).getCustomView();
            TextView tabView1 = (TextView) topTabLayout.getTabAt(position).getCustomView();
            tabView.setTextColor(getResources().getColor(R.color.app_color));
            tabView1.setTextColor(getResources().getColor(R.color.app_color));
        }
    };

    /**
     * Uses the first colour resource if one is passed, otherwise the light grey; extra values are
     * ignored.
     */
    public TextView textViewFactory(String str, int... res) {
        TextView textView = new TextView(mContext);
        if (res != null && res.length > 0) {
            textView.setTextColor(getResources().getColor(res[0]));
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray_light_color));
        }
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        return textView;
    }

    @BindView(R.id.line3)
    View line3;

    /**
     * Returns the scroll offset where a section starts: header height plus the sections above it
     * plus fixed dp gaps. For example, with a 400px header, a density of 2 and a 600px offers
     * section, type 0 gives 400 + 30 = 430 and type 1 gives 400 + 20 + 600 + 20 = 1040. It reads
     * live view heights, so before layout it returns only the dp gaps, and any other type returns
     * 0.
     */
    public int getHeight(int type) {
        if (type == 0) {
            return storeTopLayout.getHeight() + DisplayUtil.dip2px(mContext, 15);
        } else if (type == 1) {
            return storeTopLayout.getHeight() + DisplayUtil.dip2px(mContext, 10) + preferentialView.getConvertView().getHeight() + DisplayUtil.dip2px(mContext, 10);
        } else if (type == 2) {
            return storeTopLayout.getHeight() + DisplayUtil.dip2px(mContext, 10) + preferentialView.getConvertView().getHeight() + DisplayUtil.dip2px(mContext, 3) + evaluationView.getConvertView().getHeight();
        }
        return 0;
    }

    ChangedScrollView.ScrollViewListener onScrollChangeListener = new ChangedScrollView.ScrollViewListener() {

        @Override
        public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {
            // The pinned bar shows once the scroll passes the header plus 10dp; the visibility
            // checks avoid setting the same state on every scroll event.
            if (y > storeTopLayout.getHeight() + DisplayUtil.dip2px(mContext, 10)) {
                if (topTabLayout.getVisibility() == View.GONE) {
                    topTabLayout.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.VISIBLE);
                }
            } else {
                if (topTabLayout.getVisibility() == View.VISIBLE) {
                    topTabLayout.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                }
            }
            // Only in stacked mode: [getHeight(0), getHeight(1)) highlights tab 0, [getHeight(1),
            // getHeight(2)) tab 1, and anything from getHeight(2) down tab 2. Above getHeight(0)
            // the current tab is left as it is.
            if (showType == 1) {
                if (y >= getHeight(0) && y < getHeight(1)) {
                    // Recolours only when the range's tab is not already selected, so a steady
                    // scroll inside one section does not repaint on every event.
                    if (!topTabLayout.getTabAt(0).isSelected()) {
                        resetTab();
                        TextView tabView = (TextView) topTabLayout.getTabAt(0).getCustomView();
                        TextView tabView1 = (TextView) tabLayout.getTabAt(0).getCustomView();
                        tabView.setTextColor(getResources().getColor(R.color.app_color));
                        tabView1.setTextColor(getResources().getColor(R.color.app_color));
                        topTabLayout.getTabAt(0).select();
                        tabLayout.getTabAt(0).select();
                    }
                }
                if (y >= getHeight(1) && y < getHeight(2)) {
                    if (!topTabLayout.getTabAt(1).isSelected()) {
                        resetTab();
                        TextView tabView = (TextView) topTabLayout.getTabAt(1).getCustomView();
                        TextView tabView1 = (TextView) tabLayout.getTabAt(1).getCustomView();
                        tabView.setTextColor(getResources().getColor(R.color.app_color));
                        tabView1.setTextColor(getResources().getColor(R.color.app_color));
                        topTabLayout.getTabAt(1).select();
                        tabLayout.getTabAt(1).select();
                    }
                }
                if (y >= getHeight(2)) {
                    if (!topTabLayout.getTabAt(2).isSelected()) {
                        resetTab();
                        TextView tabView = (TextView) topTabLayout.getTabAt(2).getCustomView();
                        TextView tabView1 = (TextView) tabLayout.getTabAt(2).getCustomView();
                        tabView.setTextColor(getResources().getColor(R.color.app_color));
                        tabView1.setTextColor(getResources().getColor(R.color.app_color));
                        topTabLayout.getTabAt(2).select();
                        tabLayout.getTabAt(2).select();
                    }
                }
            }
        }
    };

    /**
     * Splits the distance into 10 equal steps. For example, a target of 523 with scrollY 0 gives
     * newDistance 523 and count 52; 52 % 10 is 2, so it first jumps 523 % 10 = 3px, and then ten
     * 52px steps bring the total to 523. A negative distance gives negative steps and scrolls
     * upward, because integer division truncates toward zero.
     */
    public void timerUpdate(int location) {
        recLen = millisInFuture / countDow;
        int newDistance = location - groupScroll.getScrollY();
        count = (newDistance) / (millisInFuture / countDow);
        // The remainder jump happens only when count is not a multiple of 10; when count is a
        // multiple of 10, the remainder pixels are not scrolled.
        if ((newDistance / (millisInFuture / countDow)) % (millisInFuture / countDow) != 0) {
            groupScroll.scrollBy(0, (newDistance) % (millisInFuture / countDow));
        }
        // Starts the chain of what=1 messages that handler turns into scroll steps every countDow
        // milliseconds.
        handler.sendMessageDelayed(handler.obtainMessage(1), countDow);
    }

    /**
     * Created during construction, so it runs on the looper of the thread that constructs the
     * activity, which is the main thread, and scrollBy happens on the UI thread.
     */
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each message uses one step and posts the next one. With recLen starting at
                    // 10, steps run at values 9 down to 0, which makes ten scrolls, and the chain
                    // ends when it reaches -1.
                    recLen--;
                    if (recLen >= 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, countDow);
                        groupScroll.scrollBy(0, count);
                    } else {
                        // When the steps run out, no further message is posted and the scroll
                        // listener is set on groupScroll again.
                        groupScroll.setScrollViewListener(onScrollChangeListener);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected MvpPresenter setPresenter() {
        // Hands the injected presenter to the base activity.
        return storeDetailView;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Fills the offers section from three lists. The shopping button captures this call's activity
     * list and passes it, with the current store name text, to the clearing screen.
     */
    @Override
    public void getPreferentialInfo(List<BusinessPreferentialActivitiesEntity> businessPreferentialActivitiesResponse, List<BusinessCashCouponListEntity> businessCashCouponListResponses, List<BusinessCroupCommodityListEntity> businessCroupCommodityListResponses) {
        shoppingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClearingActivity.start(StoreDetailActivity.this, businessPreferentialActivitiesResponse, businessCode, tvTitle.getText().toString());
            }
        });

        // Appends rather than replaces, so repeated calls add to the lists.
        vouchersList.addAll(businessCashCouponListResponses);
        shoppingList.addAll(businessPreferentialActivitiesResponse);
        groupList.addAll(businessCroupCommodityListResponses);
        // The field is initialised at declaration, so only the size test decides; the shopping
        // block hides when there are no activities.
        if (shoppingList != null && shoppingList.size() > 0) {
            shoppingLayout.setVisibility(View.VISIBLE);
        } else {
            shoppingLayout.setVisibility(View.GONE);
        }
        // Joins descriptions with "<br>" and cuts the trailing one: "A" and "B" become
        // "A<br>B<br>" and then "A<br>B", rendered as two lines by Html.fromHtml.
        String html = "";
        for (BusinessPreferentialActivitiesEntity str : shoppingList) {
            html += str.getDescribe() + "<br>";
        }
        if (!StringUtils.isEmptyString(html)) {
            html = html.substring(0, html.lastIndexOf("<br>"));
        }
        activityTv.setText(Html.fromHtml(html));
        // Both rebuilds read the lists just appended and the current open flags.
        updateVoucher();
        updateGroup();

    }

    /**
     * Rebuilds the group rows from groupList. The first row shows the relative header, and lists
     * longer than num get a "more" or "pack up" link.
     */
    private void updateGroup() {
        groupLayout.removeAllViews();
        for (BusinessCroupCommodityListEntity str : groupList) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_group, null);
            TextView shoppingNum = (TextView) inflate.findViewById(R.id.shopping_num);
            ImageView goodsImg = (ImageView) inflate.findViewById(R.id.goods_img);
            TextView goods_name = (TextView) inflate.findViewById(R.id.goods_name);
            TextView goods_price = (TextView) inflate.findViewById(R.id.goods_price);
            View relative = inflate.findViewById(R.id.relative);
            TextView more = (TextView) inflate.findViewById(R.id.more);
            View moreLayout = inflate.findViewById(R.id.more_layout);

            goods_name.setText(str.getName());
            // Fills a format string resource with the purchase count; the price line below uses an
            // HTML-formatted resource with the current and history prices.
            shoppingNum.setText(getString(R.string.html_sold, str.getPurchaseNumber()));
            more.setOnClickListener(groupMmoreClick);
            ToolFresco.glideDisplayImage(this, str.getIcon(), goodsImg);
            goods_price.setText(Html.fromHtml(getString(R.string.store_detail_goods_price, str.getPurchasePrice(), str.getHistoryPurchasePrice())));

            // The row carries its item code as its tag; group rows open the meal detail with type
            // 1 and voucher rows with type 2.
            inflate.setTag(str.getCode());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MealDetailActivity.start(StoreDetailActivity.this, (String) view.getTag(), 1);
                }
            });
            // indexOf returns the first equal element, so a position is found by equality; an item
            // equal to an earlier one gets the earlier index.
            if (groupList.indexOf(str) == 0) {
                relative.setVisibility(View.VISIBLE);
            } else {
                relative.setVisibility(View.GONE);
            }
            // For example, with 5 items: collapsed, rows 0 and 1 are added, row 1 shows "more" and
            // the loop stops; open, all 5 are added and row 4 shows "pack up". With 2 items or
            // fewer, no row shows the link.
            if (groupList.size() > num) {
                if (isGroupOpen) {
                    if (groupList.indexOf(str) == groupList.size() - 1) {
                        moreLayout.setVisibility(View.VISIBLE);
                        more.setText(R.string.pack_up);
                        more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.store_up, 0);
                    }
                } else {
                    if (groupList.indexOf(str) == num - 1) {
                        moreLayout.setVisibility(View.VISIBLE);
                        more.setText(R.string.more_down);
                        more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.store_down, 0);
                        // The break skips the addView at the end of the loop, so the row that ends
                        // the collapsed list is added here.
                        groupLayout.addView(inflate);
                        break;
                    }
                }

            } else {
                moreLayout.setVisibility(View.GONE);
            }
            groupLayout.addView(inflate);
        }
    }

    /**
     * Shared by every voucher "more" link; it flips the flag and rebuilds all rows.
     */
    View.OnClickListener voucheMmoreClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isVoucherOpen = !isVoucherOpen;
            updateVoucher();
        }
    };

    View.OnClickListener groupMmoreClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isGroupOpen = !isGroupOpen;
            updateGroup();
        }
    };

    /**
     * Same shape as updateGroup for vouchers; only the first row shows the icon, and lists longer
     * than num get the "more" or "pack up" link.
     */
    private void updateVoucher() {
        vouchersLayout.removeAllViews();
        for (BusinessCashCouponListEntity str : vouchersList) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_voucher, null);
            TextView voucherTv = (TextView) inflate.findViewById(R.id.voucherTv);
            View icon = inflate.findViewById(R.id.icon);
            TextView voucherContent = (TextView) inflate.findViewById(R.id.voucher_content);
            TextView shoppingNum = (TextView) inflate.findViewById(R.id.shopping_num);
            TextView more = (TextView) inflate.findViewById(R.id.more);
            View moreLayout = inflate.findViewById(R.id.more_layout);

            voucherTv.setText(str.getName());
            voucherContent.setText(Html.fromHtml(getString(R.string.store_detail_voucher, str.getPurchasePrice(), str.getPrice())));
            shoppingNum.setText(getString(R.string.html_sold, str.getPurchaseNumber()));
            more.setOnClickListener(voucheMmoreClick);
            inflate.setTag(str.getCode());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MealDetailActivity.start(StoreDetailActivity.this, (String) view.getTag(), 2);
                }
            });

            if (vouchersList.indexOf(str) == 0) {
                icon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows after the first stay
                // aligned with it.
                icon.setVisibility(View.INVISIBLE);
            }

            if (vouchersList.size() > num) {
                if (isVoucherOpen) {
                    if (vouchersList.indexOf(str) == vouchersList.size() - 1) {
                        moreLayout.setVisibility(View.VISIBLE);
                        more.setText(R.string.pack_up);
                        more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.store_up, 0);
                    }
                } else {
                    if (vouchersList.indexOf(str) == num - 1) {
                        moreLayout.setVisibility(View.VISIBLE);
                        more.setText(R.string.more_down);
                        more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.store_down, 0);
                        vouchersLayout.addView(inflate);
                        break;
                    }
                }

            } else {
                moreLayout.setVisibility(View.GONE);
            }

            vouchersLayout.addView(inflate);
        }
    }

    /**
     * Replaces the review rows with the given list each time, so a label filter result fully swaps
     * what is shown.
     */
    @Override
    public void getEvaluation(List<CommentInfoListEntity> commentInfoListResponse) {
        evaluationList.clear();
        evaluationList.addAll(commentInfoListResponse);
        evaluationGroup.removeAllViews();
        if (evaluationList != null && evaluationList.size() > 0) {
            evaluation.setVisibility(View.VISIBLE);
        } else {
            evaluation.setVisibility(View.GONE);
        }

        for (CommentInfoListEntity str : evaluationList) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, null);
            ImageView commentCcon = BaseViewHolder.get(inflate, R.id.comment_icon);
            TextView commentDate = BaseViewHolder.get(inflate, R.id.comment_date);
            TextView commentName = BaseViewHolder.get(inflate, R.id.comment_name);
            RatingBar serverRating = BaseViewHolder.get(inflate, R.id.server_Rating);
            TextView commentText = BaseViewHolder.get(inflate, R.id.comment_text);
            TextView view1 = BaseViewHolder.get(inflate, R.id.comment_type);
            MyGridView commentImgs = BaseViewHolder.get(inflate, R.id.comment_imgs);
            TextView all_evual = BaseViewHolder.get(inflate, R.id.all_evual);

            serverRating.setRating(str.getStarLevel());
            ToolFresco.showRoundImage(mContext, str.getUserHeadPortrait(), commentCcon, R.mipmap.user_icon_default);
            commentDate.setText(ToolDate.getCarOeder(str.getCreatedTime()));
            commentName.setText(str.getUserNickName());
            commentText.setText(str.getContent());

            LepinCommentImgAdapter lepinCommentImgAdapter = new LepinCommentImgAdapter(mContext);
            // Image paths are one string separated by "|", escaped because split takes a regex;
            // with no path string, the grid gets an empty adapter.
            if (str.getImgPath() != null) {
                lepinCommentImgAdapter.bindData(str.getImgPath().split("\\|"));
            }
            commentImgs.setAdapter(lepinCommentImgAdapter);

            // Only the last row shows the "all reviews" link, so a single-review list shows it on
            // that one row.
            if (evaluationList.indexOf(str) == evaluationList.size() - 1) {
                all_evual.setVisibility(View.VISIBLE);
            } else {
                all_evual.setVisibility(View.GONE);
            }

            all_evual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentO2OActivity.start(StoreDetailActivity.this, businessCode);
                }
            });

            evaluationGroup.addView(inflate);
        }
    }


    /**
     * Shows review labels as single-select tags with the first one preselected. A tag click
     * reloads reviews for that label through the presenter, and the result arrives in
     * getEvaluation.
     */
    @Override
    public void getEvaluationLable(List<CommentLableEntity> lable) {
        commentLableEntityList = lable;
        glowLayout.setMaxSelectCount(1);

        TagAdapter<CommentLableEntity> tagAdapter = new TagAdapter<CommentLableEntity>(lable) {


            @Override
            public View getView(FlowLayout parent, int position, CommentLableEntity s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.lepin_tv,
                        glowLayout, false);
                tv.setText(s.getName() + "(" + s.getNumber() + ")");
                return tv;
            }
        };
        glowLayout.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(0);
        glowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Read after the click has updated the selection; clicking the selected tag again
                // empties the set, so no request is sent.
                Set<Integer> selectPosSet = glowLayout.getSelectedList();
                if (selectPosSet.size() > 0) {
                    Iterator<Integer> it = selectPosSet.iterator();
                    while (it.hasNext()) {
                        int count = it.next();
                        CommentLableEntity commentLableEntity = commentLableEntityList.get(count);
                        // With at most one selected tag, this loop sends at most one request.
                        storeDetailView.findEvaluation(commentLableEntity.getCode(), businessCode);

                    }
                }
                // Returning false leaves the click to the tag layout's normal handling.
                return false;
            }
        });
    }


    /**
     * Fills the header, the store info section and the album from one entity, and replaces the
     * page title with the store name.
     */
    @Override
    public void getStoreInfo(StoreInfoO2OEntity entity) {

        this.storeInfo = entity;
        title = entity.getName();
        refreshTitle(title);
        serviceTv.setText(getString(R.string.store_score, entity.getQualityScore(), entity.getEnvironmentalScore(), entity.getServiceScore()));
        tvDistance.setText(getString(R.string.store_average, entity.getAverageConsumptionPrice()));
        storeInfoTitle.setText(getString(R.string.html_open_store, entity.getOperateStartTime(), entity.getOperateEndTime()));

        ToolFresco.glideDisplayImage(mContext, entity.getIcon(), imgAvtor);
        tvArea.setText(entity.getArea());
        tvTitle.setText(entity.getName());
        addressTv.setText(entity.getAddress());
        // Float.parseFloat throws on a null or non-numeric star level, which would stop the rest
        // of this method.
        serverRating.setRating(Float.parseFloat(entity.getStarLevel()));
        tvRating.setText(getString(R.string.store_sale, entity.getMonthlySales()));

        BaseLvAdapter<StoreInfoO2OEntity.StoreAlbum> albumAdapter = new BaseLvAdapter<StoreInfoO2OEntity.StoreAlbum>(mContext, R.layout.item_img) {
            @Override
            public void convert(BaseViewHolder holder, StoreInfoO2OEntity.StoreAlbum storeAlbum, int position) {
                ImageView xsmsImg = (ImageView) holder.getView(R.id.xsms_img);
                ToolFresco.glideDisplayImage(mContext, storeAlbum.imgPath, xsmsImg);
            }
        };

        // The album strip hides when there are no images instead of showing an empty strip.
        if (entity.getImgInfoResponses() != null && entity.getImgInfoResponses().size() > 0) {
            albumAdapter.bindData(entity.getImgInfoResponses());
            albumRecyc.setAdapter(albumAdapter);
        } else {
            albumRecyc.setVisibility(View.GONE);
        }

        storeBaseInfo.clear();
        // Service names replace the previous ones and are shown in the non-scrolling grid.
        storeBaseInfo.addAll(entity.getBusinessSupportingServicereNames());
        ApBaseStore apBaseStore = new ApBaseStore(this, storeBaseInfo);
        infoList.setAdapter(apBaseStore);

        TextView lockStoreAlbum = (TextView) storeInfoView.getView(R.id.lock_store_album);
        // The recommended-store adapter is created here over recommendedStoreList; stores loaded
        // earlier by findStoreList appear at once.
        recommendList = (ListView) storeInfoView.getView(R.id.recommend_list);
        recommendList.setFocusable(false);
        apStore = new ApLvStore(this);
        apStore.bindData(recommendedStoreList);
        recommendList.setAdapter(apStore);
        // In stacked mode, a border view is added after the three sections, and each call to this
        // method adds another one.
        if (showType == 1) {
            storeContent.addView(LayoutInflater.from(this).inflate(R.layout.line_boder, null));
        }
        // The activity's own onClick handles this link.
        lockStoreAlbum.setOnClickListener(this);
    }

    /**
     * Refills the shared list in place; the adapter is notified only once getStoreInfo has created
     * it, and otherwise it picks up the list when it is built.
     */
    @Override
    public void findStoreList(List<StoreEntity> storeEntityList) {
        recommendedStoreList.clear();
        recommendedStoreList.addAll(storeEntityList);
        if (apStore != null) {
            apStore.notifyDataSetChanged();
        }
    }

    /**
     * Returns the section's current laid-out height, which is 0 before its first layout pass.
     */
    public int measureViewHeigth(BaseViewHolder holder) {
        View convertView = holder.getConvertView();
        return convertView.getHeight();
    }

    /**
     * Only the album link is registered with this listener; it opens the album for the current
     * business code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lock_store_album:
                AlbumActivity.start(this, businessCode);
                break;
        }
    }
}
