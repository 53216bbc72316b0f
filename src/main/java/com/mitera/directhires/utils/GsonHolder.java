/*
 * Hands out one Gson instance, created when the class loads.
 */
package com.mitera.directhires.utils;

import com.google.gson.Gson;

public class GsonHolder {
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
