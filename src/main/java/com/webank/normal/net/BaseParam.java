package com.webank.normal.net;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base of the face SDK's request bodies.
 */
public abstract class BaseParam implements Serializable {

    /**
     * The body as JSON; by default every field.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
