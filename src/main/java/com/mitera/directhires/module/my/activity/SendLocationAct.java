/*
 * Lets the user pick a place on an AMap map and hands its latitude, longitude and address back to
 * the caller. On start it centres the map on coordinates saved in SP, asks for fine location
 * permission, and once the device is located searches nearby POIs into a list. Dragging the map,
 * or picking a typed-search tip, moves the camera; when that move ends, a reverse geocode finds
 * the city and a new POI search runs around the new centre. The cameraMovedByUser flag decides
 * whether a camera move starts such a search. Tapping a POI row selects it and shows the send
 * button, which returns the choice with RESULT_OK.
 */
package com.mitera.directhires.module.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.my.adapter.PoiSelectAdapter;
import com.mitera.directhires.module.my.adapter.TipAdapter;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.service.LocationService.LocationCallback;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Of the interfaces implemented here, the camera-finish, input-tip, POI-search, location and click
 * callbacks do work; onCameraChange, onPoiItemSearched and the activity-level onItemClick are
 * empty, since POI rows use poiItemClickListener instead.
 */
public class SendLocationAct extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, LocationCallback {
    public static final String TAG = "SendLocationAct";
    MapView mapView;
    ImageView centerMarker;
    ListView poiListView;
    PoiSelectAdapter poiAdapter;
    TipAdapter tipAdapter;
    ListView tipListView;
    PoiItem clickedPoi;
    private ImageView backButton;
    private AMap aMap;
    private LocationService locationService;
    private PoiSearch poiSearch;
    /**
     * Holds the most recent POI query; onPoiSearched drops any result whose query does not equal
     * it, so replies to older searches are ignored.
     */
    private Query poiQuery;
    private LinearLayout searchInputLayout, locationInfoLayout;
    public InputMethodManager inputMethodManager;
    private EditText searchEditText;
    private TextView searchTextView;
    Inputtips inputtips;
    String keyword;
    private GeocodeSearch geocodeSearch;
    private MTextView sendButton;
    private TextWatcher searchWatcher;
    /**
     * The POI that the send button returns; it is set only by a POI row tap.
     */
    public PoiItem selectedPoi;
    OnItemClickListener poiItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Removes any overlays from the map before the camera moves to the tapped POI.
            aMap.clear();
            final PoiItem item = (PoiItem) poiAdapter.getItem(position);
            clickedPoi = item;
            if (item == null) return;
            final LatLonPoint llPoint = item.getLatLonPoint();
            if (llPoint == null) return;

