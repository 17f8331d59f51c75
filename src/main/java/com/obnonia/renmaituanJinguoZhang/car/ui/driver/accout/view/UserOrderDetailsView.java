/*
 * Callback interface, on top of BaseView, with success and failure callbacks for two flows:
 * loading evaluation labels or evaluation details, and submitting an evaluation.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.view;

import com.obnonia.renmaituanJinguoZhang.car.entity.EvaluateEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

import java.util.List;

public interface UserOrderDetailsView extends BaseView {
    public void getEvaluateList(List<EvaluateEntity.EvaluationLablesBean> tags);

    public void subOrderEvaluateSuccess();

    public void subOrderEvaluateFail(String msg);

    public void getOrderEvaluateDetails(EvaluateEntity evaluateEntity);

    /**
     * Unlike subOrderEvaluateFail, this failure callback carries no message text.
     */
    public void getOrderEvaluateDetailsFail();
}
