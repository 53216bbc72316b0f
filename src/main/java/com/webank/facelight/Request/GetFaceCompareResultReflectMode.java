/*
 * Sends the captured face photo, an optional video and light-check values to a comparison URL and
 * receives a live rate, similarity, sign and retry value. requestExec picks the body type from
 * certCode and isEncrypt, while requestSrcExec picks it from isEncrypt alone and adds a source
 * photo given by the caller. Each body's constructor copies token, device, version, order number
 * and rotate info, plus identity fields where present, from the static Param store. The method
 * then fills the grey-list flag, files and light strings before posting, and the reply is parsed
 * into GetResultReflectModeResponse for the callback.
 */
package com.webank.facelight.Request;

import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetFaceCompareResultReflectMode {
    /**
     * 获取人脸对比的结果
     */
    public static void requestExec(String compareUrl,String certCode,boolean noVideo,boolean isEncrypt, final String imagePath,
                                   String videoPath,String lightDiffStr,String lightDiffLux,String luxJudge, WeReq.WeCallback<GetResultReflectModeResponse> callback){
        // equals is called on certCode itself, so a null certCode throws NullPointerException; a
        // value other than "idCard" or "none" builds nothing, sends nothing and never calls the
        // callback.
        if(certCode.equals("idCard")){

            // With isEncrypt the identity goes under encrypted key names plus the AES key, without
            // it under plain names; both branches set the same light values and files in the same
            // order.
            if(isEncrypt) {
                EncryRequestParam encryRequestParam = new EncryRequestParam();
                // The grey-list state is read from the SDK singleton at send time, not from Param.
                encryRequestParam.lightDiffGrey = WbCloudFaceVerifySdk.getInstance().isInGreyList();
                // When noVideo is true, videoFile is set to null and videoPath is never read, so
                // it may be null then; imagePath is always wrapped in a File, whatever the flag.
                if(noVideo) {
                    encryRequestParam.videoFile = null;
                    WLogger.e("livili","null video");
                }else {
                    encryRequestParam.videoFile = new File(videoPath);
                    WLogger.e("livili","has video");
                }
                encryRequestParam.photoFile = new File(imagePath);
                encryRequestParam.lightDiffStr = lightDiffStr;
                encryRequestParam.lightDiffLux = lightDiffLux;
                encryRequestParam.luxJudge = luxJudge;
                // Uses body() rather than the bodyJson() of the login and auth-upload requests;
                // the order number in the URL comes from the same object that is sent.
                WeHttp.post(compareUrl + "?Tag_orderNo=" + encryRequestParam.orderNo)
                        .body(encryRequestParam)
                        .execute(GetResultReflectModeResponse.class, callback);
            } else {
                RequestParam requestParam = new RequestParam();
                requestParam.lightDiffGrey = WbCloudFaceVerifySdk.getInstance().isInGreyList();
                if(noVideo) {
                    requestParam.videoFile = null;
                    WLogger.e("livili","null video");
                }else {
                    requestParam.videoFile = new File(videoPath);
                    WLogger.e("livili","has video");
                }
                requestParam.photoFile = new File(imagePath);
                requestParam.lightDiffStr = lightDiffStr;
                requestParam.lightDiffLux = lightDiffLux;
                requestParam.luxJudge = luxJudge;
                WeHttp.post(compareUrl + "?Tag_orderNo=" + requestParam.orderNo)
                        .body(requestParam)
                        .execute(GetResultReflectModeResponse.class, callback);
            }
        }else if(certCode.equals("none")){
            // The "none" path ignores isEncrypt and sends no identity fields, only session, device
            // and light values.
            NoneRequestParam noneRequestParam = new NoneRequestParam();
            noneRequestParam.lightDiffGrey = WbCloudFaceVerifySdk.getInstance().isInGreyList();
            if(noVideo) {
                noneRequestParam.videoFile = null;
                WLogger.e("livili","null video");
            }else {
                noneRequestParam.videoFile = new File(videoPath);
                WLogger.e("livili","has video");
            }
            noneRequestParam.photoFile = new File(imagePath);
            noneRequestParam.lightDiffStr = lightDiffStr;
            noneRequestParam.lightDiffLux = lightDiffLux;
            noneRequestParam.luxJudge = luxJudge;
            WeHttp.post(compareUrl + "?Tag_orderNo=" + noneRequestParam.orderNo)
                    .body(noneRequestParam)
                    .execute(GetResultReflectModeResponse.class, callback);
        }

    }
    /**
     * 获取人脸对比的结果
     */
    public static void requestSrcExec(String compareUrl, String sourcePhotoTypeStr, String sourcePhotoStr,
                                        boolean noVideo, boolean isEncrypt, final String imagePath,
                                      String videoPath,String lightDiffStr,String lightDiffLux,String luxJudge, WeReq.WeCallback<GetResultReflectModeResponse> callback){
        // Source-photo variant. Unlike requestExec it does not check certCode. sourcePhotoType and
        // sourcePhotoStr come from the caller, not from Param.
        // isEncrypt alone picks the body type. The two branches otherwise fill the same fields in
        // the same order.
        if(isEncrypt) {
            // The encrypted source body carries the identity fields from Param as well as the
            // caller's source photo.
            EncrySrcRequestParam request = new EncrySrcRequestParam();
            request.lightDiffGrey = WbCloudFaceVerifySdk.getInstance().isInGreyList();
            request.sourcePhotoType = sourcePhotoTypeStr;
            request.sourcePhotoStr = sourcePhotoStr;
            if(noVideo) {
                request.videoFile = null;
                WLogger.e("livili","null video");
            }else {
                request.videoFile = new File(videoPath);
                WLogger.e("livili","has video");
            }
            request.photoFile = new File(imagePath);
            request.lightDiffStr = lightDiffStr;
            request.lightDiffLux = lightDiffLux;
            request.luxJudge = luxJudge;
            WeHttp.post(compareUrl + "?Tag_orderNo=" + request.orderNo)
                    .body(request)
                    .execute(GetResultReflectModeResponse.class, callback);
        } else {
            // The plain source body has no name, idType or idNo, so the only identity it carries
            // is sourcePhotoType and sourcePhotoStr.
            SrcRequestParam request = new SrcRequestParam();
            request.lightDiffGrey = WbCloudFaceVerifySdk.getInstance().isInGreyList();
            request.sourcePhotoType = sourcePhotoTypeStr;
            request.sourcePhotoStr = sourcePhotoStr;
            if(noVideo) {
                request.videoFile = null;
                WLogger.e("livili","null video");
            }else {
                request.videoFile = new File(videoPath);
                WLogger.e("livili","has video");
            }
            request.photoFile = new File(imagePath);
            request.lightDiffStr = lightDiffStr;
            request.lightDiffLux = lightDiffLux;
            request.luxJudge = luxJudge;
            WeHttp.post(compareUrl + "?Tag_orderNo=" + request.orderNo)
                    .body(request)
                    .execute(GetResultReflectModeResponse.class, callback);
        }
    }

    /**
     * Wraps the Result below, whose four fields are all strings.
     */
    public static class GetResultReflectModeResponse extends BaseResponse<Result> {
    }

    /**
     * Plain identity body for certCode "idCard". lightDiffGrey, videoFile and photoFile are set by
     * requestExec but are not in the map toJson builds, which holds only the string fields.
     */
    public static class RequestParam extends Param {
        public boolean lightDiffGrey;
        public String orderNo;
        public String csrfToken;
        public String deviceInfo;
        public String version;
        public String name;
        public String idType;
        public String idNo;
        public String lightDiffStr;
        public String lightDiffLux;
        public String rotate;
        public String luxJudge;
        public File videoFile;
        public File photoFile;

        public RequestParam() {
            csrfToken = Param.getCsrfToken();
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            name = Param.getName();
            idType = Param.getIdType();
            idNo = Param.getIdNo();
            // The rotate key is filled from Param.getRolateInfo; the field and the getter are
            // named differently.
            rotate = Param.getRolateInfo();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("name", name);
            map.put("idType", idType);
            map.put("idNo", idNo);
            map.put("lightDiffStr", lightDiffStr);
            map.put("lightDiffLux", lightDiffLux);
            map.put("luxJudge", luxJudge);
            map.put("rotate", rotate);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Encrypted identity body. encryptedName and encryptedIdNo are read from the same
     * Param.getName and Param.getIdNo as the plain body, so the stored values are sent as they are
     * under these keys.
     */
    public static class EncryRequestParam extends Param {
        public boolean lightDiffGrey;
        public String orderNo;
        public String csrfToken;
        public String deviceInfo;
        public String version;
        public String encryptedName;
        public String idType;
        public String encryptedIdNo;
        public String encryptedAESKey;
        public String lightDiffStr;
        public String lightDiffLux;
        public String luxJudge;
        public String rotate;
        public File videoFile;
        public File photoFile;

        public EncryRequestParam() {
            csrfToken = Param.getCsrfToken();
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            encryptedName = Param.getName();
            idType = Param.getIdType();
            encryptedIdNo = Param.getIdNo();
            encryptedAESKey = Param.getEncryptedAESKey();
            rotate = Param.getRolateInfo();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            map.put("lightDiffStr", lightDiffStr);
            map.put("lightDiffLux", lightDiffLux);
            map.put("luxJudge", luxJudge);
            map.put("rotate", rotate);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Body for certCode "none": it has no identity fields and no source-photo fields.
     */
    public static class NoneRequestParam extends Param {
        public boolean lightDiffGrey;
        public String orderNo;
        public String csrfToken;
        public String deviceInfo;
        public String version;
        public String lightDiffStr;
        public String lightDiffLux;
        public String luxJudge;
        public String rotate;
        public File videoFile;
        public File photoFile;

        public NoneRequestParam() {
            csrfToken = Param.getCsrfToken();
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            rotate = Param.getRolateInfo();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("lightDiffStr", lightDiffStr);
            map.put("lightDiffLux", lightDiffLux);
            map.put("luxJudge", luxJudge);
            map.put("rotate", rotate);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Source-photo body with no identity fields; the constructor leaves sourcePhotoType and
     * sourcePhotoStr null, and requestSrcExec sets them before posting.
     */
    public static class SrcRequestParam extends Param {
        public boolean lightDiffGrey;
        public String orderNo;
        public String csrfToken;
        public String deviceInfo;
        public String version;
        public String sourcePhotoType;
        public String sourcePhotoStr;
        public String lightDiffStr;
        public String lightDiffLux;
        public String luxJudge;
        public String rotate;
        public File videoFile;
        public File photoFile;

        public SrcRequestParam() {
            csrfToken = Param.getCsrfToken();
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            rotate = Param.getRolateInfo();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("sourcePhotoType", sourcePhotoType);
            map.put("sourcePhotoStr", sourcePhotoStr);
            map.put("lightDiffStr", lightDiffStr);
            map.put("lightDiffLux", lightDiffLux);
            map.put("luxJudge", luxJudge);
            map.put("rotate", rotate);
            return new JSONObject(map).toString();
        }
    }

    /**
     * Union of the encrypted identity body and the source-photo body; only requestSrcExec with
     * isEncrypt builds it.
     */
    public static class EncrySrcRequestParam extends Param {
        public boolean lightDiffGrey;
        public String orderNo;
        public String csrfToken;
        public String deviceInfo;
        public String version;
        public String sourcePhotoType;
        public String sourcePhotoStr;
        public String encryptedName;
        public String idType;
        public String encryptedIdNo;
        public String encryptedAESKey;
        public String lightDiffStr;
        public String lightDiffLux;
        public String luxJudge;
        public String rotate;
        public File videoFile;
        public File photoFile;

        public EncrySrcRequestParam() {
            csrfToken = Param.getCsrfToken();
            deviceInfo = Param.getDeviceInfo();
            version = Param.getVersion();
            orderNo = Param.getOrderNo();
            encryptedName = Param.getName();
            idType = Param.getIdType();
            encryptedIdNo = Param.getIdNo();
            encryptedAESKey = Param.getEncryptedAESKey();
            rotate = Param.getRolateInfo();
        }

        @Override
        public String toJson() {
            Map<String, Object> map = new HashMap<>();
            map.put("csrfToken", csrfToken);
            map.put("deviceInfo", deviceInfo);
            map.put("version", version);
            map.put("orderNo", orderNo);
            map.put("encryptedName", encryptedName);
            map.put("idType", idType);
            map.put("encryptedIdNo", encryptedIdNo);
            map.put("encryptedAESKey", encryptedAESKey);
            map.put("rotate", rotate);
            map.put("sourcePhotoType", sourcePhotoType);
            map.put("sourcePhotoStr", sourcePhotoStr);
            map.put("lightDiffStr", lightDiffStr);
            map.put("lightDiffLux", lightDiffLux);
            map.put("luxJudge", luxJudge);
            return new JSONObject(map).toString();
        }
    }

    /**
     * The comparison reply is kept as strings; liveRate and similarity are not parsed into numbers
     * here.
     */
    public static class Result implements Serializable {
        public String liveRate;
        public String similarity;
        public String sign;
        public String retry;
    }

}
