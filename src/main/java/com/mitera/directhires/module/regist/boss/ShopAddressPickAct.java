/*
 * Lets the user pick a shop address on a map and returns the chosen place to the caller. Once
 * location permission is granted, LocationService reports a fix; the map centres on it and a
 * reverse geocode looks up its city. onAddressResolved then searches places within 5000 m of
 * searchPoint, and onPoiSearched lists them with the first one chosen. A touch that moves the map
 * repeats the lookup at the new centre, and a place picked in PoiSuggestFragment arrives over
 * EventBus and searches straight away. confirmAddress packs selectedPoiItem into the result
 * Intent, first asking for confirmation when BossAuthNavigator reports status 0 or 1.
 */
package com.mitera.directhires.module.regist.boss;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.my.entity.PoiEntry;
import com.mitera.directhires.module.regist.boss.adapter.PoiAdapterNew;
import com.mitera.directhires.module.regist.boss.entity.BossRegistIndustry;
import com.mitera.directhires.module.regist.boss.entity.PlaceTipHolder;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.PermissionUtils;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a shop's address on the map: the device location (after the location permission) or a
 * searched place (PoiSuggestFragment) centres the map, the places around it are listed, and the
 * chosen one goes back to the caller with its address, coordinates, city and district.
 */
public class ShopAddressPickAct extends BaseActivity implements View.OnClickListener,
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, LocationService.LocationCallback {

    public static final String TAG = "ShopAddressPickAct";
    /**
     * Request code passed to requestPermissions; PermissionUtils.handlePermissionResult is given
     * it back in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 502;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    ListView mLvPOI;
    MapView mMapView;
    TextView ib_search;
    TextView tvGoSetPermission;
    TextView mTip1;
    TextView mTip2;
    TextView mTip3;
    View mIvNoPermission;
    GCommonTitleBar mTitleBar;

    PoiAdapterNew poiAdapter;
    /**
     * The place confirmAddress returns. Each search result clears it, so a search that finds
     * nothing leaves nothing to confirm.
     */
    PoiItem selectedPoiItem;
    /** Set by a touch on the map: its next stop searches around the new centre. */
    boolean mapTouched;
    /**
     * The last device fix from onLocationCallback; neither map moves nor picked tips change these.
     */
    double latitude;
    double longitude;

    private AMap aMap;
    /**
     * Starts empty and is the city the place search is limited to (setCityLimit(true)); only
     * setCity changes it.
     */
    private String city = "";
    /**
     * Centre of the search bound. It stays null until setSearchPoint is called, and
     * onAddressResolved does nothing before that.
     */
    private LatLonPoint searchPoint;
    private GeocodeSearch geocodeSearch;
    private LocationService locationService;
    private PoiSuggestFragment suggestFragment;

    /**
     * These static accessors let the ShopAddressPickAct$N listener classes read and write the
     * private state.
     */
    static AMap getMap(ShopAddressPickAct activity) {
        return activity.aMap;
    }

    static String getCity(ShopAddressPickAct activity) {
        return activity.city;
    }

    static void setCity(ShopAddressPickAct activity, String city) {
        activity.city = city;
        // Stores the city in SP under "app.city" as well as on the activity.
        SP.get().putString("app.city", city);
    }

    static void setSearchPoint(ShopAddressPickAct activity, LatLonPoint point) {
        activity.searchPoint = point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_address_pick);
        ButterKnife.bind(this);
        // MapView must get onCreate with the saved state before getMap. Its other lifecycle calls
        // are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.setOnMapTouchListener(new ShopAddressPickAct$4(this));
        aMap.setOnCameraChangeListener(this);
        geocodeSearch = new GeocodeSearch(this);
        poiAdapter = new PoiAdapterNew();
        mLvPOI.setAdapter(poiAdapter);
        mLvPOI.setOnItemClickListener(new ShopAddressPickAct$1(this));
        mTitleBar.setTitleBarListener(new ShopAddressPickAct$2(this));
        ib_search.setOnClickListener(this);
        // Registered before the search fragment can exist, so its events are not missed;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // With the permission already granted, location starts at once. Otherwise the answer comes
        // back through onRequestPermissionsResult.
        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            onPermissionGranted(this);
        } else {
            PermissionUtils.requestPermissions(this, REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults, new ShopAddressPickAct$3(this));
    }

    /** With the permission: hides the tips and asks for the device location. */
    static void onPermissionGranted(ShopAddressPickAct activity) {
        activity.mIvNoPermission.setVisibility(View.GONE);
        activity.mTip3.setVisibility(View.GONE);
        activity.tvGoSetPermission.setVisibility(View.GONE);
        activity.mTip2.setVisibility(View.GONE);
        // The service is created once and reused, so a second grant only calls start again.
        if (activity.locationService == null) {
            activity.locationService = new LocationService(activity, true);
            activity.locationService.setOnLocationCallback(activity);
        }
        activity.locationService.start();
    }

    /** Without it: tells so, with links to the settings and to the search. */
    static void onPermissionDenied(ShopAddressPickAct activity) {
        activity.mIvNoPermission.setVisibility(View.VISIBLE);
        activity.mTip3.setVisibility(View.VISIBLE);
        activity.tvGoSetPermission.setVisibility(View.VISIBLE);
        activity.mTip2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationCallback(boolean success, LocationService.LocationBean location, int errorCode) {
        // On failure the map stays where it is and only the tip asks the user to search instead.
        if (!success || location == null) {
            mTip1.setText("糟糕，无法获取当前位置，请在搜索栏输入位置");
            return;
        }
        latitude = location.latitude;
        longitude = location.longitude;
        // An empty city from the fix keeps the previous city, which the place search still uses.
        if (!TextUtils.isEmpty(location.city)) {
            setCity(this, location.city);
        }
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        resolveAddress(latLng);
    }

    /** Looks up the city at latLng; ShopAddressPickAct$5 then searches the places around it. */
    private void resolveAddress(LatLng latLng) {
        geocodeSearch.setOnGeocodeSearchListener(new ShopAddressPickAct$5(this, latLng));
        // Reverse geocode within 5000 m, with coordinates given in AMap's own "autonavi" system.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 5000, "autonavi"));
    }

    /** The city and the search point are known: searches the nearest places. */
    static void onAddressResolved(ShopAddressPickAct activity) {
        if (activity.searchPoint == null) {
            return;
        }
        // With an empty keyword and type, the places come only from the bound below, inside the
        // current city.
        PoiSearch.Query query = new PoiSearch.Query("", "", activity.city);
        query.setPageSize(20);
        // Only this one page of up to 20 places is ever requested; no later pages are loaded.
        query.setPageNum(0);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(activity, query);
        poiSearch.setOnPoiSearchListener(activity);
        // The true flag sorts by distance, so entry 0 in onPoiSearched is the nearest place to
        // searchPoint.
        poiSearch.setBound(new PoiSearch.SearchBound(activity.searchPoint, 5000, true));
        poiSearch.searchPOIAsyn();
    }

    /** Lists the places found, the nearest one chosen. */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        List<PoiEntry> entries = new ArrayList<>();
        // rCode is not checked; a null result or null list just yields an empty list.
        if (result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                PoiEntry entry = new PoiEntry();
                entry.poiItem = item;
                entries.add(entry);
            }
        }
        selectedPoiItem = null;
        if (!entries.isEmpty()) {
            // The pre-checked first row and selectedPoiItem both point to the same nearest place.
            entries.get(0).isCheck = true;
            applyPoiItem(this, entries.get(0).poiItem);
        }
        poiAdapter.setData(entries);
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    /** Makes item the chosen place and shows its address above the list. */
    static void applyPoiItem(ShopAddressPickAct activity, PoiItem item) {
        activity.selectedPoiItem = item;
        // The snippet and the title are joined with nothing between them; confirmAddress sends the
        // same string as the address.
        activity.mTip1.setText(item.getSnippet() + item.getTitle());
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    /** After a touch the places around the new centre are looked up. */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Moves started by animateCamera leave mapTouched false, so only a touch starts a new
        // lookup. Clearing the flag first makes each touch count once.
        if (!mapTouched) {
            return;
        }
        mapTouched = false;
        resolveAddress(position.target);
    }

    @Override
    public void onClick(View v) {
        // ib_search and mTip2 both open the search; this method does nothing for other views.
        if (v == ib_search || v == mTip2) {
            showSuggest(true);
        } else if (v == tvGoSetPermission) {
            // Opens this app's page in the system settings, where the permission can be granted by
            // hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /** Shows or hides the place search over the map. */
    private void showSuggest(boolean show) {
        View container = findViewById(R.id.layout_poi_suggest);
        if (show) {
            // The fragment is added only once. Hiding it only changes the container's visibility,
            // so its state survives between openings.
            if (suggestFragment == null) {
                suggestFragment = PoiSuggestFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.layout_poi_suggest, suggestFragment, PoiSuggestFragment.TAG).commitAllowingStateLoss();
            }
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /** The search was closed. */
    @Subscribe
    public void onSuggestClosed(BossRegistIndustry event) {
        showSuggest(false);
    }

    /** A searched place was picked: the map moves there and the places around it are listed. */
    @Subscribe
    public void onTipPicked(PlaceTipHolder holder) {
        if (holder == null || holder.tip == null || holder.tip.getPoint() == null) {
            return;
        }
        LatLonPoint point = holder.tip.getPoint();
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 18));
        // Unlike the location path, this skips the reverse geocode. The city is left unchanged,
        // and a place in another city is searched within the old city's limit.
        setSearchPoint(this, point);
        onAddressResolved(this);
    }

    /**
     * Returns the chosen place. A boss whose shop is certified or under review is warned first that
     * moving the shop resets the certification (ShopAddressPickAct$6 and $7).
     */
    void confirmAddress() {
        // Pressing confirm before any search has chosen a place only shows a toast.
        if (selectedPoiItem == null || selectedPoiItem.getLatLonPoint() == null) {
            T.ss("请选择店铺地址");
            return;
        }
        String detail = selectedPoiItem.getSnippet() + selectedPoiItem.getTitle();
        Intent intent = new Intent();
        intent.putExtra("lat", selectedPoiItem.getLatLonPoint().getLatitude());
        intent.putExtra("lng", selectedPoiItem.getLatLonPoint().getLongitude());
        intent.putExtra("address", detail);
        // "address" and "extraAddress" carry the same string.
        intent.putExtra("extraAddress", detail);
        intent.putExtra("extraCity", selectedPoiItem.getCityName());
        intent.putExtra("extraDistrict", selectedPoiItem.getAdName());
        intent.putExtra("province", selectedPoiItem.getProvinceName());
        intent.putExtra("cityCode", selectedPoiItem.getCityCode());
        intent.putExtra("area", selectedPoiItem.getBusinessArea());
        // Statuses 0 and 1 each need a confirmation in a dialog whose positive button goes to $6
        // or $7. Any other status skips the dialog.
        int authState = BossAuthNavigator.getStatus();
        if (authState == 0) {
            new GCommonDialog.Builder(this).setContent("修改店铺地址将导致店铺认证失效，确定要修改么？")
                    .setPositiveName("确定").setNegativeName("取消")
                    .setPositiveListener(new ShopAddressPickAct$6(this, intent)).build().show();
        } else if (authState == 1) {
            new GCommonDialog.Builder(this).setContent("店铺认证审核中，修改店铺地址将需要重新认证，确定要修改么？")
                    .setPositiveName("确定").setNegativeName("取消")
                    .setPositiveListener(new ShopAddressPickAct$7(this, intent)).build().show();
        } else {
            // $8's onClick is called directly, with mTitleBar as the view, as if it had been
            // confirmed.
            new ShopAddressPickAct$8(this, intent).onClick(mTitleBar);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            // Stops location updates, so no callback reaches the activity after it is destroyed.
            locationService.stop();
        }
        mMapView.onDestroy();
    }
}
