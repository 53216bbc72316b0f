package com.mitera.directhires.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.mitera.directhires.base.App;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the device's position for the screens that need it (sign-up, maps, shops, punch cards)
 * through the system's location service, names its place where the geocoder can, and keeps the
 * last one in {@link #location}. The callback gets the position, or an error code: 12 when the
 * app may not read the location, 13 when no provider can give one.
 */
public class LocationService {

    /** The app may not read the location. */
    public static final int ERROR_NO_PERMISSION = 12;
    /** No location provider is on, or none gave a position. */
    public static final int ERROR_NO_PROVIDER = 13;

    /** Names the places in turn, so that the positions are told in the order they came. */
    private static final ExecutorService NAMING = Executors.newSingleThreadExecutor();

    /** The last position found, or null before one is found. */
    public static LocationBean location;

    /** A position and the names of its place. */
    public static class LocationBean {
        public double latitude;
        public double longitude;
        public String province;
        public String city;
        public String poiName;
    }

    /** Told of each position found, or of the failure. */
    public interface LocationCallback {
        void onLocationCallback(boolean success, LocationBean bean, int errorCode);
    }

    private final Context context;
    private final boolean once;
    private LocationCallback callback;
    private LocationManager manager;
    /** How many times {@link #stop()} ran: a position named before the last stop is not told. */
    private int stops;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            deliver(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** A service that keeps reporting positions until {@link #stop()}. */
    public LocationService(Context context) {
        this(context, false);
    }

    /** With once, the service stops after the first position. */
    public LocationService(Context context, boolean once) {
        this.context = context.getApplicationContext();
        this.once = once;
    }

    public void setOnLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /** Asks for the position: the last known one at once where there is one, then the updates. */
    public void start() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(ERROR_NO_PERMISSION);
            return;
        }
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? null : manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            fail(ERROR_NO_PROVIDER);
            return;
        }
        Location best = null;
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            deliver(best);
            if (once) {
                return;
            }
        }
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        }
    }

    /** Stops the updates. */
    public void stop() {
        stops++;
        if (manager != null) {
            manager.removeUpdates(listener);
        }
    }

    private void deliver(Location fix) {
        LocationBean bean = new LocationBean();
        bean.latitude = fix.getLatitude();
        bean.longitude = fix.getLongitude();
        // The geocoder may ask the network: the place is named off the main thread, and the position told back on
        // it, unless stop() came in between.
        int stopsSoFar = stops;
        NAMING.execute(() -> {
            name(bean);
            App.get().getMainHandler().post(() -> {
                if (stopsSoFar != stops) {
                    return;
                }
                location = bean;
                if (once) {
                    stop();
                }
                if (callback != null) {
                    callback.onLocationCallback(true, bean, 0);
                }
            });
        });
    }

    /** Fills in the place's names where the geocoder knows them. */
    private void name(LocationBean bean) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(bean.latitude, bean.longitude, 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                bean.province = address.getAdminArea();
                bean.city = address.getLocality();
                bean.poiName = address.getFeatureName();
            }
        } catch (Exception ignored) {
            // The names stay empty; the position itself is still good.
        }
    }

    private void fail(int errorCode) {
        if (callback != null) {
            callback.onLocationCallback(false, null, errorCode);
        }
    }
}
