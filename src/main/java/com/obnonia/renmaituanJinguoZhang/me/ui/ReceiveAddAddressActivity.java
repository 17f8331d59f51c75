/*
 * Form for creating or editing a shipping address. If the intent carries a GetAddressResultBean
 * under "address", the form is prefilled and submitting sends a ChangeAddressBean with that
 * record's id to changeAddress; without it, an AddAddressBean goes to addAddress. The area row
 * opens CitySelectActivity with request code 200, and onActivityResult writes the chosen city name
 * into the area field. In either mode, a successful response toasts the server's message, posts
 * "ReceiveAddressActivityRefresh" on the default EventBus so the address list reloads, and
 * finishes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CitySelectActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddAddressBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddAddressResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeAddressBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAddressResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiveAddAddressActivity extends BaseMapActivity implements View.OnClickListener {

    private RelativeLayout mClickSelectAddress;
    private TextView mSureAdd;
    /**
     * Non-null means edit mode: it controls the prefill in initView and which endpoint sureAdd
     * calls.
     */
    private GetAddressResultBean mResultBean;
    private EditText mReceiverName;
    private EditText mReceiverPhone;
    private TextView mSelectAddress;
    private EditText mDetailAddress;
    private ToggleButton mSetMoren;
    /**
     * Starts empty; onActivityResult overwrites it with the picker's "cityCode" extra.
     */
    private String mAreaName = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_receiveaddaddress;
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
        initBackTitleBar(getString(R.string.add_address_title), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getSerializableExtra returns null when no "address" extra was passed, which selects add
        // mode.
        mResultBean = (GetAddressResultBean) getIntent().getSerializableExtra("address");

        mReceiverName = (EditText) findViewById(R.id.et_receiver_name);
        mReceiverPhone = (EditText) findViewById(R.id.et_receiver_phone);
        mClickSelectAddress = (RelativeLayout) findViewById(R.id.rl_select_address);
        mClickSelectAddress.setOnClickListener(this);
        mSelectAddress = (TextView) findViewById(R.id.tv_location);
        mDetailAddress = (EditText) findViewById(R.id.et_detail_address);
        mSetMoren = (ToggleButton) findViewById(R.id.tb_set_moren);
        mSetMoren.setOnClickListener(this);
        mSureAdd = (TextView) findViewById(R.id.tv_sure_add);
        mSureAdd.setOnClickListener(this);

        if (mResultBean != null) {
            mReceiverName.setText(mResultBean.getName());
            mReceiverPhone.setText(mResultBean.getMobile());
            mSelectAddress.setText(mResultBean.getArea());
            mDetailAddress.setText(mResultBean.getDetailedAddress());
            // The toggle's starting state mirrors the stored default flag, so an edit that doesn't
            // touch it resubmits the same value.
            if (mResultBean.isDefaultAddress()) {
                mSetMoren.setToggleOn();
            } else {
                mSetMoren.setToggleOff();
            }
        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_address:
                // Request code 200 must match the case in onActivityResult, or the picked city is
                // never shown.
                CitySelectActivity.launch(ReceiveAddAddressActivity.this ,200);
                break;
            case R.id.tb_set_moren:
                // The toggle is flipped by hand on each click; sureAdd reads isopen() at submit
                // time, so the last visible state is what gets sent.
                if (mSetMoren.isopen()) {
                    mSetMoren.toggleOff();
                } else {
                    mSetMoren.toggleOn();
                }
                break;
            case R.id.tv_sure_add:
                sureAdd();
                break;
        }
    }

    private void sureAdd() {

        // All fields are read at the moment of submission, including an area set by the picker or
        // by the prefill.
        String name = mReceiverName.getText().toString();
        String mobile = mReceiverPhone.getText().toString();
        String area = mSelectAddress.getText().toString();
        String detailedAddress = mDetailAddress.getText().toString();
        boolean defaultAddress = mSetMoren.isopen();

        // Checks run in form order and the first failure toasts and returns, so no request is
        // sent. Only an exactly empty string is rejected: a name of " " passes this check.
        if ("".equals(name)) {
            ToolToast.showShort(this, getString(R.string.consignee_name));
            return;
        } else if ("".equals(mobile)) {
            ToolToast.showShort(this, getString(R.string.consignee_phone));
            return;
        } else if (!ToolValidate.validatePhoneNum(mobile)) {
            ToolToast.showShort(this, getString(R.string.consignee_phone_sure));
            return;
        } else if ("".equals(area)) {
            ToolToast.showShort(this, getString(R.string.consignee_area));
            return;
        } else if ("".equals(detailedAddress)) {
            ToolToast.showShort(this, getString(R.string.consignee_address));
            return;
        }

        if (mResultBean != null) {

            ChangeAddressBean body = new ChangeAddressBean();
            body.setName(name);
            body.setMobile(mobile);
            body.setArea(area);
            body.setDetailedAddress(detailedAddress);
            body.setDefaultAddress(defaultAddress);
            // The id from the bean that was passed in identifies which stored address the server
            // should change.
            body.setId(mResultBean.getId());

            // The stored token is sent with a "Bearer " prefix; the call is enqueued, so the
            // result arrives later in the callbacks below.
            Call<AddAddressResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).changeAddress("Bearer " + ConstantUtil.TOKEN, body);
            call.enqueue(new Callback<AddAddressResultBean>() {
                @Override
                public void onResponse(Call<AddAddressResultBean> call, Response<AddAddressResultBean> response) {
                    AddAddressResultBean addAddressResultBean = response.body();
                    // Retrofit gives a null body for non-2xx responses; in that case nothing
                    // happens and the form stays open with no message.
                    if (addAddressResultBean != null) {
                        ToolToast.showShort(ReceiveAddAddressActivity.this, addAddressResultBean.getMessage());
                        // This string must match the one ReceiveAddressActivity checks in its
                        // event handler, or the list won't reload.
                        EventBus.getDefault().post("ReceiveAddressActivityRefresh");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AddAddressResultBean> call, Throwable t) {
                    // Reached for network or conversion errors; the form stays open so the user
                    // can retry.
                    ToolToast.showFailShort(ReceiveAddAddressActivity.this ,getString(R.string.servers_in_charge));
                }
            });

        } else {

            // Add mode sends the same fields but no id, so the server creates a new record.
            AddAddressBean body = new AddAddressBean();
            body.setName(name);
            body.setMobile(mobile);
            body.setArea(area);
            body.setDetailedAddress(detailedAddress);
            body.setDefaultAddress(defaultAddress);

            Call<AddAddressResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).addAddress("Bearer " + ConstantUtil.TOKEN, body);
            call.enqueue(new Callback<AddAddressResultBean>() {
                @Override
                public void onResponse(Call<AddAddressResultBean> call, Response<AddAddressResultBean> response) {
                    AddAddressResultBean addAddressResultBean = response.body();
                    if (addAddressResultBean != null) {
                        ToolToast.showShort(ReceiveAddAddressActivity.this, addAddressResultBean.getMessage());
                        EventBus.getDefault().post("ReceiveAddressActivityRefresh");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AddAddressResultBean> call, Throwable t) {
                    ToolToast.showFailShort(ReceiveAddAddressActivity.this , getString(R.string.servers_in_charge));
                }
            });

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result that carries an Intent is applied, and a null
        // Intent leaves the field unchanged.
        if (data != null) {
            switch (requestCode) {
                case 200:
                    // The displayed city name is what sureAdd later submits as the area.
                    mSelectAddress.setText(data.getStringExtra("cityName"));
                    mAreaName = data.getStringExtra("cityCode");
                    break;
            }
        }
    }
}
