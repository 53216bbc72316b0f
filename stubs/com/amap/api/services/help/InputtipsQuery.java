// Stands in for com.amap.api.services.help.InputtipsQuery of the AMap search SDK (a plain stand-in).
package com.amap.api.services.help;

/** Typed text to suggest places for, in a city. */
public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
