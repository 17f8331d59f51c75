/*
 * Shows the app's shared dialogs and pickers: an exit confirmation, bottom popups for choosing a
 * valuation rule or a role, unpaid and cancel-order dialogs, and wheel pickers for a booking time
 * and a licence plate prefix. One lazily created instance holds the exit dialog and both pickers,
 * so a call made while one of them is still showing does nothing instead of stacking a second
 * copy. The popup methods all go through the PopUtil singleton, so they share its single popup.
 * Each option handler runs the caller's listener first when it is not null, then closes its dialog
 * or the shared popup.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderManager;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.LinkagePicker;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.CustomDialog;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.BounceTopEnter;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.animation.SlideBottomExit;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.exitdialog.MaterialDialog;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.listener.OnBtnClickL;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {
    @SuppressWarnings("unused")
	private static final int TIME_DIALOG_SHOW = 1;
    /**
     * Set on the first getInstallce call; the method is synchronized, so threads that call it at
     * the same moment still get one shared instance.
     */
    private static DialogUtil mDialogUtil = null;

    private DialogUtil() {
    }

    public static synchronized DialogUtil getInstallce() {
        if (null == mDialogUtil) {
            mDialogUtil = new DialogUtil();
        }
        return mDialogUtil;
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }

        ;
    };

    /**
     * Kept between calls so showExit can tell whether an exit dialog is already on screen.
     */
    private MaterialDialog exitDialog = null;

    /**
     * 确认退出
     */
    public void showExit(final Context mContext) {
        // A new dialog is built only when none exists or the last one has closed, so repeated back
        // presses do not open several dialogs.
        if (null == exitDialog || !exitDialog.isShowing()) {
            exitDialog = new MaterialDialog(mContext);
            // The dialog has no title and 18-size content text; the first button text is exit and
            // the second is cancel.
            exitDialog.isTitleShow(false).content(mContext.getString(R.string.is_you_exit_app)).contentTextSize(18).btnText(mContext.getString(R.string.exit), mContext.getString(R.string.cancel)).showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
            // The two listeners are given in button order: the first handles exit, the second
            // handles cancel.
            exitDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // The exit dialog closes before the order check, so the warning dialog below
                    // is not shown on top of it.
                    exitDialog.superDismiss();
                    // With an order in the IN_SERVICE state the user must confirm a second warning
                    // before the app exits; in any other state it exits at once. Both exit paths
                    // cast mContext to Activity, so callers must pass an Activity.
                    if (OrderManager.getInstamnce().getOrderState().equals("IN_SERVICE")) {
                        ToolSweetDialog.showAllClickDG(mContext, mContext.getString(R.string.warm_prompt), mContext.getString(R.string.has_order_exit), mContext.getString(R.string.confirm), mContext.getString(R.string.cancel),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        ((MyApplication) ((Activity) mContext).getApplication()).exit();
                                    }
                                },
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                    } else {
                        ((MyApplication) ((Activity) mContext).getApplication()).exit();
                    }

                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // Cancel only closes the dialog; exitDialog keeps the reference, and the
                    // isShowing check lets the next call build a fresh one.
                    exitDialog.dismiss();
                }
            });
        }

    }

    /**
     * 选择计价规则
     */
    public void showValuationRule(Context context, View.OnClickListener leftClick, View.OnClickListener rightClick, View.OnClickListener taxiClick) {
        // Reuses the role-choice popup layout and relabels its rows as special car, quick car and
        // taxi; this overload passes isAlpha false and isDismiss false, so the screen behind is
        // not dimmed.
        View view = PopUtil.getInstallce().initPopupWindow(context, false, R.layout.activity_setting_pop, PopUtil.Location.BOTTOM);
        TextView mTextDriver = (TextView) view.findViewById(R.id.tv_role_driver);
        TextView mTextUser = (TextView) view.findViewById(R.id.tv_role_user);
        TextView mTaxiUser = (TextView) view.findViewById(R.id.tv_taxi_user);
        // The taxi row is made visible only here; showRoleChooise inflates the same layout and
        // leaves that row as the layout defines it.
        mTaxiUser.setVisibility(View.VISIBLE);
        TextView mTextCanncel = (TextView) view.findViewById(R.id.tv_role_canncel);
        mTextDriver.setText(context.getString(R.string.specialCar));
        mTextUser.setText(context.getString(R.string.quickCar));
        mTaxiUser.setText(context.getString(R.string.taxi));
        // Each option runs its listener when one is given, then closes the shared popup; cancel
        // only closes it.
        mTextDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != leftClick) {
                    leftClick.onClick(v);
                }
                PopUtil.getInstallce().dismiss();
            }
        });
        mTextUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightClick) {
                    rightClick.onClick(v);
                }
                PopUtil.getInstallce().dismiss();
            }
        });
        mTaxiUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != taxiClick) {
                    taxiClick.onClick(v);
                }
                PopUtil.getInstallce().dismiss();
            }
        });
        mTextCanncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtil.getInstallce().dismiss();
            }
        });
    }

    //预约时间弹窗
    private LinkagePicker picker = null;

    /**
     * Builds a three-column picker of day, hour and minute whose first columns depend on the
     * current time through DateUtil. It is skipped while an earlier time picker is still showing,
     * and the listener gets the final choice.
     */
    public void showTimesDialog(Activity mContext, LinkagePicker.OnLinkageListener listener) {
        if (null == picker || !picker.isShowing()) {
            LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

                @Override
                public boolean isOnlyTwo() {
                    // False tells the picker to use the third (minute) column.
                    return false;
                }

                @Override
                public List<String> provideFirstData() {
                    return DialogUtil.this.addFirstData();
                }

                @Override
                public List<String> provideSecondData(int firstIndex) {
                    ArrayList<String> secondList;
                    // Index 0 means the first day in the list. The first hour comes from
                    // DateUtil.getFirstIndex(20); when that is 24, addFirstData has left out
                    // today, and addSecondData maps 24 to 0, so the first day gets the full 00 to
                    // 23 hour list.
                    if (firstIndex == 0) {//今天
                        int index = DateUtil.getFirstIndex(20);
                        secondList = DialogUtil.this.addSecondData(index);
                    } else {//明天和后天
                        secondList = DialogUtil.this.addSecondData(0);
                    }
                    return secondList;
                }

                @Override
                public List<String> provideThirdData(int firstIndex, int secondIndex) {
                    ArrayList<String> thirdList;
                    // Only the first hour of the first day starts its minutes at
                    // DateUtil.getSecondNumber; every other hour offers the full 00 to 50 list.
                    if (firstIndex == 0 && secondIndex == 0) {//今天并且第一个数据
                        int index = DateUtil.getSecondNumber(ToolDate.getMintuesOfYuYue(), 20);
                        thirdList = DialogUtil.this.addThirdData(index);
                    } else {//新数据
                        thirdList = DialogUtil.this.addThirdData(0);
                    }
                    return thirdList;
                }
            };
            // All three columns start on their first entry, the earliest time offered; only the
            // hour and minute columns get unit labels.
            picker = new LinkagePicker(mContext, provider);
            picker.setCycleDisable(true);
            picker.setLabel("", mContext.getString(R.string.hour_dian), mContext.getString(R.string.time_minute));
            picker.setSelectedIndex(0, 0, 0);
            picker.setOnLinkageListener(listener);
            picker.show();
        }
    }

    /**
     * DateUtil.getFirstIndex(20) gives 24 when no hour is left to offer today, since addSecondData
     * lists hours only up to 23. In that case the list is tomorrow and the day after; otherwise it
     * is today, tomorrow and the day after, so index 0 is not always today.
     */
    private ArrayList<String> addFirstData() {
        int index = DateUtil.getFirstIndex(20);
        ArrayList<String> firstList = new ArrayList<String>();
        if (index == 24) {

            firstList.add(MyApplication.getContext().getString(R.string.tomorrow));
            firstList.add(MyApplication.getContext().getString(R.string.the_next_day));
        } else {

            firstList.add(MyApplication.getContext().getString(R.string.today));
            firstList.add(MyApplication.getContext().getString(R.string.tomorrow));
            firstList.add(MyApplication.getContext().getString(R.string.the_next_day));
        }
        return firstList;
    }

    /**
     * Lists hours from index to 23 as two-digit text with five spaces on each side. For example,
     * index 21 gives 21, 22 and 23, and index 24 is first reset to 0, giving all 24 hours.
     */
    private ArrayList<String> addSecondData(int index) {
        ArrayList<String> secondList = new ArrayList<String>();
        //index 表示小时


        if (index == 24) {
            index = 0;
        }

        for (int i = index; i <= 23; i++) {

            if (i < 10) {
                secondList.add("     " + 0 + i + "     ");
            } else {
                secondList.add("     " + i + "     ");
            }
        }
        return secondList;
    }

    /**
     * Lists minutes in steps of 10 from index up to 50, padded with spaces like the hours. Index 0
     * gives 00, 10, 20, 30, 40 and 50, and index 30 gives 30, 40 and 50. Only the value 0 gets a
     * leading zero, so the start index should be a multiple of 10.
     */
    private ArrayList<String> addThirdData(int index) {
        ArrayList<String> thirdList = new ArrayList<String>();
        int cha = 10;
        for (int i = index; i <= 50; i += cha) {
            if (i == 0) {
                thirdList.add("     " + 0 + i + "     ");
            } else {
                thirdList.add("     " + i + "     ");
            }
        }
        return thirdList;
    }


    /**
     * 乘客端--用户未支付
     */
    public void showUnpaidToDialog(Context context, final View.OnClickListener click) {
        // The context is cast to Activity to get its inflater, so callers must pass an Activity.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.activity_user_unpaid_pop, null);
        final CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog_dim_disabled, R.layout.activity_user_unpaid_pop);
        // With outside touches ignored and the back key consumed below, the button is the only way
        // to close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(layout);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Key presses and releases both come with a repeat count of 0, so the back key is
                // consumed and never closes the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // An alpha of 0.90 makes the whole dialog window slightly see-through; it then fades in
        // from the center.
        lp.alpha = 0.90f;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimationCenterFade);
        dialog.show();

        // The button is looked up after show(), on the dialog itself rather than on the layout
        // passed to setView.
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_uncanncel);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != click) {
                    click.onClick(v);
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * Shows the same unpaid content as a full-screen centered popup, with isDismiss on and no
     * dimming; touches on the popup's root view are consumed there.
     */
    public void showUnpaidToPop(Context mContext, final View.OnClickListener click) {
        View view = PopUtil.getInstallce().initPopupWindow(true, false, mContext, R.layout.activity_user_unpaid_pop, PopUtil.Location.CENTER);
        Button btn_sure = (Button) view.findViewById(R.id.btn_uncanncel);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != click) {
                    click.onClick(v);
                }
                PopUtil.getInstallce().dismiss();

            }
        });
    }

    /**
     * 乘客端--用户取消订单
     */
    public void showCanncelOrder(Context mContext, View.OnClickListener leftClick, View.OnClickListener rightClick, float prices) {
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_user_canncel_order_pop, null);
        final CustomDialog dialog = new CustomDialog(mContext, R.style.custom_dialog_dim_disabled, R.layout.activity_user_canncel_order_pop);
        // Unlike the unpaid dialog, a touch outside closes this one, but the back key is still
        // consumed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.90f;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimationCenterFade);
        dialog.show();
        Button btn_uncanncel = (Button) dialog.findViewById(R.id.btn_uncanncel);
        Button btn_canncel = (Button) dialog.findViewById(R.id.btn_canncel);
        TextView tv_prices = (TextView) dialog.findViewById(R.id.tv_prices);
        // The price is put into the cancel-fee string, and the color span runs from character 3
        // for the length of the price text. For example, 5.0 becomes "5.0" and colors characters 3
        // to 5, so the string must place the price right after its first three characters.
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.cancle_fee_yuan, String.valueOf(prices)));
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_title_color));
        spannableString.setSpan(fcsRed, 3, 3 + (String.valueOf(prices)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_prices.setText(spannableString);

        // The uncanncel button runs leftClick and the canncel button runs rightClick; both close
        // the dialog afterwards.
        btn_uncanncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != leftClick) {
                    leftClick.onClick(v);
                }
                dialog.dismiss();

            }
        });
        btn_canncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightClick) {
                    rightClick.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 用户角色选择
     */
    public void showRoleChooise(Context mContext, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        // This overload uses isDismiss false and isAlpha true, so the activity behind dims to 0.3
        // until the popup closes.
        View view = PopUtil.getInstallce().initPopupWindow(mContext, R.layout.activity_setting_pop, PopUtil.Location.BOTTOM);
        TextView mTextDriver = (TextView) view.findViewById(R.id.tv_role_driver);
        TextView mTextUser = (TextView) view.findViewById(R.id.tv_role_user);
        TextView mTextCanncel = (TextView) view.findViewById(R.id.tv_role_canncel);
        mTextDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != leftClick) {
                    leftClick.onClick(v);
                }
                PopUtil.getInstallce().dismiss();
            }
        });
        mTextUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightClick) {
                    rightClick.onClick(v);
                }
                PopUtil.getInstallce().dismiss();
            }
        });
        mTextCanncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtil.getInstallce().dismiss();
            }
        });
    }

    //车牌
    private LinkagePicker carpicker = null;

    /**
     * Builds a two-column picker: the first column from ConstantUtil.carnums and the second from
     * ConstantUtil.letters. It is skipped while an earlier plate picker is still showing.
     */
    public void showCarNumDialog(Activity mContext, LinkagePicker.OnLinkageListener listener) {
        if (null == carpicker || !carpicker.isShowing()) {
            LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
                @Override
                public boolean isOnlyTwo() {
                    // True marks this picker as two-column, which is why provideThirdData returns
                    // null.
                    return true;
                }

                @Override
                public List<String> provideFirstData() {
                    List<String> carNums = new ArrayList<String>();
                    for (int i = 0; i < ConstantUtil.carnums.length; i++) {
                        carNums.add(ConstantUtil.carnums[i]);
                    }
                    return carNums;
                }

                @Override
                public List<String> provideSecondData(int firstIndex) {
                    // The letter list is the same whatever is picked in the first column.
                    List<String> letter = new ArrayList<String>();
                    for (int i = 0; i < ConstantUtil.letters.length; i++) {
                        letter.add(ConstantUtil.letters[i]);
                    }
                    return letter;
                }

                @Override
                public List<String> provideThirdData(int firstIndex, int secondIndex) {
                    return null;
                }

            };
            carpicker = new LinkagePicker(mContext, provider);
            carpicker.setCycleDisable(true);
            // Two labels and two start indexes, one for each column.
            carpicker.setLabel("", "");
            carpicker.setSelectedIndex(0, 0);
            carpicker.setOnLinkageListener(listener);
            carpicker.show();
        }
    }
}
