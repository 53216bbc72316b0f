/*
 * Lets the user pick a location on an AMap map and then returns it as a result or posts it as an
 * address. The camera first moves to the launch coordinates or to a device location fix. When the
 * camera settles, reverse geocoding sets currentCity and the header fields, then a nearby POI
 * search fills lv_poi, and handlePoiResult decides which entry is selected. A keyword search in
 * et_search feeds input tips into lv_suggest; choosing a tip moves the camera again with
 * needGeocode set, so the same geocode-then-search chain runs. onSaveLocation validates the detail
 * text and selectedPoi, then acts on the from extra: it returns a result intent, shows a
 * confirmation dialog, or submits to the server.
 */
package com.mitera.directhires.module.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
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
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.common.dialog.DialogBtnMax2.DialogButtonListener;
import com.mitera.directhires.common.dialog.DialogShopAddressWarning;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.adapter.PoiChooseAdapter;
import com.mitera.directhires.module.my.adapter.TipAdapter;
import com.mitera.directhires.module.my.entity.PoiEntry;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.PermissionUtils;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePlaceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, LocationService.LocationCallback {
    /**
     * Result extra key. It is true only when the user confirms an address change through one of
     * the authentication-warning dialogs, and false on the other save paths that set it.
     */
    public static String SHOP_AUTH_STATE_CHANGE = "SHOP_AUTH_STATE_CHANGE";
    /**
     * The rCode value that the input-tip and POI callbacks treat as success. Any other code takes
     * their failure branch.
     */
    private final int searchSuccessCode = 1000;
    private ImageView backButton;
    @BindView(R.id.lv_poi_location)
    ListView lv_poi;
    @BindView(R.id.lv_suggest_location)
    ListView lv_suggest;
    @BindView(R.id.mapView)
    MapView mMapView;
    private AMap aMap;
    @BindView(R.id.et_search)
    EditText et_search;
    private TextWatcher searchWatcher;
    @BindView(R.id.ib_search)
    TextView ib_search;
    PoiChooseAdapter poiAdapter;
    TipAdapter suggestAdapter;
    double latitude;
    double longitude;
    String extraCity;
    String extraDistrict;
    String address;
    InputMethodManager inputMethodManager;
    @BindView(R.id.ll_part1_location)
    LinearLayout ll_part1;
    @BindView(R.id.ll_part2_location)
    LinearLayout ll_part2;
    @BindView(R.id.rel_address_show)
    RelativeLayout relAddressShow;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.tv_go_set_permission)
    TextView tvGoSetPermission;
    @BindView(R.id.ll_location_permission)
    View mLLLocationPermission;
    @BindView(R.id.tv_location_tip1)
    TextView mTip1;
    @BindView(R.id.tv_location_tip2)
    TextView mTip2;
    @BindView(R.id.tv_location_hint)
    TextView mTvLocationHint;
    private LocationService locationService;
    /**
     * Set by any map touch and cleared only when a POI list entry is tapped. While it is true,
     * every camera settle reverse-geocodes, and the first POI result becomes the selection.
     */
    boolean mapTouched = false;
    /**
     * Starts true, so the first camera settle (from launch coordinates or a location fix) geocodes
     * even without a touch. It is cleared on each geocode and set again when an input tip is
     * picked.
     */
    boolean needGeocode = true;
    /**
     * Tip chosen from the suggestion list. The next handlePoiResult matches it by POI id and then
     * sets it back to null.
     */
    Tip selectedTip;
    /**
     * Synthetic POI built from a chosen tip. It is shown at the top of the next untouched result
     * list when no result shares its title.
     */
    PoiItem pendingPoi = null;
    /**
     * Stays -1 when the extra is absent. onSaveLocation has separate warning texts for 0 and for
     * positive ids, and shows neither for negative ones.
     */
    private long shopId = -1;
    /**
     * The POI whose coordinates and region fields are returned on save. It is set by
     * handlePoiResult or by a tap on a list entry.
     */
    PoiItem selectedPoi;
    /**
     * City passed to POI searches. It is updated from the app's located city, from a location fix,
     * or from reverse geocoding.
     */
    private String currentCity;

    private GeocodeSearch geocodeSearch;

    String fromPage;


    /**
     * Starts this screen for a result with only the from and shopId extras. On this path onCreate
     * reads lat, lng and address at their defaults (0 and null).
     */
    public static void launch(Activity activity, String from, int requestCode, long shopId) {
        Intent intent = new Intent();
        intent.setClass(activity, ChoosePlaceActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("shopId", shopId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Coordinates are read as float extras, and both must be positive to skip locating. For
        // example, lat -33.9 is treated the same as no coordinates at all.
        latitude = getIntent().getFloatExtra("lat", 0f);
        longitude = getIntent().getFloatExtra("lng", 0f);
        address = getIntent().getStringExtra("address");
        extraCity = getIntent().getStringExtra("extraCity");
        extraDistrict = getIntent().getStringExtra("extraDistrict");
        fromPage = getIntent().getStringExtra("from");
        shopId = getIntent().getLongExtra("shopId", -1);
        // The layout must be set before ButterKnife.bind and initMap, because both use the bound
        // views.
        setContentView(R.layout.act_address_location);
        ButterKnife.bind(this);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
     
        initMap();
        if (UserSession.getRole() == ROLE.GEEK) {
            mTvLocationHint.setVisibility(View.GONE);
        } else {
            mTvLocationHint.setVisibility(View.VISIBLE);
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Example: lat 39.9 and lng 116.4 move the camera to zoom 18, and the settle that follows
        // runs the geocode and POI search because needGeocode is still true. Otherwise the device
        // location is requested, first asking for fine location permission under request code 502
        // if it is not granted.
        if (latitude > 0 && longitude > 0) {
            currentCity = App.get().getLocateCity();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18));
        } else {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionUtils.requestPermissions(this, 502, Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                startLocation();
            }
        }

        mMapView.onCreate(savedInstanceState);
        mEtAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end. fillAddressFields also goes through setText, so
                // programmatic fills fire this watcher and its tracking event as well.
                mEtAddressDetail.setSelection(s.length());
                EventTracker.track("F3_b_profile_addr_edit", null, null);
            }
        });

    }

    /**
     * Searches with an empty keyword and type, so results are any POIs inside a 5000 m circle
     * around point, limited to currentCity, first page of 20. The true flag asks for distance
     * ordering. Results arrive in onPoiSearched, and a null point sends nothing.
     */
    private void searchPoisAround(LatLonPoint point) {
        if (point != null) {
            PoiSearch.Query query = new PoiSearch.Query("", "", currentCity);
            query.setPageSize(20);
            query.setPageNum(0);
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(point, 5000, true));
            poiSearch.searchPOIAsyn();
        }
    }


    private void fillAddressFromPoi(PoiItem poiItem) {
        if (poiItem == null) {
            return;
        }
        String city = poiItem.getCityName();
        String district = poiItem.getAdName();
        // The detail text is the snippet followed directly by the title with no separator, the
        // same concatenation that handlePoiResult compares against this.address.
        String address = poiItem.getSnippet() + poiItem.getTitle();
        fillAddressFields(city, district, address);
    }

    /**
     * Builds the list entries and picks selectedPoi. After a map touch the first result is
     * checked. Otherwise, an entry matching the launch address (or, failing that, the chosen tip)
     * is moved to the top and checked; with no address text the top entry is checked; and a
     * pending tip POI missing from the results is prepended unchecked. The header fields are then
     * refilled from selectedPoi, and selectedTip is cleared.
     */
    private void handlePoiResult(PoiResult result) {
        if (result == null) {
            return;
        }
        List<PoiItem> searchedPois = result.getPois();
        if (searchedPois != null && searchedPois.size() > 0) {
            List<PoiEntry> poiEntries = new ArrayList<>();

            // Holders for a match against the launch address and against the chosen tip. Each
            // keeps a null poiItem unless some result matches.
            PoiEntry address = new PoiEntry();
            PoiEntry tip = new PoiEntry();

            for (int i = 0; i < searchedPois.size(); i++) {
                PoiEntry poiEntry = new PoiEntry();
                PoiItem poiItem = searchedPois.get(i);
                poiEntry.poiItem = poiItem;

                // Example: snippet "A Rd 1" and title "B Tower" give "A Rd 1B Tower", and only an
                // exact match with this.address marks that result. If several results match, the
                // last one wins.
                if (!TextUtils.isEmpty(this.address)) {
                    String fullAddress = this.address;
                    String searchAddress = poiItem.getSnippet() + poiItem.getTitle();
                    if (fullAddress.equals(searchAddress)) {
                        address.poiItem = poiItem;
                        address.isCheck = true;
                    }
                }

                // The tip is matched by POI id, not by text, so a tip whose place is not among
                // these results leaves the tip holder empty.
                if (selectedTip != null && selectedTip.getPoiID().equals(poiItem.getPoiId())) {
                    tip.poiItem = poiItem;
                    tip.isCheck = true;
                }

                poiEntries.add(poiEntry);
            }

            // After a touch the list keeps search order and the selection follows the map; address
            // and tip matches are ignored.
            if (mapTouched && poiEntries.size() > 0) {
                PoiEntry first = poiEntries.get(0);
                first.isCheck = true;
                selectedPoi = first.poiItem;
            } else {
                int toRemove = -1;
                // Only one index is removed. With an address match it is the last entry equal to
                // that address; without one, it is the last entry equal to the tip. The matched
                // item is then reinserted at index 0 as the checked holder, so it does not appear
                // twice.
                for (int i = 0; i < poiEntries.size(); i++) {
                    PoiEntry poiEntry = poiEntries.get(i);
                    if (address.poiItem != null) {
                        if (address.poiItem.getPoiId().equals(poiEntry.poiItem.getPoiId())) {
                            toRemove = i;
                        }
                    } else if (tip.poiItem != null && tip.poiItem.getPoiId().equals(poiEntry.poiItem.getPoiId())) {
                        toRemove = i;
                    }
                }

                if (toRemove > -1) {
                    poiEntries.remove(toRemove);
                }

                if (address.poiItem != null) {
                    poiEntries.add(0, address);
                    selectedPoi = address.poiItem;
                }
                // The address match wins over the tip match when both exist.
                if (address.poiItem == null && tip.poiItem != null) {
                    poiEntries.add(0, tip);
                    selectedPoi = tip.poiItem;
                }

                // Picking a tip clears this.address, so on that path the top entry, which is the
                // tip match if one was found, becomes the selection.
                if (TextUtils.isEmpty(this.address) && poiEntries.size() > 0) {
                    PoiEntry first = poiEntries.get(0);
                    selectedPoi = first.poiItem;
                    first.isCheck = true;
                }

                if (pendingPoi != null) {
                    boolean found = false;
                    for (PoiItem poiItem : searchedPois) {
                        if (poiItem != null) {
                            // Titles are compared rather than ids because the pending POI is built
                            // with an empty id.
                            if (poiItem.getTitle().equals(pendingPoi.getTitle())) {
                                found = true;
                            }
                        }
                    }
                    // The pending entry is prepended unchecked and does not change selectedPoi, so
                    // the checked entry moves to index 1.
                    if (!found) {
                        PoiEntry pendingEntry = new PoiEntry();
                        pendingEntry.poiItem = pendingPoi;
                        poiEntries.add(0, pendingEntry);
                    }
                }
                // Cleared only on this branch. After a map touch, a pending POI waits for the next
                // untouched result.
                pendingPoi = null;
            }

            // A null selection leaves the header fields unchanged.
            fillAddressFromPoi(selectedPoi);

            setPoiList(poiEntries);
            selectedTip = null;

        } else {
            T.ss(this, "对不起，没有搜索到相关数据");
        }
    }

    /**
     * Posts the address params to the update endpoint; with no network it only shows a toast.
     * onComplete closes the screen without setting a result, and the parsed message is not
     * examined here.
     */
    private void submitAddress(Params p) {
        boolean connected = isNetworkAvailable(this);
        if (!connected) {
            T.ss("请连接网络后重试");
            return;
        }
        String url = ApiConfig.URL_ADDRESS_UPDATE;
        getHttpClient().post(url, Request.buildParams(url, p), new com.mitera.directhires.base.RequestCallback() {

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String msg) throws JSONException, AutoLoginException {
                if (json == null)
                    return null;
                Request.RequestMessage resultBean = Request.parseMessage(json);
                return new Object[]{resultBean};
            }

            @Override
            protected void onFaild(Failed failed) {

            }

            @Override
            protected void onComplete(Object... object) {
                finish();
            }
        });
    }

    private void fillAddressFields(String city, String district, String address) {
        tvCity.setText(city);
        tvArea.setText(district);
        mEtAddressDetail.setText(address);

    }

    /**
     * The first call creates the adapter with the launch address as its selectedText; later calls
     * swap in the new items. The adapter is reattached to the list each time.
     */
    private void setPoiList(List<PoiEntry> chooseBeans) {
        if (poiAdapter == null) {
            poiAdapter = new PoiChooseAdapter(this, chooseBeans);
            poiAdapter.selectedText = address;
        } else {
            poiAdapter.setPoiItems(chooseBeans);
        }
        if ("BossEditInfoMyAct".equals(fromPage)) {
            poiAdapter.searchText = "BossEditInfoMyAct";
        }
        lv_poi.setAdapter(poiAdapter);

    }

    /**
     * Registers the camera, touch and list listeners, creates the geocoder, and shows the launch
     * city, district and address. It must run after binding because it uses the bound views.
     */
    private void initMap() {
        ib_search.setOnClickListener(this);
        aMap = mMapView.getMap();
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                mapTouched = true;
            }
        });


        lv_poi.setOnItemClickListener(poiItemClickListener);

        geocodeSearch = new GeocodeSearch(this);
        fillAddressFields(extraCity, extraDistrict, address);
    }


    AdapterView.OnItemClickListener poiItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Removes any overlays from the map before moving to the tapped POI.
            aMap.clear();
            PoiEntry poiEntry = (PoiEntry) poiAdapter.getItem(position);
            PoiItem poiItem = poiEntry.poiItem;
            if (poiItem != null) {
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                if (latLonPoint != null) {
                    fillAddressFromPoi(poiItem);
                    selectedPoi = poiItem;
                    // Resetting mapTouched lets the camera move below settle without a new geocode
                    // or POI search, since needGeocode is normally already false. The current list
                    // and its check therefore stay in place.
                    mapTouched = false;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 18));
                    poiAdapter.setCheckedPosition(position);
                }
            }

        }
    };


    /**
     * Creates the service once and reuses it on later calls. Results come back through
     * onLocationCallback.
     */
    private void startLocation() {
        if (locationService == null) {
            locationService = new LocationService(this);
            locationService.setOnLocationCallback(this);
        }
        locationService.start();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }


    /**
     * Tips without coordinates are dropped, since picking one needs a point to move the camera.
     * The first non-empty result creates the adapter and its click handler, and later results only
     * replace the data. An empty result clears the list, and a non-success rCode changes nothing.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == searchSuccessCode) {// 正确返回
            if (list != null && list.size() > 0) {
                List<Tip> filtered = new ArrayList<>();
                filtered.clear();
                for (Tip tip : list) {
                    if (tip != null && tip.getPoint() != null) {
                        filtered.add(tip);
                    }
                }
                //地点列表显示
                if (suggestAdapter == null) {
                    suggestAdapter = new TipAdapter(this, filtered);
                    lv_suggest.setAdapter(suggestAdapter);
                    lv_suggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            selectedTip = (Tip) suggestAdapter.getItem(position);
                            if (selectedTip != null) {
                                // Switches from the search view back to the address view and hides
                                // the keyboard.
                                et_search.setVisibility(View.GONE);
                                ib_search.setVisibility(View.VISIBLE);

                                relAddressShow.setVisibility(View.VISIBLE);
                                ll_part1.setVisibility(View.VISIBLE);
                                ll_part2.setVisibility(View.GONE);

                                inputMethodManager.hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                                LatLonPoint latLonPoint = selectedTip.getPoint();
                                if (latLonPoint != null) {
                                    // needGeocode forces the coming camera settle to geocode and
                                    // search around the tip. Clearing address makes
                                    // handlePoiResult check the top entry, and pendingPoi keeps
                                    // the tip in the list if the search misses it.
                                    needGeocode = true;
                                    address = null;
                                    pendingPoi = new PoiItem("", latLonPoint, selectedTip.getName(), selectedTip.getAddress());

                                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 18));
                                }
                            }
                        }
                    });
                } else {
                    suggestAdapter.setTips(filtered);
                    suggestAdapter.notifyDataSetChanged();
                }
            } else {
                if (suggestAdapter != null) {
                    suggestAdapter.setTips(null);
                    suggestAdapter.notifyDataSetChanged();
                }
                T.ss(this, "没有相关推荐");
            }
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // On success with at least one POI the list is rebuilt. Otherwise the list is emptied, and
        // on a failure code the raw code is shown as a toast.
        if (rCode == searchSuccessCode) {// 正确返回
            if (poiResult != null && poiResult.getPois().size() > 0 && poiResult.getQuery() != null) {
                handlePoiResult(poiResult);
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
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs only after a map touch or while needGeocode is set. It reverse-geocodes the camera
     * target within 5000 m, and the callback updates currentCity before starting the POI search,
     * so the search always uses the city found by the geocode.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (!mapTouched && !needGeocode) {
            return;
        }

        needGeocode = false;
        final LatLng latLng = cameraPosition.target;

        // Each call replaces the previous listener with one that captures this call's latLng.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (regeocodeResult != null) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    if (regeocodeAddress == null ||
                            TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {
                        // A result without a formatted address stops the chain here: no city
                        // update, no field fill and no POI search.
                        return;
                    } else {
                        if (TextUtils.isEmpty(regeocodeAddress.getProvince()) &&
                                TextUtils.isEmpty(regeocodeAddress.getCity())) {

                        } else {
                            // City is preferred for currentCity, and province is used when the
                            // city is empty. When both are empty, currentCity keeps its previous
                            // value.
                            if (!TextUtils.isEmpty(regeocodeAddress.getCity())) {
                                currentCity = regeocodeAddress.getCity();
                            } else {
                                currentCity = regeocodeAddress.getProvince();
                            }
                        }
                        // Header fields are overwritten only when no city came with the launch
                        // extras. On this path the city text view receives the province name, and
                        // the detail keeps the current address value.
                        if (TextUtils.isEmpty(extraCity)) {
                            fillAddressFields(regeocodeAddress.getProvince(),
                                    regeocodeAddress.getDistrict(),
                                    address);
                        }

                        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                        Logger.debug(TAG, "address " + regeocodeAddress.getFormatAddress() + " " + latitude + " " + longitude + "city" + currentCity);
                        // The POI search is centered on the camera target, not on the launch
                        // coordinates that the log line prints.
                        searchPoisAround(latLonPoint);
                        // A successful geocode hides the permission panel, including after a
                        // failed location fix.
                        mLLLocationPermission.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 5000, "autonavi");
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }


    @OnClick
    @Override
    public void onClick(View v) {
        // Shared handler for the back icon, the search toggle and the permission-settings link,
        // dispatched on view id.
        switch (v.getId()) {
            case R.id.ib_search:

                EventTracker.track("F3_b_profile_addr_search", null, null);
                relAddressShow.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);
                // Removing the previous watcher first keeps repeated taps from stacking several
                // watchers that would each send duplicate queries.
                et_search.removeTextChangedListener(searchWatcher);
                et_search.addTextChangedListener(searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        final String keyword = s.toString().trim();
                        if (TextUtils.isEmpty(keyword)) {
                            return;
                        }

                        // Every non-empty edit sends its own query 600 ms later with the text as
                        // it was at that moment, unless the text has changed since. The tip city
                        // is the stored "app.city" value, not currentCity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!keyword.equals(et_search.getText().toString().trim())) return;
                                //查询输入的关键字
                                InputtipsQuery inputQuery = new InputtipsQuery(keyword, SP.get().getString("app.city"));
                                Inputtips inputTips = new Inputtips(ChoosePlaceActivity.this, ChoosePlaceActivity.this);
                                inputTips.setQuery(inputQuery);
                                inputTips.requestInputtipsAsyn();
                            }
                        }, 600);
                    }
                });
                ib_search.setVisibility(View.GONE);

                ll_part1.setVisibility(View.GONE);
                ll_part2.setVisibility(View.VISIBLE);

                // Flag 0 requests the keyboard without forcing it; the field was just made visible
                // above.
                inputMethodManager.showSoftInput(et_search, 0);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_set_permission:
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 15 and later open the app's details page in system settings by package URI.
                // Older versions target the settings activity by class name.
                if (Build.VERSION.SDK_INT >= 15) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and stops any running location updates.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (locationService != null) {
            locationService.stop();
        }
    }

    @OnClick
    public void onSaveLocation() {
        ActionReporter.postActionWithParam("address_ok", "1");
        // Checks run in this order: empty detail, detail over 50 characters, then no selectedPoi.
        // Each failure shows a toast and keeps the screen open.
        final String detail = mEtAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            T.ss(R.string.coming_soon);
            return;
        }
        if (detail.length() > 50) {
            T.ss(R.string.address_too_long);
            return;
        }
        if (selectedPoi == null) {
            T.ss(R.string.address_enmpty);
            return;
        }
        // Built once here and captured by the dialog listeners, which may add the auth flag and
        // return it later.
        final android.content.Intent intent = new android.content.Intent();


        intent.putExtra("lat", selectedPoi.getLatLonPoint().getLatitude());
        intent.putExtra("lng", selectedPoi.getLatLonPoint().getLongitude());
        intent.putExtra("address", detail);
        intent.putExtra("extraAddress", detail);
        intent.putExtra("extraCity", selectedPoi.getCityName());
        intent.putExtra("extraDistrict", selectedPoi.getAdName());

        intent.putExtra("province", selectedPoi.getProvinceName());
        intent.putExtra("cityCode", selectedPoi.getCityCode());
        intent.putExtra("area", selectedPoi.getBusinessArea());

        Logger.debug(TAG, "lat" + selectedPoi.getLatLonPoint().getLatitude() + "" +
                "lng" + selectedPoi.getLatLonPoint().getLongitude() + "addr" + detail);

        // For shop editing without shop auth, a warning dialog confirms and returns false. With
        // auth, a change counts as significant when the point is more than 1000 m from the launch
        // coordinates or the detail differs from the launch address. For shopId 0 or positive with
        // auth status 0 or 1, a significant change asks for confirmation and returns true; every
        // other case returns false at once.
        if ("BossShopEditAct".equals(fromPage)) {
            UserBean loginUser = UserBean.getLoginUser(UserSession.getUid().longValue());
            if (!UserSession.hasShopAuth(loginUser)) {
                String cityName = tvCity.getText().toString().trim() + tvArea.getText().toString().trim() + mEtAddressDetail.getText().toString().trim();
                DialogShopAddressWarning dialog = new DialogShopAddressWarning(ChoosePlaceActivity.this, cityName);
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionReporter.postAction("address_over");
                        intent.putExtra(SHOP_AUTH_STATE_CHANGE, false);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.show();
            } else {

                LatLonPoint latLonPoint = selectedPoi.getLatLonPoint();
                if (latLonPoint == null) {
                    T.ss("定位无经纬度信息");
                    return;
                }
                // Example: with no launch coordinates the distance is measured from (0, 0), which
                // exceeds 1000 m for any point outside that small area.
                LatLng latLng = new LatLng(latitude, longitude);
                LatLng target = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());

                float calculateLineDistance = AMapUtils.calculateLineDistance(latLng, target);

                if (calculateLineDistance > 1000f || !detail.equals(address)) {
                    int authState = BossAuthNavigator.getStatus();
                    // A negative shopId, the default, never shows a dialog, even for a significant
                    // change.
                    if (shopId == 0) {

                        if (authState == 0 || authState == 1) {
                            new DialogBtnMax2(this, new DialogButtonListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    ActionReporter.postAction("address_over");
                                    intent.putExtra(SHOP_AUTH_STATE_CHANGE, true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }).setTitle("修改店铺地址所有认证将失效")
                                    .setContent("修改后所有认证将失效，失效后职位将不能继续招聘，确定修改么？")
                                    .setCancelText("取消")
                                    .setConfirmText("确定")
                                    .show();
                            // The return leaves the screen open until the dialog is confirmed.
                            // Cancelling keeps the user here with nothing returned.
                            return;
                        }
                    } else if (shopId > 0) {
                        if (authState == 0 || authState == 1) {
                            new DialogBtnMax2(this, new DialogButtonListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    ActionReporter.postAction("address_over");
                                    intent.putExtra(SHOP_AUTH_STATE_CHANGE, true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }).setTitle("修改分店店铺地址所有认证将失效")
                                    .setContent("修改后分店店铺地址认证将失效，失效后该店铺职位将全部下线，确定修改么？")
                                    .setCancelText("取消")
                                    .setConfirmText("确定")
                                    .show();
                            return;
                        }
                    }
                }
                intent.putExtra(SHOP_AUTH_STATE_CHANGE, false);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if ("web".equals(fromPage)) {
            String cityName = tvCity.getText().toString().trim() + tvArea.getText().toString().trim() + mEtAddressDetail.getText().toString().trim();
            DialogShopAddressWarning dialog = new DialogShopAddressWarning(ChoosePlaceActivity.this, cityName);
            dialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Params p = new Params();
                    p.put("address", detail);
                    p.put("lat", selectedPoi.getLatLonPoint().getLatitude() + "");
                    p.put("lng", selectedPoi.getLatLonPoint().getLongitude() + "");
                    p.put("extraCity", selectedPoi.getCityName());
                    p.put("extraDistrict", selectedPoi.getAdName());
                    p.put("extraAddress", detail);
                    submitAddress(p);
                }
            });
            dialog.show();
        } else {
            // A web view caller gets the result at once, without any dialog or auth flag.
            if (WebViewActivity.class.getSimpleName().equals(fromPage)) {
                setResult(RESULT_OK, intent);
                finish();
            } else {

                UserBean user = UserBean.getLoginUser(UserSession.getUid());
                // Geek users skip the warning. A missing user record falls through to the warning
                // dialog.
                if (user != null && user.identity == ROLE.GEEK) {
                    intent.putExtra(SHOP_AUTH_STATE_CHANGE, false);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }

                String cityName = tvCity.getText().toString().trim() + tvArea.getText().toString().trim() + mEtAddressDetail.getText().toString().trim();
                DialogShopAddressWarning dialog = new DialogShopAddressWarning(ChoosePlaceActivity.this, cityName);
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.putExtra(SHOP_AUTH_STATE_CHANGE, false);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.show();

            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_OK without extras, so callers must handle a successful result that
        // carries no location.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to PermissionUtils, which reports them through
        // permissionListener.
        PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults, permissionListener);
    }

    private PermissionListener permissionListener = new PermissionListener() {


        @Override
        public void onSucceed(int requestCode) {
            // A granted permission starts locating. A denial shows the panel whose link opens the
            // app settings page.
            startLocation();
        }

        @Override
        public void onFailed(int requestCode) {
            tvGoSetPermission.setText(Html.fromHtml(getString(R.string.location_permission_set)));
            mLLLocationPermission.setVisibility(View.VISIBLE);
        }

    };

    @Override
    public void onLocationCallback(boolean success, LocationService.LocationBean location, int errorCode) {
        // A successful fix moves the camera, and the settle that follows runs the first geocode
        // because needGeocode is still true. A failure shows the panel with its fixed message and
        // hides the settings link and the second tip.
        if (success) {
            if (location != null && !TextUtils.isEmpty(location.city)) {
                currentCity = location.city;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.latitude, location.longitude), 18));
        } else {
            Logger.info(TAG, "location errorCode %d", errorCode);
            mLLLocationPermission.setVisibility(View.VISIBLE);
            mTip1.setText("糟糕，无法获取当前位置，请在搜索栏输入位置");
            tvGoSetPermission.setVisibility(View.GONE);
            mTip2.setVisibility(View.GONE);
        }
    }
}
