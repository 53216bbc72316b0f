package com.lordera.http;

import com.google.gson.Gson;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of every API request of {@code net.api}: a subclass names its URL, declares its parameters as public
 * non-static fields and its response class as the type argument ({@code class XRequest extends ApiRequest<XResponse>}).
 * {@link HttpExecutor#execute} sends it and hands the parsed answer to the callback.
 */
public abstract class ApiRequest<T extends ActionResponse> {

    /** HTTP method of a request. */
    public enum Method {
        GET, POST
    }

    private static final Gson GSON = new Gson();

    private final ApiCallback<T> callback;
    private volatile boolean canceled;

    public ApiRequest(ApiCallback<T> callback) {
        this.callback = callback;
    }

    /** The full URL of the call, built on {@code ApiConfig}'s host. */
    public abstract String getUrl();

    /** The HTTP method; POST unless a subclass says otherwise. */
    public Method getMethod() {
        return Method.POST;
    }

    public ApiCallback<T> getCallback() {
        return callback;
    }

    /** Drops the answer of this request: no callback is called after this. */
    public void cancelRequest() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * The parameters: every public non-static field of the subclass that is not null, by field name; texts, numbers
     * and booleans as their text, anything else (lists, objects) as JSON.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        for (Class<?> c = getClass(); c != null && c != ApiRequest.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isPublic(m) || Modifier.isStatic(m) || f.isSynthetic() || params.containsKey(f.getName())) {
                    continue;
                }
                try {
                    // A request class nested in a screen need not be public itself.
                    f.setAccessible(true);
                    Object v = f.get(this);
                    if (v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Character) {
                        params.put(f.getName(), String.valueOf(v));
                    } else if (v != null) {
                        params.put(f.getName(), GSON.toJson(v));
                    }
                } catch (IllegalAccessException e) {
                    // made accessible above
                }
            }
        }
        return params;
    }

    /** The response class: the type argument given to ApiRequest by the subclass chain. */
    public Class<?> getResponseClass() {
        for (Class<?> c = getClass(); c != null && c != ApiRequest.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) t;
                if (p.getRawType() == ApiRequest.class) {
                    Type arg = p.getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
        }
        return ActionResponse.class;
    }
}
