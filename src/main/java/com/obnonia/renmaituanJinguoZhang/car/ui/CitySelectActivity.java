/*
 * Lets the user pick a province, then a city, then a district from three linked lists, and returns
 * the choice to the calling activity with result code 200. Three int indices record the
 * highlighted row in each list. Clicks update these indices, redraw the highlight and ask the
 * presenter to reload the lower lists, and the lists are filled through each adapter's setDatas.
 * Each adapter reads its index while drawing rows so it can colour the selected one. The result
 * carries the joined names under "cityName" and, under "cityCode", the city code or, when there is
 * no city, the province adcode.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.App;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.Area;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.contract.CitySelectContract;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.trip.presenter.CitySelectPresenter;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 城市选择
 */
public class CitySelectActivity extends BaseDriverActivity implements CitySelectContract.View {

    @BindView(R.id.ivProvince)
    ListView ivProvince;

    @BindView(R.id.ivCity)
    ListView ivCity;

    @BindView(R.id.ivDistrict)
    ListView ivDistrict;

    @Inject
    CitySelectPresenter presenter;

    /**
     * Index of the highlighted province row; it starts at 0, so the first province counts as
     * selected before any click.
     */
    private int selectedProvince;
    /**
     * The city and area indices are reset to 0 whenever a higher level changes, so they point at
     * the first row of a freshly requested list.
     */
    private int selectedCity;
    private int selectedArea;

    /**
     * These are created lazily by the getter methods, and init calls those getters before any
     * listener can fire, so the listeners may use the fields directly.
     */
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;

    /**
     * Starts the picker for a result; the caller gets the selection back for requestCode with
     * result code 200.
     */
    public static void launch(Activity context, int requestCode) {
        Intent i = new Intent();
        i.setClass(context, CitySelectActivity.class);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_city_select;
    }

