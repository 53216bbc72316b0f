package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the contact call, answered by {@link ContactResponse}; its public fields are the parameters.
 */
public class ContactRequest extends ApiRequest<ContactResponse> {

    public ContactRequest(ApiCallback<ContactResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("contact/index");
    }

    public long jobId;
}
