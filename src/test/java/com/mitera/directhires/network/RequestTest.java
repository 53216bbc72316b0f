/*
 * Posts through Request.post, with parameters from Request.buildParams, to a URL whose answer the
 * ApiServerRule server sets, then waits until the callback's done flag is set. The Callback parses
 * as a screen would, giving {message, null} for an answer with an error message and {null, res}
 * otherwise. onComplete or onFaild each store their argument and set done. Tests check which of
 * the two ran, the parsed results and the first request the server logged.
 */
package com.mitera.directhires.network;

import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A plain call through {@link Request} and {@link RequestCallback}, parsed the way the screens parse it, against the
 * stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Used both for the answer file and for the post, so the two paths match.
     */
    private static final String URL = ApiConfig.URL_WORK_EXPERIENCE_ADD;

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** Parses as the screens do: the error message first, then a body field. */
    static class Callback extends RequestCallback {
        Object[] results;
        Failed failed;
        boolean done;

        /**
         * A null json (an answer that is not JSON) returns null, which reaches onComplete as a
         * null results array. For a code-0 answer the success test expects parseMessage to give
         * null, so the body path is taken.
         */
        @Override
        protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
            if (json == null) {
                return null;
            }
            Request.RequestMessage msg = Request.parseMessage(json);
            if (msg != null) {
                return new Object[]{msg, null};
            }
            // Parses the raw text again to read "res"; optInt gives 0 when the key is missing.
            return new Object[]{null, new JSONObject(raw).optInt("res")};
        }

        @Override
        protected void onComplete(Object... results) {
            this.results = results;
            done = true;
        }

        @Override
        protected void onFaild(Failed failed) {
            this.failed = failed;
            done = true;
        }
    }

    /**
     * Blocks until either onComplete or onFaild has set done.
     */
    private Callback post(Params params) throws Exception {
        Callback callback = new Callback();
        new Request("RequestTest").post(URL, Request.buildParams(URL, params), callback);
        AppFlow.until(() -> callback.done);
        return callback;
    }

    @Test
    public void successAnswerGivesNoMessageAndTheBody() throws Exception {
        api.answer(URL, "{\"code\":0,\"res\":15}");
        Params params = new Params();
        params.put("company", "小店");

        Callback callback = post(params);

        assertNull(callback.failed);
        // results[0] is null here, so isSuccess is expected to treat a missing message as success.
        assertTrue(Request.isSuccess((Request.RequestMessage) callback.results[0]));
        assertEquals(15, callback.results[1]);
        String logged = api.server().getRequests().get(0);
        assertTrue(logged, logged.contains("\"company\":\"小店\""));
        // buildParams is expected to add a "sig" field besides the given ones.
        assertTrue(logged, logged.contains("\"sig\":"));
    }

    @Test
    public void fileParameterGoesOutAsMultipartUploadWithTheTextFields() throws Exception {
        // Five bytes, so the server logs the file part as its name plus " (5 bytes)".
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        Params params = new Params();
        params.put("type", "0");
        params.put("file", photo);

        Callback callback = post(params);

        assertNull(callback.failed);
        String logged = api.server().getRequests().get(0);
        assertTrue(logged, logged.contains("\"type\":\"0\""));
        assertTrue(logged, logged.contains("\"file\":\"" + photo.getName() + " (5 bytes)\""));
        assertTrue(logged, logged.contains("\"sig\":"));
    }

    @Test
    public void errorAnswerGivesItsCodeAndMessage() throws Exception {
        api.answer(URL, "{\"code\":1006,\"message\":\"操作过于频繁\"}");

        Callback callback = post(new Params());

        Request.RequestMessage msg = (Request.RequestMessage) callback.results[0];
        assertNotNull(msg);
        assertFalse(Request.isSuccess(msg));
        assertEquals(1006, msg.code);
        assertEquals("操作过于频繁", msg.message);
    }

    @Test
    public void answerThatIsNotJsonReachesTheParserAsNull() throws Exception {
        // Not JSON, so the parser gets null json and returns null, and onFaild is not called.
        api.answer(URL, "<html>502</html>");

        Callback callback = post(new Params());

        assertNull(callback.failed);
        assertNull(callback.results);
    }

    /**
     * Unlike the other error answer, code 7 is expected to reach onFaild with the server's message
     * and to sign the user out.
     */
    @Test
    public void loginErrorSignsOutAndFails() throws Exception {
        UserSession.setUid(9L);
        UserSession.setToken("old");
        api.answer(URL, "{\"code\":7,\"message\":\"登录已失效\"}");

        Callback callback = post(new Params());

        assertNotNull(callback.failed);
        assertEquals("登录已失效", callback.failed.error());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void unreachableServerFailsWithoutCallingTheParser() throws Exception {
        // Stopping the server first makes the post fail before any answer, so only onFaild runs.
        api.server().stop();

        Callback callback = post(new Params());

        assertNotNull(callback.failed);
        assertNull(callback.results);
    }
}
