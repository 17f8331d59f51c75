/*
 * Lists provinces as groups and their cities as children, and downloads a city's offline map
 * through AMap's OfflineMapManager when the city is tapped. doBusiness fills two parallel lists
 * that the adapter reads, and a tap calls download. The manager reports progress to onDownload,
 * which writes a text into cityStates and redraws the list. The manager is created in initView and
 * destroyed in onDestroy.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.offlinemap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offline maps: the provinces and cities the app keeps (see CityListService); a tap on a city
 * downloads its offline map, and the row shows how the download stands.
 */
public class OfflineMapActivity extends BaseActivity implements OfflineMapManager.OfflineMapDownloadListener {

    /**
     * Created in initView with this activity as listener, so onDownload calls come back here.
     */
    private OfflineMapManager offlineMapManager;
    /**
     * Parallel lists: cities.get(i) holds the cities of provinces.get(i), so both are always
     * filled and cleared together.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<List<City>> cities = new ArrayList<>();
    /** The latest state text of each city that was tapped, by city name. */
    private Map<String, String> cityStates = new HashMap<>();
    /**
     * Set in initView. doBusiness and download call notifyDataSetChanged on it, so initView has to
     * run before them.
     */
    private CityAdapter adapter;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_offline_map;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar("离线地图");
        // The second argument is the listener that receives onDownload, onCheckUpdate and
        // onRemove.
        offlineMapManager = new OfflineMapManager(this, this);
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.offline_map_list);
        adapter = new CityAdapter();
        listView.setAdapter(adapter);
        // The tapped city is looked up through the adapter, so the positions index the same lists
        // the row was drawn from.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                download(adapter.getChild(groupPosition, childPosition).getName());
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The province list already in memory is used first. The database is read only when that
        // list is null or empty.
        List<Province> list = ConstantUtil.PROVINCE_DATA;
        if (list == null || list.isEmpty()) {
            list = DataSupport.findAll(Province.class);
        }
        // Clearing both lists first keeps a repeated doBusiness from adding every province twice.
        provinces.clear();
        cities.clear();
        if (list != null) {
            for (Province province : list) {
                provinces.add(province);
                // Runs one query per province, matching each city's provAdcode to the province's
                // adcode. The adcode is passed as a string because where() takes string arguments.
                cities.add(DataSupport.where("provAdcode = ?", "" + province.getAdcode()).find(City.class));
            }
        }
        adapter.notifyDataSetChanged();
        // The empty hint shows only when neither source gave any province.
        findViewById(R.id.offline_map_empty).setVisibility(provinces.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void download(String cityName) {
        try {
            // The row shows a waiting state at once, before the manager reports anything.
            cityStates.put(cityName, "等待下载");
            adapter.notifyDataSetChanged();
            offlineMapManager.downloadByCityName(cityName);
        } catch (AMapException e) {
            // If the download cannot start, the row goes back to blank and AMap's error text is
            // shown instead.
            cityStates.remove(cityName);
            adapter.notifyDataSetChanged();
            ToolToast.showShort(this, e.getErrorMessage());
        }
    }

    /**
     * Turns each status report into the text shown under the city row. For example, LOADING with
     * completeCode 40 gives "下载中 40%". The text is stored under downName, so it reaches a row only
     * when that name equals the city name from the list.
     */
    @Override
    public void onDownload(int status, int completeCode, String downName) {
        String state;
        switch (status) {
            case OfflineMapStatus.SUCCESS:
                state = "已下载";
                break;
            case OfflineMapStatus.LOADING:
                state = "下载中 " + completeCode + "%";
                break;
            case OfflineMapStatus.WAITING:
                state = "等待下载";
                break;
            case OfflineMapStatus.EXCEPTION_NETWORK_LOADING:
                state = "下载失败，请检查网络";
                break;
            // Any status not listed above, including other error codes, shows as a generic
            // failure.
            default:
                state = "下载失败";
                break;
        }
        cityStates.put(downName, state);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
    }

    @Override
    protected void onDestroy() {
        // Releases the manager before the base class tears down the activity.
        offlineMapManager.destroy();
        super.onDestroy();
    }

    /**
     * Provinces as groups, their cities as children with the download state under the name.
     */
    private class CityAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return provinces.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null list counts as no children, so a province without cities still shows as a
            // group.
            List<City> list = cities.get(groupPosition);
            return list == null ? 0 : list.size();
        }

        @Override
        public Province getGroup(int groupPosition) {
            return provinces.get(groupPosition);
        }

        @Override
        public City getChild(int groupPosition, int childPosition) {
            return cities.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so the list does not try to match
            // items by id across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given, and inflates only a new row.
            if (convertView == null) {
                convertView = LayoutInflater.from(OfflineMapActivity.this).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getName());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The two-line system layout holds the name in text1 and the download state in
                // text2.
                convertView = LayoutInflater.from(OfflineMapActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            String name = getChild(groupPosition, childPosition).getName();
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(name);
            // A city that was never tapped or reported has no entry and shows an empty second
            // line.
            String state = cityStates.get(name);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(state == null ? "" : state);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must return true, or the child click listener set in initView is never called.
            return true;
        }
    }
}
