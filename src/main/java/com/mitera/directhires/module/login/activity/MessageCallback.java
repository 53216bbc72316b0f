package com.mitera.directhires.module.login.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of a call whose answer only says whether the server took it: an unusable answer shows
 * the given text, a refusal the server's message, a failed call its error; {@link #onTaken} runs
 * when the server took the call.
 */
public abstract class MessageCallback extends RequestCallback {

    private final String noAnswerText;

    /** @param noAnswerText shown when the answer is not a JSON object */
    protected MessageCallback(String noAnswerText) {
        this.noAnswerText = noAnswerText;
    }

    @Override
    protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
        if (json == null) {
            return null;
        }
        return new Object[]{Request.parseMessage(json)};
    }

    @Override
    protected void onComplete(Object... results) {
        onDone();
        if (results == null) {
            T.ss(noAnswerText);
            return;
        }
        Request.RequestMessage message = (Request.RequestMessage) results[0];
        if (message != null) {
            T.ss(message.message);
            onRefused();
            return;
        }
        onTaken();
    }

    @Override
    protected void onFaild(Failed failed) {
        onDone();
        T.ss(failed.error());
    }

    /** Runs first when the call ended, whatever the answer. */
    protected void onDone() {
    }

    /** Runs after the server's refusal was shown. */
    protected void onRefused() {
    }

    /** Runs when the server took the call. */
    protected abstract void onTaken();
}
