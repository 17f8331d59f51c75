/*
 * Fetches the car models of a brand from NetWorkService and lists them; tapping a model opens
 * CarColorActivity with that model's brand and model. launch passes the brand as an extra,
 * initParms reads it, and doBusiness sends the request only when the brand is non-empty. The
 * asynchronous callback fills the adapter, uses an empty list in place of a missing body, and
 * shows a toast on failure. A CarChooseEvent, which CarColorActivity posts after a colour is
 * picked, makes the subscriber method finish this screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarModel;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarChooseEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 汽车详细型号
 */
public class CarModelActivity extends BaseActivity {

    private static String CAR_BRAND = "CAR_BRAND";
    private ListView lvCarModel;
    private MyCarModelAdapter adapter;
    /**
     * Null until the first successful response; the click handler indexes into it, and the adapter
     * holds a copy in the same order.
     */
    private List<CarModel> carModels;

    private String brand;
    public static void launch(Activity context, String brand) {
        Intent i = new Intent();
        i.setClass(context, CarModelActivity.class);
        i.putExtra(CAR_BRAND, brand);
        context.startActivity(i);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_model;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing extra becomes "", which stops doBusiness from sending the request.
        brand = parms.getString(CAR_BRAND, "");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.make_choice));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        lvCarModel = (ListView) findViewById(R.id.lvCarModel);
        adapter = new MyCarModelAdapter(this);
        lvCarModel.setAdapter(adapter);
        lvCarModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the brand stored in the tapped item rather than the brand field of this
                // screen.
                CarColorActivity.launch(CarModelActivity.this,carModels.get(i).automobileBrand,carModels.get(i).carModel);
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        if (!TextUtils.isEmpty(brand)) {
            loadCarModelList();
        }
    }

    @Override
    public void config(Bundle savedInstanceState) {
        this.themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    private void loadCarModelList() {
        // The token from ConstantUtil.TOKEN is sent with a "Bearer " prefix, and the brand is the
        // query argument.
        Call<List<CarModel>> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getCarModelList("Bearer " + ConstantUtil.TOKEN, brand);
        // enqueue returns at once; the list stays empty until onResponse runs.
        call.enqueue(new Callback<List<CarModel>>() {
            @Override
            public void onResponse(Call<List<CarModel>> call, Response<List<CarModel>> response) {
                carModels = response.body();
                // 请求失败时没有响应体
                if (carModels == null) {
                    carModels = new ArrayList<>();
                }
                // An empty list clears the rows, so tapping is then impossible and carModels.get
                // cannot be reached.
                adapter.setDatas(carModels);
            }

            @Override
            public void onFailure(Call<List<CarModel>> call, Throwable t) {
                // On failure the list and carModels are left unchanged; only a long toast is
                // shown.
                ToolToast.show(CarModelActivity.this,
                        getString(R.string.info_load_error), Toast.LENGTH_LONG);
            }
        });
    }


    /**
     * PostThread runs the handler on the posting thread, which is the click handler thread in
     * CarColorActivity.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void carChooseEvent(CarChooseEvent carChooseEvent) {
        finish();
    }


    static class MyCarModelAdapter extends BaseAdapter {
        private List<CarModel> carModels = new ArrayList<>();
        private LayoutInflater inflate;


        public MyCarModelAdapter(Context context) {
            inflate = LayoutInflater.from(context);
        }

        /**
         * Copies into the adapter's own list and refreshes; passing the same list it already holds
         * would empty it at the clear step.
         */
        public void setDatas(List<CarModel> datas) {
            this.carModels.clear();
            this.carModels.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return carModels.size();
        }

        @Override
        public Object getItem(int i) {
            return carModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder headerViewHolder = null;
            CarModel carModel = carModels.get(i);
            // Rows are inflated only when no recycled view is given; the cached TextView in the
            // tag avoids repeated lookups.
            if (view == null) {
                headerViewHolder = new ViewHolder();
                view = inflate
                        .inflate(
                                R.layout.item_car_brand, null);
                headerViewHolder.tvBrand = (TextView) view
                        .findViewById(R.id.tvBrand);
                view.setTag(headerViewHolder);
            } else {
                headerViewHolder = (ViewHolder) view.getTag();
            }
            headerViewHolder.tvBrand.setText(carModel.carModel);

            return view;
        }

        static class ViewHolder {
            TextView tvBrand;
        }
    }
}
