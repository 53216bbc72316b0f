package com.mitera.directhires.base;

import com.mitera.directhires.exception.MException;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of a {@link Request}: {@link #onParseByChildThread} turns the answer into results off the main thread,
 * {@link #onComplete} gets them on the main thread, {@link #onFaild} is told on the main thread when the call or the
 * parse failed.
 */
public abstract class RequestCallback {

    /**
     * Parses the answer on the worker thread.
     *
     * @param json the answer as a JSON object, null when it is not one
     * @param raw  the answer's text
     * @return the results handed to {@link #onComplete}; null means the answer was not usable
     */
    protected abstract Object[] onParseByChildThread(JSONObject json, String raw)
            throws JSONException, AutoLoginException, MException;

    /** Gets the parsed results on the main thread. */
    protected abstract void onComplete(Object... results);

    /** Told on the main thread that the call failed; {@link #onComplete} is not called then. */
    protected abstract void onFaild(Failed failed);
}
