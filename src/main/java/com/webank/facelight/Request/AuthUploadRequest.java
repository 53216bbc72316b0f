/*
 * Posts the user's identity to the auth-compare URL as JSON, in either a plain or an encrypted
 * body. requestExec builds one of the two nested Param subclasses. Their constructors copy the
 * current static values out of Param, so the Param setters must run first. The order number from
 * that same object is appended as the Tag_orderNo query value, and the reply is parsed into
 * AuthUploadResponse and handed to the caller's WeCallback.
 */
package com.webank.facelight.Request;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthUploadRequest {

    public static void requestExec(String authCompareUrl, boolean isHaveControlVideoInfo, final boolean isHaveEncrypt, WeReq.WeCallback< AuthUploadResponse > callback){
        Param param = null;
        // The plain body is used only when both flags are false; if either is true the encrypted
        // body is used, so (isHaveControlVideoInfo true, isHaveEncrypt false) still sends
        // EncryptRequestParam.
        if(!isHaveEncrypt && !isHaveControlVideoInfo) {
            param = new RequestParam();
            // The order number is joined with "?", so it starts the query string of
            // authCompareUrl.
            WeHttp.post(authCompareUrl + "?Tag_orderNo=" + ((RequestParam) param).orderNo)
                    .bodyJson(param)
                    .execute(AuthUploadResponse.class, callback);
        }else {
            param = new EncryptRequestParam();
            WeHttp.post(authCompareUrl + "?Tag_orderNo=" + ((EncryptRequestParam) param).orderNo)
                    .bodyJson(param)
                    .execute(AuthUploadResponse.class, callback);
        }
    }

    /**
     * Result has no fields, so only what BaseResponse itself parses reaches the callback.
     */
    public static class AuthUploadResponse extends BaseResponse<Result> {
    }

    public static class RequestParam extends Param {
        public String orderNo;
        public String userId;
        public String name;
        public String idType;
        public String idNo;

        /**
         * Values are copied from Param once, at construction; a setter called later does not
         * change an already built object.
         */
        public RequestParam() {
            userId = Param.getUserId();
            orderNo = Param.getOrderNo();
            name = Param.getName();
            idType = Param.getIdType();
            idNo = Param.getIdNo();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("orderNo", orderNo);
            map.put("name", name);
            map.put("idType", idType);
            map.put("idNo", idNo);
            return new JSONObject(map).toString();
        }
    }

    public static class EncryptRequestParam extends Param {
        public String orderNo;
        public String userId;
        public String encryptedName;
        public String idType;
        public String encryptedIdNo;
        public String encryptedAESKey;

        public EncryptRequestParam() {
            userId = Param.getUserId();
            orderNo = Param.getOrderNo();
            // Filled from the same Param getters as the plain body, so whatever Param holds is
            // sent unchanged under the encrypted key names, together with the AES key.
            encryptedName = Param.getName();
            idType = Param.getIdType();
            encryptedIdNo = Param.getIdNo();
            encryptedAESKey = Param.getEncryptedAESKey();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);

            return new JSONObject(map).toString();
        }
    }

    public static class Result implements Serializable {
    }
}
