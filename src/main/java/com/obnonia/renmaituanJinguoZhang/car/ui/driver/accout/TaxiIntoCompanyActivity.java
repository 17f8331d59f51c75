/*
 * Second screen of the taxi-driver registration flow. It receives the TaxiIntoEntity built on the
 * identity screen and asks the user to pick a city and then a company. The city comes back through
 * onActivityResult, and the company arrives as an AddCompanyEvent handled by getCompany. cityCode
 * and companyCode hold the codes behind the two text views and are kept in step with them. Next
 * validates both choices, writes them into the same entity and forwards it to
 * TaxiIntoCarInfoActivity. A DriverAuthCompleteEvent closes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiIntoEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.CitySelectActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.AddCompanyEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverAuthCompleteEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TaxiRegisterProcessView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TaxiIntoCompanyActivity extends BaseDriverActivity {


    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.lyCity)
    RelativeLayout lyCity;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.lyCompany)
    RelativeLayout lyCompany;
    @BindView(R.id.vTaxiRegisterProcess)
    TaxiRegisterProcessView vTaxiRegisterProcess;
    @BindView(R.id.taxi_btnNext)
    Button taxiBtnNext;

    /**
     * Both codes start empty. companyCode is cleared whenever a different city code is chosen, so
     * a company code never outlives its city.
     */
    private String cityCode = "";
    private String companyCode = "";
    /**
     * Read from the intent extra in init. Next fills this same object and passes it on, so the
     * data from earlier steps travels with it.
     */
    TaxiIntoEntity taxiIntoEntity;

    /**
     * The extra key "taxiIntoEntity" must match the key init reads with getSerializableExtra.
     */
    public static void start(Context context, TaxiIntoEntity taxiIntoEntity) {
        Intent intent = new Intent(context, TaxiIntoCompanyActivity.class);
        intent.putExtra("taxiIntoEntity", taxiIntoEntity);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }


    @Override
    public void injectActiviy(ActivityComponent mActivityComponent) {
        super.injectActiviy(mActivityComponent);
        mActivityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_taxi_company;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.taxiRegister);
    }

    @Override
    public void init() {
        super.init();
        // Marks this screen as step 2 on the progress view; the identity screen sets 1.
        vTaxiRegisterProcess.setProcess(2);
        taxiIntoEntity = (TaxiIntoEntity) getIntent().getSerializableExtra("taxiIntoEntity");
    }

    @Override
    public void doBusiness() {
    }

    @OnClick({R.id.lyCity, R.id.lyCompany, R.id.taxi_btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyCity:
                // Request code 200 is the one onActivityResult matches to read cityCode and
                // cityName.
                CitySelectActivity.launch(this, 200);
                break;
            case R.id.lyCompany:
                // The company list is filtered by cityCode, so a city must be picked first. The
                // check looks at the visible city text, not at cityCode itself.
                if (TextUtils.isEmpty(tvCity.getText())) {
                    ToolToast.showShort(mContext, getString(R.string.please_select_city));
                    return;
                }
                TaxiCompanyListActivity.start(TaxiIntoCompanyActivity.this, cityCode);
                break;
            case R.id.taxi_btnNext:
                // Validation order is city, then company, with one toast per missing field; the
                // first failure returns without navigating.
                if (TextUtils.isEmpty(tvCity.getText())) {
                    ToolToast.showShort(mContext, getString(R.string.please_select_city));
                    return;
                }
                if (TextUtils.isEmpty(tvCompany.getText())) {
                    ToolToast.showShort(mContext, getString(R.string.please_company_name));
                    return;
                }

                // The codes come from the fields, while the names come from the visible text, so a
                // name and its code were both set by the same selection path.
                taxiIntoEntity.setCompanyCode(companyCode);
                taxiIntoEntity.setCompanyName(tvCompany.getText().toString());
                taxiIntoEntity.setCity(tvCity.getText().toString());
                taxiIntoEntity.setAreaCode(cityCode);
                TaxiIntoCarInfoActivity.start(TaxiIntoCompanyActivity.this, taxiIntoEntity);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data is applied; a plain back
        // press with no data changes nothing.
        if (data != null) {
            switch (requestCode) {
                case 200:
                    String newCityCode = data.getStringExtra("cityCode");
                    // The comparison runs before cityCode is overwritten. For example, switching
                    // from code A to code B clears the company, while re-picking A keeps it.
                    if (!TextUtils.equals(cityCode, newCityCode)) {
                        tvCompany.setText("");
                        companyCode = "";
                    }
                    tvCity.setText(data.getStringExtra("cityName"));
                    cityCode = newCityCode;
                    break;
            }
        }
    }

    /**
     * PostThread delivers the event on the thread that posted it, and the text view is updated
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void getCompany(AddCompanyEvent event) {
        tvCompany.setText(event.companyName);
        companyCode = event.companyCode;
    }

    /**
     * Closes this screen once registration completes, so it does not remain in the back stack.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void driverAuthCompleteEvent(DriverAuthCompleteEvent event) {
        finish();
    }
}
