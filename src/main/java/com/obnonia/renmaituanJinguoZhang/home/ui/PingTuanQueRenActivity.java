/*
 * Shows one group order's confirmation screen: the product's image, name and price, a horizontal
 * strip of member slots, and a pageable member list, all loaded for the group code passed in the
 * extras. The confirm button posts the `codeRes` extra to the server and, on any non-null reply,
 * opens a dialog whose button closes the screen. `initView` must run before `doBusiness`, because
 * the two requests it starts write into views and adapters created in `initview`. Pull-to-refresh
 * reloads page 1 and the detail; pull-up load appends the next page. The shared `page` counter and
 * `contents_all` list carry paging state between these calls.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.adapter.DataAdapter;
import com.obnonia.renmaituanJinguoZhang.home.adapter.ImageData;
import com.obnonia.renmaituanJinguoZhang.home.adapter.TuanListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanUserEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MessageEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles its own clicks (show-more toggle and confirm) and the SpringView refresh and load-more
 * gestures.
 */
public class PingTuanQueRenActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private Context mContext;

    private RegisterDialog dialog_true;
    private TextView true_Login;

    private ToolLoadView helper;
    private DataAdapter adapter;

    /**
     * Rows shown in the member list across all loaded pages. A refresh clears it and load-more
     * appends to it. The same list object is bound to `tuanListAdapter`.
     */
    private List<PingTuanUserEntity.ContentBean> contents_all = new ArrayList<>();
    private TuanListAdapter tuanListAdapter;

    private ImageView payImg;
    private TextView payName;
    private TextView payMoney;
    private TextView payCount;
    private TextView payShuoming;
    private ImageView payOkImg;
    private TextView payTuan;
    private LinearLayout dateLl;
    private CountdownView xmCountdown;
    private MyListView tuanList;
    private LinearLayout lookMoreTuan;
    private TextView tv_queren;

    /**
     * Group code sent with the detail request and every member-list request.
     */
    private String groupCoding;
    private String businessCode;

    /**
     * Value posted by the confirm request; it is read from the extras and never changed here.
     */
    private String codeRes;
    /**
     * Current 1-based page of the member list. Refresh resets it to 1, load-more increments it,
     * and a failed load-more may step it back.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Tracks whether the member list is currently shown, so each tap on the show-more row flips
     * it.
     */
    private boolean islook = false;
    private PingTuanDetailEntity pingTuanDetailEntity;
    private PingTuanDetailEntity.GroupCenterBean groupCenterBean;
    private RecyclerView.LayoutManager layoutManager;
    private SpringView springView;
    private RecyclerView recycler_view;
    private ListView tuan_list;

    @Override
    public int bindLayout() {
        return R.layout.activity_pingtuan_queren;
    }

    @Override
    public void initParms(Bundle parms) {
        // `Bundle.getString` returns null for a missing key, and that null would then be sent as
        // the group code.
        groupCoding = parms.getString("groupCoding");
        businessCode = parms.getString("businessCode");
        codeRes = parms.getString("codeRes");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.tit_verification_confirm));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        initview();

    }


    @Override
    public void doBusiness(Context mContext) {
        // Both requests start at once and may complete in either order. This is fine because the
        // list callback and the detail callback write to different views.
        this.mContext = mContext;
        refreshList(groupCoding, page, pagesize);
        getPingTuanDetail();
    }

    public void initview() {
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        // Loading helper wrapped around the refresh container.
        helper = new ToolLoadView(springView);
        payImg = (ImageView) findViewById(R.id.pay_img);
        payName = (TextView) findViewById(R.id.pay_name);
        payMoney = (TextView) findViewById(R.id.pay_money);
        payCount = (TextView) findViewById(R.id.pay_count);
        // Quantity is fixed at one; no code here changes it.
        payCount.setText("X 1");

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        // A staggered grid with one span and horizontal orientation, giving the member avatars a
        // single horizontally scrolling row.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(layoutManager);


        tuan_list = (ListView) findViewById(R.id.tuan_list);
        // Created now but attached to `tuan_list` only when the first list response arrives.
        tuanListAdapter = new TuanListAdapter(this);


        payImg = (ImageView) findViewById(R.id.pay_img);
        payName = (TextView) findViewById(R.id.pay_name);
        payMoney = (TextView) findViewById(R.id.pay_money);
        payCount = (TextView) findViewById(R.id.pay_count);
        payShuoming = (TextView) findViewById(R.id.pay_shuoming);
        payShuoming.setOnClickListener(this);
        payOkImg = (ImageView) findViewById(R.id.pay_ok_img);
        payTuan = (TextView) findViewById(R.id.pay_tuan);


        dateLl = (LinearLayout) findViewById(R.id.date_ll);


        xmCountdown = (CountdownView) findViewById(R.id.xm_countdown);


        tuanList = (MyListView) findViewById(R.id.tuan_list);
        lookMoreTuan = (LinearLayout) findViewById(R.id.look_more_tuan);

        lookMoreTuan.setOnClickListener(this);
        lookMoreTuan.setOnClickListener(this);


        tv_queren = (TextView) findViewById(R.id.tv_queren);
        tv_queren.setOnClickListener(this);

        // Item layout and per-item view ids for the member strip. Data is bound and the adapter
        // attached in `getPingTuanDetail`.
        adapter = new DataAdapter<>(R.layout.detail_img, R.id.guan, R.id.me_user_img, R.id.tuan_fl, R.id.chenyaun_img, getResources());
    }

    /**
     * 填充页面数据
     */
    private void setViewData(PingTuanDetailEntity.CommodityInfoBean productDetailEntity) {

        // 商品图片
        if (productDetailEntity.getCommodityImage() != null && !"".equals(productDetailEntity.getCommodityImage())) {
            // With no image URL nothing is loaded, so whatever `payImg` already shows stays.
            ToolFresco.glideFullPathImg(this.getApplicationContext(), productDetailEntity.getCommodityImage(), payImg);
        }
        // 商品名称
        if (productDetailEntity.getCommodityName() != null && !"".equals(productDetailEntity.getCommodityName())) {
            payName.setText(productDetailEntity.getCommodityName());
        } else {
            // Cleared so a refresh without a name does not leave the previous product's name.
            payName.setText("");
        }
        // 商品价格


        if (productDetailEntity.getGroupPurchasePrice() != null && !("").equals(productDetailEntity.getGroupPurchasePrice())) {
            // The price string goes through `formatMoney`; a missing or empty price shows "￥0.00"
            // instead.
            payMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
        } else {
            payMoney.setText("￥" + "0.00");
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the member list between `VISIBLE` and `GONE`. Since `islook` starts false,
            // the first tap makes the list visible.
            case R.id.look_more_tuan:
                if (islook) {
                    islook = false;
                    tuan_list.setVisibility(View.GONE);

                } else {
                    islook = true;
                    tuan_list.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.tv_queren:
                // Confirms using the code received in the extras, not the group code.
                trueCOde(codeRes);
                break;
        }
    }


    /**
     * 确认核销
     */
    public void trueCOde(String codeRes) {

        // The token is sent as "Bearer " followed by `ConstantUtil.TOKEN`.
        Call<MessageEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).truePingQRCODE("Bearer" + " " + ConstantUtil.TOKEN, codeRes);

        call.enqueue(new retrofit2.Callback<MessageEntity>() {
            @Override
            public void onResponse(Call<MessageEntity> call, Response<MessageEntity> response) {
                // Any non-null body opens the success dialog; the returned entity's content is not
                // checked. A network failure does nothing, so the user sees no dialog.
                if (response.body() != null) {
                    MessageEntity entity = response.body();

                    trueDialog();
                }
            }

            @Override
            public void onFailure(Call<MessageEntity> call, Throwable t) {

            }
        });

    }


    /**
     * Builds the dialog on first use and keeps it in `dialog_true`. Later calls only show it
     * again, reusing the same view and listener.
     */
    public void trueDialog() {
        if (dialog_true == null) {
            dialog_true = new RegisterDialog(this);
            dialog_true.setCanceledOnTouchOutside(true);
            // `Dialog` only closes on outside touches while it is cancelable. With cancelable
            // false, neither back nor an outside tap closes it, leaving its button as the way out.
            dialog_true.setCancelable(false);
            // Animation, layout, gravity and background are applied to the dialog's window after
            // `show()`.
            dialog_true.show();
            Window window = dialog_true.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_true);//设置弹出框加载的布局
            window.setGravity(Gravity.CENTER);//设置弹出框位置
            window.setBackgroundDrawable(new BitmapDrawable());

            // The dialog layout must contain a `TextView` with this id; the listener is attached
            // to it below.
            true_Login = (TextView) window.findViewById(R.id.chong_login);

            true_Login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes the activity, then dismisses the dialog.
                    finish();
                    dialog_true.dismiss();
                }
            });
        } else {
            dialog_true.show();
        }
    }


    /*拼团详情*/
    public void getPingTuanDetail() {
        Call<PingTuanDetailEntity> call;
        // The login flag picks the endpoint: the token-bearing variant when logged in, the
        // anonymous one otherwise.
        if (ConstantUtil.ISLOGIN) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).pingTuanDetail("Bearer" + " " + ConstantUtil.TOKEN, groupCoding);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).pingNoTuanDetail(groupCoding);
        }
        call.enqueue(new retrofit2.Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body() != null) {
                    pingTuanDetailEntity = response.body();
                    // Each of the three parts is optional in the reply, and each is applied only
                    // when present.
                    PingTuanDetailEntity.CommodityInfoBean commodityInfoBean = pingTuanDetailEntity.getCommodityInfo();
                    groupCenterBean = pingTuanDetailEntity.getGroupCenter();
                    List<PingTuanDetailEntity.GroupOrdersDetailedsBean> groupIcons = pingTuanDetailEntity.getGroupOrdersDetaileds();
                    if (null != commodityInfoBean) {
                        setViewData(commodityInfoBean);
                    }
                    if (null != groupCenterBean) {
                        setPingTuanDetail(groupCenterBean);
                    }

                    // The member strip is rebuilt only when there is at least one member and the
                    // group info is present; otherwise the strip keeps its last contents.
                    if (null != groupIcons && groupIcons.size() > 0 && null != groupCenterBean) {

                        List<ImageData> list = new ArrayList<>();
                        // One slot per `buyQuantity`. Slots beyond the real members become
                        // placeholders carrying the "not yet joined" string, an empty avatar and
                        // no captain flag. For example, `buyQuantity` 3 with 2 members gives 2
                        // real slots plus 1 placeholder. Members beyond `buyQuantity` are left
                        // out.
                        for (int i = 0; i < groupCenterBean.getBuyQuantity(); i++) {
                            if ((i + 1) <= groupIcons.size()) {
                                PingTuanDetailEntity.GroupOrdersDetailedsBean contentBean = groupIcons.get(i);
                                list.add(new ImageData(contentBean.getNike(), contentBean.getAvatar(), contentBean.isCaptainState()));
                            } else {
                                list.add(new ImageData(getString(R.string.str_un_ingroup), "", false));
                            }

                        }

                        // The adapter is attached the first time members arrive. After that the
                        // same adapter is only rebound and notified.
                        if (recycler_view.getAdapter() == null) {
                            // The second argument is the real member count, as opposed to the
                            // padded slot count in `list`.
                            adapter.bindData(list, groupIcons.size());
                            recycler_view.setAdapter(adapter);
                        } else {
                            adapter.bindData(list, groupIcons.size());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<PingTuanDetailEntity> call, Throwable t) {
            }
        });
    }

    public void setPingTuanDetail(PingTuanDetailEntity.GroupCenterBean groupCenterBean) {

        if (null != groupCenterBean) {
            // The group-size text is formatted from `buyQuantity`.
            payTuan.setText(getString(R.string.html_man_group, groupCenterBean.getBuyQuantity()));
            // The success icon is set whenever group info is present; its state is not checked.
            payOkImg.setImageResource(R.mipmap.ping_success);

        }
    }

    /**
     * Loads one page and replaces the whole list with it, so refreshing never duplicates rows.
     */
    private void refreshList(String groupCoding, int page, int size) {
        Call<PingTuanUserEntity> call;
        if (ConstantUtil.ISLOGIN) {
            // Same login-based endpoint choice as the detail request, with page and page size
            // added.
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer" + " " + ConstantUtil.TOKEN, groupCoding, page, size);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanNoList(groupCoding, page, size);
        }
        call.enqueue(new retrofit2.Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (null != pingTuanUserEntity) {
                        // Clearing before adding makes the fetched page replace earlier rows
                        // instead of appending to them.
                        contents_all.clear();
                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();
                        contents_all.addAll(contents);
                        tuanListAdapter.bindData(contents_all);
                        // The adapter is set again on each refresh, which also covers the first
                        // response, when no adapter is attached yet.
                        tuan_list.setAdapter(tuanListAdapter);
                        tuanListAdapter.notifyDataSetChanged();

                    }
                }

            }

            @Override
            public void onFailure(Call<PingTuanUserEntity> call, Throwable t) {
            }
        });

    }

    /**
     * `page` is final so the failure callback can compare it with the field when the request ends.
     */
    private void loadMoreList(String groupCoding, final int page, int size) {
        Call<PingTuanUserEntity> call;
        if (ConstantUtil.ISLOGIN) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanUserList("Bearer" + " " + ConstantUtil.TOKEN, groupCoding, page, size);
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getPingTuanNoList(groupCoding, page, size);
        }
        call.enqueue(new retrofit2.Callback<PingTuanUserEntity>() {
            @Override
            public void onResponse(Call<PingTuanUserEntity> call, Response<PingTuanUserEntity> response) {
                if (response.body() != null) {
                    PingTuanUserEntity pingTuanUserEntity = response.body();
                    if (null != pingTuanUserEntity) {

                        List<PingTuanUserEntity.ContentBean> contents = pingTuanUserEntity.getContent();

                        // Appends to the rows already loaded, without clearing, so pages
                        // accumulate in request order.
                        contents_all.addAll(contents);
                        tuanListAdapter.bindData(contents_all);
                        tuanListAdapter.notifyDataSetChanged();

                    }
                }

            }

            @Override
            public void onFailure(Call<PingTuanUserEntity> call, Throwable t) {
                // The counter is stepped back only if no refresh or later load has changed it
                // since. For example, a failed page-2 request while `page` is still 2 sets it to
                // 1, so the next pull asks for page 2 again.
                if (PingTuanQueRenActivity.this.page == page) {
                    PingTuanQueRenActivity.this.page = page - 1;
                }
            }
        });

    }

    /**
     * Called by SpringView on pull-down.
     */
    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The reload runs after a one-second delay on a `Handler` created on the calling
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resetting to 1 keeps the next load-more request starting at page 2.
                    page = 1;
                    refreshList(groupCoding, page, pagesize);
                    getPingTuanDetail();
                    // The refresh indicator is stopped right after the requests are enqueued, not
                    // when their replies arrive.
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // Without a network the indicator is stopped at once and no request is made.
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * Called by SpringView on pull-up at the end of the list.
     */
    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Incremented before the request so `loadMoreList` receives the new page. On
                    // failure, `loadMoreList` may step it back.
                    page++;
                    loadMoreList(groupCoding, page, pagesize);
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            // Without a network the page counter is left unchanged and the load indicator is
            // stopped.
            springView.onFinishFreshAndLoad();
        }

    }
}
