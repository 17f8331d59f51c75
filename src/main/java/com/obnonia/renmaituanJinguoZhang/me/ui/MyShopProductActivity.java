/*
 * Shows the merchant's own products as a paged list loaded from the server, sorted by sales volume
 * or inventory and optionally filtered by category. doBusiness requests the category list, which
 * fills a popup, and the first page of products; the tab clicks, the popup choice, pull-to-refresh
 * and returning to the screen all rewrite the shared sort, sortStatus and commodityClassInfoId
 * fields and reload from page 1 through refreshList. Pull-up paging raises page and appends
 * through loadMoreList. Row buttons call back into onLine, offline or delete, which store the
 * chosen action and product code, and warnDialog sends the confirmed action to the matching Post
 * method, which reloads page 1 on success.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ProductSelectAdapter;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ShopProductListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.ClassifyBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ProductResultEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopProductListEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.ShopProductRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultFooter;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyShopProductActivity extends BaseMapActivity implements SpringView.OnFreshListener, View.OnClickListener,
        ShopProductListAdapter.IShopProductResult{


    private ToolLoadView helper;

    private ListView list;
    private ShopProductListAdapter shopProductListAdapter;
    /**
     * Rows currently shown and bound to the adapter; refreshList replaces its contents with one
     * page, loadMoreList appends the next page to it.
     */
    private List<ShopProductListEntity.ListBean> contents_all = new ArrayList<ShopProductListEntity.ListBean>();
    private List<FootEntity> mulist;
    private LayoutInflater inflater;
    private SpringView springView;
    private Context mContext;
    /**
     * One-based number of the last page requested; pull-up raises it before requesting, and
     * loadMoreList lowers it again if that request fails.
     */
    private int page = 1;
    private int pagesize = 10;
    private TextView pdAdd;
    private TextView xlVa;
    private LinearLayout xlLl, flLl;
    private ImageView xlImg, kcImg;
    private TextView kcVa;
    private TextView flVa;
    private LinearLayout kcLl;

    /**
     * Toggle state for the sales and inventory tabs: 1 means the next click sorts descending, 2
     * means the next click sorts ascending; clicking one tab resets the other to 1.
     */
    private int sortxl = 1, sortcc = 1;
    /**
     * Defaults to sales volume ascending; an empty commodityClassInfoId is sent as "no category
     * filter", which is also what the popup's first entry sets.
     */
    private String sort = "commodity_sales_volume", sortStatus = "asc", commodityClassInfoId="", commodityClassInfoName="";

    private View pop_select_view;
    private ListView select_list;
    private PopupWindow selectPop;
    private ProductSelectAdapter productSelectAdapter;
    private List<ClassifyBean> mClassifyList;

    private RegisterDialog dialog_warn;
    private TextView warn_chongLogin, warn_chongQuit, warnTitle, warnContent;

    /**
     * Pending row action shared between the adapter callbacks and the dialog: 1 puts the product
     * online, 2 takes it offline, 3 deletes it.
     */
    private  int sel_status;
    private String sel_commodityCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_product;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null when a key is absent, so opening the screen without these
        // extras replaces the empty-string defaults with null.
        commodityClassInfoId = parms.getString("classifyId");
        commodityClassInfoName = parms.getString("classify");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("我的商品", Gravity.CENTER, R.color.black_color, new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        initview();
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        // The two requests are enqueued back to back and their responses can arrive in either
        // order; each callback only touches its own list and adapter.
        getClassifyList();//获取商品分类
        refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);//获取商品列表
    }

    /**
     * 获取商品分类
     */
    private void getClassifyList() {
        Call<List<ClassifyBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getClassifyList(
                "Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new retrofit2.Callback<List<ClassifyBean>>() {
            @Override
            public void onResponse(Call<List<ClassifyBean>> call, Response<List<ClassifyBean>> response) {
                // The category response needs productSelectAdapter and select_list, so initview
                // must already have run when it arrives.
                if (response.body() != null) {
                    ClassifyBean classifyBean = new ClassifyBean();
                    // The unnamed "全部" entry is inserted at index 0 so that popup position 0 means
                    // every category; the item click handler depends on that offset.
                    classifyBean.setName("全部");
                    mClassifyList = response.body();
                    mClassifyList.add(0,classifyBean);
                    productSelectAdapter.bindData(mClassifyList);
                    select_list.setAdapter(productSelectAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<ClassifyBean>> call, Throwable t) {
            }
        });
    }

    public void initview() {
        // SpringView supplies the pull gestures; registering this activity routes pull-down to
        // onSpringRefresh and pull-up to onSpringLoadmore.
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);


        inflater = LayoutInflater.from(this);
        list = (ListView) findViewById(R.id.jifen_list);//商品列表
        // The second argument is the IShopProductResult listener, so the row buttons built by the
        // adapter call onLine, offline and delete on this activity.
        shopProductListAdapter = new ShopProductListAdapter(this, this);
        xlLl = (LinearLayout) findViewById(R.id.xl_ll);
        xlLl.setOnClickListener(this);
        xlVa = (TextView) findViewById(R.id.xl_va);
        xlImg = (ImageView) findViewById(R.id.xl_img);
        kcLl = (LinearLayout) findViewById(R.id.kc_ll);
        kcVa = (TextView) findViewById(R.id.kc_va);
        kcImg = (ImageView) findViewById(R.id.kc_img);
        kcLl.setOnClickListener(this);

        /**
         * 分类
         */
        flLl = (LinearLayout) findViewById(R.id.fl_ll);
        flVa = (TextView) findViewById(R.id.fl_va);
        flLl.setOnClickListener(this);

        /**
         *如果传过来的id为空，不是跳转的
         */
        if(ToolValidate.isNotEmpty(commodityClassInfoId)) {
            xlVa.setTextColor(getResources().getColor(R.color.black_color));
            xlImg.setImageResource(R.mipmap.pf_unselect_gray);
            kcVa.setTextColor(getResources().getColor(R.color.black_color));
            kcImg.setImageResource(R.mipmap.pf_unselect_gray);
            flVa.setTextColor(getResources().getColor(R.color.red_color));
            flVa.setText(commodityClassInfoName);
        }

        /**
         * 添加商品
         */
        pdAdd = (TextView) findViewById(R.id.pd_add);
        pdAdd.setOnClickListener(this);

        // The popup content is inflated once here and reused; showSelectPop wraps this same view
        // in the PopupWindow.
        pop_select_view = inflater.inflate(R.layout.pop_pd_item, null);
        select_list = (ListView) pop_select_view.findViewById(R.id.select_list);
        productSelectAdapter = new ProductSelectAdapter(this);
        select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPop.dismiss();
                page=1;
                // Position 0 is the inserted "全部" entry, so it clears the filter; any other
                // position sends that category's id as a string, for example id 15 becomes "15".
                if(position==0){
                    commodityClassInfoId="";
                    flVa.setText("全部");
                }else{
                    commodityClassInfoId=""+mClassifyList.get(position).getId();
                    flVa.setText(mClassifyList.get(position).getName());
                }

                // Clearing first keeps the old rows from mixing with the new category's rows;
                // refreshList also clears again once its response arrives.
                contents_all.clear();
                refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);//获取商品列表
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 点击销量
             */
            case R.id.xl_ll:
                // Resetting the inventory toggle means the next inventory click starts with
                // descending order.
                sortcc = 1;
                // Trace: the first click moves sortxl from 1 to 2 and loads descending with a down
                // arrow, the second click loads ascending with an up arrow, the third click is
                // descending again.
                if (sortxl == 1) {
                    sortxl = 2;
                    xlVa.setTextColor(getResources().getColor(R.color.red_color));
                    xlImg.setImageResource(R.mipmap.pf_select_red_down);
                    //绑定数据
                    sort = "commodity_sales_volume";
                    sortStatus = "desc";
                    page = 1;
                    contents_all.clear();
                    refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);//获取商品列表
                } else {
                    sortxl = 1;
                    //绑定数据
                    sort = "commodity_sales_volume";
                    sortStatus = "asc";
                    page = 1;
                    contents_all.clear();
                    refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);//获取商品列表

                    xlVa.setTextColor(getResources().getColor(R.color.red_color));
                    xlImg.setImageResource(R.mipmap.pf_select_red_up);
                }
                kcVa.setTextColor(getResources().getColor(R.color.black_color));
                kcImg.setImageResource(R.mipmap.pf_unselect_gray);
                // Only the category label is dimmed; commodityClassInfoId is kept, so the chosen
                // category filter still applies to the new sort.
                flVa.setTextColor(getResources().getColor(R.color.black_color));
                break;
            /**
             * 点击库存
             */
            case R.id.kc_ll:
                // Resetting the sales toggle means the next sales click starts with descending
                // order.
                sortxl = 1;
                if (sortcc == 1) {
                    sortcc = 2;
                    //绑定数据
                    sort = "commodity_inventory";
                    sortStatus = "desc";
                    page = 1;
                    contents_all.clear();
                    refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);//获取商品列表
                    kcVa.setTextColor(getResources().getColor(R.color.red_color));
                    kcImg.setImageResource(R.mipmap.pf_select_red_down);

                } else {
                    sortcc = 1;
                    //绑定数据
                    sort = "commodity_inventory";
                    sortStatus = "asc";
                    page = 1;
                    contents_all.clear();
                    refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);//获取商品列表
                    kcVa.setTextColor(getResources().getColor(R.color.red_color));
                    kcImg.setImageResource(R.mipmap.pf_select_red_up);
                }
                xlVa.setTextColor(getResources().getColor(R.color.black_color));
                xlImg.setImageResource(R.mipmap.pf_unselect_gray);
                flVa.setTextColor(getResources().getColor(R.color.black_color));
                break;

            /**
             * 点击分类
             */
            case R.id.fl_ll:
                // Opening the category popup only recolours the tabs; nothing is reloaded until an
                // entry in the popup is picked.
                xlVa.setTextColor(getResources().getColor(R.color.black_color));
                xlImg.setImageResource(R.mipmap.pf_unselect_gray);
                kcVa.setTextColor(getResources().getColor(R.color.black_color));
                kcImg.setImageResource(R.mipmap.pf_unselect_gray);
                flVa.setTextColor(getResources().getColor(R.color.red_color));
                showSelectPop(pop_select_view);
                break;

            /**
             * 添加商品
             */
            case R.id.pd_add:
                // Returning from the add screen passes through onRestart, which reloads the list
                // so a new product can appear.
                getOperation().forward(AddCommodityZero.class);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The reload keeps the current sort and category and starts again at page 1.
        page = 1;
        contents_all.clear();
        refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);
        springView.onFinishFreshAndLoad();
    }

    private void showSelectPop(View v) {
        // The popup is built on first use only; -1 is MATCH_PARENT for both width and height, so
        // it covers the window.
        if (selectPop == null) {
            selectPop = new PopupWindow(pop_select_view, -1, -1);
            // A background drawable together with focusable and outside-touchable lets touches
            // outside the popup dismiss it.
            selectPop.setBackgroundDrawable(getResources().getDrawable(
                    R.color.transparent));
            selectPop.setFocusable(true);
            selectPop.setOutsideTouchable(true);

            // A touch that reaches the popup's root view rather than the list dismisses it;
            // returning false leaves the event unconsumed.
            pop_select_view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectPop.dismiss();

                    return false;
                }
            });
        }

        // Each category tap toggles the popup: it shows at the window origin, using flLl only to
        // get the window to attach to, or dismisses it if already visible.
        if (!selectPop.isShowing()) {
            selectPop.update();
            selectPop.showAtLocation(flLl, Gravity.NO_GRAVITY, 0, 0);
        } else {
            selectPop.dismiss();
        }
    }

    /**
     * 获取商品列表
     */
    private void refreshList(int page, int pagesize, String sort, String sortStatus, String commodityClassInfoId) {
        // Uses its arguments rather than the fields, so callers pass the current page, sort and
        // filter explicitly; every caller here passes page 1.
        ShopProductRequestEntity body = new ShopProductRequestEntity();
        body.setPage(page);
        body.setPageSize(pagesize);
        body.setSort(sort);
        body.setSortStatus(sortStatus);
        body.setCommodityClassInfoId(commodityClassInfoId);
        Call<ShopProductListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopProductList(
                "Bearer " + ConstantUtil.TOKEN, body);
        call.enqueue(new retrofit2.Callback<ShopProductListEntity>() {
            @Override
            public void onResponse(Call<ShopProductListEntity> call, Response<ShopProductListEntity> response) {
                if (response.body() != null) {
                    ShopProductListEntity shopProductListEntity = response.body();
                    if (shopProductListEntity != null) {
                        List<ShopProductListEntity.ListBean > listBeans = shopProductListEntity.getList();
                        // On success the list becomes exactly this one page and the adapter is set
                        // again, which returns the list to its top; on failure the callback does
                        // nothing and the old rows stay.
                        contents_all.clear();
                        contents_all.addAll(listBeans);
                        shopProductListAdapter.bindData(contents_all);
                        list.setAdapter(shopProductListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopProductListEntity> call, Throwable t) {
            }
        });
    }


    /**
     * 获取分页后的商品列表
     */
    private void loadMoreList(final int page, int pagesize, String sort, String sortStatus, String commodityClassInfoId) {
        ShopProductRequestEntity body = new ShopProductRequestEntity();
        body.setPage(page);
        body.setPageSize(pagesize);
        body.setSort(sort);
        body.setSortStatus(sortStatus);
        body.setCommodityClassInfoId(commodityClassInfoId);
        Call<ShopProductListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopProductList(
                "Bearer " + ConstantUtil.TOKEN, body);
        call.enqueue(new retrofit2.Callback<ShopProductListEntity>() {
            @Override
            public void onResponse(Call<ShopProductListEntity> call, Response<ShopProductListEntity> response) {
                if (response.body() != null) {
                    ShopProductListEntity shopProductListEntity = response.body();
                    if (shopProductListEntity != null) {
                        List<ShopProductListEntity.ListBean > listBeans = shopProductListEntity.getList();
                        // Appends instead of replacing, and notifyDataSetChanged keeps the scroll
                        // position, unlike the setAdapter call in refreshList.
                        contents_all.addAll(listBeans);
                        shopProductListAdapter.bindData(contents_all);
                        shopProductListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopProductListEntity> call, Throwable t) {
                // Rolls back only if no other action has moved the page meanwhile: page 3 fails
                // while the field is still 3, so the field becomes 2 and the next pull-up asks for
                // 3 again; if a refresh has reset the field to 1, it is left as it is.
                if (MyShopProductActivity.this.page == page) {
                    MyShopProductActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        // Without a network the gesture is ended at once and nothing is requested.
        if (ToolNetwork.checkNetwork()) {
            // After a 2000 ms delay, page 1 is reloaded; the spinner is closed as soon as the
            // request is enqueued, before the response arrives.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    page = 1;
                    contents_all.clear();
                    refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);
                    springView.onFinishFreshAndLoad();
                }

            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The page is raised before the request so the field names the page in flight;
                    // loadMoreList lowers it if that request fails.
                    page += 1;
                    loadMoreList(page, pagesize, sort, sortStatus, commodityClassInfoId);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);

        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * 上线商品
     */
    @Override
    public void onLine(String commodityCode) {
        // Nothing is sent yet: the action code and product code are stored for warnDialog, whose
        // confirm button calls onLinePost.
        sel_status = 1;
        sel_commodityCode = commodityCode;
        warnDialog();
    }

    /**
     * 上线商品
     */
    public void onLinePost(String commodityCode) {
        // Any non-null response body counts as success here: a toast is shown and the list reloads
        // from page 1 with the current sort and filter; failures are silent.
        Call<ProductResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).productOnLine(
                "Bearer " + ConstantUtil.TOKEN, commodityCode);
        call.enqueue(new retrofit2.Callback<ProductResultEntity>() {
            @Override
            public void onResponse(Call<ProductResultEntity> call, Response<ProductResultEntity> response) {
                if (response.body() != null) {
                    ProductResultEntity productResultEntity = response.body();
                    if (productResultEntity != null) {
                        ToolToast.showShort(MyShopProductActivity.this, "上线成功~");
                        page = 1;
                        contents_all.clear();
                        refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductResultEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 下线商品
     */
    @Override
    public void offline(String commodityCode) {
        // Stores action code 2 and the product code, then asks for confirmation; the confirm
        // button calls offlinePost.
        sel_status = 2;
        sel_commodityCode = commodityCode;
        warnDialog();
    }

    /**
     * 下线商品
     */
    public void offlinePost(String commodityCode) {
        // Same flow as onLinePost with the offline endpoint: a non-null body shows a toast and
        // reloads page 1.
        Call<ProductResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).productOFFLine(
                "Bearer " + ConstantUtil.TOKEN, commodityCode);
        call.enqueue(new retrofit2.Callback<ProductResultEntity>() {
            @Override
            public void onResponse(Call<ProductResultEntity> call, Response<ProductResultEntity> response) {
                if (response.body() != null) {
                    ProductResultEntity productResultEntity = response.body();
                    if (productResultEntity != null) {
                        ToolToast.showShort(MyShopProductActivity.this, "下线成功~");
                        page = 1;
                        contents_all.clear();
                        refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductResultEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 删除商品
     */
    @Override
    public void delete(String commodityCode) {
        // Stores action code 3 and the product code, then asks for confirmation; the confirm
        // button calls deletePost.
        sel_status = 3;
        sel_commodityCode = commodityCode;
        warnDialog();
    }

    /**
     * 删除商品
     */
    public void deletePost(String commodityCode) {
        // Same flow as onLinePost with the delete endpoint: a non-null body shows a toast and
        // reloads page 1.
        Call<ProductResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).productDelete(
                "Bearer " + ConstantUtil.TOKEN, commodityCode);
        call.enqueue(new retrofit2.Callback<ProductResultEntity>() {
            @Override
            public void onResponse(Call<ProductResultEntity> call, Response<ProductResultEntity> response) {
                if (response.body() != null) {
                    ProductResultEntity productResultEntity = response.body();
                    if (productResultEntity != null) {
                        ToolToast.showShort(MyShopProductActivity.this, "删除成功~");
                        page = 1;
                        contents_all.clear();
                        refreshList(page, pagesize, sort, sortStatus, commodityClassInfoId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductResultEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the confirmation dialog on first use and reuses it afterwards, rewriting its texts
     * for the current sel_status each time it is shown again.
     */
    public void warnDialog() {
        if(dialog_warn == null) {
            dialog_warn = new RegisterDialog(this);
            dialog_warn.setCanceledOnTouchOutside(true); // 外部点击取消
            dialog_warn.setCancelable(false);
            // The dialog is shown before the layout is set on its window, and the views are looked
            // up from the window after that layout is installed.
            dialog_warn.show();

            Window window = dialog_warn.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            // 设置窗口弹出动画

            window.setContentView(R.layout.dialog_warn);
            window.setGravity(Gravity.CENTER);
            // 设置显示位置
            window.setBackgroundDrawable(new BitmapDrawable());

            // 设置弹窗内部的控件;
            warn_chongLogin = (TextView)window.findViewById(R.id.chong_login);
            warn_chongQuit = (TextView)window.findViewById(R.id.chong_quit);
            warnTitle = (TextView)window.findViewById(R.id.warn_title);
            warnContent = (TextView)window.findViewById(R.id.warn_content);


            // Codes 1 and 2 show an explanatory line under the title; code 3 hides that line.
            if(sel_status == 1){
                warn_chongLogin.setText("上架");
                warn_chongQuit.setText("取消");
                warnTitle.setText("是否确认上架该商品?");
                warnContent.setVisibility(View.VISIBLE);
                warnContent.setText("上架后的商品将不能被编辑");
            }else if(sel_status == 2){
                warn_chongLogin.setText("下架");
                warn_chongQuit.setText("取消");
                warnTitle.setText("是否将该商品下架?");
                warnContent.setVisibility(View.VISIBLE);
                warnContent.setText("下架后的商品可以再次上架");
            }else if(sel_status == 3){
                warn_chongLogin.setText("删除");
                warn_chongQuit.setText("取消");
                warnTitle.setText("是否确认删除该商品?");
                warnContent.setVisibility(View.GONE);
            }

            // These listeners are registered only once but read sel_status and sel_commodityCode
            // when clicked, so the reused dialog always runs the most recently chosen action on
            // the most recently chosen product.
            warn_chongLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_warn.dismiss();
                    if(sel_status == 1){
                        onLinePost(sel_commodityCode);
                    }else if(sel_status == 2){
                        offlinePost(sel_commodityCode);
                    }else if(sel_status == 3){
                        deletePost(sel_commodityCode);
                    }
                }
            });
            warn_chongQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_warn.dismiss();
                }
            });
        }else{
            // Reuse path: only the texts are updated for the new action, and show is skipped if
            // the dialog is already visible.
            if(sel_status == 1){
                warn_chongLogin.setText("上架");
                warn_chongQuit.setText("取消");
                warnTitle.setText("是否确认上架该商品?");
                warnContent.setVisibility(View.VISIBLE);
                warnContent.setText("上架后的商品将不能被编辑");
            }else if(sel_status == 2){
                warn_chongLogin.setText("下架");
                warn_chongQuit.setText("取消");
                warnTitle.setText("是否将该商品下架?");
                warnContent.setVisibility(View.VISIBLE);
                warnContent.setText("下架后的商品可以再次上架");
            }else if(sel_status == 3){
                warn_chongLogin.setText("删除");
                warn_chongQuit.setText("取消");
                warnTitle.setText("是否确认删除该商品?");
                warnContent.setVisibility(View.GONE);
            }
            if(!dialog_warn.isShowing()){
                dialog_warn.show();
            }
        }

    }
}
