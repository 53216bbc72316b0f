package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the part job intention call, answered by {@link GeekPartJobIntentionResponse}; its public fields are the parameters.
 */
public class PartJobIntentionRequest extends ApiRequest<GeekPartJobIntentionResponse> {

    public PartJobIntentionRequest(ApiCallback<GeekPartJobIntentionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("part/jobIntention");
    }

    public int allPartJob;

    public String code;

    public String codeName;

    public String endTime4;

    public String identity;

    public String partimeStatus;

    public String startTime4;

    public String viewWay;
}
