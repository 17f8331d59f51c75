/*
 * Fetches logistics data for an order and pushes it into the view. findLogistics shows loading and
 * sends a GET with the order code. On success it hands the header fields to getLogisticsInfo
 * before passing the node list to getLogisticsProgress; on failure it shows a toast.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.persenter;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.logistics.entity.BeLogisitcs;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;
import com.obnonia.renmaituanJinguoZhang.logistics.view.LogisticsView;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import android.widget.Toast;

import java.util.List;

public class LogisticsPresenter extends MvpPresenter<LogisticsView> {

    private LogisticsActivity context;

    public LogisticsPresenter(LogisticsActivity context) {
        this.context = context;
        // The activity is attached as the view here, so findLogistics, which calls mvpView, relies
        // on this constructor having run.
        attachView(context);
    }

    public void findLogistics(String orderCode) {
        mvpView.showLoading();
        addParams("orderCode", orderCode);
        sendRequestByGet("ordercenter/api/logistics-infos/get-Logistics-Info", new NetCallback<String>() {

            @Override
            public void onSuccess(String s) {
                HeadJson headJson = new HeadJson(s);
                mvpView.getLogisticsInfo(headJson.parsingString("deliverystatus"),
                        headJson.parsingString("expressCompanyName"),
                        headJson.parsingString("expressOrderCode"));
                // The anonymous GsonType subclass captures the List<BeLogisitcs> type used to
                // parse the "logisticsNodes" array.
                List<BeLogisitcs> list = headJson.parsingListArray("logisticsNodes", new GsonType<List<BeLogisitcs>>() {
                });
                mvpView.getLogisticsProgress(list);
            }

            @Override
            public void onFail(String message) {
                // On failure only a toast appears; the view receives neither data callback.
                Toast.makeText(context, R.string.get_data_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
