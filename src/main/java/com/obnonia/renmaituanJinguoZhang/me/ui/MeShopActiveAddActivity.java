/*
 * Runs a form screen for creating a shop promotion with a name, start and end dates, a spend
 * amount, an instant-discount amount and free gift text. Tapping a row opens a bottom dialog or a
 * date picker, and the chosen value is written into that row's label. Tapping the add button reads
 * the labels back, checks them, and posts the result to the save endpoint through DataEngine's
 * NetWorkService. The labels are the shared state between the input dialogs and validateActive,
 * except the name, which validateActive reads from the activeName field.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantActivityRequestEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantActivityResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.DatePicker;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself, so every form row and the add button share the single
 * onClick dispatcher below.
 */
public class MeShopActiveAddActivity extends BaseMapActivity implements View.OnClickListener {

    //弹窗
    private RegisterDialog dialog_name;
    private RegisterDialog dialog_begindate;
    private RegisterDialog dialog_enddate;
    /**
     * Like dialog_name, dialog_money and dialog_jian stay null until their row is first tapped;
     * after that the same instance is only re-shown, so its EditText keeps the last text typed
     * into it.
     */
    private RegisterDialog dialog_money;
    private RegisterDialog dialog_jian;
    private TextView nameCancle;
    private TextView nameTrue;
    private TextView moneyCancle;
    private TextView moneyTrue;
    private TextView jianCancle;
    private TextView jianTrue;
    private EditText nameEd;
    private EditText moneyEd;
    private EditText jianEd;
    /**
     * Shared by both date pickers: it is reset to the current time whenever a picker has no stored
     * date yet, and its year sets the picker's upper bound.
     */
    private Calendar c = null;
    //活动信息
    private RelativeLayout activeNameLl;
    private TextView activeNameTv;
    private RelativeLayout activeStarttimeLl;
    private TextView activeStarttimeTv;
    private RelativeLayout activeEndtimeLl;
    private TextView activeEndtimeTv;
    private RelativeLayout activeMoneyLl;
    private TextView activeMoneyTv;
    private RelativeLayout activeJianLl;
    private TextView activeJianTv;
    /**
     * The add button; its click runs validateActive, which saves only if every check passes.
     */
    private TextView szAdd;
    private EditText activeText;
    //接口请求
    private String activeName;
    /**
     * validateActive copies these from the labels, and saveActive reads them, so saveActive must
     * only run after a full validation pass.
     */
    private String activeStarttime;
    private String activeEndtime;
    private String activeMoney;
    private String activeJian;
    private String activeTextZeng;
    //日期选择器
    private String begin_year = "";
    /**
     * An empty string means the matching picker has never been opened; the first opening fills all
     * three with today's date.
     */
    private String begin_month = "";
    private String begin_day = "";
    private String end_year = "";
    private String end_month = "";
    private String end_day = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_active_add;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Selects the white title bar style through the inherited themeStyle field.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The back arrow in the title bar simply closes the screen, discarding any values entered.
        initBackTitleBar("店铺活动", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setButtomLine(0);
        setTitleBgColor(getResources().getColor(R.color.white_color));
        // Gives c a value before any picker opens, because the end date picker reads c's year even
        // when the start picker was never used.
        c = Calendar.getInstance();

        activeNameLl = (RelativeLayout) findViewById(R.id.active_name_ll);
        activeNameTv = (TextView) findViewById(R.id.active_name_tv);
        // Each row registers this activity as its listener, and onClick routes by view id.
        activeNameLl.setOnClickListener(this);
        activeStarttimeLl = (RelativeLayout) findViewById(R.id.active_starttime_ll);
        activeStarttimeTv = (TextView) findViewById(R.id.active_starttime_tv);
        activeStarttimeLl.setOnClickListener(this);
        activeEndtimeLl = (RelativeLayout) findViewById(R.id.active_endtime_ll);
        activeEndtimeTv = (TextView) findViewById(R.id.active_endtime_tv);
        activeEndtimeLl.setOnClickListener(this);
        activeMoneyLl = (RelativeLayout) findViewById(R.id.active_money_ll);
        activeMoneyTv = (TextView) findViewById(R.id.active_money_tv);
        activeMoneyLl.setOnClickListener(this);
        activeJianLl = (RelativeLayout) findViewById(R.id.active_jian_ll);
        activeJianTv = (TextView) findViewById(R.id.active_jian_tv);
        activeJianLl.setOnClickListener(this);

        activeText = (EditText) findViewById(R.id.active_text);

        szAdd = (TextView) findViewById(R.id.sz_add);
        szAdd.setOnClickListener(this);
    }

