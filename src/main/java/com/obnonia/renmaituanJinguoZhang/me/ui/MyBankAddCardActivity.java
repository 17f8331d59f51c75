/*
 * Lets the user enter a bank card number, looks up the card's bank and location from the server
 * once the number validates, shows the authenticated user's name and ID number, and submits either
 * a bind or a change request. initView reads the "type" and "id" extras, wires the listeners and
 * starts the authentication fetch. Each keystroke in the card field may trigger getBankInfo, whose
 * result is kept in mInfoBean and copied into the bank name and location fields. The same
 * mInfoBean later supplies the logo when onClick validates the form and dispatches to bindCard or
 * changeCard. A successful submit posts refresh strings on EventBus and finishes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.BankCardInfoBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.BindCardResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeBankCardBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ChangeCardResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAuthenticationsBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.UploadBankCardBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.BankOptionPicker;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.BankPicker;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBankAddCardActivity extends BaseMapActivity implements View.OnClickListener {

    private Context mContext;
    private TextView mBandBtn;
    /**
     * mType picks the submit path ("bindcard" or "changecard"); mId is sent only with a change
     * request.
     */
    private String mType, mId;
    private TextView mBankUserName, mUserIdCard;
    private EditText mBankCardNumber, mBankName, mBankCardLocation;
    /**
     * Both beans are filled by async Retrofit callbacks, so they stay null until a response with a
     * body arrives.
     */
    private GetAuthenticationsBean mAuthenticationsBean;
    private BankCardInfoBean mInfoBean;
    private RelativeLayout mClickBank;

    @Override
    public int bindLayout() {
        return R.layout.activity_me_bank_card;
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

        initBackTitleBar(getString(R.string.bind_bank), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        Intent intent = getIntent();
        // Extras are read once here; a "type" other than the two handled strings makes the bind
        // button validate and then do nothing.
        mType = intent.getStringExtra("type");
        mId = intent.getStringExtra("id");

        mBankCardNumber = (EditText) findViewById(R.id.et_card_number);
        mBankName = (EditText) findViewById(R.id.et_bank_name);
        mBankName.setOnClickListener(this);
        mClickBank = (RelativeLayout) findViewById(R.id.bank_list_rl);
        mClickBank.setOnClickListener(this);
        mBankCardLocation = (EditText) findViewById(R.id.et_bank_location);

        mBankUserName = (TextView) findViewById(R.id.tv_user_name);
        mUserIdCard = (TextView) findViewById(R.id.tv_usercard_id);

        mBandBtn = (TextView) findViewById(R.id.band_btn);
        mBandBtn.setOnClickListener(this);


        // A lookup request goes out on every edit that leaves a valid number, e.g. typing a 14th
        // digit into a valid card number sends another request.
        mBankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果长度验证通过
                if (mBankCardNumber.getText().toString().length() > 12) {
                    if (ToolValidate.checkBankCard(mBankCardNumber.getText().toString())) {
                        getBankInfo();
                    } else {
                        mBankName.setText("");
                        mBankCardLocation.setText("");
                    }
                } else {
                    mBankName.setText("");
                    mBankCardLocation.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Started after the views are bound, because setUserInfoData writes into mBankUserName and
        // mUserIdCard.
        getUserAuthentication();

    }

    private void getUserAuthentication() {
        // The token is passed with a "Bearer " prefix; the same format is used by every request in
        // this class.
        Call<GetAuthenticationsBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAuthentications("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<GetAuthenticationsBean>() {
            @Override
            public void onResponse(Call<GetAuthenticationsBean> call, Response<GetAuthenticationsBean> response) {
                // Retrofit gives a null body for unsuccessful responses, which setUserInfoData
                // skips.
                mAuthenticationsBean = response.body();
                setUserInfoData();
            }

            @Override
            public void onFailure(Call<GetAuthenticationsBean> call, Throwable t) {

            }
        });
    }

    private void setUserInfoData() {

        if (null != mAuthenticationsBean) {
            mBankUserName.setText(mAuthenticationsBean.getName());
            mUserIdCard.setText(mAuthenticationsBean.getIdentity());
        }

    }

    private void getBankInfo() {
        // The trimmed card number is sent, while bindCard and changeCard send the untrimmed text.
        Call<BankCardInfoBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCardInfo("Bearer " + ConstantUtil.TOKEN, mBankCardNumber.getText().toString().trim());
        call.enqueue(new Callback<BankCardInfoBean>() {
            @Override
            public void onResponse(Call<BankCardInfoBean> call, Response<BankCardInfoBean> response) {
                // mInfoBean is overwritten by each response, including with null, and it is not
                // cleared when the number later becomes invalid.
                mInfoBean = response.body();
                setBankData();
            }

            @Override
            public void onFailure(Call<BankCardInfoBean> call, Throwable t) {

            }
        });
    }

    private void setBankData() {

        if (null != mInfoBean) {
            mBankName.setText(mInfoBean.getBank());
            // Province and city are joined with no separator, e.g. "Guangdong" and "Shenzhen" give
            // "GuangdongShenzhen".
            mBankCardLocation.setText(mInfoBean.getProvince() + mInfoBean.getCity());
        } else if (null == mInfoBean) {

        }
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The row and the bank name field both open the picker; a picked name replaces
            // whatever the lookup wrote.
            case R.id.bank_list_rl:
                showBankList();
                break;
            case R.id.et_bank_name:
                showBankList();
                break;
            case R.id.band_btn:
                // Repeats the watcher's rule: more than 12 characters and a passing checkBankCard,
                // or a toast and no request.
                if (mBankCardNumber.getText().toString().length() > 12) {
                    if (!ToolValidate.checkBankCard(mBankCardNumber.getText().toString())) {
                        ToolToast.showShort(this, getString(R.string.please_input_true_card));
                        return;
                    }
                } else {
                    ToolToast.showShort(this, getString(R.string.please_input_true_card));
                    return;
                }

                // An empty location stops submission with a prompt.
                if ("".equals(mBankCardLocation.getText().toString())) {
                    ToolToast.showShort(this, getString(R.string.please_input_bank_location));
                    return;
                }

                if ("bindcard".equals(mType)) {
                    bindCard();
                } else if ("changecard".equals(mType)) {
                    changeCard();
                }
                break;
        }
    }

    private void showBankList() {
        // The picker is given its bank list and listener before show(), so a pick writes straight
        // into mBankName.
        final BankPicker bankPicker = new BankPicker(this);

        bankPicker.selectBank();

        bankPicker.setOnOptionPickListener(new BankOptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                mBankName.setText(option);
            }
        });
        bankPicker.show();
    }

    private void bindCard() {
        // The progress bar is closed in both the response and failure callbacks.
        ToolProgressBar.showProgressBar(this, getString(R.string.please_wait));

        String branch = mBankCardLocation.getText().toString();
        String bankName = mBankName.getText().toString();
        String cardNo = mBankCardNumber.getText().toString();
        // Falls back to an empty logo when no lookup result exists.
        String logo = "";
        if (mInfoBean != null) {
            logo = mInfoBean.getLogo();
        }

        UploadBankCardBean bean = new UploadBankCardBean();
        // The request fields are read from the views at submit time, so manual edits and picker
        // choices are what get sent; mobile is always empty.
        bean.setBankBranch(mBankCardLocation.getText().toString());
        bean.setBankName(mBankName.getText().toString());
        bean.setCardNo(mBankCardNumber.getText().toString());
        bean.setMobile("");
        bean.setBankLogo(logo);

        Call<BindCardResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).bindCard("Bearer " + ConstantUtil.TOKEN, bean);
        call.enqueue(new Callback<BindCardResultBean>() {
            @Override
            public void onResponse(Call<BindCardResultBean> call, Response<BindCardResultBean> response) {
                BindCardResultBean resultBean = response.body();

                // The server message is shown whenever a body exists, but only verifystatus "0"
                // counts as success.
                if (null != resultBean) {
                    ToolToast.showShort(MyBankAddCardActivity.this, resultBean.getMessage());
                    if ("0".equals(resultBean.getVerifystatus())) {
                        // Subscribers receive the plain string "MeFragmentRefresh" and must match
                        // on that exact text.
                        EventBus.getDefault().post("MeFragmentRefresh");
                        finish();
                    }
                }
                // Runs for both success and non-success bodies, so the progress bar does not stay
                // open after a rejected request.
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<BindCardResultBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    private void changeCard() {
        ToolProgressBar.showProgressBar(this, getString(R.string.please_wait));

        String branch = mBankCardLocation.getText().toString();
        String bankName = mBankName.getText().toString();
        String cardNo = mBankCardNumber.getText().toString();
        String logo = "";
        if (mInfoBean != null) {
            logo = mInfoBean.getLogo();
        }

        ChangeBankCardBean bean = new ChangeBankCardBean();
        bean.setBankBranch(mBankCardLocation.getText().toString());
        bean.setBankName(mBankName.getText().toString());
        bean.setCardNo(mBankCardNumber.getText().toString());
        bean.setMobile("");
        bean.setBankLogo(logo);
        // The change request also carries the id taken from the launching intent.
        bean.setId(mId);

        Call<ChangeCardResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).changeCard("Bearer " + ConstantUtil.TOKEN, bean);
        call.enqueue(new Callback<ChangeCardResultBean>() {
            @Override
            public void onResponse(Call<ChangeCardResultBean> call, Response<ChangeCardResultBean> response) {
                ChangeCardResultBean resultBean = response.body();

                if (null != resultBean) {
                    ToolToast.showShort(MyBankAddCardActivity.this, resultBean.getMessage());
                    if ("0".equals(resultBean.getVerifystatus())) {
                        // A change refreshes both the card list screen and the me screen before
                        // closing.
                        EventBus.getDefault().post("MyBankActivityRefresh");
                        EventBus.getDefault().post("MeFragmentRefresh");
                        finish();
                    }
                }
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<ChangeCardResultBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
                // Unlike bindCard, a failed change request also tells the user with a toast.
                ToolToast.showShort(MyBankAddCardActivity.this, getString(R.string.update_bank_fail));
            }
        });
    }
}
