/*
 * Shows one category's products in a two-column grid with load-more paging. The activity calls
 * refreshData with a category code, which resets to page 1 and asks the presenter for that page;
 * results come back through onSuccess or onFail. Reaching the list's end triggers
 * onLoadMoreRequested, which raises page and requests the next page for the same code. The adapter
 * is built on mallinfos, and results are added to that list followed by notifyDataSetChanged.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.decoration.SpacesItemDecoration;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.LepinDiagitalAdapter;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.DigitalResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.DigitalFragmentView;
import com.obnonia.renmaituanJinguoZhang.widget.viewpagert.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the scroll container for the activity's scroll layout through getScrollableView.
 */
public class LePinDigitalFragment extends CompatBaseFragment implements DigitalFragmentView,
        ScrollableHelper.ScrollableContainer, BaseQuickAdapter.RequestLoadMoreListener {

    @Inject
    LePinPrestener presenter;
    @BindView(R.id.lepin_recycle)
    RecyclerView lepinRecycle;

    private GridLayoutManager lepin_lmg;

    /**
     * page is 1-based and only onLoadMoreRequested increases it. refreshData sets it back to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Latest total page count from the server, compared with page to decide whether more can load.
     */
    private int totalPage;
    private LepinDiagitalAdapter lepinDiagitalAdapter;
    private String classcode;
    private List<HomeModeCommodityEntity> mallinfos = new ArrayList<>();
    private boolean isErr = true;

    /**
     * The title is not stored; the category arrives later through refreshData.
     */
    public static LePinDigitalFragment getInstance(String title) {
        return new LePinDigitalFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lepin_digital;
    }

    @Override
    public void initParams(Bundle params) {

    }

    /**
     * Keeps the code so that load-more requests ask for the same category. The list is cleared
     * and the first page is requested again.
     */
    public void refreshData(String code) {
        this.classcode = code;
        page = 1;
        mallinfos.clear();
        // The adapter is null until initView has run, so a refresh before then skips the redraw.
        if (lepinDiagitalAdapter != null) {
            lepinDiagitalAdapter.notifyDataSetChanged();
        }
        presenter.getMenuTypePages(page, pageSize, classcode);
    }

    @Override
    public void injectFragment(FragmentComponent fragmentComponent) {
        super.injectFragment(fragmentComponent);
        fragmentComponent.inject(LePinDigitalFragment.this);
        setPresenter(presenter, LePinDigitalFragment.this);
    }

    @Override
    public void initView() {
        lepin_lmg = new GridLayoutManager(getActivity(), 2);
        lepinRecycle.setLayoutManager(lepin_lmg);
        lepinRecycle.addItemDecoration(new SpacesItemDecoration(10, 10,
                getActivity().getResources().getColor(R.color.lp_gray_area_bg), 2));
        lepinDiagitalAdapter = new LepinDiagitalAdapter(mallinfos, getActivity());
        // The adapter's load-more requests call back into onLoadMoreRequested.
        lepinDiagitalAdapter.setOnLoadMoreListener(LePinDigitalFragment.this, lepinRecycle);
        lepinDiagitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, the same items held in mallinfos.
                LePinProductDetailActivity.start(getActivity(),
                        lepinDiagitalAdapter.getItem(position).getCommodityCode());
            }
        });
        lepinRecycle.setAdapter(lepinDiagitalAdapter);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onSuccess(DigitalResultEntity digitalResultEntity) {
        doHomePageSuccess(digitalResultEntity);
    }

    private void doHomePageSuccess(DigitalResultEntity digitalResultEntity) {
        totalPage = digitalResultEntity.getTotalPage();
        // A first page, as after refreshData, appends its items without touching the load-more
        // state.
        if (page == 1) {
            mallinfos.addAll(digitalResultEntity.getCommodityInfos());
            lepinDiagitalAdapter.notifyDataSetChanged();
        } else if (lepinDiagitalAdapter.getData().size() < pageSize) {
            lepinDiagitalAdapter.loadMoreEnd(true);
        } else {
            if (isErr) {
                mallinfos.addAll(digitalResultEntity.getCommodityInfos());
                lepinDiagitalAdapter.notifyDataSetChanged();
                // With totalPage 3, page 2 calls loadMoreComplete so more can be requested, while
                // page 3 ends load-more.
                if (page >= totalPage) {
                    lepinDiagitalAdapter.loadMoreEnd(false);
                } else {
                    lepinDiagitalAdapter.loadMoreComplete();
                }
            } else {

                isErr = true;
                lepinDiagitalAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // A failed later page steps page back so the next load-more retries the same page; a
        // failed first page changes nothing.
        if (page > 1) {
            page--;
            lepinDiagitalAdapter.loadMoreFail();
        }
    }

    @Override
    public View getScrollableView() {
        // Given to the activity's scroll layout as the view it follows for this page.
        return lepinRecycle;
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request and lowered again in onFail if it fails.
        page++;
        presenter.getMenuTypePages(page, pageSize, classcode);

    }
}
