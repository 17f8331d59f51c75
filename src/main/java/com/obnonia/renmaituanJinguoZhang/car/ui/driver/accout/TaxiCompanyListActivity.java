/*
 * Shows a searchable list of taxi companies for the city code passed to start, and returns the
 * company the user picks. init reads the city code, shows a progress dialog and fetches the list.
 * Every later edit of the search box fetches again through getCompanyList, using the box's text,
 * and its callback switches between the empty view and the list and feeds the adapter. Choosing a
 * row posts an AddCompanyEvent and closes the screen. The next button instead closes it and opens
 * TaxiAddCompanyActivity. The network callback and the click handlers share the adapter, the
 * isRefresh flag and the current result list.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.TaxiCompanyListAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiCompanyListEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.AddCompanyEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索公司列表
 */
public class TaxiCompanyListActivity extends BaseDriverActivity implements TaxiCompanyListAdapter.TaxiCompanyListener {

    @BindView(R.id.find_left_ll)
    LinearLayout findLeftLl;
    @BindView(R.id.find_right_ll)
    LinearLayout findRightLl;
    @BindView(R.id.find_edit)
    EditText findEdit;
    @BindView(R.id.find_list)
    ListView findList;
    @BindView(R.id.taxi_btnNext)
    Button taxiBtnNext;
    @BindView(R.id.empty_view)
    View emptyLl;
    private TaxiCompanyListAdapter taxiCompanyListAdapter;
    /**
     * Stays true until the first non-empty response attaches the adapter to the ListView; after
     * that, responses only notify the adapter.
     */
    private boolean isRefresh = true;
    private String cityCode;
    /**
     * Each response with a body replaces this with the body's list, so the clear calls in
     * onViewClicked empty whichever list the adapter was last bound to.
     */
    private List<TaxiCompanyListEntity.TaxiCompanyInfosBean> taxiCompanyListEntitys = new ArrayList<>();

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_company_list;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.select_company);
    }

    @Override
    public void init() {
        super.init();
        // The key matches the one written by start; the value is null if the screen was opened
        // some other way.
        cityCode = getIntent().getStringExtra("cityCode");
        // The activity is passed both as the context and as the TaxiCompanyListener whose
        // taxiCompanyOnClick receives row clicks.
        taxiCompanyListAdapter = new TaxiCompanyListAdapter(this, this);
        // Both callbacks of this first getCompanyList call dismiss the dialog.
        ToolSweetDialog.showProgressDG(this, getString(R.string.please_wait));
        getCompanyList();
        findEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every keystroke and also on setText(""), so clearing the box in
                // onViewClicked sends a request with an empty keyword.
                getCompanyList();
            }
        });
    }

    /**
     * 获取公司搜索列表
     */
    private void getCompanyList() {
        // Sends the saved token as a Bearer header, together with the city code and the current
        // search text; Retrofit on Android runs the callback on the main thread, so it updates
        // views directly.
        Call<TaxiCompanyListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getTaxiCompanyByAreaCode("Bearer " + ConstantUtil.TOKEN, cityCode, findEdit.getText().toString());
        call.enqueue(new Callback<TaxiCompanyListEntity>() {
            @Override
            public void onResponse(Call<TaxiCompanyListEntity> call, Response<TaxiCompanyListEntity> response) {
                ToolSweetDialog.dismissProgressDG();
                // A null body, as Retrofit gives for an unsuccessful response, leaves the views
                // and the current list unchanged.
                if (response.body() != null) {
                    taxiCompanyListEntitys = response.body().getTaxiCompanyInfos();
                    // For example, three matches hide the empty view, show the list and bind three
                    // rows, while zero matches show the empty view and hide the list without
                    // rebinding the adapter.
                    if (taxiCompanyListEntitys.size() > 0) {
                        emptyLl.setVisibility(View.GONE);
                        findList.setVisibility(View.VISIBLE);
                        taxiCompanyListAdapter.bindData(taxiCompanyListEntitys);
                        // setAdapter runs only once. The first non-empty result attaches the
                        // adapter, and a later five-item result just calls notifyDataSetChanged.
                        if (isRefresh) {
                            isRefresh = false;
                            findList.setAdapter(taxiCompanyListAdapter);
                        } else {
                            taxiCompanyListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        emptyLl.setVisibility(View.VISIBLE);
                        findList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaxiCompanyListEntity> call, Throwable t) {
                // A failed call only closes the dialog, so the list keeps its previous rows.
                ToolSweetDialog.dismissProgressDG();
            }
        });
    }


    @OnClick({R.id.find_left_ll, R.id.find_right_ll, R.id.taxi_btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_left_ll:
                // The search button fetches again when the box has text; when the box is empty it
                // clears the rows locally without a request.
                if (ToolValidate.isNotEmpty(findEdit.getText().toString())) {
                    getCompanyList();
                } else {
                    taxiCompanyListEntitys.clear();
                    taxiCompanyListAdapter.bindData(taxiCompanyListEntitys);
                    taxiCompanyListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.find_right_ll:
                // The clear button empties the box, and that change also fires afterTextChanged,
                // which fetches with an empty keyword.
                findEdit.setText("");
                if (taxiCompanyListEntitys.size() > 0) {
                    taxiCompanyListEntitys.clear();
                    taxiCompanyListAdapter.bindData(taxiCompanyListEntitys);
                    taxiCompanyListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.taxi_btnNext:
                // This screen is finished before the add screen starts, so it is not returned to
                // afterwards.
                finish();
                TaxiAddCompanyActivity.start(TaxiCompanyListActivity.this);
                break;
        }
    }

    /**
     * 选择公司项
     */
    @Override
    public void taxiCompanyOnClick(TaxiCompanyListEntity.TaxiCompanyInfosBean taxiCompanyListEntity) {
        // Carries the chosen code and name to any EventBus subscriber registered for
        // AddCompanyEvent, then closes the list.
        AddCompanyEvent addCompanyEvent = new AddCompanyEvent();
        addCompanyEvent.setCompanyCode(taxiCompanyListEntity.getCompanyCode());
        addCompanyEvent.setCompanyName(taxiCompanyListEntity.getCompanyName());
        EventBus.getDefault().post(addCompanyEvent);
        finish();
    }

    /**
     * The city code is stored under the "cityCode" key that init reads back.
     */
    public static void start(Context context, String cityCode) {
        Intent intent = new Intent(context, TaxiCompanyListActivity.class);
        intent.putExtra("cityCode", cityCode);
        context.startActivity(intent);
    }

}
