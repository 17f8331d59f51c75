/*
 * Side filter panel for a product search: the host activity supplies service options, brand
 * options and attribute groups through initData, and init builds one adapter each for services and
 * brands plus a list adapter whose rows each create their own attribute adapter. Selection
 * callbacks from those adapters keep selectService, selectBrank and selectCate current, and
 * selection labels show the chosen values. Submit turns those lists, the price bounds and the
 * chosen category into a SearchGoodsEntity, and hands it as JSON to
 * LePinSearchProductActivity.findQuery. init must run after the views are bound, since refresh,
 * reset and notifBrank only touch the adapters once it has created them.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.fr;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.MvpFragment;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.NotifBrankEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.LepinSearchRightAdapter;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.BaseChildrenDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.BrankDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityQueryInitEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeDto;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeThreeInfosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ScreenDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SearchGoodsEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.widget.listview.FullyLinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RightMainFragment extends MvpFragment {

    @BindView(R.id.right_min_price)
    EditText rightMinPrice;
    @BindView(R.id.right_max_price)
    EditText rightMaxPrice;
    private BaseRvAdapter right_baseRvAdapter;
    @BindView(R.id.right_rv)
    RecyclerView rightRv;
    @BindView(R.id.right_service)
    GridView rightService;
    @BindView(R.id.brand_layout)
    View brandLayout;
    @BindView(R.id.right_bran)
    GridView rightBran;
    @BindView(R.id.select_brand_attr)
    TextView select_brand_attr;
    @BindView(R.id.attr_value)
    TextView attrValue;

    @BindView(R.id.cate_layout)
    View cateLayout;
    /**
     * Read only by init, so it must be set before init runs to hide the category row.
     */
    public boolean isShowCate = true;
    private List<BaseChildrenDtoEntity> storeServerInfos = new ArrayList<>();
    private BrankDtoEntity brankDto = new BrankDtoEntity();
    private ScreenDtoEntity screen = new ScreenDtoEntity();
    private CommodityTypeThreeInfosEntity beCate;
    private LepinSearchRightAdapter serviceAdapter;
    private LepinSearchRightAdapter brandAdapter;
    /**
     * Current brand, service and attribute selections, copied in by the adapter callbacks and read
     * by commitSearch.
     */
    List<BaseChildrenDtoEntity> selectBrank = new ArrayList<>();
    List<BaseChildrenDtoEntity> selectService = new ArrayList<>();
    List<CommodityTypeDto> selectCate = new ArrayList<>();
    /**
     * One attribute adapter is added each time a list row is bound, so that reset() can clear
     * every attribute grid.
     */
    private List<LepinSearchRightAdapter> adapters = new ArrayList<>();

    /**
     * Parameter name to selected codes, rebuilt on each submit and passed to the search entity.
     */
    private Map<String, String[]> paramsValue = new HashMap<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_right_main;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public MvpView getMvpView() {
        return null;
    }

    @Override
    public MvpPresenter setPresenter() {
        return null;
    }

    @Override
    public void injectActiviy(MvpComponent component) {

    }

    @Override
    public void init() {
        // Steps run in order: the list adapter must exist before it is attached and filled, and
        // serviceAndBrand must create the service and brand adapters before refresh rebinds them.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rightRv.setLayoutManager(linearLayoutManager);
        initRightRvItemData();
        if (isShowCate) {
            cateLayout.setVisibility(View.VISIBLE);
        } else {
            cateLayout.setVisibility(View.GONE);
        }
        rightRv.setAdapter(right_baseRvAdapter);
        right_baseRvAdapter.bindData(screen.getScreens());
        right_baseRvAdapter.notifyDataSetChanged();
        serviceAndBrand();
        refresh();
    }

    private void serviceAndBrand() {
        // The service adapter gets no label, and its limit is the current number of services; its
        // callback only replaces selectService with the adapter's list.
        serviceAdapter = new LepinSearchRightAdapter(getActivity(), null, storeServerInfos.size(), new SelectInterface() {
            @Override
            public void selectContent(TextView tv, String con, String code, List<BaseChildrenDtoEntity> selectList) {
                selectService.clear();
                selectService.addAll(selectList);
            }
        }, storeServerInfos);
        rightService.setAdapter(serviceAdapter);
        serviceAdapter.isExpandable();
        // The brand adapter writes into select_brand_attr, and its limit is the brand object's
        // selectNum.
        brandAdapter = new LepinSearchRightAdapter(getActivity(), select_brand_attr, brankDto.getSelectNum(), new SelectInterface() {
            @Override
            public void selectContent(TextView tv, String con, String code, List<BaseChildrenDtoEntity> selectList) {
                // With no label, the callback hands the current brand selection to the activity's
                // addBrand and leaves the label alone. Otherwise an empty text shows "all" (or
                // blank when isAllBrank is false) in gray, and a non-empty text shows in the app
                // color.
                if (tv == null) {
                    ((LePinSearchProductActivity) getActivity()).addBrand(selectBrank);
                } else {
                    if (StringUtils.isEmptyString(con)) {
                        if (brankDto.isAllBrank()) {
                            tv.setText(R.string.all);
                        } else {
                            tv.setText("");
                        }
                        tv.setTextColor(mActivity.getResources().getColor(R.color.base_home_lottery_gray));
                    } else {
                        tv.setTextColor(mActivity.getResources().getColor(R.color.app_color));
                        tv.setText(con);
                    }
                    selectBrank.clear();
                    selectBrank.addAll(selectList);
                }
            }
        }, brankDto.getBrankList());
        rightBran.setAdapter(brandAdapter);
        brandAdapter.setMore(brankDto.isAllBrank());
        // The adapter is stored on the label so the click listener can look it up; the arrow
        // points up when isExpandable returns true and down otherwise.
        select_brand_attr.setTag(R.id.id_object, brandAdapter);
        select_brand_attr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LepinSearchRightAdapter adapter = (LepinSearchRightAdapter) view.getTag(R.id.id_object);
                boolean expandable = adapter.isExpandable();
                if (expandable) {
                    ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cate_up,0);
                } else {
                    ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cate_down,0);
                }
            }
        });
        // The arrow shows only when isAllBrank is true; otherwise the label starts blank with no
        // drawable.
        if (brankDto.isAllBrank()) {
            select_brand_attr.setText(R.string.all);
            select_brand_attr.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cate_down,0);
        } else {
            select_brand_attr.setText("");
            select_brand_attr.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

        }
        serviceAdapter.isExpandable();
    }

    /**
     * A code of "-1" clears the category label and re-runs the search from the activity's
     * commodityCaher JSON, parsed into a CommodityQueryInitEntity. Any other code shows the
     * category value and asks the activity's presenter for screen infos by the category path. The
     * entity is kept in beCate, so its path goes into the next submit.
     */
    public void notifCategory(CommodityTypeThreeInfosEntity selectCate) {
        beCate = selectCate;
        if ("-1".equals(selectCate.getCode())) {
            attrValue.setText("");
            CommodityQueryInitEntity commodityQueryInitEntity = ToolFastJson.stringToObject(((LePinSearchProductActivity) getActivity()).commodityCaher, CommodityQueryInitEntity.class);
            ((LePinSearchProductActivity) getActivity()).selectCateSearch(commodityQueryInitEntity);
        } else {
            attrValue.setText(selectCate.getValue());
            ((LePinSearchProductActivity) getActivity()).lepinPrestener.findScreenInfosByCtegory(selectCate.getPath());
        }
    }

    /**
     * Applies a brand selection made elsewhere: both selection lists are replaced, and all flags
     * in the adapter's data are cleared. The flag is then set on each brand whose code matches a
     * selected code.
     */
    public void notifBrank(NotifBrankEvent sList) {
        selectBrank.clear();
        brandAdapter.selectList.clear();
        brandAdapter.selectList.addAll(sList.getSelectList());
        selectBrank.addAll(sList.getSelectList());
        for (BaseChildrenDtoEntity entity : brandAdapter.datas) {
            entity.setSelect(false);
        }
        for (BaseChildrenDtoEntity child : sList.getSelectList()) {
            for (BaseChildrenDtoEntity bran : brankDto.getBrankList()) {
                if (child.getCode().equals(bran.getCode())) {
                    bran.setSelect(true);
                }
            }
        }
        brandAdapter.notifyDataSetChanged();
        // Each value is prefixed with a comma, so brands X and Y give ",X,Y" before
        // StringUtils.subFirst formats it; no selection leaves the string empty and falls back to
        // the "all" or blank gray label.
        String content = "";
        for (BaseChildrenDtoEntity p : sList.getSelectList()) {
            content += "," + p.getValue();
        }
        if (StringUtils.isEmptyString(content)) {
            if (brankDto.isAllBrank()) {
                select_brand_attr.setText(R.string.all);
            } else {
                select_brand_attr.setText("");
            }
            select_brand_attr.setTextColor(mActivity.getResources().getColor(R.color.base_home_lottery_gray));
        } else {
            select_brand_attr.setTextColor(mActivity.getResources().getColor(R.color.app_color));
            select_brand_attr.setText(StringUtils.subFirst(content));
        }
    }


    @OnClick({R.id.all_cate, R.id.drawer_content, R.id.right_reset, R.id.right_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_cate:
                ((LePinSearchProductActivity) getActivity()).addAllCate();
                break;
            case R.id.right_reset:
                reset();
                break;
            case R.id.right_submit:
                commitSearch();
                break;
        }
    }

    /**
     * Price fields, category label and beCate are always cleared; adapters and selection lists are
     * cleared only after serviceAndBrand has created both adapters.
     */
    public void reset() {
        rightMinPrice.setText("");
        rightMaxPrice.setText("");
        attrValue.setText("");
        beCate = null;
        if (brandAdapter != null && selectBrank != null && serviceAdapter != null) {
            brandAdapter.reset();
            selectBrank.clear();
            serviceAdapter.reset();
            selectService.clear();
            for (LepinSearchRightAdapter adapter : adapters) {
                adapter.reset();
            }
            selectCate.clear();
        }
    }

    private void commitSearch() {
        SearchGoodsEntity searchGoodsEntity = new SearchGoodsEntity();
        // Each code is placed at its element's index in the selection list, so the arrays keep
        // selection order.
        String service[] = new String[selectService.size()];
        String brank[] = new String[selectBrank.size()];
        for (BaseChildrenDtoEntity s : selectService) {
            service[selectService.indexOf(s)] = s.getCode();
        }
        for (BaseChildrenDtoEntity b : selectBrank) {
            brank[selectBrank.indexOf(b)] = b.getCode();
        }
        // Drop attribute filters left over from an earlier search
        paramsValue.clear();
        paramsValue.put("service", service);
        paramsValue.put("brank", brank);
        // Each selected attribute group adds an entry keyed by its parameter code, e.g. code
        // "color" with values red and blue gives "color" -> [red, blue].
        for (CommodityTypeDto dto : selectCate) {
            String cate[] = new String[dto.getParamentValues().size()];
            for (BaseChildrenDtoEntity c : dto.getParamentValues()) {
                cate[dto.getParamentValues().indexOf(c)] = c.getCode();
            }
            paramsValue.put(dto.getParament().getCode(), cate);
        }
        if (beCate != null) {
            searchGoodsEntity.setCommodityCategory(beCate.getPath());
        }
        // Price bounds are sent as the raw field text, possibly empty. The request always asks for
        // page "1" with 20 items.
        searchGoodsEntity.setHighPrice(rightMaxPrice.getText().toString());
        searchGoodsEntity.setLowPrice(rightMinPrice.getText().toString());
        searchGoodsEntity.setPage("1");
        searchGoodsEntity.setPageSize("20");
        searchGoodsEntity.setParaments(paramsValue);
        searchGoodsEntity.setQueryContent(((LePinSearchProductActivity) getActivity()).getSearchContent());
        // A back key press is sent to the activity before the query, with no KeyEvent object.
        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        ((LePinSearchProductActivity) getActivity()).findQuery(ToolFastJson.objectToString(searchGoodsEntity));
    }

    /**
     * Rebinds all three sections from the current screen, service and brand data. It clears the
     * brand and attribute selections, but not selectService. A null screen or brand object, as
     * left by clear(), hides that section instead.
     */
    public void refresh() {
        selectBrank.clear();
        selectCate.clear();
        if (screen != null && right_baseRvAdapter != null) {
            right_baseRvAdapter.bindData(screen.getScreens());
            right_baseRvAdapter.notifyDataSetChanged();
            rightRv.setVisibility(View.VISIBLE);
        } else {
            rightRv.setVisibility(View.GONE);
        }

        if (serviceAdapter != null) {
            serviceAdapter.bindData(storeServerInfos);
            // The service adapter's limit follows the new list size, the brand adapter's the
            // brand object's selectNum.
            serviceAdapter.setMax(storeServerInfos.size());
            serviceAdapter.notifyDataSetChanged();
        }

        if (brankDto != null && brandAdapter != null) {
            brandAdapter.selectList.clear();
            brandAdapter.bindData(brankDto.getBrankList());
            brandAdapter.setMax(brankDto.getSelectNum());
            brandAdapter.notifyDataSetChanged();
            brandLayout.setVisibility(View.VISIBLE);
            if (brankDto.isAllBrank()) {
                select_brand_attr.setText(R.string.all);
            } else {
                select_brand_attr.setText("");
            }
            select_brand_attr.setTextColor(mActivity.getResources().getColor(R.color.base_home_lottery_gray));
        } else {
            brandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The new lists replace the fields before refresh, so init also picks them up if it runs
     * later. Any exception from refresh is discarded.
     */
    public void initData(List<BaseChildrenDtoEntity> storeServerInfos, BrankDtoEntity brankDto, ScreenDtoEntity screen) {
        this.storeServerInfos = storeServerInfos;
        this.brankDto = brankDto;
        this.screen = screen;
        try {
            refresh();
        } catch (Exception e) {


        }
    }

    /**
     * Empties the service list object that initData stored, so a later refresh hides the list and
     * brand sections because their data is now null.
     */
    public void clear() {
        try {
            this.storeServerInfos.clear();
            this.brankDto = null;
            this.screen = null;
        } catch (Exception e) {


        }
    }

    private void initRightRvItemData() {
        // Each bound row shows the parameter name and an "all" label, and gets a new adapter over
        // its values, limited to screen.getSelectNum().
        right_baseRvAdapter = new BaseRvAdapter<CommodityTypeDto>(getActivity(), R.layout.activity_right_item) {

            @Override
            public void convert(final BaseRvViewHolder holder, CommodityTypeDto ePinEntity, int position) {
                holder.setTvText(R.id.right_name, ePinEntity.getParament().getValue());
                final TextView selectAttr = (TextView) holder.getView(R.id.select_attr);
                // The row's entity sits on the label under R.id.position, so the callback can tell
                // which parameter the selection belongs to. The adapter and grid are stored there
                // too for the click handler.
                selectAttr.setTag(R.id.position, ePinEntity);
                selectAttr.setText(R.string.all);
                selectAttr.setTextColor(RightMainFragment.this.mActivity.getResources().getColor(R.color.base_home_lottery_gray));
                LepinSearchRightAdapter lepinSearchRightAdapter = new LepinSearchRightAdapter(RightMainFragment.this.getActivity(), selectAttr,screen.getSelectNum(), new SelectInterface() {
                    @Override
                    public void selectContent(TextView tv, String con, String code, List<BaseChildrenDtoEntity> selectList) {
                        CommodityTypeDto ePinEntity = (CommodityTypeDto) tv.getTag(R.id.position);
                        if (StringUtils.isEmptyString(con)) {
                            tv.setText(R.string.all);
                            tv.setTextColor(RightMainFragment.this.mActivity.getResources().getColor(R.color.base_home_lottery_gray));
                        } else {
                            tv.setTextColor(RightMainFragment.this.mActivity.getResources().getColor(R.color.app_color));
                            tv.setText(con);
                        }
                        // A fresh CommodityTypeDto carrying only the parameter is passed, so
                        // addSelectCate decides whether to merge it into an existing group or
                        // append it.
                        addSelectCate(new CommodityTypeDto(ePinEntity.getParament()), selectList);
                    }
                }, ePinEntity.getParamentValues());
                adapters.add(lepinSearchRightAdapter);
                GridView right_gv = holder.getMyGridView(R.id.right_gv);
                selectAttr.setTag(R.id.id_object,lepinSearchRightAdapter);
                selectAttr.setTag(R.id.view,right_gv);
                selectAttr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LepinSearchRightAdapter adapter = (LepinSearchRightAdapter) view.getTag(R.id.id_object);
                        boolean expandable = adapter.isExpandable();
                        if (expandable) {
                            ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cate_up,0);
                        } else {
                            ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cate_down,0);
                        }
                    }
                });
                right_gv.setAdapter(lepinSearchRightAdapter);
            }
        };
    }

    /**
     * Merges one parameter's selection into selectCate by parameter code. With an empty
     * selectCate, the tag is added first, so the loop then finds it and fills its values. A
     * matching group gets its values replaced, or is removed if the new list is empty. Example:
     * choosing red for "color" on an empty list gives [color:[red]]; clearing color afterwards
     * sets removeTemp to 0 and removes it.
     */
    private void addSelectCate(CommodityTypeDto tag, List<BaseChildrenDtoEntity> list) {
        boolean isContains = false;
        int removeTemp = -1;
        if (selectCate.size() < 1) {
            selectCate.add(tag);
        }
        for (CommodityTypeDto obj : selectCate) {
            if (obj.getParament().getCode().equals(tag.getParament().getCode())) {
                if (list.size() < 1)
                    removeTemp = selectCate.indexOf(obj);
                obj.getParamentValues().clear();
                obj.getParamentValues().addAll(list);
                isContains = true;
            }
        }
        // A parameter not yet present is appended with the given values.
        if (!isContains) {
            tag.addAll(list);
            selectCate.add(tag);
        }
        if (removeTemp != -1) {
            selectCate.remove(removeTemp);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the default EventBus after the base class has torn down
        // its view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback from LepinSearchRightAdapter reporting the label, display text, code and the
     * adapter's current selection list.
     */
    public interface SelectInterface {
        public void selectContent(TextView tv, String con, String code, List<BaseChildrenDtoEntity> selectList);
    }
}
