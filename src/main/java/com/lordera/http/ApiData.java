package com.lordera.http;

/**
 * The parsed answer of an API request: {@code resp} holds the response object that the server's JSON was turned into.
 */
public class ApiData<T> {

    /** The response object parsed from the answer. */
    public T resp;

    /** The raw JSON text of the answer. */
    public String json;

    public ApiData() {
    }

    public ApiData(T resp, String json) {
        this.resp = resp;
        this.json = json;
    }
}
