/*
 * Searches places by keyword inside one city and returns the one tapped. Every edit of the box
 * starts an async search; onPoiSearched accepts only the reply to the latest query and refills the
 * shared list through showPois, and a tap hands the place to backWithPoi, which sets the result
 * and closes. initView reads fromtype, so initParms must have run first.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.adapter.NearbyAddressListAdapter;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the passenger's start ("fromtype" "1") or destination ("2") by a place search in the
 * extra "city". The chosen place goes back to the caller as "formtype", "longitude", "latitude"
 * and "address"; leaving without a choice returns no data.
 */
public class PoiNearBySearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private EditText poiSearchEt;
    private TextView poiEmptyTv;
    private NearbyAddressListAdapter adapter;
    /**
     * Backing list for the adapter; showPois refills it in place and then notifies.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Query of the search last started, or null after an empty keyword; replies are matched to it
     * by identity, and showPois uses it to tell no search from no result.
     */
    private PoiSearch.Query query;
    private String city;
    private String fromtype;
    private String address;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_poi_nearby_search;
    }

    @Override
    public void initParms(Bundle parms) {
        city = parms.getString("city");
        fromtype = parms.getString("fromtype");
        address = parms.getString("address");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Any fromtype other than "1", null included, gets the destination title.
        initTitleBar("1".equals(fromtype) ? getString(R.string.start_point_title) : getString(R.string.where_want_you_go));
        poiSearchEt = (EditText) findViewById(R.id.poi_search_et);
        poiEmptyTv = (TextView) findViewById(R.id.poi_empty_tv);
        ListView poiList = (ListView) findViewById(R.id.poi_list);
        adapter = new NearbyAddressListAdapter(this);
        adapter.bindData(poiItems);
        poiList.setAdapter(adapter);
        poiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelectedBackground(position);
                backWithPoi(adapter.getItem(position));
            }
        });
        poiSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit searches the trimmed text, so several searches can be in flight.
                // Example: typing "ab" sends "a" then "ab"; if "a" answers last, its query is no
                // longer the field and the reply is dropped.
                searchPoi(s.toString().trim());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The current start address is searched at once, so places around it are offered.
        if (!TextUtils.isEmpty(address)) {
            // setText fires the TextWatcher added in initView, which runs the first search, so
            // this needs the listener already in place.
            poiSearchEt.setText(address);
            poiSearchEt.setSelection(address.length());
        }
    }

    /**
     * An empty keyword clears the list without a search.
     */
    private void searchPoi(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // With query null, a reply still on its way fails the identity check, and the empty
            // text stays hidden.
            query = null;
            showPois(new ArrayList<PoiItem>());
            return;
        }
        query = new PoiSearch.Query(keyword, "", city);
        // Only the first page of up to 20 places is requested; no later page is ever fetched.
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void showPois(List<PoiItem> pois) {
        poiItems.clear();
        poiItems.addAll(pois);
        adapter.notifyDataSetChanged();
        // Example: a keyword with no hits sets query and leaves the list empty, so the text shows;
        // clearing the box nulls query, so it hides.
        poiEmptyTv.setVisibility(poiItems.isEmpty() && query != null ? View.VISIBLE : View.GONE);
    }

    private void backWithPoi(PoiItem poiItem) {
        Intent data = new Intent();
        data.putExtra("formtype", fromtype);
        // Coordinates go back as strings, so the caller must parse them.
        data.putExtra("longitude", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
        data.putExtra("latitude", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
        data.putExtra("address", poiItem.getTitle());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Only the answer to the latest keyword is shown; answers to older ones are dropped.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (result == null || result.getQuery() != query) {
            return;
        }
        // A failed search and a success without a list both end as an empty list, and since query
        // is set the empty text shows.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result.getPois() != null) {
            showPois(result.getPois());
        } else {
            showPois(new ArrayList<PoiItem>());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }
}
