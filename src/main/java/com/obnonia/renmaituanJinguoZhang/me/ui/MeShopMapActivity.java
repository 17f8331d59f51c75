/*
 * Lets the user pick a shop location on a map and returns it to the caller. A marker is held at
 * the screen centre and is re-pinned on each camera move. When a move finishes, the centre
 * coordinates are saved and reverse-geocoded into an address, which is written into the search
 * box. Typing in that box runs a POI keyword search whose hits fill a list, and picking a hit
 * moves the camera there. The issearch flag ties these paths together: code that sets the box text
 * itself clears the flag first, so the text watcher skips one search.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.adapter.MapAdressListAdapter;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;

import java.util.List;

public class MeShopMapActivity extends Activity implements AMap.OnMyLocationChangeListener, View.OnClickListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    private AMap aMap;
    /**
     * Camera target from the last finished move; its coordinates are also copied into savelatitude
     * and savelongitude.
     */
    private LatLng targetfinish;
    /**
     * Most recent POI query; onPoiSearched compares each result against it so that results of
     * older queries are dropped.
     */
    private PoiSearch.Query query;
    private MarkerOptions markerOption;
    private ImageView address_dw;
    private String keyWord = "";
    private PoiResult poiResult;
    private ListView findList;
    private EditText findEdit;
    private LinearLayout mapBackLayout, findLeftLl, findRightLl, mapCompleteLayout;
    private MapAdressListAdapter findListAdapter;
    private GeocodeSearch geocoderSearch;
    /**
     * Returned to the caller on completion. They stay null until onCameraChangeFinish has run at
     * least once.
     */
    private String savelatitude, savelongitude;
    private List<String> zilist;
    private List<String> listString;
    /**
     * This is the same list bound to findListAdapter, so a list position indexes straight into it.
     */
    private List<PoiItem> poiItems;// poi数据
    private String address = "";

    /**
     * 地理围栏圆形覆盖物边界颜色
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);

    /**
     * 地理围栏圆形覆盖物填充颜色
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * 屏幕中心marker
     */
    private Marker screenMarker = null;

    /**
     * 当前位置的经纬
     */
    private String latitude, longitude;
    /**
     * Pixel position of the latest marker target, recomputed on every addMarkerInScreenCenter
     * call.
     */
    private Point screenPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the launching intent to carry latitude, longitude and address strings;
        // getExtras() must return a bundle here, or the reads that follow throw.
        Bundle bun = getIntent().getExtras();
        latitude = bun.getString("latitude");
        longitude = bun.getString("longitude");
        address = bun.getString("address");
        setContentView(R.layout.activity_shop_map);
        mapView = (MapView) findViewById(R.id.map);
        // MapView must receive onCreate before init calls getMap. The lifecycle overrides below
        // forward the remaining callbacks to it.
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Guard so the map is set up only once, even if init were called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            initView();
            // The map is preset only when all three extras are non-empty. Otherwise the camera
            // stays at its default view and the location layer drives the marker.
            if (latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty() && address != null && !address.isEmpty()) {
                // Suppresses the search that findEdit.setText(address) below would otherwise start
                // through mTextWatcher.
                issearch = false;
                LatLng aatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // Zoom 16 with a tilt of 30 and a bearing of 30, the same view used when a POI hit
                // is picked.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(aatLng, 16, 30, 30)));
                addMarkerInScreenCenter(aatLng);
                findEdit.setText(address);
            }
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_me));//设置定位蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(this);//设置amap的监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置是否显示定位按钮
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(this);//对amap添加移动地图事件监听器
        aMap.setOnCameraChangeListener(this);
        // Reverse-geocoding results arrive in onRegeocodeSearched on this activity.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void initView() {
        mapBackLayout = (LinearLayout) findViewById(R.id.map_back_layout);
        mapBackLayout.setOnClickListener(this);
        mapCompleteLayout = (LinearLayout) findViewById(R.id.map_complete_layout);
        mapCompleteLayout.setOnClickListener(this);
        findLeftLl = (LinearLayout) findViewById(R.id.find_left_ll);
        findLeftLl.setOnClickListener(this);
        findRightLl = (LinearLayout) findViewById(R.id.find_right_ll);
        findRightLl.setOnClickListener(this);
        findEdit = (EditText) findViewById(R.id.find_edit);
        findEdit.addTextChangedListener(mTextWatcher);
        findList = (ListView) findViewById(R.id.address_list);
        findListAdapter = new MapAdressListAdapter(this);
        findList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes poiItems directly because the adapter was bound to that same
                // list in onPoiSearched.
                PoiItem poiItem = poiItems.get(i);
                ToolToast.showShort(MeShopMapActivity.this, poiItem.getTitle());
                LatLonPoint llp = poiItem.getLatLonPoint();
                double lon = llp.getLongitude();
                double lat = llp.getLatitude();
                LatLng aatLng = new LatLng(lat, lon);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(aatLng, 16, 30, 30)));
                addMarkerInScreenCenter(aatLng);
                // Hiding the list after the move keeps it off the map until the next search shows
                // it again.
                findList.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
    /**
     * 地址输入框文字变化监听器
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = findEdit.getSelectionStart();
            editEnd = findEdit.getSelectionEnd();
            // One-shot flag. If a programmatic setText cleared it, this change is skipped and the
            // flag is reset, so the next user edit searches again. Otherwise every edit, including
            // clearing the box, starts a new POI search with the whole text.
            if (issearch) {
                doSearchQuery(findEdit.getText().toString());
            } else {
                issearch = true;
            }
        }
    };
    /**
     * Starts true so that user typing searches; the code sets it to false right before each
     * setText it performs itself.
     */
    private boolean issearch = true;

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String key) {
        // Each call replaces query, so only the newest search's result passes the equality check
        // in onPoiSearched. The region argument is a fixed city.
        query = new PoiSearch.Query(key, "", "深圳");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Asks for a single page of up to 100 items; no later pages are ever requested.
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        // A new PoiSearch is made per text change, and its result arrives asynchronously in
        // onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private PoiSearch poiSearch;

    /**
     * 显示建议城市名称，行政区号，城市编码
     *
     * @param cities
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        // Builds one toast line per suggested city, holding its name, city code and ad code, under
        // a header line.
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:" + cities.get(i).getCityCode() + "城市编码:" + cities.get(i).getAdCode() + "\n";
        }
        ToolToast.showShort(this, infomation);
    }

    /**
     * poi搜索的回调
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Any non-success code is shown raw as the toast text.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 解析result获取POI信息
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops responses to an older query. For example, typing "a" then "ab" quickly
                // sends two queries, and a late reply for "a" is ignored.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // The list is hidden first and shown again only when there are hits, so both
                    // fallback branches leave it hidden.
                    findList.setVisibility(View.GONE);
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    if (poiItems != null && poiItems.size() > 0) {
                        findList.setVisibility(View.VISIBLE);
                        findListAdapter.bindData(poiItems);
                        findList.setAdapter(findListAdapter);
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        ToolToast.showShort(this, R.string.no_result);
                    }
                }
            } else {
                ToolToast.showShort(this, R.string.no_result);
            }
        } else {
            ToolToast.showShort(this, String.valueOf(rCode));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位成功后添加marker
        if (location != null) {
            // Each location fix re-pins the marker at the current camera centre, not at the fix
            // itself.
            addMarkersToMap();
        }
    }

    /**
     * 给地图添加Marker
     */
    private void addMarkersToMap() {
        LatLng latLng = aMap.getCameraPosition().target;//地图中心点
        addMarkerInScreenCenter(latLng);
    }


    /**
     * 在屏幕中心添加marker
     */
    private void addMarkerInScreenCenter(LatLng latLng) {
        // Converts the geographic point to screen pixels and fixes the marker to those pixels, so
        // it stays at that screen spot while the map moves under it.
        screenPosition = aMap.getProjection().toScreenLocation(latLng);
        // The marker is created lazily once and then reused; the 0.5/0.5 anchor centres the icon
        // on the point.
        if (screenMarker == null) {
            screenMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.purple_pin)));
        }
        //为Marker设置具体的屏幕坐标，原点位于手机屏幕左上角(像素)，Y轴向右下延伸增长
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {//移动地图时调用
        // Called repeatedly during a move, so the marker is kept over the centre at every step.
        if (cameraPosition != null) {
            addMarkersToMap();
        }
    }

    /**
     * 对地图进行了拖动或其它一些操作，地图加载完毕以后的回调方法
     * 获取地图中心的经纬度
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs once the move settles. It saves the centre as strings in default double formatting,
        // and the complete button returns these strings.
        targetfinish = cameraPosition.target;
        savelatitude = "" + targetfinish.latitude;
        savelongitude = "" + targetfinish.longitude;
        Log.e("onCameraChangeFinish", targetfinish.latitude + ";" + targetfinish.longitude);
        // The reverse-geocoded address then replaces the search-box text in onRegeocodeSearched.
        getAddress(new LatLonPoint(targetfinish.latitude, targetfinish.longitude));
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Non-success codes are ignored silently here, unlike in the POI callback.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The address is built from the city, district and street parts; the formatted
                // address is only checked for null.
                String addressName = result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getStreetNumber().getStreet();
                // Clears issearch so that writing the address does not start a POI search.
                issearch = false;
                findEdit.setText(addressName);

            } else {
                ToolToast.showShort(this, R.string.no_result);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_right_ll:
                // Hides the list and empties the box. The empty text passes through mTextWatcher
                // like any other edit.
                findList.setVisibility(View.GONE);
                findEdit.setText("");
                break;
            case R.id.map_back_layout:
                finish();
                break;
            case R.id.map_complete_layout:
                Intent intent = new Intent();
                // The coordinates come from the last finished camera move, while the address is
                // whatever the box holds now, typed or geocoded.
                intent.putExtra("latitude", savelatitude);
                intent.putExtra("longitude", savelongitude);
                intent.putExtra("address", findEdit.getText().toString());
                // The caller receives the picked location under result code 500.
                this.setResult(500, intent);
                this.finish();
            default:
                break;
        }
    }
}
