/*
 * Lets a merchant edit one existing shop promotion. The activity id from the parameter bundle is
 * used to fetch the promotion's details, which fill the on-screen labels. Each row opens a bottom
 * dialog or a date picker that writes its value back into that row's label. Saving reads the
 * labels back, checks them in order and sends an update request; on a successful reply it posts a
 * refresh event on the default EventBus and closes. The labels are the state shared between the
 * dialogs and the save path, except the name, whose full text is also kept in a field because the
 * label may be shortened.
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
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshActivieEvent;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantActivityRequestEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchantActivityResponseEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.DatePicker;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click listener itself, so one onClick dispatches the save button and the five
 * editable rows by view id.
 */
public class MeShopActiveUpdateMapActivity extends BaseMapActivity implements View.OnClickListener {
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
    private EditText activeText;
    /**
     * Server id of the promotion being edited; it is used both in the detail URL and in the update
     * request.
     */
    private int id;
    /**
     * Each of these dialogs is created on first use and then reused, so its text field keeps
     * earlier input between openings.
     */
    private RegisterDialog dialog_name;
    private EditText nameEd;
    private TextView nameCancle;
    private TextView nameTrue;
    private TextView szAdd;
    /**
     * Starts as today in initView; the date pickers read its year for their ranges and may replace
     * it with a fresh instance.
     */
    private Calendar c;
    private RegisterDialog dialog_begindate;
    private RegisterDialog dialog_enddate;
    /**
     * Last picked start-date parts as strings; they stay empty until the start picker is first
     * opened, and the picker parses them back with Integer.parseInt.
     */
    private String begin_year = "";
    private String begin_month = "";
    private String begin_day = "";
    /**
     * Last picked end-date parts, following the same rules as the start-date parts above.
     */
    private String end_year = "";
    private String end_month = "";
    private String end_day = "";
    /**
     * Full promotion name; the label may show a shortened copy, so the name is sent from this
     * field and not from the label.
     */
    private String activeName;
    /**
     * These values are filled by validateActive immediately before updateActive reads them into
     * the request.
     */
    private String activeStarttime;
    private String activeEndtime;
    private String activeMoney;
    private String activeJian;
    private String activeTextZeng;
    private RegisterDialog dialog_money;
    private EditText moneyEd;
    private TextView moneyCancle;
    private TextView moneyTrue;
    private TextView jianCancle;
    private TextView jianTrue;
    private EditText jianEd;
    private RegisterDialog dialog_jian;


