/*
 * Background task that loads the province list and opens an AddressPicker over it. The constructor
 * shows a progress bar. doInBackground records up to three preselected names from the execute
 * arguments and fills the shared ConstantUtil.PROVINCE_DATA only when it is null or empty.
 * onPostExecute then builds the picker, preselects those names and shows it. On an empty or null
 * list it toasts and calls taskFailed instead, and closes the progress bar either way.
 * setTaskHandler must be called before the task completes, because both outcomes call taskHandler.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;

import java.util.List;

public class AddressInitTask extends AsyncTask<String, Void, List<Province>> {
    private Activity activity;
    private ProgressDialog dialog;
    private AddressPicker picker;

    /**
     * Empty strings mean nothing is preselected at that level; levels not passed to execute stay
     * empty.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideCounty = false;

    public AddressInitTask(Activity activity) {
        ToolProgressBar.showProgressBar(activity, "正在初始化数据...");
        this.activity = activity;
    }

    public AddressInitTask(Activity activity, boolean hideCounty) {
        ToolProgressBar.showProgressBar(activity, "正在初始化数据...");
        this.activity = activity;
        this.hideCounty = hideCounty;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        if (params != null) {
            // Zero arguments or more than three match no case, so every selection stays empty.
            switch (params.length) {
                case 1:
                    selectedProvince = params[0];
                    break;
                case 2:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    break;
                case 3:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    selectedCounty = params[2];
                    break;
            }
        }
        // The list is cached in a static field, so a later task reuses an earlier load without
        // calling findAll again.
        if (ConstantUtil.PROVINCE_DATA == null || ConstantUtil.PROVINCE_DATA.size() == 0)
            ConstantUtil.PROVINCE_DATA = Province.findAll(Province.class);
        return  ConstantUtil.PROVINCE_DATA;
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        if (result != null && result.size() > 0) {
            if (picker == null) {
                picker = new AddressPicker(activity, result);
                picker.setHideCounty(hideCounty);
                // Preselection uses the names captured in doInBackground, which runs before this
                // method.
                picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        if (county == null) {
                            taskHandler.taskSuccessful(province, city, county);
                        } else {
                            taskHandler.taskSuccessful(province, city, county);
                        }
                    }
                });
            }
            if (!picker.isShowing()) picker.show();

        } else {
            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
            taskHandler.taskFailed();
        }

        // Runs after both branches, so the progress bar shown in the constructor is dismissed on
        // success and on failure.
        ToolProgressBar.closeProgressBar();
    }

    public interface CommonTaskHandler {
        void taskSuccessful(String successful, String successful1, String successful2);

        void taskFailed();
    }

    /**
     * Null until setTaskHandler is called; the pick listener and the failure branch both call it
     * without a null check.
     */
    CommonTaskHandler taskHandler;

    public void setTaskHandler(CommonTaskHandler taskHandler) {
        this.taskHandler = taskHandler;
    }
}
