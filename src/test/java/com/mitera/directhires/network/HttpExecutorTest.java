/*
 * Drives one JobRequest through HttpExecutor.execute against the server run by ApiServerRule, with
 * a Recorder callback that logs each callback name in the order it fires. Each test sets any
 * UserSession state and the server's answer first, then executes and blocks in AppFlow.until until
 * "complete" is logged. It then checks the callback order, the thread of the child-thread step,
 * the fields parsed into JobResponse and the parameters in the first request the server logged.
 */
package com.mitera.directhires.network;

import com.mitera.directhires.start.AppFlow;
import android.os.Looper;

import com.lordera.http.ApiData;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A request of the {@code net.api} kind run by {@link HttpExecutor} against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpExecutorTest {

    /**
     * The same constant is both the request's getUrl and the key passed to api.answer, so the
     * answer file sits under the path the request hits.
     */
    private static final String URL = ApiConfig.api("test/job/detail");

    /**
     * A new server and data folder are made for each test and stopped and deleted after it.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** A response as the data classes declare them: the envelope plus body fields. */
    public static class JobResponse extends ActionResponse {
        /**
         * Named after the JSON keys "title" and "tags"; the success test expects the body to be
         * parsed into them.
         */
        public String title;
        public List<String> tags;
    }

    /** A request as the screens declare them, nested and not public: the URL and public fields as parameters. */
    static class JobRequest extends ApiRequest<JobResponse> {
        /**
         * The public fields become request parameters: the success test expects jobId sent as the
         * text "7" and a null keyword left out.
         */
        public long jobId;
        public String keyword;

        public JobRequest(ApiCallback<JobResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return URL;
        }
    }

    /** Records what the executor calls, and on which thread. */
    static class Recorder extends ApiCallback<JobResponse> {
        /**
         * Compared as a whole through toString, so both the order and the absence of steps are
         * checked.
         */
        final List<String> calls = new ArrayList<>();
        ApiData<JobResponse> data;
        ErrorReason reason;
        boolean childOnMain;

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void handleInChildThread(ApiData<JobResponse> data) {
            // Asserted false in the success test, so handleInChildThread is expected to run off
            // the main looper.
            childOnMain = Looper.myLooper() == Looper.getMainLooper();
            calls.add("child");
        }

        @Override
        public void onSuccess(ApiData<JobResponse> data) {
            this.data = data;
            calls.add("success");
        }

        @Override
        public void onFailed(ErrorReason reason) {
            this.reason = reason;
            calls.add("failed");
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }

        /**
         * Polled by AppFlow.until; "complete" is the last entry in both the success order and the
         * failure order.
         */
        Callable<Boolean> completed() {
            return () -> calls.contains("complete");
        }
    }

    @Test
    public void successAnswerIsParsedIntoTheResponseClassWithParametersAndTokenSent() throws Exception {
        // Sets the session first so the token "tok-1" is expected in the logged request as "t".
        UserSession.setUid(42L);
        UserSession.setToken("tok-1");
        UserSession.setRole(ROLE.BOSS);
        api.answer(URL, "{\"code\":0,\"message\":\"\",\"title\":\"店员\",\"tags\":[\"包吃\",\"包住\"]}");
        Recorder callback = new Recorder();
        JobRequest request = new JobRequest(callback);
        request.jobId = 7;
        request.keyword = null;

        HttpExecutor.execute(request);
        AppFlow.until(callback.completed());

        // A code-0 answer runs all four steps, with the child-thread step between start and
        // success.
        assertEquals("[start, child, success, complete]", callback.calls.toString());
        assertFalse(callback.childOnMain);
        assertEquals("店员", callback.data.resp.title);
        assertEquals(2, callback.data.resp.tags.size());
        // The first request the server logged is taken as this request.
        String logged = api.server().getRequests().get(0);
        assertTrue(logged, logged.contains("\"method\":\"POST\""));
        assertTrue(logged, logged.contains("\"jobId\":\"7\""));
        assertTrue(logged, logged.contains("\"t\":\"tok-1\""));
        assertFalse("null fields are not sent: " + logged, logged.contains("keyword"));
    }

    @Test
    public void errorCodeReachesOnFailedWithTheServersMessage() throws Exception {
        // A non-zero code with a message is expected to end in onFailed, not onSuccess.
        api.answer(URL, "{\"code\":1082,\"message\":\"职位已下线\"}");
        Recorder callback = new Recorder();

        HttpExecutor.execute(new JobRequest(callback));
        AppFlow.until(callback.completed());

        // No child or success step on an error code, and data stays null.
        assertEquals("[start, failed, complete]", callback.calls.toString());
        assertEquals(1082, callback.reason.getErrCode());
        assertEquals("职位已下线", callback.reason.getErrReason());
        assertNull(callback.data);
    }

    @Test
    public void loginErrorCodeSignsTheUserOut() throws Exception {
        UserSession.setUid(42L);
        UserSession.setToken("expired");
        // Code 7, which this test treats as a sign-in error, is expected to sign the user out as
        // well as reach onFailed.
        api.answer(URL, "{\"code\":7,\"message\":\"请重新登录\"}");
        Recorder callback = new Recorder();

        HttpExecutor.execute(new JobRequest(callback));
        AppFlow.until(callback.completed());

        assertEquals(7, callback.reason.getErrCode());
        assertFalse(UserSession.isLoggedIn());
        // The token is expected to be reset to an empty string, not null.
        assertEquals("", UserSession.getToken());
    }
}
