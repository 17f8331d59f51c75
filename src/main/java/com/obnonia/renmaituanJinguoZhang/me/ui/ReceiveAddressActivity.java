/*
 * Lists the user's saved shipping addresses, fetched from getAddress and shown in a ListView
 * through AddressAdapter. An intent extra "type" equal to "getAddress" sets flag to 1, which is
 * passed to the adapter; otherwise it stays 0. The add button forwards to
 * ReceiveAddAddressActivity, and when that screen posts "ReceiveAddressActivityRefresh" the event
 * handler fetches the list again. The back button returns RESULT_CANCELED with an empty "address"
 * extra.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShipAddressEntity;
import com.obnonia.renmaituanJinguoZhang.me.adapter.AddressAdapter;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiveAddressActivity extends BaseMapActivity implements View.OnClickListener {

    private TextView mAddAddress;
    private ListView mAddressList;
    private String mType;
    /**
     * 0 by default and 1 when opened with type "getAddress"; it is handed to the adapter when the
     * adapter is built, so it must be set before that line.
     */
    private int flag = 0;

    private List<ShipAddressEntity> mResultList;
    private AddressAdapter mAddressAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_receiveaddress;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setTitleBgColor(getResources().getColor(R.color.white_color));
        initBackTitleBar(getString(R.string.set_address_title), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back path always returns an "address" extra, empty, so a caller that reads
                // it gets "" rather than a missing value.
                Intent intent = new Intent();
                intent.putExtra("address" ,"");
                setResult(RESULT_CANCELED ,intent);
                finish();
            }
        });

        mType = getIntent().getStringExtra("type");
        if ("getAddress".equals(mType)) {
            flag = 1;
        }

        mAddressList = (ListView) findViewById(R.id.lv_address_list);
        mAddAddress = (TextView) findViewById(R.id.tv_add_address);
        mAddAddress.setOnClickListener(this);

        // One adapter is created here and reused for every later reload of the list.
        mAddressAdapter = new AddressAdapter(this, flag);
        // 请求地址列表数据
        getAddressList();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String msg){
        // Sent by ReceiveAddAddressActivity after a successful add or edit; the list is fetched
        // again from the server.
        if ("ReceiveAddressActivityRefresh".equals(msg)) {
            getAddressList();
        }
    }

    public void getAddressList() {
        Call<List<ShipAddressEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAddress("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<List<ShipAddressEntity>>() {
            @Override
            public void onResponse(Call<List<ShipAddressEntity>> call, Response<List<ShipAddressEntity>> response) {
                // A null body (non-2xx response) leaves the list as it was and shows no message.
                mResultList = response.body();
                if (mResultList != null) {
                    setAddressList();
                }
            }

            @Override
            public void onFailure(Call<List<ShipAddressEntity>> call, Throwable t) {
                ToolToast.showFailShort(ReceiveAddressActivity.this ,getString(R.string.servers_in_charge));
            }
        });
    }

    private void setAddressList() {
        // Gives the latest list to the adapter and attaches the adapter to the ListView again on
        // every successful load.
        mAddressAdapter.bindData(mResultList);
        mAddressList.setAdapter(mAddressAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_address:
                getOperation().forward(ReceiveAddAddressActivity.class);
                break;
        }
    }
}
