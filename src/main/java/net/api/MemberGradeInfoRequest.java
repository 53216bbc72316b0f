package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the member grade info call, answered by {@link MemberGradeInfoResponse}; its public fields are the parameters.
 */
public class MemberGradeInfoRequest extends ApiRequest<MemberGradeInfoResponse> {

    public MemberGradeInfoRequest(ApiCallback<MemberGradeInfoResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("member/gradeInfo");
    }

    public String month;

    public int payUpdate;

    public int subtype;
}
