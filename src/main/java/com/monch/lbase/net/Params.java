package com.monch.lbase.net;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The parameters of one API call, in the order they were put: texts, and files that go out as a multipart upload.
 */
public class Params {

    private final Map<String, String> map = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    /** Sets a parameter; a null value is sent as an empty string. */
    public void put(String key, String value) {
        map.put(key, value == null ? "" : value);
    }

    /** Adds a file to upload under the key. */
    public void put(String key, File file) {
        files.put(key, file);
    }

    /** The files to upload, by key; changes to it change these parameters. */
    public Map<String, File> getFiles() {
        return files;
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
        return files.isEmpty() ? map.toString() : map + " files=" + files;
    }
}
