package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the popup shown call; its public fields are the parameters.
 */
public class PopupShownRequest extends ApiRequest<ActionResponse> {

    public PopupShownRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("popup/shown");
    }

    public int day;

    public int priority;

    public int source;
}
