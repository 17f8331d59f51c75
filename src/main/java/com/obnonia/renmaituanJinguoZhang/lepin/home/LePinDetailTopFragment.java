/*
 * Shows the upper part of a product detail screen: an image banner with a page counter, the name
 * and keyword lines, the newest comment, a coupon entry, store details, a price block chosen by
 * commodity type, and a list of open groups. injectFragment supplies the presenter and initView
 * binds every view field. setData can only run after both, because it writes straight into those
 * fields and keeps the product entity that the click handlers read later. Tapping the coupon row
 * asks the presenter for the store's coupons. The HomeCouponView callbacks then close the progress
 * dialog and open or refresh a reusable selection dialog. A successful claim reloads the same
 * list.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommidityTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FindCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FreightListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.GroupInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailPhotoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.HomeCouponView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.UseDisCountEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.banner.LePinDetailBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.LepinSelectDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LePinDetailTopFragment extends CompatBaseFragment implements View.OnClickListener, HomeCouponView {
  private Context mContext;
  private TextView bnnerCount;
  /**
   * Starts as an empty list so the banner click check has something to test before setData runs;
   * setData then replaces it with the caller's list, which may be null.
   */
  private List<MallDetailPhotoEntity> bannerList = new ArrayList<>();
  LePinDetailBanner lppdBanner;
  TextView msOriginalTv;
  TextView lpSalePriceTv;
  TextView msSalePriceTv;
  TextView lpOriginalTv;
  TextView lpSaleCountTv;
  TextView msCountTv;
  TextView lpMallEnsure;
  TextView lppdName;
  CountdownView msCountdown;
  LinearLayout msLl;
  RelativeLayout commonLl;
  TextView pdKeyword;
  private RelativeLayout conpouDetail;
  /**
   * Filled by the members injector inside injectFragment; it is null until then.
   */
  @Inject LePinPrestener presenter;
  /**
   * Created on the first coupon result and reused for later ones, so its title and confirm
   * listener are set once.
   */
  private LepinSelectDialog dialog;
  /**
   * Stays null until setData; onClick returns early while it is null.
   */
  private MallDetailResultEntity mallDetailResultEntity;
  SimpleDraweeView commentIcon;
  TextView commentDate;
  TextView commentName;
  TextView commentText;
  TextView commentType;
  TextView evaluateMoreTv;
  RelativeLayout storeRl;

  ImageView stoteIconIv;
  TextView stoteNameTv;
  TextView stoteAboutTv;
  TextView stoteAllTv;
  TextView stoteFollowTv;
  TextView stoteDescTv;
  TextView stoteServiceTv;
  TextView stoteLogisticsTv;
  private XRecyclerView groupRecycle;
  private LinearLayout groupLl, evaluateLl;

  /**
   * The order matters: inject must fill the presenter field before setPresenter receives it, or
   * the presenter and view would be paired with null.
   */
  @Override public void injectFragment(FragmentComponent fragmentComponent) {
    super.injectFragment(fragmentComponent);
    fragmentComponent.inject(this);
    setPresenter(presenter, this);
  }

  @Override public void doBusiness() {

  }

  @Override public void initParams(Bundle params) {

  }

  @Override public int bindLayout() {
    return R.layout.fragment_detail_top;
  }

  /**
   * Binds every view the fragment writes to, so it must finish before setData; mContext is the
   * host activity and is later used for dialogs, toasts and screen starts.
   */
  @Override public void initView() {
    mContext = getActivity();
    bnnerCount = (TextView) findViewById(R.id.bnner_count);
    lppdBanner = (LePinDetailBanner) findViewById(R.id.lppd_banner);
    msLl = (LinearLayout) findViewById(R.id.ms_ll);
    msSalePriceTv = (TextView) findViewById(R.id.ms_salePrice_tv);
    msOriginalTv = (TextView) findViewById(R.id.ms_original_tv);
    msCountTv = (TextView) findViewById(R.id.ms_count_tv);
    msCountdown = (CountdownView) findViewById(R.id.ms_countdown);
    lppdName = (TextView) findViewById(R.id.lppd_name);
    pdKeyword = (TextView) findViewById(R.id.pd_keyword);
    commonLl = (RelativeLayout) findViewById(R.id.common_ll);
    lpSalePriceTv = (TextView) findViewById(R.id.lp_salePrice_tv);
    lpOriginalTv = (TextView) findViewById(R.id.lp_original_tv);
    lpSaleCountTv = (TextView) findViewById(R.id.lp_saleCount_tv);
    lpMallEnsure = (TextView) findViewById(R.id.lp_mallEnsure);

    evaluateCountTv = (TextView) findViewById(R.id.evaluate_count_tv);
    evaluateMoreTv = (TextView) findViewById(R.id.evaluate_more_tv);
    evaluateMoreTv.setOnClickListener(this);
    commentIcon = (SimpleDraweeView) findViewById(R.id.comment_icon);
    commentDate = (TextView) findViewById(R.id.comment_date);
    commentName = (TextView) findViewById(R.id.comment_name);
    commentText = (TextView) findViewById(R.id.comment_text);
    commentType = (TextView) findViewById(R.id.comment_type);

    conpouDetail = (RelativeLayout) findViewById(R.id.conpou_detail);
    conpouDetail.setOnClickListener(this);
    storeRl = (RelativeLayout) findViewById(R.id.store_rl);
    storeRl.setOnClickListener(this);

    stoteIconIv = (ImageView) findViewById(R.id.stote_icon_iv);
    stoteNameTv = (TextView) findViewById(R.id.stote_name_tv);
    stoteAboutTv = (TextView) findViewById(R.id.stote_about_tv);
    stoteAllTv = (TextView) findViewById(R.id.stote_all_tv);
    stoteFollowTv = (TextView) findViewById(R.id.stote_follow_tv);
    stoteDescTv = (TextView) findViewById(R.id.stote_desc_tv);
    stoteServiceTv = (TextView) findViewById(R.id.stote_service_tv);
    stoteLogisticsTv = (TextView) findViewById(R.id.stote_logistics_tv);

    groupLl = (LinearLayout) findViewById(R.id.group_ll);
    evaluateLl = (LinearLayout) findViewById(R.id.evaluate_ll);
    groupRecycle = (XRecyclerView) findViewById(R.id.group_recycle);
    // A vertical list holds one row per open group; rows are supplied by the adapter that setData
    // builds.
    groupRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));

    lppdBanner = (LePinDetailBanner) findViewById(R.id.lppd_banner);
    //设置监听器
    lppdBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    //点击事件
    lppdBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
      @Override public void onItemClick(int position) {
        if (bannerList != null && bannerList.size() > 0) {
          Intent intent = new Intent(mContext, ShowProductBigActivity.class);
          ArrayList<BigImgEntity> urlLists = new ArrayList<>();
          for (MallDetailPhotoEntity info : bannerList) {
            BigImgEntity bigImgEntity = new BigImgEntity(info.getPhotoUrl(), info.getPhotoWidth(), info.getPhotoHeight());
            urlLists.add(bigImgEntity);
          }
          intent.putExtra("urls", urlLists);
          intent.putExtra("position", position);
          intent.putExtra("isdelete", 1);
          startActivityForResult(intent, 400);
        }
      }
    });
  }

  /**
   * Uses a plain constructor with no arguments bundle; all content arrives later through setData.
   */
  public static LePinDetailTopFragment getInstance() {
    return new LePinDetailTopFragment();
  }

  TextView evaluateCountTv;

  /**
   * Fills every section from one product entity. It requires that initView has already run, and
   * that the keyword array, the ensure array and the group list are not null, since their lengths
   * and sizes are read directly. The banner counter starts at "1/N", and each page selection
   * writes position + 1; for example, position 2 of 5 photos shows "3/5".
   */
  public void setData(MallDetailResultEntity mallDetailResultEntity, List<MallDetailPhotoEntity> bannerPhotos) {
    this.bannerList = bannerPhotos;
    this.mallDetailResultEntity = mallDetailResultEntity;
    if (bannerList != null && bannerList.size() > 0) {
      lppdBanner.setSource(bannerList).startScroll();
      bnnerCount.setText("1/" + bannerList.size());
    }
    //设置监听器
    lppdBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        bnnerCount.setText(position + 1 + "/" + bannerList.size());
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    //基本信息
    lppdName.setText(mallDetailResultEntity.getMallProduce());
    // Joins the keywords with two spaces and no trailing separator: ["a","b","c"] gives "a  b  c",
    // and an empty array gives an empty string.
    String mallHeartProduces = "";
    for (int i = 0; i < mallDetailResultEntity.getCommodityHeartProduces().length; i++) {
      if (i == mallDetailResultEntity.getCommodityHeartProduces().length - 1) {
        mallHeartProduces += mallDetailResultEntity.getCommodityHeartProduces()[i];
      } else {
        mallHeartProduces += mallDetailResultEntity.getCommodityHeartProduces()[i] + "  ";
      }
    }
    pdKeyword.setText(mallHeartProduces);
    // Same joining pattern with " · " as the separator, so ["a","b"] gives "a · b".
    String mallEnsures = "";
    for (int i = 0; i < mallDetailResultEntity.getCommodityEnsures().length; i++) {
      if (i == mallDetailResultEntity.getCommodityEnsures().length - 1) {
        mallEnsures += mallDetailResultEntity.getCommodityEnsures()[i];
      } else {
        mallEnsures += mallDetailResultEntity.getCommodityEnsures()[i] + " · ";
      }
    }
    lpMallEnsure.setText(mallEnsures);
    //评价
    if (mallDetailResultEntity.getCommentInfoAndSumResponse() != null) {
      evaluateCountTv.setText(getString(R.string.goods_comment, mallDetailResultEntity.getCommentInfoAndSumResponse().getCommentSum()));
      if (mallDetailResultEntity.getCommentInfoAndSumResponse().getCommentInfos().size() > 0) {
        evaluateLl.setVisibility(View.VISIBLE);
        CommentEntity commentEntity = mallDetailResultEntity.getCommentInfoAndSumResponse().getCommentInfos().get(0);
        ToolFresco.frescoDisplayImage(commentIcon, commentEntity.getUserIcon());
        commentDate.setText(ToolDate.getDateByYYYYMMDD(commentEntity.getCreatedTime()));
        commentName.setText(commentEntity.getUserName());
        commentText.setText(commentEntity.getContent());
        commentType.setText(commentEntity.getCommodityDetails());
      } else {
        evaluateLl.setVisibility(View.GONE);
      }
    }
    //优惠券
    if (mallDetailResultEntity.isDiscount()) {
      conpouDetail.setVisibility(View.VISIBLE);
    } else {
      conpouDetail.setVisibility(View.GONE);
    }

    //店铺
    ToolFresco.glideDisplayImage(getActivity(), mallDetailResultEntity.getStoreIcon(), stoteIconIv);
    stoteNameTv.setText(mallDetailResultEntity.getStoreName());
    stoteAboutTv.setText(mallDetailResultEntity.getStoreProcude());
    // Appending "" turns the amount into a String, so setText receives text rather than a number.
    stoteAllTv.setText(mallDetailResultEntity.getCommodityAmount()+ "");
    stoteFollowTv.setText(ToolValidate.storeCareAmountFormat(mallDetailResultEntity.getStoreCareAmount()));
    stoteDescTv.setText(getString(R.string.html_goods_describe, mallDetailResultEntity.getCommodityScore()));
    stoteServiceTv.setText(getString(R.string.html_store_service, mallDetailResultEntity.getStoreScore()));
    stoteLogisticsTv.setText(getString(R.string.html_logist_service, mallDetailResultEntity.getLogisticsScore()));

    //价格信息
    if (CommidityTypeEnum.NORMAL.toString().equals(mallDetailResultEntity.getCommodityType())) {
      msLl.setVisibility(View.GONE);
      commonLl.setVisibility(View.VISIBLE);
      lpSalePriceTv.setText(ToolValidate.setCoinStyle("￥" + mallDetailResultEntity.getCommoditySalePrice(), 25, 25));
      lpOriginalTv.setText(ToolValidate.setCoinStyle("￥" + mallDetailResultEntity.getCommodityNormalSalePrice(), 12, 15));
      lpSaleCountTv.setText(getString(R.string.html_sale, ToolValidate.commoditySaleNumFormat(mallDetailResultEntity.getCommoditySaleNum())));
    } else if (CommidityTypeEnum.GROUP.toString().equals(mallDetailResultEntity.getCommodityType())) {
      msLl.setVisibility(View.GONE);
      commonLl.setVisibility(View.VISIBLE);
      lpSalePriceTv.setText(ToolValidate.setCoinStyle("￥" + mallDetailResultEntity.getCommoditySalePrice(), 25, 25));
      lpOriginalTv.setText(ToolValidate.setCoinStyle("￥" + mallDetailResultEntity.getCommodityNormalSalePrice(), 12, 15));
      lpSaleCountTv.setText(getString(R.string.html_sale, ToolValidate.commoditySaleNumFormat(mallDetailResultEntity.getCommoditySaleNum())));
    } else if (CommidityTypeEnum.PANIC.toString().equals(mallDetailResultEntity.getCommodityType())) {
      msLl.setVisibility(View.VISIBLE);
      commonLl.setVisibility(View.GONE);
      msSalePriceTv.setText(ToolValidate.setCoinStyle("￥" + mallDetailResultEntity.getCommoditySalePrice(), 20, 35));
      msOriginalTv.setText(ToolValidate.setCoinStyle("￥" + mallDetailResultEntity.getCommodityNormalSalePrice(), 12, 14));
      msCountTv.setText(getString(R.string.html_sold, ToolValidate.commoditySaleNumFormat(mallDetailResultEntity.getCommoditySaleNum())));
      msCountdown.start(mallDetailResultEntity.getTiming());
    }
    //开团信息
    if (mallDetailResultEntity.getGroupInfoResponses().size() > 0) {
      initGroupRecycleView();
      groupLl.setVisibility(View.VISIBLE);
      lepin_baseRvAdapter.bindData(mallDetailResultEntity.getGroupInfoResponses());
    } else {
      groupLl.setVisibility(View.GONE);
    }
  }
  private BaseRvAdapter lepin_baseRvAdapter;

  /**
   * Turns off both pull-to-refresh and load-more, then creates the adapter before setAdapter,
   * because the adapter field is still null until initRvItemData has run.
   */
  public void initGroupRecycleView() {
    //是否开启上拉加载和下拉刷新
    groupRecycle.setLoadingMoreEnabled(false);
    groupRecycle.setPullRefreshEnabled(false);
    initRvItemData();
    //设置adapter
    groupRecycle.setAdapter(lepin_baseRvAdapter);
  }

  private void initRvItemData() {
    // Each row shows the user's avatar, name and a shortfall line formatted from
    // getShortPersonNum. Its button reads mallDetailResultEntity when tapped, not when the row is
    // built. An existing group opens the join-state screen with the commodity and group codes.
    // Otherwise the join screen opens and also receives the store code.
    lepin_baseRvAdapter = new BaseRvAdapter<GroupInfoResponseEntity>(getActivity(), R.layout.rvitem_group_item) {
      @Override public void convert(BaseRvViewHolder holder, final GroupInfoResponseEntity groupInfoResponseEntity, int position) {
        holder.setFrescoImgResource(R.id.user_img, groupInfoResponseEntity.getUserIcon());
        holder.setTvText(R.id.user_name, groupInfoResponseEntity.getUserName());
        holder.setTvText(R.id.user_count, getString(R.string.html_difference, groupInfoResponseEntity.getShortPersonNum()));
        holder.setOnClickListener(R.id.user_can, new View.OnClickListener() {
          @Override public void onClick(View view) {
            if (groupInfoResponseEntity.isExistGroup()) {
              LePinJoinStateActivity.start(mContext,mallDetailResultEntity.getCommodityCode(),groupInfoResponseEntity.getGroupCode());
            } else {
              LePinJoinActivity.start(mContext, mallDetailResultEntity.getStoreCode(), mallDetailResultEntity.getCommodityCode(), groupInfoResponseEntity.getGroupCode());
            }
          }
        });
      }
    };
  }

  /**
   * Every branch reads mallDetailResultEntity, so clicks are ignored until setData has run.
   */
  @Override public void onClick(View view) {
    if (mallDetailResultEntity == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.conpou_detail:
        // The spinner shown here is dismissed in onSuccess or onFail once the coupon request
        // answers.
        ToolSweetDialog.showProgressDG(mContext, getString(R.string.please_wait));
        presenter.findCoupons(mallDetailResultEntity.getStoreCode());
        break;
      case R.id.store_rl:
        StoreB2CActivity.start(getActivity(), mallDetailResultEntity.getStoreCode());
        break;
      case R.id.evaluate_more_tv:
        LePinCommentActivity.start(getActivity(), mallDetailResultEntity.getCommodityCode());
        break;
    }
  }

  /**
   * 获取优惠券弹窗详情
   */
  private void getGetCouponDialog(List<FindCouponListEntity> list) {
    // The confirm listener sends only the chosen coupon's group code to selectCoupons; the
    // discount and freight arguments are not used here.
    if (dialog == null) {
      dialog = new LepinSelectDialog(getActivity());
      dialog.setTitleText(getString(R.string.dialog_store_coupon));
      dialog.setConfirmClickListener(new LepinSelectDialog.OnLepinClickListener() {
        @Override
        public void onSelect(LepinSelectDialog dialog, UseDisCountEntity disCountEntity, FreightListEntity freightListEntity, FindCouponListEntity couponListEntity) {
          presenter.selectCoupons(couponListEntity.getGroupCode());
        }
      });
    }
    // show is skipped when the dialog is already open, but the list is passed in on every call, so
    // a reload after a claim refreshes the same dialog.
    if (!dialog.isShowing()) {
      dialog.show();
    }
    dialog.onGetCoupon(list);
  }

  @OnClick(R.id.conpou_detail) public void onViewClicked() {
  }
  /**
   * Hides the request spinner, then opens or refreshes the coupon dialog with the received list.
   */
  @Override public void onSuccess(List<FindCouponListEntity> t) {
    ToolSweetDialog.dismissProgressDG();
    getGetCouponDialog(t);
  }
  /**
   * Only hides the spinner; the dialog and the views are left unchanged.
   */
  @Override public void onFail(String msg) {
    ToolSweetDialog.dismissProgressDG();
  }
  /**
   * After a claim it toasts, shows the spinner and asks for the same store's coupons again, so the
   * open dialog is refreshed through onSuccess; it relies on mallDetailResultEntity having been
   * set.
   */
  @Override public void onSelectSuccess(String str) {
    ToolToast.showLong(getActivity(), getString(R.string.reciver_succeed));
    ToolSweetDialog.showProgressDG(mContext, getString(R.string.please_wait));
    presenter.findCoupons(mallDetailResultEntity.getStoreCode());
  }
  @Override public void onSelectFail(String msg) {

  }
}
