/*
 * Lets the user type a phone number and re-checks it after every edit with
 * ToolValidate.validatePhoneNum, which sets isNext and colours the next button red for a valid
 * number or black otherwise. Tapping next passes that number to CheckCodeActivity under the
 * "phone" extra when isNext is true, and shows a long toast otherwise.
 */
package com.obnonia.renmaituanJinguoZhang.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

/**
 * Description:输入手机号
 */

public class InsentPhoneActivity extends BaseMapActivity implements View.OnClickListener {
    private EditText mPhone;
    private TextView mNext;
    private String phone;
    /**
     * True only while the current text passes validatePhoneNum; an empty or invalid edit sets it
     * back to false.
     */
    private boolean isNext=false;

    @Override
    public int bindLayout() {
        return R.layout.activity_insert_phone;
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
        initTitleBar("");
        mPhone = (EditText) findViewById(R.id.et_phonenumber);
        mPhone.addTextChangedListener(mTextWatcher);
        mNext = (TextView) findViewById(R.id.tv_next);
        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    private void initListener() {
        // Clicks on the phone field go to the default case and do nothing.
        mPhone.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Uses the flag from the last edit rather than validating again on click.
                if(isNext){
                    Intent intent=new Intent(this, CheckCodeActivity.class);
                    // This is the text captured in afterTextChanged, which CheckCodeActivity reads
                    // as its "phone" extra.
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                }else{
                    ToolToast.showLong(this,getString(R.string.input_true_phone));
                }
                break;
            default:
                break;
        }
    }
    private int editStart;
    private int editEnd;
    private CharSequence temp;
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp=s;
        }

        @Override
        public void afterTextChanged(Editable s) {
           editStart = mPhone.getSelectionStart();
            editEnd = mPhone.getSelectionEnd();
            phone=mPhone.getText().toString();
            // Empty text skips validatePhoneNum and goes straight to the disabled, black state.
            if(!phone.isEmpty()){
                if(ToolValidate.validatePhoneNum(phone)){
                    isNext=true;
                    mNext.setTextColor(getResources().getColor(R.color.red_color));
                }else{
                    isNext=false;
                    mNext.setTextColor(getResources().getColor(R.color.black_color));
                }
            }else{
                isNext=false;
                mNext.setTextColor(getResources().getColor(R.color.black_color));
            }
        }
    };
}
