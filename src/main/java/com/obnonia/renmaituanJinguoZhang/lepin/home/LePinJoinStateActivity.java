/*
 * Shows the state of one group-buy order: the product, consignee and address, order time, a status
 * block and a row of member avatars, all filled from one JoinGroupDetailEntity. The commodity and
 * group codes arrive as intent extras. doBusiness asks the injected presenter for the detail, and
 * onSuccess stores the entity and calls setData, which picks one of three layouts by the group
 * status string. Pull-to-refresh and a tagged countdown ending repeat the same request, and the
 * join button's action also depends on the stored status. Until the first reply arrives the entity
 * is null, so clicks are ignored and the avatar adapter holds no items.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.JoinGroupDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderGroupEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.util.StringFormatUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LePinJoinStateActivity extends BaseLepinActivity implements
        SpringView.OnFreshListener, NetCallback<JoinGroupDetailEntity>, CountdownView.OnCountdownEndListener {
    private String groupCode;
    private String commodityCode;
    @BindView(R.id.home_sv)
    SpringView homeSv;
    @BindView(R.id.product_ink)
    RelativeLayout productInk;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.date_ll)
    LinearLayout dateLl;
    @BindView(R.id.join_group_btn)
    TextView joinGroupBtn;
    @BindView(R.id.lepin_status_msg)
    TextView lepinStatusMsg;
    @BindView(R.id.lepin_success_date)
    TextView lepinSuccessDate;
    @BindView(R.id.lepin_consignee)
    TextView lepinConsignee;
    @BindView(R.id.lepin_address)
    TextView lepinAddress;
    @BindView(R.id.lepin_date)
    TextView lepinDate;
    @Inject
    LePinPrestener lepinPrestener;
    @BindView(R.id.join_recycle)
    RecyclerView joinRecycle;
    @BindView(R.id.join_reset)
    TextView joinReset;
    @BindView(R.id.xm_countdown)
    CountdownView xmCountdown;

    private ToolLoadView helper;
    private JoinGroupDetailEntity joinGroupDetailEntity;
    private RecyclerView.LayoutManager layoutManager;
    private BaseRvAdapter lepin_baseRvAdapter;
    private ToolShareDialog toolShareDialog;

    /**
     * The extra keys must match those read in initParms; either code may be null if the caller
     * passes null.
     */
    public static void start(Context context, String commodityCode, String groupCode) {
        Intent intent = new Intent(context, LePinJoinStateActivity.class);
        intent.putExtra("commodityCode", commodityCode);
        intent.putExtra("groupCode", groupCode);
        context.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // parms must be non-null here; the keys are the ones start puts into the intent.
        groupCode = parms.getString("groupCode");
        commodityCode = parms.getString("commodityCode");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_group);
    }

    @Override
    public void init() {
        super.init();
        homeSv.setListener(this);
        homeSv.setHeader(new DefaultHeader(this));
        homeSv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(homeSv);
        joinRecycle.setHasFixedSize(true);
        // One row laid out horizontally, so the avatars scroll sideways in a single line.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        joinRecycle.setLayoutManager(layoutManager);
        // The adapter is created inside initRvItemData, so this call must come before setAdapter
        // below.
        initRvItemData();
        joinRecycle.setAdapter(lepin_baseRvAdapter);
        // The activity receives onEnd when the countdown started in setData runs out.
        xmCountdown.setOnCountdownEndListener(this);
    }

    private void initRvItemData() {
        // Each item is an avatar path string. convert reads joinGroupDetailEntity, which works
        // because items are bound only in setData, after onSuccess has stored the entity.
        lepin_baseRvAdapter = new BaseRvAdapter<String>(this, R.layout.detail_img) {
            @Override
            public void convert(BaseRvViewHolder holder, String data, int position) {
                String imgUrl = data;
                // The first slot shows the tuan_fl frame and passes the raw string to
                // setFrescoImgResource; every other slot hides that frame and shows a round avatar
                // whose address is BASEIMGURL plus the string.
                if (position == 0) {
                    holder.setIsVisible(R.id.tuan_fl, View.VISIBLE);
                    holder.setIsVisible(R.id.chenyaun_img, View.GONE);
                    holder.setFrescoImgResource(R.id.me_user_img, imgUrl);
                } else {
                    holder.setIsVisible(R.id.tuan_fl, View.GONE);
                    holder.setIsVisible(R.id.chenyaun_img, View.VISIBLE);
                    Uri uri = Uri.parse(CommonUrl.BASEIMGURL + data);
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .build();
                    // Rounding as a circle makes the corner radius irrelevant to the final shape.
                    RoundingParams roundingParams1 = RoundingParams.fromCornersRadius(5f);
                    roundingParams1.setRoundAsCircle(true);
                    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(LePinJoinStateActivity.this.getResources());
                    // Positions below the icon count hold real paths; higher ones hold the empty
                    // padding strings added in setData. Both branches build the same hierarchy
                    // with lepin_head as placeholder and failure image, so a slot whose image does
                    // not load shows that icon.
                    if (position <= joinGroupDetailEntity.getGroupMainPersonIcons().size() - 1) {
                        GenericDraweeHierarchy draweeHierarchy1 = builder.setPlaceholderImage(R.mipmap.lepin_head)
                                .setFailureImage(R.mipmap.lepin_head)
                                .setRoundingParams(roundingParams1)
                                .build();
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setHierarchy(draweeHierarchy1);
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setController(controller);
                    } else {
                        GenericDraweeHierarchy draweeHierarchy1 = builder.setPlaceholderImage(R.mipmap.lepin_head)
                                .setFailureImage(R.mipmap.lepin_head)
                                .setRoundingParams(roundingParams1)
                                .build();
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setHierarchy(draweeHierarchy1);
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setController(controller);
                    }
                }
            }
        };
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_join_state;
    }

    @Override
    public void doBusiness() {
        // The loading view stays until onSuccess or onFail dismisses it.
        showLoading();
        lepinPrestener.joinGroupDetail(commodityCode, groupCode, this);
    }

    private void setData() {
        productName.setText(joinGroupDetailEntity.getCommodityName());
        lepinConsignee.setText(joinGroupDetailEntity.getUserName() + "  " + joinGroupDetailEntity.getUserPhone());
        lepinAddress.setText(joinGroupDetailEntity.getReceiveAddress());
        // The pattern uses unpadded hour and minute, so a time of 09:05 prints as 9:5; the success
        // date below uses the same pattern.
        lepinDate.setText(ToolDate.getDateByYYYYMMDD(joinGroupDetailEntity.getCreateTime(), "yyyy-MM-dd H:m"));
        // Compares the enum constant's string with the status string; a null status matches
        // neither test and falls through to the failed layout.
        if (OrderGroupEnum.GROUP_START.toString().equals(joinGroupDetailEntity.getGroupStatus())) {
            lepinStatusMsg.setText(R.string.wait_group);
            Drawable drawable = getResources().getDrawable(R.mipmap.lepin_time);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lepinStatusMsg.setCompoundDrawables(null, null, drawable, null);
            joinGroupBtn.setText(R.string.invitation_group);
            lepinSuccessDate.setVisibility(View.GONE);
            dateLl.setVisibility(View.VISIBLE);
            // Only the pending state shows the date row and starts the countdown, fed with the
            // entity's timing value.
            xmCountdown.start(joinGroupDetailEntity.getTiming());
            String wholeStr = getString(R.string.html_deviation_men, String.valueOf(joinGroupDetailEntity.getShortPersonNum()));
            // Highlights the missing-member count in red inside the formatted sentence, e.g. a
            // shortfall of 3 colours the 3 in the text.
            StringFormatUtil spanStr1 = new StringFormatUtil(this, wholeStr, joinGroupDetailEntity.getShortPersonNum() + "", R.color.lp_font_red).fillColor();
            joinReset.setText(spanStr1.getResult());

        } else if (OrderGroupEnum.GROUP_SUCCESS.toString().equals(joinGroupDetailEntity.getGroupStatus())) {
            lepinStatusMsg.setText(R.string.group_succeed);
            Drawable drawable = getResources().getDrawable(R.mipmap.lepin_success);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lepinStatusMsg.setCompoundDrawables(null, null, drawable, null);
            joinGroupBtn.setText(R.string.go_first_page);
            lepinSuccessDate.setText(ToolDate.getDateByYYYYMMDD(joinGroupDetailEntity.getTimeComplete(), "yyyy-MM-dd H:m"));
            lepinSuccessDate.setVisibility(View.VISIBLE);
            dateLl.setVisibility(View.GONE);
        } else {
            // Any status other than started or success is shown as failed, with the shortfall
            // sentence placed in the success-date line.
            lepinStatusMsg.setText(R.string.group_fial);
            Drawable drawable = getResources().getDrawable(R.mipmap.lepin_fail);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lepinStatusMsg.setCompoundDrawables(null, null, drawable, null);
            joinGroupBtn.setText(R.string.reset_group);
            String wholeStr = getString(R.string.html_deviation_men_time, String.valueOf(joinGroupDetailEntity.getShortPersonNum()));
            StringFormatUtil spanStr1 = new StringFormatUtil(this, wholeStr, joinGroupDetailEntity.getShortPersonNum() + "", R.color.lp_font_red).fillColor();
            lepinSuccessDate.setText(spanStr1.getResult());
            lepinSuccessDate.setVisibility(View.VISIBLE);
            dateLl.setVisibility(View.GONE);
        }
        // Pads the member icons with empty strings up to the group size so every seat gets a slot;
        // e.g. 2 icons and a group of 5 give [icon1, icon2, "", "", ""], and positions 2 to 4 take
        // the padding branch of convert.
        List<String> imgList = new ArrayList<String>();
        imgList.addAll(joinGroupDetailEntity.getGroupMainPersonIcons());
        if (imgList.size() < joinGroupDetailEntity.getGroupPersonNum()) {
            for (int i = imgList.size(); i < joinGroupDetailEntity.getGroupPersonNum(); i++) {
                imgList.add("");
            }
        }
        lepin_baseRvAdapter.bindData(imgList);
        lepin_baseRvAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.join_group_btn, R.id.product_ink})
    public void onViewClicked(View view) {
        // Before the first successful load there is no status to act on, so both buttons do
        // nothing.
        if (joinGroupDetailEntity != null) {
            switch (view.getId()) {
                case R.id.join_group_btn:
                    if (joinGroupDetailEntity != null) {
                        if (OrderGroupEnum.GROUP_START.toString().equals(joinGroupDetailEntity.getGroupStatus())) {
                            if (joinGroupDetailEntity.getShareInfoResponse() != null) {
                                // The dialog is built once from the first share info and reused;
                                // its link is the share URL followed by the group code.
                                if (toolShareDialog == null) {
                                    ShareInfoResponseEntity shareInfoResponseEntity = joinGroupDetailEntity.getShareInfoResponse();
                                    toolShareDialog = new ToolShareDialog(this, shareInfoResponseEntity.getUrl() + groupCode
                                            , shareInfoResponseEntity.getTitle(), shareInfoResponseEntity.getIco(), shareInfoResponseEntity.getSynopsis());
                                }
                                toolShareDialog.showDialog();
                            }
                        } else if (OrderGroupEnum.GROUP_SUCCESS.toString().equals(joinGroupDetailEntity.getGroupStatus())) {
                            // Success leaves the screen and returns to the home page; the failed
                            // branch below reopens the product detail instead.
                            finish();
                            ((MyApplication) getApplication()).toHome();
                        } else {
                            finish();
                            LePinProductDetailActivity.start(this, commodityCode);
                        }
                    }
                    break;
                case R.id.product_ink:
                    LePinProductDetailActivity.start(this, commodityCode);
                    break;
            }
        }
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The request is sent after a one-second delay and the refresh indicator closes right
            // after sending, not when the reply arrives; the reply still goes through onSuccess or
            // onFail.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lepinPrestener.joinGroupDetail(commodityCode, groupCode, LePinJoinStateActivity.this);
                    homeSv.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // Without network the pull just ends and no request is made.
            homeSv.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }

    @Override
    public void onSuccess(JoinGroupDetailEntity groupDetailEntity) {
        dismissfxLoading();
        this.joinGroupDetailEntity = groupDetailEntity;
        setData();
    }

    @Override
    public void onFail(String msg) {
        // Failure keeps whatever entity was shown before; nothing on screen is cleared.
        dismissfxLoading();
    }

    @Override
    public void onEnd(CountdownView cv) {
        Object obj = cv.getTag();
        // Reloads only when the countdown view carries a tag; the reply then redraws the state
        // through onSuccess.
        if (obj != null) {
            lepinPrestener.joinGroupDetail(commodityCode, groupCode, LePinJoinStateActivity.this);
        }
    }
}
