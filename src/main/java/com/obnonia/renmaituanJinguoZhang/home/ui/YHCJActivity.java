/*
 * Shows a paged list of lucky-draw entries with pull-to-refresh and load-more, plus a dialog
 * holding description text fetched from the server. The base class calls initView, which wires the
 * SpringView and adapter, and then doBusiness, which requests page one and the description. Both
 * list requests append into contents_all, the one list bound to the adapter, while page and
 * totalPage track where paging stands. A refresh resets page and clears contents_all before asking
 * again. Load-more moves page forward only while totalPage is larger, and steps it back if that
 * request fails.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.home.adapter.YHCJListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.YHCJShuoMingEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.YhcjListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：用户抽奖
 **/
public class YHCJActivity extends BaseMapActivity implements SpringView.OnFreshListener{
    private ListView list;
    private LinearLayout  img_no;
    private YHCJListAdapter cZDPListAdapter;
    private SpringView springView;
    private ToolLoadView helper;
    private Context mContext;
    /**
     * Current page, 1-based. It holds the last page requested rather than the last one received,
     * which is why a failed load-more has to step it back.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Page count reported by the most recent list response. It is 0 until one arrives, and since 0
     * > 1 is false, load-more shows the no-more toast until then.
     */
    private int totalPage;
    private RegisterDialog dialog_shuomng;
    /**
     * Description fetched by shuoming(). It stays null until a response with a body arrives, and
     * until then the dialog keeps its layout's own text.
     */
    private YHCJShuoMingEntity yHCJShuoMingEntity;
    private TextView smContent;
    private ImageView smClose;
    /**
     * Every row fetched so far across pages. The adapter is bound to this same list, so clearing
     * or appending here changes what it shows once it is notified.
     */
    private List<YhcjListEntity.ListBean> contents_all = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_home_yhcj;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar("用户抽奖");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        initview();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        // The list and description requests are queued independently, and neither waits for the
        // other.
        refreshList(page,pagesize);
        shuoming();
    }

    public  void initview(){
        img_no = (LinearLayout) findViewById(R.id.img_no);
        springView = (SpringView) findViewById(R.id.home_sv);
        // Registering this activity routes pull-down and pull-up gestures to onSpringRefresh and
        // onSpringLoadmore.
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        list = (ListView) findViewById(R.id.jifen_list);
        // The adapter is only attached to the ListView once a non-empty page arrives in
        // refreshList.
        cZDPListAdapter = new YHCJListAdapter(this);

    }

    private void shuoming(){
        // Asks for the description text by the type key LUCK_DRAW_GROUP. A failure is ignored and
        // leaves yHCJShuoMingEntity as it was.
        Call<YHCJShuoMingEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getYhcjShuoMingByType("LUCK_DRAW_GROUP");
        call.enqueue(new Callback<YHCJShuoMingEntity>() {
            @Override
            public void onResponse(Call<YHCJShuoMingEntity> call, Response<YHCJShuoMingEntity> response) {
                if (response.body()!=null){
                    yHCJShuoMingEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<YHCJShuoMingEntity> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches one page and appends it to contents_all without clearing it, so a refresh must clear
     * the list first. The parameters shadow the fields of the same names.
     */
    private void refreshList(int page,int pagesize){
        Call<YhcjListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getYhcjList(page,pagesize);
        call.enqueue(new Callback<YhcjListEntity>() {
            @Override
            public void onResponse(Call<YhcjListEntity> call, Response<YhcjListEntity> response) {
                if (response.body() != null) {
                    YhcjListEntity yhcjListEntity = response.body();
                    if (yhcjListEntity != null) {
                        totalPage = yhcjListEntity.getTotalPage();
                        List<YhcjListEntity.ListBean> contents = yhcjListEntity.getList();
                        // An empty page hides the list and shows the img_no placeholder. A
                        // non-empty one rebinds the whole accumulated list and reattaches the
                        // adapter.
                        if (contents.size() > 0) {
                            img_no.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                            contents_all.addAll(contents);
                            cZDPListAdapter.bindData(contents_all);
                            list.setAdapter(cZDPListAdapter);
                            cZDPListAdapter.notifyDataSetChanged();
                        }else{
                            img_no.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<YhcjListEntity> call, Throwable t) {
                ToolToast.showFailShort(YHCJActivity.this, "服务器充电中...");
            }
        });

    }

    /**
     * Works like refreshList but assumes the adapter is already attached and does not toggle the
     * placeholder. page is final so the failure callback can compare it with the field.
     */
    private void loadMoreList(final int page,int pagesize){
        Call<YhcjListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getYhcjList(page,pagesize);
        call.enqueue(new Callback<YhcjListEntity>() {
            @Override
            public void onResponse(Call<YhcjListEntity> call, Response<YhcjListEntity> response) {
                if (response.body() != null) {
                    YhcjListEntity yhcjListEntity = response.body();
                    if (yhcjListEntity != null) {
                        totalPage = yhcjListEntity.getTotalPage();
                        List<YhcjListEntity.ListBean> contents = yhcjListEntity.getList();
                        contents_all.addAll(contents);
                        cZDPListAdapter.bindData(contents_all);
                        cZDPListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<YhcjListEntity> call, Throwable t) {
                // Rolls back only if page has not changed since this request. For example, if page
                // 3 fails while page is still 3, page returns to 2 and the next load-more asks for
                // 3 again. A refresh that has reset page to 1 is left alone.
                if (YHCJActivity.this.page == page) {
                    YHCJActivity.this.page = page - 1;
                }
            }
        });
    }


    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The work runs on the main thread after a 1000 ms delay. Without network the spring
            // is simply closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    // Clearing and notifying before the request empties the screen, and page 1 is
                    // then appended into the empty list when it arrives.
                    contents_all.clear();
                    cZDPListAdapter.notifyDataSetChanged();
                    // The request is only queued here, so the spring animation below closes before
                    // its response arrives.
                    refreshList(page,pagesize);
                    // 刷新完成
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    // 更新数据
                    if (totalPage > page) {
                        // 还有数据就继续加载数据
                        page += 1;
                        // Example: with totalPage 3 and page 2, page becomes 3 and page 3 is
                        // requested. With page already at 3, the no-more toast shows instead.
                        loadMoreList(page,pagesize);
                    } else {
                        ToolToast.showShort(YHCJActivity.this, "没有更多数据了~");
                    }

                    // 更新完后调用该方法结束刷新
                    springView.onFinishFreshAndLoad();
                }
            }, 1000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * Builds the dialog on first use and reuses it afterwards, so the views in its window are
     * looked up only once.
     */
    public void showShuoMingDialog() {
        if (dialog_shuomng == null) {
            dialog_shuomng = new RegisterDialog(this);
            dialog_shuomng.setCanceledOnTouchOutside(true);
            dialog_shuomng.setCancelable(false);
            // show() runs before setContentView and the other window settings, so the window is
            // configured on a dialog that is already showing.
            dialog_shuomng.show();
            Window window = dialog_shuomng.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_shuoming);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clearing these flags lets the dialog window take focus and work with the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            smContent = (TextView) window.findViewById(R.id.sm_content);
            smClose = (ImageView) window.findViewById(R.id.sm_close);

            smClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing keeps the dialog object, so the else branch below can show it
                    // again.
                    dialog_shuomng.dismiss();
                }
            });
        } else {
            dialog_shuomng.show();
        }


        // The description text is rendered as HTML. Once fetched, it is set on every call, so a
        // reopened dialog shows the latest fetched text.
        if (yHCJShuoMingEntity != null) {
            smContent.setText(Html.fromHtml(yHCJShuoMingEntity.getContent()));
        }

    }




}
