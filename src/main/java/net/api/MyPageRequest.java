package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of a role's my page (menu rows, adverts, counts, the service contact), answered by {@link AdResponse}; the
 * path names the role's page and is not a parameter.
 */
public class MyPageRequest extends ApiRequest<AdResponse> {

    private final String path;

    public MyPageRequest(ApiCallback<AdResponse> callback, String path) {
        super(callback);
        this.path = path;
    }

    @Override
    public String getUrl() {
        return ApiConfig.api(path);
    }
}