    @Override
    public int bindLayout() {
        return R.layout.activity_shop_active_add;
    }


    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {
        // getInt returns 0 when the key is missing, and that 0 then goes into both the detail URL
        // and the update request.
        id = parms.getInt("id");
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        // The back arrow only finishes, so any edits that have not been saved are dropped.
        initBackTitleBar("店铺活动修改", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setButtomLine(0);
        setTitleBgColor(getResources().getColor(R.color.white_color));
        c = Calendar.getInstance();
        activeNameLl = (RelativeLayout) findViewById(R.id.active_name_ll);
        activeNameTv = (TextView) findViewById(R.id.active_name_tv);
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
        // The button text is set in code to the save label.
        szAdd.setText("保存活动");
        szAdd.setOnClickListener(this);
        // The fetch runs last, after every label and listener exists, because its callback writes
        // into those views.
        getActiveDetail(id);
    }

    /**
     * 获取对应id的活动信息
     */
    public void getActiveDetail(int id) {
        // The id is appended to a full URL that is passed to the service call, and the stored
        // token is sent with a "Bearer " prefix.
        Call<MerchantActivityResponseEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getActiveDetail("Bearer " + ConstantUtil.TOKEN, "https://api.shop.example/nearby/api/merchant-activities/" + id);
        call.enqueue(new Callback<MerchantActivityResponseEntity>() {
            @Override
            public void onResponse(Call<MerchantActivityResponseEntity> call, Response<MerchantActivityResponseEntity> response) {
                // Retrofit gives a null body for error statuses, so such replies leave the labels
                // untouched.
                if (response.body() != null) {
                    MerchantActivityResponseEntity merchantActivityResponseEntity = response.body();
                    setDataView(merchantActivityResponseEntity);
                }
            }

            // Network failures are ignored: the labels keep their layout text and no message is
            // shown.
            @Override
            public void onFailure(Call<MerchantActivityResponseEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 设值
     */
    private void setDataView(MerchantActivityResponseEntity shopActivityResultEntity) {
        // Only the name has an empty check here. The other fields are written as returned, and the
        // amounts are turned into text by string concatenation; validateActive later parses that
        // text back with Long.parseLong.
        if (shopActivityResultEntity != null) {
            if (shopActivityResultEntity.getName() != null && !"".equals(shopActivityResultEntity.getName())) {
                activeName = shopActivityResultEntity.getName();
                // Names longer than 17 characters show their first 16 characters plus "...". An
                // 18-character name therefore shows 16 characters and the ellipsis, while a
                // 17-character name shows in full; activeName keeps the full text either way.
                if (shopActivityResultEntity.getName().length() > 17) {
                    activeNameTv.setText(shopActivityResultEntity.getName().substring(0, 16) + "...");
                } else {
                    activeNameTv.setText(shopActivityResultEntity.getName());
                }
            } else {
                // A missing name is stored as "" rather than null. validateActive's fallback to
                // the label then does not apply, and the name check fails until a name is entered.
                activeName = "";
                activeNameTv.setText("");
            }
            activeStarttimeTv.setText(shopActivityResultEntity.getStartTime());
            activeEndtimeTv.setText(shopActivityResultEntity.getEndTime());
            activeMoneyTv.setText(shopActivityResultEntity.getConsumptionAmount() + "");
            activeJianTv.setText(shopActivityResultEntity.getDiscountAmount() + "");
            activeText.setText(shopActivityResultEntity.getGiftsExplain());
        }
        activeMoneyLl = (RelativeLayout) findViewById(R.id.active_money_ll);
        activeText = (EditText) findViewById(R.id.active_text);
    }

    /**
     * 效验店铺活动务空
     */
    private void validateActive() {
        // Every value except the name is read back from the on-screen labels; the name comes from
        // the full text kept in activeName, since the label may show it shortened. The checks run
        // in order, and only the first failing one shows a toast.
        activeName = activeName != null ? activeName : activeNameTv.getText().toString();
        if (activeName.isEmpty() || activeName == null || "用活动特点，吸引用户".equals(activeName)) {
            Toast.makeText(this, "请输入促销名称", Toast.LENGTH_SHORT).show();
        } else {
            activeStarttime = activeStarttimeTv.getText().toString();
            // A label that still equals one of the quoted prompt texts counts as unset, the same
            // as an empty one; the same rule applies to each row below.
            if (activeStarttime.isEmpty() || activeStarttime == null || "点击设置".equals(activeStarttime)) {
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            } else {
                activeEndtime = activeEndtimeTv.getText().toString();
                if (activeEndtime.isEmpty() || activeEndtime == null || "点击设置".equals(activeEndtime)) {
                    Toast.makeText(this, "请输入结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The end date is passed first. A false result stops the save with the message
                    // that the end must not be earlier than the start.
                    boolean ismax = ToolDate.maxAndMinDate(activeEndtime, activeStarttime);
                    if (!ismax) {
                        Toast.makeText(this, "结束时间要大于等于开始时间", Toast.LENGTH_SHORT).show();
                    } else {
                        activeMoney = activeMoneyTv.getText().toString();
                        if (activeMoney.isEmpty() || activeMoney == null || "点击输入".equals(activeMoney)) {
                            Toast.makeText(this, "请输入消费金额", Toast.LENGTH_SHORT).show();
                        } else {
                            activeJian = activeJianTv.getText().toString();
                            if (activeJian.isEmpty() || activeJian == null || "点击输入".equals(activeJian)) {
                                Toast.makeText(this, "请输入立减金额", Toast.LENGTH_SHORT).show();
                            } else {
                                // Both amounts are parsed as whole numbers from the label text, so
                                // text that is not a valid long, such as a value with a decimal
                                // point, makes parseLong throw.
                                long xiaofei = Long.parseLong(activeMoney);
                                long lijian = Long.parseLong(activeJian);
                                // Equal amounts pass: a spend of 100 with 100 off is accepted,
                                // while 101 off is rejected.
                                if (lijian > xiaofei) {
                                    Toast.makeText(this, "消费金额要大于立减金额", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The gift note has no check and is sent as typed, even when
                                    // it is empty.
                                    activeTextZeng = activeText.getText().toString();
                                    updateActive();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 修改店铺活动接口
     */
    private void updateActive() {
        // Every value is read from the fields that validateActive set just before, so this runs
        // only after all of that method's checks pass.
        MerchantActivityRequestEntity param = new MerchantActivityRequestEntity();
        param.setId(id);
        param.setName(activeName);
        param.setBusinessCode(ConstantUtil.businessCode);
        param.setConsumptionAmount(activeMoney);
        // The name is sent both as the name and as the content field.
        param.setContent(activeName);
        param.setDiscountAmount(activeJian);
        param.setEndTime(activeEndtime);
        param.setGiftsExplain(activeTextZeng);
        param.setStartTime(activeStarttime);
        // The discount type is fixed, so this screen always saves a flat reduction.
        param.setDiscountType("REDUCE");// 立减
        // The amounts are sent as the label strings, not as the parsed longs.
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateActive("Bearer " + ConstantUtil.TOKEN, param);

        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Retrofit calls onResponse for every HTTP reply, error statuses included, so only
                // a successful reply counts as saved. Network failures leave the screen open with
                // no message.
                if (!response.isSuccessful()) {
                    ToolToast.showShort(MeShopActiveUpdateMapActivity.this, "修改店铺活动失败");
                    return;
                }
                ToolToast.showShort(MeShopActiveUpdateMapActivity.this, "修改店铺活动成功");
                // Subscribers to RefreshActivieEvent on the default bus are notified before this
                // screen closes.
                EventBus.getDefault().post(new RefreshActivieEvent());
                finish();
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
            }
        });
    }


    /**
     * Nothing to do here; the detail fetch is started from initView instead.
     */
    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        // Clicks from any id not listed here are ignored.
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
     * 活动名称
     */


    public void showActiveNameDialog() {
        // The dialog is built and wired only on first use. Later calls just show the same
        // instance, so the text field still holds whatever was typed last time, including text
        // that was cancelled.
        if (dialog_name == null) {
            dialog_name = new RegisterDialog(this);
            dialog_name.setCanceledOnTouchOutside(true);
            dialog_name.setCancelable(false);
            // The dialog is shown first, and the window settings below are then applied to its
            // window.
            dialog_name.show();
            Window window = dialog_name.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_active_name);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new BitmapDrawable());
            // Clearing these two flags lets the dialog window take focus and the soft keyboard.
            // ADJUST_PAN pans the window so the text field stays visible while typing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams param = window.getAttributes();
            // The window is stretched to the full display width, so the bottom sheet spans the
            // screen.
            param.width = display.getWidth();
            window.setAttributes(param);
            nameEd = (EditText) window.findViewById(R.id.name_ed);
            nameCancle = (TextView) window.findViewById(R.id.name_cancle);
            nameTrue = (TextView) window.findViewById(R.id.name_true);
            nameTrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = nameEd.getText().toString();
                    // Empty text keeps the dialog open and shows a toast. Otherwise the full name
                    // goes into activeName, and the label uses the same 17/16-character shortening
                    // as setDataView.
                    if (!TextUtils.isEmpty(name)) {
                        activeName = name;
                        if (name.length() > 17) {
                            activeNameTv.setText(name.substring(0, 16) + "...");
                        } else {
                            activeNameTv.setText(name);
                        }
                        dialog_name.dismiss();
                    } else {
                        Toast.makeText(MeShopActiveUpdateMapActivity.this, R.string.active_name, Toast.LENGTH_LONG).show();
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
            dialog_name.show();
        }
    }

    /**
     * 活动开始日期
     */


    public void showActiveBeginDateDialog() {
        // The date parts are seeded with today only while one of them is empty, which means on
        // first open; after that the picker reopens at the last picked date. The date loaded from
        // the server is never used to seed them.
        if (begin_year.isEmpty() || begin_month.isEmpty() || begin_day.isEmpty()) {
            c = Calendar.getInstance();
            begin_year = String.valueOf(c.get(Calendar.YEAR));
            // Calendar months count from 0, so one is added: March is 2 in Calendar and is stored
            // here as "3".
            begin_month = String.valueOf((c.get(Calendar.MONTH)) + 1);
            begin_day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        }

        DatePicker picker = new DatePicker(this);
        // Start dates run from 2000 up to the year held in c, so no later year is offered.
        picker.setRange(2000, c.get(Calendar.YEAR));//年份范围
        picker.setSelectedItem(Integer.parseInt(begin_year), Integer.parseInt(begin_month), Integer.parseInt(begin_day));//选中日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                begin_year = year + "";
                begin_month = month;
                begin_day = day;
                // The label gets year, month and day joined with hyphens, exactly as the picker
                // delivers them. This text is what validateActive checks and sends as the start
                // time.
                activeStarttimeTv.setText(begin_year + "-" + begin_month + "-" + begin_day);
            }
        });
        picker.show();
    }

    /**
     * 活动结束日期
     */


    public void showActiveEndDateDialog() {
        // Same seeding as the start picker, kept in separate fields, so each picker remembers its
        // own last choice.
        if (end_year.isEmpty() || end_month.isEmpty() || end_day.isEmpty()) {
            c = Calendar.getInstance();
            end_year = String.valueOf(c.get(Calendar.YEAR));
            end_month = String.valueOf((c.get(Calendar.MONTH)) + 1);
            end_day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        }
        DatePicker picker = new DatePicker(this);
        // The upper year bound is the year after the one in c, which the start-date picker may
        // also have refreshed.
        picker.setRange(2000, c.get(Calendar.YEAR) + 1);//年份范围
        picker.setSelectedItem(Integer.parseInt(end_year), Integer.parseInt(end_month), Integer.parseInt(end_day));//选中日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                end_year = year + "";
                end_month = month;
                end_day = day;
                // The end label is built the same way, and validateActive compares it with the
                // start label.
                activeEndtimeTv.setText(end_year + "-" + end_month + "-" + end_day);
            }
        });
        picker.show();
    }

    /**
     * 消费金额
     */


    public void showActiveMoneyDialog() {
        // Uses the same build-once pattern as the name dialog, but the value only goes into the
        // label, which validateActive reads back on save.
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
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams param = window.getAttributes();
            param.width = display.getWidth();
            window.setAttributes(param);
            moneyEd = (EditText) window.findViewById(R.id.money_ed);
            moneyCancle = (TextView) window.findViewById(R.id.money_cancle);
            moneyTrue = (TextView) window.findViewById(R.id.money_true);
            moneyTrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = moneyEd.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        // The input must parse as a long and be above zero. "0" shows the
                        // zero-amount toast and keeps the dialog open, while "25" is written to
                        // the label as typed; text that is not a valid long makes parseLong throw.
                        long amount = Long.parseLong(name);
                        if (amount > 0) {
                            activeMoneyTv.setText(name);
                            dialog_money.dismiss();
                        } else {
                            Toast.makeText(MeShopActiveUpdateMapActivity.this, "输入金额不能为0！", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(MeShopActiveUpdateMapActivity.this, R.string.active_money, Toast.LENGTH_LONG).show();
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
            dialog_money.show();
        }
    }

    /**
     * 立减 金额
     */


    public void showActiveJianDialog() {
        // Uses the same build-once pattern and the same positive whole-number check as the spend
        // dialog.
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
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams param = window.getAttributes();
            param.width = display.getWidth();
            window.setAttributes(param);
            jianEd = (EditText) window.findViewById(R.id.jian_ed);
            jianCancle = (TextView) window.findViewById(R.id.jian_cancle);
            jianTrue = (TextView) window.findViewById(R.id.jian_true);
            jianTrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = jianEd.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        // Only positivity is checked here; whether the discount exceeds the spend
                        // amount is checked only at save time, in validateActive.
                        long amount = Long.parseLong(name);
                        if (amount > 0) {
                            activeJianTv.setText(name);
                            dialog_jian.dismiss();
                        } else {
                            Toast.makeText(MeShopActiveUpdateMapActivity.this, "输入金额不能为0！", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(MeShopActiveUpdateMapActivity.this, R.string.active_jian, Toast.LENGTH_LONG).show();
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
            dialog_jian.show();
        }
    }
}
