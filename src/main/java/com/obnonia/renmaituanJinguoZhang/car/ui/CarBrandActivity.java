/*
 * Lists car brands under sticky first-letter headers and opens the model picker for the brand that
 * is tapped. doBusiness starts an asynchronous request with the saved token. A response stores the
 * body in brandList, which the click listener indexes, and copies it into the adapter. The adapter
 * then builds its list of distinct first letters and redraws the list. A row's header id and
 * section are both taken from the brand's bfirstletter. Any CarChooseEvent that reaches
 * carChooseEvent closes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.AutomobileBrand;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.eventEntity.CarChooseEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.library.StickyListHeadersAdapter;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.library.StickyListHeadersListView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择品牌列表页面
 */
public class CarBrandActivity extends BaseActivity {
    private StickyListHeadersListView lvCarBrand;
    private CarBrandAdapter carBrandAdapter;
    private List<AutomobileBrand> brandList;

    /**
     * 跳转到此界面
     */
    public static void launch(Activity context) {
        Intent i = new Intent();
        i.setClass(context, CarBrandActivity.class);
        context.startActivity(i);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_brand;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.select_brand));
        //改变顶部背景色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);

        lvCarBrand = (StickyListHeadersListView) findViewById(R.id.lvCarTypes);
        carBrandAdapter = new CarBrandAdapter(this);
        lvCarBrand.setAdapter(carBrandAdapter);
        lvCarBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //选择品牌后跳转选择车辆型号
                CarModelActivity.launch(CarBrandActivity.this, brandList.get(i).automobileBrandCode);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        loadCarBrandList();
    }

    /**
     * 加载所有品牌
     */
    private void loadCarBrandList() {
        // The stored token is sent as an Authorization-style "Bearer " value.
        Call<List<AutomobileBrand>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCarBrandList("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<List<AutomobileBrand>>() {
            @Override
            public void onResponse(Call<List<AutomobileBrand>> call, Response<List<AutomobileBrand>> response) {
                // Retrofit gives a null body for unsuccessful responses; setDatas ignores null, so
                // the rows already shown stay.
                brandList = response.body();
                carBrandAdapter.setDatas(brandList);
            }

            @Override
            public void onFailure(Call<List<AutomobileBrand>> call, Throwable t) {
               // Network or conversion failures only show a toast; the list is left as it was.
               ToolToast.show(CarBrandActivity.this, getString(R.string.info_load_error), Toast.LENGTH_LONG);
            }
        });
    }


    /**
     * --------------------------------------事件通知---------------------------------------
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void carChooseEvent(CarChooseEvent carChooseEvent) {
        // Runs on the thread that posted the event and closes this screen, so after choosing a car
        // the user does not come back to the brand list.
        finish();
    }

    /**
     * 自定义品牌列表适配器
     */
    static class CarBrandAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
        private LayoutInflater inflater;
        /**
         * The adapter keeps its own list, which setDatas fills by copying, so it does not share
         * the caller's list.
         */
        private List<AutomobileBrand> datas = new ArrayList<>();
        //所有首字母集合
        private List<String> bfirstletterList;

        public CarBrandAdapter(Activity context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setDatas(List<AutomobileBrand> automobileBrandList) {
            if (automobileBrandList != null) {
                // Clearing before addAll makes each load replace the rows instead of adding to
                // them.
                datas.clear();
                datas.addAll(automobileBrandList);
                initBfirstletter();
                notifyDataSetChanged();
            }
        }

        /**
         * 收集所有品牌的首字母
         */
        public void initBfirstletter() {
            // The letter list is never cleared, so letters from earlier loads stay. New letters
            // are added in the order they first appear, for example brands with letters A, A, B, A
            // give [A, B].
            if (bfirstletterList == null)
                bfirstletterList = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                AutomobileBrand brand = datas.get(i);
                if (!bfirstletterList.contains(brand.bfirstletter)) {
                    bfirstletterList.add(brand.bfirstletter);
                }
            }
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder headerViewHolder;
            if (convertView == null) {
                headerViewHolder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.header_car_brand, null);
                headerViewHolder.tvHeaderName = (TextView) convertView.findViewById(R.id.tvHeaderName);
                convertView.setTag(headerViewHolder);

            } else {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();

            }
            AutomobileBrand brand = datas.get(position);
            // Every brand's letter is already in bfirstletterList after initBfirstletter, so the
            // loop ends with the header showing the brand's own letter.
            for (int i = 0; i < bfirstletterList.size(); i++) {
                String bfirstletter = bfirstletterList.get(i);
                if (brand.bfirstletter.equals(bfirstletter)) {
                    headerViewHolder.tvHeaderName.setText(bfirstletter);
                }
            }

            return convertView;
        }

        @Override
        public String getHeaderId(int position) {
            // Rows whose bfirstletter strings are equal return the same header id.
            return datas.get(position).bfirstletter;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, so ids do not stay fixed when the data is replaced.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;

            AutomobileBrand brand = datas.get(i);

            if (view == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.item_car_brand, null);
                viewHolder.tvBrand = (TextView) view.findViewById(R.id.tvBrand);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.tvBrand.setText(brand.name);

            return view;
        }

        @Override
        public Object[] getSections() {
            // No section objects are returned; sections are handled as character codes by the two
            // methods below.
            return null;
        }

        @Override
        public int getPositionForSection(int section) {
            for (int i = 0; i < datas.size(); i++) {
                String s = datas.get(i).bfirstletter;
                // The first character is upper-cased before comparing, so for section 'B' this
                // returns the index of the first brand whose letter starts with 'b' or 'B', or -1
                // if there is none.
                char firstChar = s.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the first character's code as it is stored, without upper-casing.
            return datas.get(position).bfirstletter.charAt(0);
        }

        static class ViewHolder {
            TextView tvBrand;
        }

        static class HeaderViewHolder {
            TextView tvHeaderName;
        }
    }
}
