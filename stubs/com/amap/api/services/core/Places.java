// Part of the stand-in for the AMap search SDK (not a class of the SDK): the places that the stand-in's
// PoiSearch, Inputtips and GeocodeSearch answer from, read from the JSON file that the system property
// "amap.places" names. Without the setting or the file there are no places.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The places file: a JSON array of objects with "name", "address", "city", "district", "province",
 * "cityCode", "area", "latitude" and "longitude". Each place's id is its index in the file.
 */
public final class Places {

    /** The system property that names the places file. */
    private static final String PROPERTY = "amap.places";

    private Places() {
    }

    /** The places of the file, in its order; none without the setting or the file. */
    private static List<PoiItem> load() {
        List<PoiItem> places = new ArrayList<>();
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty() || !Files.isReadable(Paths.get(path))) {
            return places;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject place = array.getJSONObject(i);
                PoiItem item = new PoiItem(String.valueOf(i),
                        new LatLonPoint(place.getDouble("latitude"), place.getDouble("longitude")),
                        place.optString("name"), place.optString("address"));
                item.setCityName(place.optString("city"));
                item.setCityCode(place.optString("cityCode"));
                item.setAdName(place.optString("district"));
                item.setProvinceName(place.optString("province"));
                item.setBusinessArea(place.optString("area"));
                places.add(item);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("places file " + path + " can't be read", e);
        }
        return places;
    }

    /**
     * The places in the city (its name or code; any city when it is empty) whose name or address holds
     * the keyword, nearest to the centre first when there is one.
     */
    public static List<PoiItem> find(String keyword, String city, LatLonPoint center) {
        List<PoiItem> found = new ArrayList<>();
        String word = keyword == null ? "" : keyword.trim();
        for (PoiItem place : load()) {
            boolean inCity = city == null || city.isEmpty() || city.equals(place.getCityName())
                    || city.equals(place.getCityCode());
            if (inCity && (place.getTitle().contains(word) || place.getSnippet().contains(word))) {
                found.add(place);
            }
        }
        if (center != null) {
            found.sort(Comparator.comparingDouble(place -> distance(center, place.getLatLonPoint())));
        }
        return found;
    }

    /** The place nearest the point, or null when there are none. */
    public static PoiItem nearest(LatLonPoint point) {
        List<PoiItem> near = find("", "", point);
        return near.isEmpty() ? null : near.get(0);
    }

    /** The distance between two points in metres (flat-earth, good for the few kilometres of a search). */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double metresPerDegree = 111320;
        double north = (a.getLatitude() - b.getLatitude()) * metresPerDegree;
        double east = (a.getLongitude() - b.getLongitude()) * metresPerDegree
                * Math.cos(Math.toRadians((a.getLatitude() + b.getLatitude()) / 2));
        return Math.hypot(north, east);
    }
}
