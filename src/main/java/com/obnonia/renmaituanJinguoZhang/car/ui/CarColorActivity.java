/*
 * Shows a fixed list of car colour names; when one is tapped, it posts a CarChooseEvent carrying
 * brand, model and colour on the default EventBus, then closes. launch passes brand and model as
 * intent extras, and initParms copies them into public static fields that the click handler reads.
 * doBusiness fills the list only when the model is non-empty, so an empty model leaves the screen
 * with no rows. MyCarColorAdapter keeps its own copy of the names and renders each one with the
 * brand row layout.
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

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarChooseEvent;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车颜色
 */
public class CarColorActivity extends BaseActivity {

    /**
     * Extra keys shared by launch, which writes them, and initParms, which reads them.
     */
    private static String CAR_BRAND = "CAR_BRAND";
    private static String CAR_MODEL = "CAR_MODEL";
    private ListView lvCarColor;
    private MyCarColorAdapter adapter;
    /**
     * Static, so both fields keep the values of the most recent launch until another launch
     * overwrites them.
     */
    public static String model;
    public static String brand;
    /**
     * Indexed directly by the clicked position, so its order must match the adapter's order;
     * setDatas copies it in the same order.
     */
    List<String> carColors = new ArrayList<>();

    public static void launch(Activity context, String brand, String model) {
        Intent i = new Intent();
        i.setClass(context, CarColorActivity.class);
        i.putExtra(CAR_MODEL, model);
        i.putExtra(CAR_BRAND, brand);
        context.startActivity(i);
    }

    @Override
    public int bindLayout() {
        // Reuses the car model layout; the list is found by the id lvCarModel.
        return R.layout.activity_car_model;
    }

    @Override
    public void initParms(Bundle parms) {
        // Missing extras default to "", which makes doBusiness skip loading the colours.
        model = parms.getString(CAR_MODEL, "");
        brand = parms.getString(CAR_BRAND, "");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        this.themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar("选择颜色");
        lvCarColor = (ListView) findViewById(R.id.lvCarModel);
        adapter = new MyCarColorAdapter(this);
        lvCarColor.setAdapter(adapter);
        lvCarColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes carColors, which holds the same items in the same order as
                // the adapter.
                CarChooseEvent carChooseEvent = new CarChooseEvent(brand, model, carColors.get(i));
                // CarModelActivity subscribes to this event type with PostThread mode and finishes
                // itself, so posting closes both screens.
                EventBus.getDefault().post(carChooseEvent);
                finish();
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        if (!TextUtils.isEmpty(model)) {
            loadCarColorList();
        }
    }

    private void loadCarColorList() {
        // Each call appends all thirteen names; doBusiness calls this once per run.
        carColors.add("黑色");
        carColors.add("银色");
        carColors.add("灰色");
        carColors.add("白色");
        carColors.add("红色");
        carColors.add("金色");
        carColors.add("蓝色");
        carColors.add("棕色");
        carColors.add("紫色");
        carColors.add("绿色");
        carColors.add("粉色");
        carColors.add("黄色");
        carColors.add("橙色");
        adapter.setDatas(carColors);
    }


    static class MyCarColorAdapter extends BaseAdapter {
        private List<String> carModels = new ArrayList<>();
        private LayoutInflater inflate;
        private Context mContext;

        public MyCarColorAdapter(Context context) {
            this.mContext = context;
            inflate = LayoutInflater.from(context);
        }

        /**
         * Copies the list rather than keeping the caller's reference, so later changes to the
         * caller's list show only after setDatas is called again.
         */
        public void setDatas(List<String> datas) {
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
            String carColor = carModels.get(i);
            // A null view means no recycled row is available: it is inflated once and its TextView
            // is cached in the tag for reuse.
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
            headerViewHolder.tvBrand.setText(carColor);

            return view;
        }

        static class ViewHolder {
            TextView tvBrand;
        }
    }
}
