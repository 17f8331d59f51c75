/*
 * List adapter for cities grouped by their sort letters. It supplies row views, sticky group
 * headers and section lookups for an index bar. bindData sets the list and collects the distinct
 * sort-letter keys, which getHeaderView later matches against, and rows report taps to a
 * CitySearchListiner. Until bindData is called getCount reports zero, while the other accessors
 * expect a bound list.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.library.StickyListHeadersAdapter;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.model.City;

import java.util.ArrayList;
import java.util.List;

public class ShowAllCityAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter{
    private LayoutInflater inflater;
    private Context context;
    private CitySearchListiner citySearchListiner;

    private List<City> citys;//所有要处理的数据
    /**
     * Distinct sort-letter strings in the order first seen; the list is never cleared, so keys
     * from earlier bindData calls remain.
     */
    private List<String> letters = new ArrayList<>();

    public ShowAllCityAdapter(Context context, CitySearchListiner citySearchListiner) {
        this.context=context;
        this.citySearchListiner = citySearchListiner;
        inflater= LayoutInflater.from(context);
    }


    /**
     * Keeps the caller's list reference rather than a copy, and scans it once for new sort-letter
     * keys; for sort letters A, A, B the keys become [A, B].
     */
    public void bindData(List<City> citys){
        this.citys=citys;
        for (int i = 0; i < citys.size(); i++) {
            City food = citys.get(i);
            if(!letters.contains(food.getSortLetters())){
                letters.add(food.getSortLetters());
            }
        }

    }

    @Override
    public int getCount() {
        return citys == null?0:citys.size();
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
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item,null);
            viewHolder.cityType = (TextView) convertView.findViewById(R.id.type);
            viewHolder.cityName = (TextView) convertView.findViewById(R.id.cityName);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final City city = citys.get(position);
        viewHolder.cityName.setText(city.getName());

        int section = getSectionForPosition(position);
        getPositionForSection(section);
        viewHolder.cityType.setVisibility(View.GONE);

        // A new listener is set on every bind, so a recycled row reports the city at its current
        // position rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citySearchListiner.selectCity(city);
            }
        });

        return convertView;
    }




    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first city whose upper-cased first sort character equals section as
        // a char code. Section 66 matches a city sorted under "B" or "b", and -1 means no city
        // falls in that section.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = citys.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char code without upper-casing, so "b" gives 98; an empty sort string
        // throws here.
        return citys.get(position).getSortLetters().charAt(0);

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.header, null);//自定义的组layout
            headerViewHolder.foodCategory = (TextView) convertView.findViewById(R.id.foodCategory);

            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        City food = citys.get(position);
        for (int i = 0; i < letters.size(); i++) {
            String foodCategorys = letters.get(i);
            // The header text becomes the key equal to this city's sort letters, which is the
            // city's own sort letters once bindData has seen it.
            if(food.getSortLetters().equals(foodCategorys)){
                headerViewHolder.foodCategory.setText(foodCategorys);
            }
        }

        return convertView;
    }

    /**
     * Cities with equal sort-letter strings return equal header ids.
     */
    @Override
    public String getHeaderId(int position) {
        return citys.get(position).getSortLetters();
    }



    static class HeaderViewHolder {
        TextView foodCategory;
    }

    private class ViewHolder {
        TextView cityName;
        TextView cityType;
    }

    public interface CitySearchListiner{
        /**
         * 监听城市选中的情况
         */
        public void selectCity(City city);
    }
}
