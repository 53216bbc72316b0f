/*
 * Opens a verification session by posting order, device and comparison-mode details, with or
 * without identity data, to a login URL. requestExec chooses among three body types from certCode
 * and two flags. Each constructor copies the current values from the static Param store, so Param
 * must be filled first. The reply is parsed into LoginResponse, whose Result carries an auth
 * requirement, agreement names and a light-diff type.
 */
package com.webank.facelight.Request;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseParam;
import com.webank.normal.net.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRequest {

    public static void requestExec(String loginUrl,String certCode,boolean idCardNoEncrypt,boolean isHaveControlVideoInfo, WeReq.WeCallback<LoginResponse> callback) {
        // equals is called on certCode, so null throws; values other than "idCard", "sourceImage"
        // and "none" send nothing and never call the callback.
        if (certCode.equals("idCard")) {
            // For "idCard", idCardNoEncrypt false sends the plain identity body and true sends the
            // encrypted one.
            if(!idCardNoEncrypt){
                RequestParam requestParam = new RequestParam();
                // Tag_orderNo is joined with "&", so it extends a query that loginUrl already
                // carries, unlike the "?" used by the compare and auth-upload requests.
                WeHttp.post(loginUrl+"&Tag_orderNo=" + requestParam.orderNo)
                        .bodyJson(requestParam)
                        .execute(LoginResponse.class, callback);
            }else {
                EncryRequestParam encryParam = new EncryRequestParam();
                WeHttp.post(loginUrl+"&Tag_orderNo=" + encryParam.orderNo)
                        .bodyJson(encryParam)
                        .execute(LoginResponse.class, callback);
            }
        } else if (certCode.equals("sourceImage")) {
            // For "sourceImage", isHaveControlVideoInfo true sends the encrypted identity body;
            // false sends only order, device, version and compare type.
            if(isHaveControlVideoInfo){
                EncryRequestParam encryParam = new EncryRequestParam();
                WeHttp.post(loginUrl+"&Tag_orderNo=" + encryParam.orderNo)
                        .bodyJson(encryParam)
                        .execute(LoginResponse.class, callback);
            }else {
                SrcRequestParam srcRequestParam = new SrcRequestParam();
                WeHttp.post(loginUrl+"&Tag_orderNo=" + srcRequestParam.orderNo)
                        .bodyJson(srcRequestParam)
                        .execute(LoginResponse.class, callback);
            }
        } else if (certCode.equals("none")) {
            // "none" always sends the identity-free SrcRequestParam, whatever the two flags are.
            SrcRequestParam srcRequestParam = new SrcRequestParam();
            WeHttp.post(loginUrl+"&Tag_orderNo=" + srcRequestParam.orderNo)
                    .bodyJson(srcRequestParam)
                    .execute(LoginResponse.class, callback);
        }

    }

    public static class LoginResponse extends BaseResponse<Result> {
    }

    /**
     * Extends BaseParam directly, not Param, yet reads every value through Param's static getters.
     */
    public static class RequestParam extends BaseParam {
        public String orderNo;
        public String deviceInfo;
        public String version;
        public String name;
        public String idType;
        public String idNo;
        public String compareType;

        public RequestParam() {
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            name = Param.getName();
            idType = Param.getIdType();
            idNo = Param.getIdNo();
            // compareType comes from Param.getCompareMode; all three login bodies send it, and
            // none of the compare bodies do.
            compareType = Param.getCompareMode();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("name", name);
            map.put("idType", idType);
            map.put("idNo", idNo);
            map.put("compareType", compareType);
            return new JSONObject(map).toString();
        }
    }

    public static class SrcRequestParam extends BaseParam {
        public String orderNo;
        public String deviceInfo;
        public String version;
        public String compareType;

        public SrcRequestParam() {
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            compareType = Param.getCompareMode();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("compareType", compareType);
            return new JSONObject(map).toString();
        }
    }

    public static class EncryRequestParam extends BaseParam {
        public String orderNo;
        public String deviceInfo;
        public String version;
        public String encryptedName;
        public String idType;
        public String encryptedIdNo;
        public String encryptedAESKey;
        public String compareType;

        public EncryRequestParam() {
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            // Name and ID number come from the same Param getters as the plain body and go out
            // under the encrypted keys, together with the AES key.
            encryptedName = Param.getName();
            idType = Param.getIdType();
            encryptedIdNo = Param.getIdNo();
            encryptedAESKey = Param.getEncryptedAESKey();
            compareType = Param.getCompareMode();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            map.put("compareType",compareType);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Every field of the login reply is kept as a string, including needAuth.
     */
    public static class Result implements Serializable {
        public String needAuth;
        public String protocolCorpName;
        public String protocolName;
        public String lightDiffType;
    }
}