            // Set to false so the camera animation to the tapped POI does not start a reverse
            // geocode and a fresh POI search, which would replace the list and lose the row just
            // selected.
            cameraMovedByUser = false;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(llPoint.getLatitude(), llPoint.getLongitude()), 18));

            // Marks the row as selected and redraws the list. The POI itself is kept in selectedPoi
            // for the send button.
            poiAdapter.setSelectedIndex(position);
            poiAdapter.notifyDataSetChanged();
            selectedPoi = item;
            sendButton.setVisibility(View.VISIBLE);

        }
    };

    /**
     * 相机是否是用户操作移动的？
     */
    public boolean cameraMovedByUser = false;


    /**
     * Receives the outcome of the permission request with code 502, routed through
     * onRequestPermissionsResult: on success it starts locating, and on failure it shows a toast
     * naming the missing permission.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode) {
            startLocation();
        }

        @Override
        public void onFailed(int requestCode) {
            StringBuilder sb = new StringBuilder();
            sb.append("您没有开启");
            sb.append(PermissionUtils.getPermissionDescription(Manifest.permission.ACCESS_FINE_LOCATION));
            sb.append("，请到设置中打开");
            T.ss(sb.toString());
        }
    };

    private void initViews() {
        searchInputLayout = findViewById(R.id.ll_search_input);
        locationInfoLayout = findViewById(R.id.ll_location_info);

        tipListView = findViewById(R.id.list_tip);
        searchEditText = findViewById(R.id.et_search);
        searchTextView = findViewById(R.id.tv_search);
        sendButton = findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        searchTextView.setOnClickListener(this);
        mapView = findViewById(R.id.amap);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);

        // The last known coordinates are stored as strings and used only when both are non-empty;
        // Double.valueOf throws NumberFormatException if a stored value is not a number. Zoom 10
        // gives a wide view until a location fix animates to zoom 18.
        String lng = SP.get().getString("app.lng");
        String lat = SP.get().getString("app.lat");
        LatLng center = null;
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            double latDouble = Double.valueOf(lat);
            double lngDouble = Double.valueOf(lng);
            center = new LatLng(latDouble, lngDouble);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 10));
        }

        poiListView = findViewById(R.id.list_poi);
        poiListView.setOnItemClickListener(poiItemClickListener);

        centerMarker = new ImageView(this);

        // One GeocodeSearch is shared, and onCameraChangeFinish installs a new listener on it
        // before each reverse-geocode request.
        geocodeSearch = new GeocodeSearch(this);


    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        final LatLng center = cameraPosition.target;
        if (cameraMovedByUser) {
            // Each new listener captures the center of this camera move, so the POI search that
            // follows runs around that point.
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    if (regeocodeResult != null) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        // Without a formatted address the flow stops here, and no POI search runs
                        // for this position.
                        if (address == null || TextUtils.isEmpty(address.getFormatAddress()))
                            return;
                        String city = null;
                        // The city is preferred and the province is the fallback; if both are
                        // empty, city stays null. For example, an empty city with a province of
                        // "P" passes "P" to searchPoi.
                        if (!TextUtils.isEmpty(address.getProvince()) || !TextUtils.isEmpty(address.getCity()))
                            if (!TextUtils.isEmpty(address.getCity()))
                                city = address.getCity();
                            else
                                city = address.getProvince();
                        searchPoi(new LatLonPoint(center.latitude, center.longitude), city);
                    }
                }
            });
            // Reverse-geocodes within 200 metres of the map centre, using AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(center.latitude, center.longitude), 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                searchEditText.setVisibility(View.VISIBLE);
                // Removes the watcher added by an earlier tap, so tapping search again does not
                // stack several watchers on the same field.
                searchEditText.removeTextChangedListener(searchWatcher);
                searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit schedules its own request 600 ms later, and nothing cancels
                        // the earlier ones. Each runnable reads the keyword field when it runs, so
                        // typing "a" then "ab" quickly sends two requests, both for "ab". The city
                        // for the tips comes from SP "app.city".
                        keyword = searchEditText.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            //输入提示
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    inputtips = new Inputtips(SendLocationAct.this, new InputtipsQuery(keyword, SP.get().getString("app.city")));
                                    inputtips.setInputtipsListener(SendLocationAct.this);
                                    inputtips.requestInputtipsAsyn();
                                }
                            }, 600);
                        }
                    }
                });
                // Swaps the search bar for the input area and opens the keyboard on the edit
                // field.
                searchTextView.setVisibility(View.GONE);
                searchInputLayout.setVisibility(View.GONE);
                locationInfoLayout.setVisibility(View.VISIBLE);
                inputMethodManager.showSoftInput(searchEditText, 0);
                break;
            case R.id.tv_send:
                if (selectedPoi != null) {
                    // The tracked event name depends on whether the session role is GEEK.
                    if (UserSession.getRole() == ROLE.GEEK) {
                        EventTracker.track("F2_c_loacton_send", null, null);
                    } else
                        EventTracker.track("F2_b_loacton_send", null, null);
                    // The intent is filled before the address check. If the snippet is empty, the
                    // code shows a toast and breaks, leaving the activity open with the selection
                    // unchanged.
                    Intent intent = new Intent();
                    intent.putExtra("lat", selectedPoi.getLatLonPoint().getLatitude());
                    intent.putExtra("lng", selectedPoi.getLatLonPoint().getLongitude());
                    intent.putExtra("addr", selectedPoi.getSnippet());
                    if (selectedPoi != null && TextUtils.isEmpty(selectedPoi.getSnippet())) {
                        T.ss("地址为空，请重新选择");
                        break;
                    }
                    Logger.info(TAG, "lat" + selectedPoi.getLatLonPoint().getLatitude() + "lng" + selectedPoi.getLatLonPoint().getLongitude() + "addr" + selectedPoi.getSnippet());
                    // The caller receives lat and lng as doubles and addr as the POI snippet.
                    this.setResult(RESULT_OK, intent);
                    this.finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_location);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        initViews();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Location starts right away when permission is already granted; otherwise it waits for
        // permissionListener.onSucceed.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
            PermissionUtils.requestPermissions(this, 502, Manifest.permission.ACCESS_FINE_LOCATION);
        else
            startLocation();

        // Forwards the saved state to the MapView; the lifecycle overrides below forward resume,
        // pause, destroy and state saving to it in the same way.
        mapView.onCreate(savedInstanceState);

        // Any touch on the map counts as a user move, so the next camera-change finish runs a
        // reverse geocode and a POI search.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                cameraMovedByUser = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stops location updates if locating was ever started.
        if (locationService != null) locationService.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils checks the result and calls permissionListener's onSucceed or onFailed.
        PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults, permissionListener);
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Result codes other than 1000 are ignored with no message.
        if (rCode == 1000) {// 正确返回
            if (tipList != null && tipList.size() > 0) {
                // The adapter and its click listener are created on the first non-empty result;
                // later results only swap the tips in place.
                if (tipAdapter == null) {
                    tipAdapter = new TipAdapter(this, tipList);
                    tipListView.setAdapter(tipAdapter);
                    tipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            final Tip item = (Tip) tipAdapter.getItem(position);
                            if (item == null) return;
                            // The search UI is restored and the keyboard hidden before the point
                            // check, so a tip without coordinates still closes the input but does
                            // not move the map.
                            searchEditText.setVisibility(View.GONE);
                            searchTextView.setVisibility(View.VISIBLE);
                            searchInputLayout.setVisibility(View.VISIBLE);
                            locationInfoLayout.setVisibility(View.GONE);
                            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            LatLonPoint llPoint = item.getPoint();
                            if (llPoint == null) return;
                            // Set to true so that, when the animation ends, onCameraChangeFinish
                            // reverse-geocodes the tip's location and loads POIs around it.
                            cameraMovedByUser = true;
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(llPoint.getLatitude(), llPoint.getLongitude()), 18));

                        }
                    });
                } else {
                    tipAdapter.setTips(tipList);
                    tipAdapter.notifyDataSetChanged();
                }


            } else {
                // An empty or null tip list clears any shown tips and shows a "no suggestions"
                // toast.
                if (tipAdapter != null) {
                    tipAdapter.setTips(null);
                    tipAdapter.notifyDataSetChanged();
                }
                T.ss(this, "没有相关推荐");
            }
        }

    }

    /**
     * Searches with an empty keyword and type inside a 5000-metre circle around the point, sorted
     * by distance, and asks for page 1 of 10 results. cityCode may be null. A null point still
     * replaces poiQuery but sends no request.
     */
    private void searchPoi(LatLonPoint latLonPoint, String cityCode) {
        poiQuery = new Query("", "", cityCode);
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(1);
        if (latLonPoint != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            // An empty successful result clears the list without a message, while a failed request
            // (below) clears it and shows the numeric code as a toast.
            if (result != null && result.getPois().size() > 0 && result.getQuery() != null) {
                if (result.getQuery().equals(poiQuery)) {
                    showPoiResult(result);
                }
            } else {
                if (poiAdapter != null) {
                    poiAdapter.setPoiItems(null);
                    poiAdapter.notifyDataSetChanged();
                }

            }
        } else {
            if (poiAdapter != null) {
                poiAdapter.setPoiItems(null);
                poiAdapter.notifyDataSetChanged();
            }
            T.ss(this, String.valueOf(rCode));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * onPoiSearched calls this only with a non-empty list, so the "no data" toast here is reached
     * only by other callers.
     */
    private void showPoiResult(PoiResult poiResult) {
        if (poiResult == null) {
            return;
        }
        List<PoiItem> poiItems = poiResult.getPois();
        if (poiItems == null || poiItems.size() <= 0) {
            T.ss(this, "对不起，没有搜索到相关数据");
            return;
        } else {
            updatePoiAdapter(poiItems);
        }
    }


    /**
     * One adapter is reused across searches. Calling setAdapter in both branches attaches it on
     * first creation and rebinds the list to the new items afterwards.
     */
    private void updatePoiAdapter(List<PoiItem> data) {
        if (poiAdapter == null) {
            poiAdapter = new PoiSelectAdapter(this, data);
        } else {
            poiAdapter.setPoiItems(data);
        }
        poiListView.setAdapter(poiAdapter);
    }


    /**
     * The service is created and given this callback only once; each call starts it again.
     */
    private void startLocation() {
        if (locationService == null) {
            locationService = new LocationService(this);
            locationService.setOnLocationCallback(this);
        }
        locationService.start();
    }

    @Override
    public void onLocationCallback(boolean locationSuccess, LocationService.LocationBean locationInfo, int errorCode) {
        Logger.debug(TAG, "onLocationCallback success[%s]", locationSuccess);
        // On a fix, the camera animates to zoom 18 and the POI search runs directly, with the city
        // falling back to the province. Unless the map was touched earlier, cameraMovedByUser is
        // false, so this move does not start a second search.
        if (locationSuccess && locationInfo != null) {
            if (aMap != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationInfo.latitude, locationInfo.longitude), 18));
            }
            String cityCode = null;
            if (!TextUtils.isEmpty(locationInfo.city))
                cityCode = locationInfo.city;
            else
                cityCode = locationInfo.province;
            searchPoi(new LatLonPoint(locationInfo.latitude, locationInfo.longitude), cityCode);


        } else {
            T.ss("定位失败，请重试");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the activity with RESULT_OK but no lat, lng or addr extras. The method returns
        // false for every key without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
