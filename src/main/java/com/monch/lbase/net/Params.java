package com.monch.lbase.net;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The parameters of one API call, in the order they were put.
 */
public class Params {

    private final Map<String, String> map = new LinkedHashMap<>();

    /** Sets a parameter; a null value is sent as an empty string. */
    public void put(String key, String value) {
        map.put(key, value == null ? "" : value);
    }

    public String get(String key) {
        return map.get(key);
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    /** The parameters as a map; changes to it change these parameters. */
    public Map<String, String> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
