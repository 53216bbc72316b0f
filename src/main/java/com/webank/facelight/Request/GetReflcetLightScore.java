/*
 * Fetches face-capture thresholds and light-control settings from a preview URL with a plain GET
 * and no body. The reply is parsed straight into GetLightScoreResponse, which does not extend
 * BaseResponse, so its fields come from the top level of the reply. The numeric limits arrive as
 * strings, except the high-pixel flag and the int version threshold.
 */
package com.webank.facelight.Request;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;

import java.io.Serializable;
import java.util.List;

public class GetReflcetLightScore {
    public static void requestExec(String getPreviewLuxUrl, WeReq.WeCallback<GetLightScoreResponse> callback) {
        WeHttp.get(getPreviewLuxUrl)
                .execute(GetLightScoreResponse.class, callback);
    }

    public static class GetLightScoreResponse implements Serializable {
        public String androidLightScore;
        public String androidFacePointsVis;
        public String androidFacePointsPercent;
        public String androidFaceAreaMin;
        public String androidFaceAreaMax;
        public String androidFaceRollMin;
        public String androidFaceRollMax;
        public String androidFaceYawMin;
        public String androidFaceYawMax;
        public String androidFacePitchMin;
        public String androidFacePitchMax;
        public String androidFaceAreaMinNew;
        public String androidFaceAreaMaxNew;
        public String androidFaceLux;

        public List<String> androidLightControlList;
        public List<String> androidRolateControlList;
        public List<String> androidLightRecordList;
        public boolean androidUseHighPixel;
        public int highPixelAndroidVersionThresgold;
    }
}
