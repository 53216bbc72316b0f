package com.mitera.directhires.common;

/**
 * The outcome of a request that hands back a parsed result: {@link #onStart()} before it is sent,
 * then {@link #onSuccess(Object)} or {@link #onFailed(Object)}, then {@link #onComplete()}.
 *
 * @param <T> the result
 * @param <E> the failure reason
 */
public interface RequestCallback<T, E> {

    default void onStart() {
    }

    void onSuccess(T result);

    default void onFailed(E reason) {
    }

    default void onComplete() {
    }
}
