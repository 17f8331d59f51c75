/*
 * Shows a payment-password prompt anchored to the bottom of the screen. onCreate inflates the
 * layout, wires the close row and registers a finish callback on the PasswordView. A six-character
 * entry is sent asynchronously through Retrofit to the payment-password check, with a bearer
 * header built from ConstantUtil.TOKEN. A body whose status is true shows a toast, calls
 * OnPwdCheckSuccessListener.onSuccess and dismisses; a null body clears the input. Tapping the
 * close row calls onPwdFail and dismisses, so callers set the listener through
 * setConfirmClickListener before the user can reach either path.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.CheckPaymentPasswordResultBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.OnPasswordInputFinish;
import com.obnonia.renmaituanJinguoZhang.widget.pswkeyboard.PasswordView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付密码验证
 */
public class LepinPwdCheckDialog extends Dialog implements View.OnClickListener {

    private LinearLayout commentCloseLl;

    /**
     * Kept so the input and network callbacks can show toasts after construction.
     */
    private Context context;
    private OnPwdCheckSuccessListener successListener;
    private PasswordView pwdView;
    /**
     * Set from each response body and read only inside onResponse.
     */
    private CheckPaymentPasswordResultBean mCheckPaymentPasswordResultBean;

    public LepinPwdCheckDialog(Context context) {

        super(context);

        this.context = context;

        try {
            // Looks up the platform title divider by resource name and makes it transparent if it
            // is present; any exception is caught and printed, so construction still completes.
            int dividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);

            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This variant skips the divider lookup and only stores the context.
     */
    public LepinPwdCheckDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_paypwd);

        // The back key cancels, but touches outside the panel do not, so a stray tap does not drop
        // a half-typed password.
        setCancelable(true);
        setCanceledOnTouchOutside(false);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setContentView(R.layout.dialog_paypwd);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.window_anim_style2);

        //设置window背景
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());

        commentCloseLl = (LinearLayout) findViewById(R.id.comment_close_ll);
        commentCloseLl.setOnClickListener(this);


        pwdView = (PasswordView) findViewById(R.id.pwd_view);
        pwdView.setText("输入支付密码");

        // Runs after pwdView is found because it registers the finish callback on that view.
        setPassWord();


    }


    /**
     * Stores the listener and returns this for chaining. Once onCreate has run, it also clears any
     * typed digits; before that, pwdView is null and only the listener is kept.
     */
    public LepinPwdCheckDialog setConfirmClickListener(OnPwdCheckSuccessListener successListener) {
        this.successListener = successListener;
        if (pwdView != null) {
            pwdView.clearAll();
        }
        return this;
    }


    /**
     * Does nothing until onCreate has found pwdView.
     */
    public void clearData() {
        if (pwdView != null) {
            pwdView.clearAll();
        }
    }


    /**
     * onSuccess follows a server-confirmed password, and onPwdFail follows a tap on the close row.
     */
    public interface OnPwdCheckSuccessListener {
        void onSuccess();

        void onPwdFail();

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.comment_close_ll) {
            successListener.onPwdFail();
            dismiss();
        }
    }


    private void setPassWord() {

        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {

                // Only an entry of exactly six characters is sent; a five-character entry, for
                // example, shows a toast and makes no request.
                if (psw.length() == 6) {

                    uploadToCheck(psw);

                } else {
                    Toast.makeText(context, "输入6位密码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void uploadToCheck(final String psw) {

        NetWorkService requestInterface = DataEngine.getServiceApiByClass(NetWorkService.class);
        // The stored token is sent as a bearer authorization header.
        String header = "Bearer " + ConstantUtil.TOKEN;
        Call<CheckPaymentPasswordResultBean> call = requestInterface.checkPaymentpassword(header, psw);

        call.enqueue(new Callback<CheckPaymentPasswordResultBean>() {
            @Override
            public void onResponse(Call<CheckPaymentPasswordResultBean> call, Response<CheckPaymentPasswordResultBean> response) {

                mCheckPaymentPasswordResultBean = response.body();

                if (mCheckPaymentPasswordResultBean != null) {

                    if (mCheckPaymentPasswordResultBean.isStatus()) {

                        ToolToast.showShort(context, "支付密码验证成功");
                        successListener.onSuccess();
                        dismiss();
                    }

                } else {
                    // A null body, which Retrofit gives for a non-2xx response, clears the digits
                    // so the user can type again.
                    pwdView.clearAll();
                }

            }

            @Override
            public void onFailure(Call<CheckPaymentPasswordResultBean> call, Throwable t) {

            }
        });


    }


}
