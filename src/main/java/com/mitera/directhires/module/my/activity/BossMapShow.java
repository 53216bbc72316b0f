/*
 * Shows the shop's position from intent extras on a map, locates the user, and compares driving,
 * bus and walking routes to the shop. start packs the extras that onCreate reads back. onCreate
 * sets up the map and starts location; the location callback stores the start point and city and
 * fires three asynchronous searches. Each search callback keeps the first path as an overlay,
 * writes its duration on a radio button and tags the button true. Once all three have answered,
 * autoSelectRoute clicks a usable mode, which redraws that route.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.my.map.BusRouteOverlay;
import com.mitera.directhires.module.my.map.DriveRouteOverlay;
import com.mitera.directhires.module.my.map.WalkRouteOverlay;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ClipboardHelper;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

public class BossMapShow extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener, LocationService.LocationCallback {
    @BindView(R.id.radio_bus)
    RadioButton mRadioBus;
    @BindView(R.id.radio_car)
    RadioButton mRadioCar;
    @BindView(R.id.radio_walk)
    RadioButton mRadioWalk;
    @BindView(R.id.tv_shop_info)
    TextView mTvShopInfo;
    /**
     * Set in onCreate from mapView; every marker and overlay draws on it.
     */
    private AMap aMap;
    MapView mapView;
    private double latitude;
    private double longitude;
    private String address;
    private String distanceDesc;
    public String title;
    public String shopName;
    private LocationService locationService;
    public TextView addressView;

    /**
     * Null until the first successful location fix; searchRoute will not build a query without it.
     */
    public LatLonPoint startPoint;

    /**
     * Built from the intent's lat and lng in readIntentExtras; a missing extra gives 0.
     */
    public LatLonPoint endPoint;

    /**
     * Route kinds passed to searchRoute; each one selects which RouteSearch query is built.
     */
    private final int ROUTE_TYPE_BUS = 1;
    private final int ROUTE_TYPE_DRIVE = 2;
    private final int ROUTE_TYPE_WALK = 3;
    private RouteSearch routeSearch;
    private String city;
    /**
     * Hold the first path of the latest result for each mode; null means that mode has no route
     * yet, which autoSelectRoute checks.
     */
    private BusRouteOverlay busOverlay;
    private DriveRouteOverlay driveOverlay;
    private WalkRouteOverlay walkOverlay;
    /**
     * Each search callback sets its flag whether or not it found a route, so autoSelectRoute waits
     * until all three modes have reported.
     */
    private boolean driveSearched;
    private boolean busSearched;
    private boolean walkSearched;

    private void addStartMarker(double lat, double lng) {
        LatLng latlng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latlng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_user_icon));
        aMap.addMarker(markerOptions);
    }


    /**
     * Launches this activity; the extra keys must match the ones read in readIntentExtras. No
     * "title" extra is put here, so title stays null when the activity is started this way.
     */
    public static void start(Context context, double lat, double lng, String address, String disdes, String shop) {
        Intent intent = new Intent();
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("address", address);
        intent.putExtra("disdes", disdes);
        intent.putExtra("shop", shop);
        intent.setClass(context, BossMapShow.class);
        context.startActivity(intent);
    }

    private void setCarChecked(boolean isChecked) {
        if (mRadioCar != null) {
            mRadioCar.setChecked(isChecked);
        }
    }

    /**
     * Asks the package manager for the package; a NameNotFoundException counts as not installed.
     */
    private boolean isAppInstalled(String app) {
        try {
            getPackageManager().getPackageInfo(app, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Turns seconds into hours and minutes, minutes, or seconds. For 3725: 3725/3600 = 1 and
     * 3725%3600/60 = 2, giving 1时2分. Exactly 3600 fails the > test and gives 60分, 59 gives 59秒,
     * and leftover seconds are dropped in the first two branches.
     */
    public static String formatDuration(int duration) {
        if (duration > 3600) {
            int hour = duration / 3600;
            int min = duration % 3600 / 60;
            return hour + "时" + min + "分";
        } else if (duration >= 60) {
            int min = duration / 60;
            return min + "分";
        } else {
            return duration + "秒";
        }
    }

    private void setBusChecked(boolean isChecked) {
        if (mRadioBus != null) {
            mRadioBus.setChecked(isChecked);
        }
    }

    private void setWalkChecked(boolean isChecked) {
        if (mRadioWalk != null) {
            mRadioWalk.setChecked(isChecked);
        }
    }

    /**
     * Creates the service once and registers this activity as its callback, so repeated calls
     * reuse it; fixes arrive in onLocationCallback.
     */
    private void startLocation() {
        if (locationService == null) {
            locationService = new LocationService(this);
            locationService.setOnLocationCallback(this);
        }
        locationService.start();
    }

    private void readIntentExtras() {
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lng", 0);
        address = getIntent().getStringExtra("address");
        distanceDesc = getIntent().getStringExtra("disdes");
        title = getIntent().getStringExtra("title");
        shopName = getIntent().getStringExtra("shop");
        endPoint = new LatLonPoint(latitude, longitude);
    }

    private void addEndMarker() {
        LatLng latlng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latlng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_shop_icon));
        aMap.addMarker(markerOptions);
    }

    /**
     * Runs only after all three callbacks have arrived. Driving wins whenever it has an overlay;
     * bus is clicked only while car is unchecked, and walk only while bus is unchecked.
     * performClick goes through onClick, which redraws the chosen route and reports the switch.
     */
    private void autoSelectRoute() {
        if (!driveSearched || !busSearched || !walkSearched) {
            return;
        }

        if (driveOverlay != null && mRadioCar != null) {
            mRadioCar.performClick();
        } else if (busOverlay != null && mRadioBus != null) {
            if (mRadioCar != null && !mRadioCar.isChecked()) {
                mRadioBus.performClick();
            }
        } else if (walkOverlay != null && mRadioWalk != null) {
            if (mRadioBus != null && !mRadioBus.isChecked()) {
                mRadioWalk.performClick();
            }
        }
    }

    /**
     * Unchecks all three buttons before one is checked, so only the selected mode ends up checked.
     */
    private void resetRouteChecks() {
        setCarChecked(false);
        setBusChecked(false);
        setWalkChecked(false);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRoute(int routeType, int mode) {
        // Without a start point no query is built and a toast reports it.
        if (startPoint == null) {
            T.ss("起点未设置");
            return;
        }
        if (endPoint == null) {
            T.ss("终点未设置");
        }
        // mode goes straight into the bus and drive queries, and the walk query does not use it.
        // Each result comes back on the matching on...RouteSearched callback.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == ROUTE_TYPE_BUS) {// 公交路径规划
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode,
                    city, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }


    /**
     * 清除地图后重新绘制公交路线
     */
    public void clearBusRoute() {
        // Returns early when the map is not ready. aMap.clear also removes the markers; only the
        // drive variant adds them back.
        if (aMap == null) {
            return;
        }
        aMap.clear();// 清理地图上的所有覆盖物
        busOverlay.removeFromMap();
        busOverlay.addToMap();
        busOverlay.zoomToSpan();
    }

    /**
     * 清除地图后重新绘制驾车路线
     */
    public void clearDriveRoute() {
        if (aMap == null) {
            return;
        }
        aMap.clear();// 清理地图上的所有覆盖物
        // Markers are re-added because the clear above removed them along with everything else.
        addEndMarker();
        if (startPoint != null) {
            addStartMarker(startPoint.getLatitude(), startPoint.getLongitude());
        }
        driveOverlay.removeFromMap();
        driveOverlay.addToMap();
        driveOverlay.zoomToSpan();
    }

    /**
     * 清除地图后重新绘制步行路线
     */
    public void clearWalkRoute() {
        if (aMap == null) {
            return;
        }
        aMap.clear();// 清理地图上的所有覆盖物
        walkOverlay.removeFromMap();
        walkOverlay.addToMap();
        walkOverlay.zoomToSpan();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        // Marked before any checks, so a failed search still counts toward autoSelectRoute's wait.
        busSearched = true;
        // Only error code 1000 with a non-empty path list produces an overlay. Otherwise the
        // button gets no true tag, and clicking it shows the not-found toast.
        if (errorCode == 1000) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                if (busRouteResult.getPaths().size() > 0) {
                    Logger.debug(TAG, busRouteResult.getPaths().get(0).toString());
                    final BusPath busPath = busRouteResult.getPaths().get(0);
                    // The previous overlay is removed first so that repeated results don't stack
                    // lines on the map.
                    if (busOverlay != null) {
                        busOverlay.removeFromMap();
                    }
                    busOverlay = new BusRouteOverlay(this, aMap,
                            busPath, busRouteResult.getStartPos(),
                            busRouteResult.getTargetPos());
                    // Despite the variable name, the text is the path's travel time as formatted
                    // by formatDuration.
                    String distanceStr = formatDuration((int) busPath.getDuration());

                    if (mRadioBus != null) {
                        mRadioBus.setText(distanceStr);
                        // A true tag is the signal that onClick checks before allowing this mode
                        // to be selected.
                        mRadioBus.setTag(true);
                    }
                }
            }
        }
        // Selection runs from every callback, whether or not it produced a route, so the last
        // one to report back always triggers it.
        autoSelectRoute();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        driveSearched = true;
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    Logger.debug(TAG, driveRouteResult.getPaths().get(0).toString());
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    if (driveOverlay != null) {
                        driveOverlay.removeFromMap();
                    }
                    driveOverlay = new DriveRouteOverlay(this,
                            aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    // Start, end and node icons are hidden, so the drive route relies on the
                    // activity's own markers, which clearDriveRoute adds back.
                    driveOverlay.setStartEndIconVisible(false);
                    driveOverlay.setNodeIconVisible(false);
                    String distanceStr = formatDuration((int) driveRouteResult.getPaths().get(0).getDuration());


                    if (mRadioCar != null) {
                        mRadioCar.setText(distanceStr);
                        mRadioCar.setTag(true);
                    }
                }
            }
        }
        autoSelectRoute();
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        walkSearched = true;
        if (errorCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    final WalkPath walkPath = walkRouteResult.getPaths()
                            .get(0);
                    if (walkOverlay != null) {
                        walkOverlay.removeFromMap();
                    }
                    walkOverlay = new WalkRouteOverlay(this, aMap, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                    String distanceStr = formatDuration((int) walkPath.getDuration());

                    if (mRadioWalk != null) {
                        mRadioWalk.setText(distanceStr);
                        mRadioWalk.setTag(true);
                    }
                }
            }
        }
        autoSelectRoute();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    @Override
    @OnClick({R.id.title_back, R.id.radio_car, R.id.radio_bus, R.id.radio_walk})
    public void onClick(View view) {
        // Handles both the views bound by the ViewBinder and tv_info and tv_copy, which onCreate
        // wires up directly.
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_copy:
                ActionReporter.postAction("copy_route");
                // Copies the whole address line, which for non-boss roles includes the distance
                // prefix.
                ClipboardHelper.copyToClipboard(addressView.getText().toString());
                ActionReporter.postAction("copy_addr");
                break;
            case R.id.tv_info:
                // Reports the checked mode as bus 1, car 3 or walk 2; nothing is reported when
                // none is checked.
                if (mRadioBus.isChecked()) {
                    ActionReporter.postActionWithParam("start_navigation", "1");
                } else if (mRadioCar.isChecked()) {
                    ActionReporter.postActionWithParam("start_navigation", "3");
                } else if (mRadioWalk.isChecked()) {
                    ActionReporter.postActionWithParam("start_navigation", "2");
                }
                try {
                    // A geo URI is built from the shop's coordinates and address only when one of
                    // four fixed map packages is installed. resolveActivity then confirms that
                    // something can open it. Every failure path ends in the same install-a-map
                    // toast.
                    if (isAppInstalled("com.autonavi.minimap") || isAppInstalled("com.baidu.BaiduMap") || isAppInstalled("com.tencent.map") || isAppInstalled("com.google.android.apps.maps")) {
                        String url = "geo:" + latitude + "," + longitude + "?q=" + address;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(ImageUrlHelper.toUri(url));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            T.ss("请安装导航地图");
                        }
                    } else {
                        T.ss("请安装导航地图");
                    }
                } catch (Exception e) {
                    T.ss("请安装导航地图");
                    e.printStackTrace();
                }
                break;
            case R.id.radio_car:
                // An absent or false tag means no drive route was found, so the toggle is undone.
                // Otherwise all buttons are reset, car is checked, and its route is redrawn.
                Object tag = view.getTag();
                if (tag == null || !(boolean) tag) {
                    setCarChecked(false);
                    T.ss("未能为你找到合适的驾车路线");
                } else {
                    resetRouteChecks();
                    setCarChecked(true);
                    ActionReporter.postActionWithParam("route_switch", "3");
                    clearDriveRoute();
                }
                break;
            case R.id.radio_bus:
                // Same tag check as the car case, for the bus route.
                Object tag2 = view.getTag();
                if (tag2 == null || !(boolean) tag2) {
                    setBusChecked(false);
                    T.ss("未能为你找到合适的公交路线");
                } else {
                    resetRouteChecks();
                    setBusChecked(true);
                    ActionReporter.postActionWithParam("route_switch", "1");
                    clearBusRoute();
                }
                break;
            case R.id.radio_walk:
                // Same tag check as the car case, for the walking route.
                Object tag3 = view.getTag();
                if (tag3 == null || !(boolean) tag3) {
                    setWalkChecked(false);
                    T.ss("未能为你找到合适的步行路线");
                } else {
                    resetRouteChecks();
                    setWalkChecked(true);
                    ActionReporter.postActionWithParam("route_switch", "2");
                    clearWalkRoute();
                }
                break;

        }
    }

    /**
     * 定位回调，记录当前所在城市并搜索路线
     *
     * @param success   是否成功
     * @param data      位置信息
     * @param errorCode 错误码
     */
    @Override
    public void onLocationCallback(boolean success, LocationService.LocationBean data, int errorCode) {
        // Failed fixes are ignored, which leaves no start point and starts no searches.
        if (success && data != null) {
            addStartMarker(data.latitude, data.longitude);
            city = data.city;
            // Set before the searches, because searchRoute reads startPoint and the bus query
            // takes city.
            startPoint = new LatLonPoint(data.latitude, data.longitude);
            searchRoute(ROUTE_TYPE_DRIVE, 0);// 驾车路线
            searchRoute(ROUTE_TYPE_BUS, 0);// 公交
            searchRoute(ROUTE_TYPE_WALK, 0);// 步行
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this,false, false);
        // Extras are read first so that the coordinates and endPoint exist before the map and
        // markers use them.
        readIntentExtras();
        setContentView(R.layout.activity_show_map);
        // Binding must happen before mTvShopInfo is used below.
        ButterKnife.bind(this);
        routeSearch = new RouteSearch(this);
        // The listener is registered before startLocation, because the location callback starts
        // the route searches.
        routeSearch.setRouteSearchListener(this);
        mapView = (MapView) findViewById(R.id.map);
        // The map view needs its lifecycle forwarded; this call passes the saved state.
        mapView.onCreate(savedInstanceState);

        if (mapView.getMap() != null && mapView.getMap().getUiSettings() != null) {
            mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        }

        aMap = mapView.getMap();

        findViewById(R.id.tv_info).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        startLocation();
        LatLng latlng = new LatLng(latitude, longitude);
        // Centers on the shop at zoom 18 until a route overlay zooms to its own span.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18f));
        addEndMarker();
        addressView = (TextView) findViewById(R.id.tv_address);
        // Bosses see only the address; other roles see the distance description and the address
        // separated by a bar.
        if (UserSession.getRole() == ROLE.BOSS) {
            addressView.setText(address);
        } else {
            addressView.setText(String.format("%s  |  %s", distanceDesc, address));
        }
        // A null or empty shop name hides the label.
        if (!TextUtils.isEmpty(shopName)) {
            mTvShopInfo.setText(shopName);
        } else {
            mTvShopInfo.setVisibility(View.GONE);
        }
        // 显示地图
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the map view and stops the location service if one was started.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationService != null) {
            locationService.stop();
        }
    }
}