    @Override
    public void doBusiness() {
        // Only the province request is made here; the lower lists are requested from the click
        // handlers.
        presenter.getProvince();
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        // Injection must run first, otherwise presenter is still null when it is handed to
        // setPresenter.
        activityComponent.inject(this);
        setPresenter(presenter, this);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.select_vity);
    }

    @Override
    public void init() {
        super.init();
        // Confirm returns whatever is highlighted. City and area are only read when their index is
        // inside the list; with no province loaded yet, confirm does nothing.
        titleBar.addRightButton(getString(R.string.confirm), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Example: with an empty province list, getCount() is 0 and selectedProvince is 0,
                // so 0 <= 0 returns without setting a result.
                if(provinceAdapter.getCount() <= selectedProvince){
                    return;
                }
                Province prov = provinceAdapter.getItem(selectedProvince);
                City city = null;
                Area area = null;
                if(cityAdapter.getCount() > selectedCity){
                    city = cityAdapter.getItem(selectedCity);
                }
                if(areaAdapter.getCount() > selectedArea){
                    area = areaAdapter.getItem(selectedArea);
                }
                // Names are joined with no separator, so province "A", city "B" and area "C" give
                // "ABC"; a missing level is simply left out.
                String cityname = "";
                if(prov != null){
                    cityname += prov.getName();
                }
                if(city != null){
                    cityname += city.getName();
                }
                if(area != null){
                    cityname += area.getName();
                }
                // The city code takes priority; the province adcode is sent only when no city row
                // exists at the selected index. Both are turned into strings by appending "".
                if(city != null) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityname);
                    intent.putExtra("cityCode", city.getCityCode() + "");
                    setResult(200, intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityname);
                    intent.putExtra("cityCode", prov.getAdcode() + "");
                    setResult(200, intent);
                    finish();
                }
            }
        });
        ivProvince.setAdapter(getProvinceAdapter());
        ivProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The lower indices are reset before the reload so they do not point past the end
                // of new, possibly shorter lists.
                selectedProvince = i;
                selectedCity = 0;
                selectedArea = 0;
                // The redraw makes getView move the green highlight to the new index.
                getProvinceAdapter().notifyDataSetChanged();
                // Cities are requested before areas, so the area request runs after the city
                // selection has already been reset to 0.
                presenter.getCity();
                presenter.getArea();
            }
        });


        ivCity.setAdapter(getCityAdapter());
        ivCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCity = i;
                selectedArea = 0;
                getCityAdapter().notifyDataSetChanged();
                // Only the area list is reloaded; the province list and its index stay untouched.
                presenter.getArea();
            }
        });

        ivDistrict.setAdapter(getAreaAdapter());
        ivDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a district ends the flow at once with the same result that confirm
                // would build, whereas province and city clicks only narrow the lists.
                selectedArea = i;
                getAreaAdapter().notifyDataSetChanged();
                Province prov = provinceAdapter.getItem(selectedProvince);
                City city = cityAdapter.getItem(selectedCity);
                Area area = areaAdapter.getItem(selectedArea);
                String cityname = "";
                if(prov != null){
                    cityname += prov.getName();
                }
                if(city != null){
                    cityname += city.getName();
                }
                if(area != null){
                    cityname += area.getName();
                }
                if(city != null) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityname);
                    intent.putExtra("cityCode", city.getCityCode() + "");
                    setResult(200, intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityname);
                    intent.putExtra("cityCode", prov.getAdcode() + "");
                    setResult(200, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public CitySelectActivity.ProvinceAdapter getProvinceAdapter() {
        // Created on first call and reused afterwards, so every caller shares the same adapter.
        return provinceAdapter == null ? provinceAdapter = new ProvinceAdapter() : provinceAdapter;
    }

    @Override
    public CitySelectActivity.CityAdapter getCityAdapter() {
        return cityAdapter == null ? cityAdapter = new CityAdapter() : cityAdapter;
    }

    @Override
    public CitySelectActivity.AreaAdapter getAreaAdapter() {
        return areaAdapter == null ? areaAdapter = new AreaAdapter() : areaAdapter;
    }

    /**
     * These getters are the contract's view methods that expose the current indices.
     */
    @Override
    public int getSelectedProvince() {
        return selectedProvince;
    }

    @Override
    public int getSelectedCity() {
        return selectedCity;
    }

    @Override
    public int getSelectedArea() {
        return selectedArea;
    }

    @Override
    public void shoewLoading(String msg) {
        // Shows a progress dialog with the given message until hideLoading dismisses it.
        ToolSweetDialog.showProgressDG(this, msg);
    }

    /**
     * 省份adapter
     */
    public class ProvinceAdapter extends BaseAdapter {

        /**
         * Starts as an empty list so getCount is 0 before any data arrives. setDatas replaces this
         * reference.
         */
        private List<Province> datas;

        public ProvinceAdapter() {
            datas = new ArrayList<>();
        }

        /**
         * Replacing the list also refreshes the ListView. The selected index is left unchanged
         * here.
         */
        public void setDatas(List<Province> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Province getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the row position as the id, so ids change whenever setDatas swaps the list.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the view tag, so only new rows are inflated
            // and looked up.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_city_select, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The colour is set on every bind, so a recycled row that was green turns black again
            // when it no longer matches selectedProvince.
            if (i == selectedProvince) {
                viewHolder.tvName.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
            } else {
                viewHolder.tvName.setTextColor(App.app.getResources().getColor(R.color.black_color));
            }
            viewHolder.setName(datas.get(i).getName());
            return view;
        }
    }

    /**
     * 城市adapter
     */
    public class CityAdapter extends BaseAdapter {

        private List<City> datas;

        public CityAdapter() {
            datas = new ArrayList<>();
        }

        public void setDatas(List<City> datas) {
            this.datas = datas;
            // The list is made visible only when it has rows; an empty list leaves the current
            // visibility as it is, and nothing here hides the list again.
            if (!this.datas.isEmpty()) {
                ivCity.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public City getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_city_select, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Compares against selectedCity, which the city and province click handlers keep in
            // step through notifyDataSetChanged.
            if (i == selectedCity) {
                viewHolder.tvName.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
            } else {
                viewHolder.tvName.setTextColor(App.app.getResources().getColor(R.color.black_color));
            }
            viewHolder.setName(datas.get(i).getName());
            return view;
        }
    }

    /**
     * 区域adapter
     */
    public class AreaAdapter extends BaseAdapter {

        private List<Area> datas;

        public AreaAdapter() {
            datas = new ArrayList<>();
        }

        public void setDatas(List<Area> datas) {
            this.datas = datas;
            // The district list appears only once a non-empty area list arrives; an empty one
            // leaves its visibility unchanged.
            if (!this.datas.isEmpty()) {
                ivDistrict.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Area getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_city_select, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The highlight follows selectedArea, which is reset to 0 on every province or city
            // click.
            if (i == selectedArea) {
                viewHolder.tvName.setTextColor(App.app.getResources().getColor(R.color.taxi_green_color));
            } else {
                viewHolder.tvName.setTextColor(App.app.getResources().getColor(R.color.black_color));
            }
            viewHolder.setName(datas.get(i).getName());
            return view;
        }
    }

    /**
     * Holds the name TextView of one row layout that all three adapters share, so findViewById
     * runs once per inflated row.
     */
    class ViewHolder {
        public TextView tvName;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tvName);
        }

        public void setName(String name) {
            tvName.setText(name);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog opened by shoewLoading.
        ToolSweetDialog.dismissProgressDG();
    }
}
