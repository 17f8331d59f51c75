/*
 * Binds a list of cities to rows that show only the city name, for a ListView of search results.
 * The host passes the list and a CitySearchListiner. getView fills a recycled or new row and puts
 * a click handler on it that hands that row's City to selectCity. The list reference is kept as
 * given, so a change to it shows only after notifyDataSetChanged.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.model.City;

import java.util.List;

/**
 * Rows of the city search results, in the same row layout as the full city list; a tap reports
 * the city to the listener.
 */
public class ShowSearchCitysAdapter extends BaseAdapter {

    private Context context;
    private List<City> citys;
    private ShowAllCityAdapter.CitySearchListiner citySearchListiner;

    public ShowSearchCitysAdapter(Context context, List<City> citys, ShowAllCityAdapter.CitySearchListiner citySearchListiner) {
        this.context = context;
        this.citys = citys;
        this.citySearchListiner = citySearchListiner;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows at all.
        return citys == null ? 0 : citys.size();
    }

    @Override
    public City getItem(int position) {
        return citys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
        }
        TextView cityName = (TextView) convertView.findViewById(R.id.cityName);
        // The shared row layout may carry a type view, and hiding it leaves only the name in a
        // search row.
        View type = convertView.findViewById(R.id.type);
        if (type != null) {
            type.setVisibility(View.GONE);
        }
        final City city = citys.get(position);
        cityName.setText(city.getName());
        // The listener is set again on every bind, so a recycled row reports the city it now shows
        // rather than the one it was made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citySearchListiner.selectCity(city);
            }
        });
        return convertView;
    }
}
