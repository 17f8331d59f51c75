/*
 * Store search screen: the user types a store name, taps search, and sees the matching nearby
 * merchants. The search click clears mList and, when the text is non-empty, calls getData. getData
 * builds a request with the selected coordinates, the name, page "1" and page size "100", and
 * sends it asynchronously. Each reply's merchants are appended to mList, rebound to the
 * ActivityAdapter and shown in findList, and the isResfresh flag lets only the first reply attach
 * the adapter. The clear button empties both the text box and the result list.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.ActivityAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.adapter.FindListAdapter;
import com.obnonia.renmaituanJinguoZhang.shop.entity.FootListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.MerchartListResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindActivity extends BaseMapActivity implements View.OnClickListener {


    private LinearLayout ivBackLayout;
    private LinearLayout findLeftLl;
    private LinearLayout findRightLl;
    private EditText findEdit;
    private ListView findList;
    private FindListAdapter findListAdapter;
    private MyGridView findHotGrid;
    private List<FootListEntity> zilist;
    private MyGridView findHistoryGrid;
    private Context mContext;
    private ImageView ivBackText;
    private LinearLayout mSearch;
    private ActivityAdapter mSearchStoreAdapter;
    /**
     * Results of the current search, shared by the click handler, which clears it, and the
     * response callback, which fills it.
     */
    private List<MerchartListEntity.ListBean> mList = new ArrayList<>();
    /**
     * Stays true until the first non-null reply attaches mSearchStoreAdapter to findList; later
     * replies only rebind and notify.
     */
    private boolean isResfresh = true;
    /**
     * Holds the most recent reply body.
     */
    private MerchartListEntity mMerchartListEntitys;

    @Override
    public int bindLayout() {
        return R.layout.activity_find;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        hiddeTitleBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        ivBackLayout = (LinearLayout) findViewById(R.id.iv_back_ll);
        ivBackLayout.setOnClickListener(this);
        findLeftLl = (LinearLayout) findViewById(R.id.find_left_ll);
        findLeftLl.setOnClickListener(this);
        findRightLl = (LinearLayout) findViewById(R.id.find_right_ll);
        findRightLl.setOnClickListener(this);
        findEdit = (EditText) findViewById(R.id.find_edit);
        mSearch = (LinearLayout) findViewById(R.id.ll_search_store);
        mSearch.setOnClickListener(this);
        findList = (ListView) findViewById(R.id.find_list);
        findListAdapter = new FindListAdapter(this);
        mSearchStoreAdapter = new ActivityAdapter(this);
    }

    /**
     * Requests only the first page of up to 100 merchants; this screen never fetches a later page.
     */
    private void getData(final String name){
        MerchartListResultEntity merchartListResultEntity = new MerchartListResultEntity();
        // Coordinates are sent only when a non-empty longitude has been selected; the latitude is
        // copied along with it without a check of its own.
        if (ConstantUtil.SELECT_LONGITUDE!=null&&!"".equals(ConstantUtil.SELECT_LONGITUDE)){
            merchartListResultEntity.setLongitude(ConstantUtil.SELECT_LONGITUDE);
            merchartListResultEntity.setLatitude(ConstantUtil.SELECT_LATITUDE);
        }
        // With no braces, this condition guards only the setName line, so the name is sent only
        // when ToolValidate.isNotEmpty returns true for it.
        if (ToolValidate.isNotEmpty(name))
        merchartListResultEntity.setName(name);
        merchartListResultEntity.setPage("1");
        merchartListResultEntity.setPageSize("100");
        Call<MerchartListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getAllNearbyMerchant(merchartListResultEntity);
        call.enqueue(new Callback<MerchartListEntity>() {
            @Override
            public void onResponse(Call<MerchartListEntity> call, Response<MerchartListEntity> response) {
                // A null body changes nothing, and onFailure is empty, so a failed search leaves
                // the list as the click handler cleared it.
                if (response.body()!=null){
                    mMerchartListEntitys = response.body();
                    // addAll appends, which is why the click handler clears mList before every
                    // search; without that, results of earlier searches would stay listed.
                    mList.addAll(mMerchartListEntitys.getList());
                    mSearchStoreAdapter.bindData(mList,1);
                    if (isResfresh){
                        isResfresh = false;
                        findList.setAdapter(mSearchStoreAdapter);
                    }

                    mSearchStoreAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<MerchartListEntity> call, Throwable t) {

            }
        });
    }
    @Override
    public void doBusiness(Context mContext) {
        // Keeps the Context passed in by the base class; the shown code never reads it.
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_ll:
                this.finish();
                break;

            case R.id.find_right_ll:
                findEdit.setText("");
                // With no results there is nothing to remove, so rebinding is skipped.
                if (mList.size()>0){
                    mList.clear();
                    mSearchStoreAdapter.bindData(mList,1);
                    mSearchStoreAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_search_store:
                // Clearing first makes each search start from an empty list; when the text is
                // empty, the adapter is rebound to that empty list, so old results disappear
                // without a request.
                mList.clear();
                if (ToolValidate.isNotEmpty(findEdit.getText().toString()))
                getData(findEdit.getText().toString());
                else {
                    mSearchStoreAdapter.bindData(mList, 1);
                    mSearchStoreAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