    /**
     * Checks each field in order and stops at the first failure with a toast, so only one problem
     * is reported per tap. When all checks pass it fills the request fields and calls saveActive.
     */
    private void validateActive() {

        // The name comes from the full text kept in activeName, since the label may show it
        // shortened.
        activeName = activeName != null ? activeName : activeNameTv.getText().toString();
        // The name counts as unset when it still equals the prompt string compared here, which is
        // the case when the name dialog was never confirmed. Once assigned above, activeName keeps
        // that value until the name dialog replaces it.
        if (activeName.isEmpty() || activeName == null || "用活动特点，吸引用户".equals(activeName)) {
            Toast.makeText(this, "请输入促销名称", Toast.LENGTH_SHORT).show();
            return;
        }

        // Dates are taken from the label text that the pickers wrote as year-month-day, so a label
        // still showing the prompt string means no date was picked.
        activeStarttime = activeStarttimeTv.getText().toString();
        if (activeStarttime.isEmpty() || activeStarttime == null || "点击设置".equals(activeStarttime)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        activeEndtime = activeEndtimeTv.getText().toString();
        if (activeEndtime.isEmpty() || activeEndtime == null || "点击设置".equals(activeEndtime)) {
            Toast.makeText(this, "请输入结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // A false result from ToolDate.maxAndMinDate, given the end date first, stops the save
        // with a toast asking that the end be no earlier than the start.
        boolean ismax = ToolDate.maxAndMinDate(activeEndtime, activeStarttime);
        if (!ismax) {
            Toast.makeText(this, "结束时间要大于等于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // The amount labels only ever receive a positive whole number from their dialogs, so
        // anything else here is the prompt string.
        activeMoney = activeMoneyTv.getText().toString();
        if (activeMoney.isEmpty() || activeMoney == null || "点击输入".equals(activeMoney)) {
            Toast.makeText(this, "请输入消费金额", Toast.LENGTH_SHORT).show();
            return;
        }

        activeJian = activeJianTv.getText().toString();
        if (activeJian.isEmpty() || activeJian == null || "点击输入".equals(activeJian)) {
            Toast.makeText(this, "请输入立减金额", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both amounts are parsed as whole numbers; equal values pass. For example, spend 100 with
        // discount 100 is accepted, while spend 100 with discount 120 is rejected.
        long xiaofei = Long.parseLong(activeMoney);
        long lijian = Long.parseLong(activeJian);
        if (lijian > xiaofei) {
            Toast.makeText(this, "消费金额要大于立减金额", Toast.LENGTH_SHORT).show();
            return;
        }

        // The gift text is not checked, so an empty string is sent when nothing was typed.
        activeTextZeng = activeText.getText().toString();

        //所有数据输入完毕执行保存方法
        saveActive();

    }

    /**
     * Builds the request from the fields validateActive just set and posts it asynchronously; the
     * callback runs later, after this method returns.
     */
    private void saveActive() {
        MerchantActivityRequestEntity param = new MerchantActivityRequestEntity();
        param.setName(activeName);
        param.setBusinessCode(ConstantUtil.businessCode);
        param.setConsumptionAmount(activeMoney);
        param.setContent(activeName);
        param.setDiscountAmount(activeJian);
        param.setEndTime(activeEndtime);
        param.setGiftsExplain(activeTextZeng);
        param.setStartTime(activeStarttime);
        // Every promotion created on this screen is sent with the fixed discount type REDUCE.
        param.setDiscountType("REDUCE");
        // The stored token is sent as a bearer authorization header, and the shop is identified by
        // the shared business code.
        Call<MerchantActivityResultEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).saveShopActive("Bearer " + ConstantUtil.TOKEN, param);
        call.enqueue(new Callback<MerchantActivityResultEntity>() {
            @Override
            public void onResponse(Call<MerchantActivityResultEntity> call, Response<MerchantActivityResultEntity> response) {
                // A non-2xx HTTP status shows a failure toast and leaves the form filled in, so
                // the user can tap add again.
                if (!response.isSuccessful()) {
                    ToolToast.showShort(MeShopActiveAddActivity.this, "保存店铺活动失败");
                    return;
                }
                //保存成功，退出当前页面
                ToolToast.showShort(MeShopActiveAddActivity.this, "保存店铺活动成功");
                // Closing the screen on success stops the same promotion from being submitted
                // twice from this form.
                finish();
            }

            @Override
            public void onFailure(Call<MerchantActivityResultEntity> call, Throwable t) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through without action.
        switch (view.getId()) {
            case R.id.sz_add:
                validateActive();
                break;
            case R.id.active_name_ll:
                showActiveNameDialog();
                break;
            case R.id.active_starttime_ll:
                showActiveBeginDateDialog();
                break;
            case R.id.active_endtime_ll:
                showActiveEndDateDialog();
                break;
            case R.id.active_money_ll:
                showActiveMoneyDialog();
                break;
            case R.id.active_jian_ll:
                showActiveJianDialog();
                break;
        }
    }


    /**
     * 修改活动名 弹窗
     */
    public void showActiveNameDialog() {
        // The first tap builds the dialog and wires its buttons; later taps skip this branch and
        // just show the existing dialog.
        if (dialog_name == null) {
            dialog_name = new RegisterDialog(this);
            dialog_name.setCanceledOnTouchOutside(true);
            dialog_name.setCancelable(false);
            // The dialog is shown first, and the layout, gravity and size are then applied to its
            // window, so the views are looked up from the window afterwards.
            dialog_name.show();
            Window window = dialog_name.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_active_name);
            window.setGravity(Gravity.BOTTOM);
            // An empty BitmapDrawable replaces the default dialog background, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawable(new BitmapDrawable());
            //让弹窗可获取焦点并弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // ADJUST_PAN shifts the window when the soft keyboard opens, keeping the focused field
            // visible without resizing the layout.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            // Setting the width to the display width makes the bottom-anchored dialog span the
            // full screen.
            params.width = display.getWidth();
            window.setAttributes(params);
            nameEd = (EditText) window.findViewById(R.id.name_ed);
            nameCancle = (TextView) window.findViewById(R.id.name_cancle);
            nameTrue = (TextView) window.findViewById(R.id.name_true);
            nameTrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = nameEd.getText().toString();
                    // Only an empty string is rejected; text made only of spaces counts as a name
                    // and is stored.
                    if (!TextUtils.isEmpty(name)) {
                        activeName = name;
                        if (name.length() > 17) {
                            // Names longer than 17 characters are shown as their first 16
                            // characters plus "...". For example, a 20-character name is shown as
                            // 19 characters. The request sends the full name kept in activeName.
                            activeNameTv.setText(name.substring(0, 16) + "...");
                        } else {
                            activeNameTv.setText(name);
                        }
                        dialog_name.dismiss();
                    } else {
                        // On empty input the dialog stays open and a long toast shows the
                        // active_name string resource.
                        Toast.makeText(MeShopActiveAddActivity.this, R.string.active_name, Toast.LENGTH_LONG).show();
                    }
                }
            });
            nameCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_name.dismiss();
                }
            });
        } else {
            // Re-showing keeps the text from the last confirm or cancel in the field.
            dialog_name.show();
        }
    }

    /**
     * 活动开始时间 选择
     */
    public void showActiveBeginDateDialog() {
        // The first opening starts the picker on today's date; afterwards it starts on the last
        // date picked.
        if (begin_year.isEmpty() || begin_month.isEmpty() || begin_day.isEmpty()) {
            c = Calendar.getInstance();
            begin_year = String.valueOf(c.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so one is added to get the 1 to 12 month the picker
            // expects; for example, a MONTH value of 2 is stored as "3".
            begin_month = String.valueOf(c.get(Calendar.MONTH) + 1);
            begin_day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        }
        // A new picker is created on every tap, so the preselected date and range are rebuilt from
        // the stored strings each time.
        DatePicker picker = new DatePicker(this);
        // The range runs from 2000 up to the year after the one held in c, so dates in the next
        // year can be picked too.
        picker.setRange(2000, c.get(Calendar.YEAR) + 1);
        // The stored strings are parsed back to ints here; they hold either today's numbers or the
        // strings the picker returned.
        picker.setSelectedItem(Integer.parseInt(begin_year), Integer.parseInt(begin_month), Integer.parseInt(begin_day));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                begin_year = year + "";
                begin_month = month;
                begin_day = day;
                // The label is the only record validateActive reads, so this text is what gets
                // sent as the start time.
                activeStarttimeTv.setText(begin_year + "-" + begin_month + "-" + begin_day);
            }
        });
        picker.show();
    }

    /**
     * 活动结束日期 选择
     */
    public void showActiveEndDateDialog() {
        // Mirrors the start picker but keeps its own stored date, so the two pickers do not share
        // a selection.
        if (end_year.isEmpty() || end_month.isEmpty() || end_day.isEmpty()) {
            c = Calendar.getInstance();
            end_year = String.valueOf(c.get(Calendar.YEAR));
            end_month = String.valueOf(c.get(Calendar.MONTH) + 1);
            end_day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        }
        DatePicker picker = new DatePicker(this);
        // The upper year comes from c, which the start picker may have reset, so both pickers end
        // at the year after the current one.
        picker.setRange(2000, c.get(Calendar.YEAR) + 1);
        picker.setSelectedItem(Integer.parseInt(end_year), Integer.parseInt(end_month), Integer.parseInt(end_day));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                end_year = year + "";
                end_month = month;
                end_day = day;
                // This label text is passed to ToolDate.maxAndMinDate against the start label
                // during validation.
                activeEndtimeTv.setText(end_year + "-" + end_month + "-" + end_day);
            }
        });
        picker.show();
    }

    /**
     * 消费金额 修改 弹窗
     */
    public void showActiveMoneyDialog() {
        // Built once like the name dialog, but it accepts only a positive whole number for the
        // spend amount.
        if (dialog_money == null) {
            dialog_money = new RegisterDialog(this);
            dialog_money.setCanceledOnTouchOutside(true);
            dialog_money.setCancelable(false);
            dialog_money.show();
            Window window = dialog_money.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_active_money);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new BitmapDrawable());
            //让弹窗可获取焦点并弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = display.getWidth();
            window.setAttributes(params);
            moneyEd = (EditText) window.findViewById(R.id.money_ed);
            moneyCancle = (TextView) window.findViewById(R.id.money_cancle);
            moneyTrue = (TextView) window.findViewById(R.id.money_true);
            moneyTrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String money = moneyEd.getText().toString();
                    if (!TextUtils.isEmpty(money)) {
                        long reduce = Long.parseLong(money);
                        // Zero and negative values keep the dialog open with a toast; for example
                        // "0" is refused while "50" is written to the label and closes the dialog.
                        if (reduce > 0) {
                            activeMoneyTv.setText(money);
                            dialog_money.dismiss();
                        } else {
                            Toast.makeText(MeShopActiveAddActivity.this, "输入金额不能为0！", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(MeShopActiveAddActivity.this, R.string.active_money, Toast.LENGTH_LONG).show();
                    }
                }
            });
            moneyCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_money.dismiss();
                }
            });
        } else {
            // Shows the same instance again, still holding the last amount typed.
            dialog_money.show();
        }
    }

    /**
     * 立减修改 弹窗
     */
    public void showActiveJianDialog() {
        // Same construction as the spend dialog, for the discount amount that validateActive later
        // compares against the spend amount.
        if (dialog_jian == null) {
            dialog_jian = new RegisterDialog(this);
            dialog_jian.setCanceledOnTouchOutside(true);
            dialog_jian.setCancelable(false);
            dialog_jian.show();
            Window window = dialog_jian.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_active_jian);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new BitmapDrawable());
            //让弹窗可获取焦点并弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = display.getWidth();
            window.setAttributes(params);
            jianEd = (EditText) window.findViewById(R.id.jian_ed);
            jianCancle = (TextView) window.findViewById(R.id.jian_cancle);
            jianTrue = (TextView) window.findViewById(R.id.jian_true);
            jianTrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = jianEd.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        // As with the spend amount, only a value above zero is written to the
                        // label, so validateActive never sees a zero discount.
                        long reduce = Long.parseLong(name);
                        if (reduce > 0) {
                            activeJianTv.setText(name);
                            dialog_jian.dismiss();
                        } else {
                            Toast.makeText(MeShopActiveAddActivity.this, "输入金额不能为0！", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(MeShopActiveAddActivity.this, R.string.active_jian, Toast.LENGTH_LONG).show();
                    }
                }
            });
            jianCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_jian.dismiss();
                }
            });
        } else {
            // Re-shows the existing discount dialog without rebuilding its views.
            dialog_jian.show();
        }
    }


}
