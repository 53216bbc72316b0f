package net.callback;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

/**
 * Callback of an API request run by {@link com.lordera.http.HttpExecutor}.
 * {@link #handleInChildThread} runs on the worker thread right after the answer is parsed;
 * {@link #onStart}, {@link #onSuccess}, {@link #onFailed} and {@link #onComplete} run on the main thread.
 */
public abstract class ApiCallback<T extends ActionResponse> {

    /** Called on the main thread before the request goes out. */
    public void onStart() {
    }

    /** Called on the worker thread with a successful answer, before {@link #onSuccess}. */
    public void handleInChildThread(ApiData<T> data) {
    }

    /** Called on the main thread with a successful answer. */
    public abstract void onSuccess(ApiData<T> data);

    /** Called on the main thread when the request failed or the server answered with an error code. */
    public abstract void onFailed(ErrorReason reason);

    /** Called on the main thread after {@link #onSuccess} or {@link #onFailed}. */
    public void onComplete() {
    }
}
