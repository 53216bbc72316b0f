/*
 * Holds session-wide request values in static fields, which the request bodies in this package
 * read through the getters when they are constructed. Callers fill it with the setters before
 * building any request. Values are read at construction, so a later setter call affects only
 * bodies built afterwards. A field that was never set reads as null, and every caller in the
 * process shares the same values.
 */
package com.webank.facelight.Request;

import com.webank.normal.net.BaseParam;

/**
 * Holds only static state; its subclasses in this package supply toJson.
 */
public abstract class Param extends BaseParam {
    private  static String csrfToken;
    private  static String version;
    private  static String userId;
    private  static String name;
    private  static String orderNo;
    private static String idNo;
    private static String idType;
    private  static String deviceInfo;
    private  static String encryptedAESKey;
    private static String compareMode;
    private  static String appId;
    /**
     * Read into the rotate key of every compare body.
     */
    private static String rolateInfo;

    public static String getCsrfToken() {
        return csrfToken;
    }


    public static String getAppId() {
        return appId;
    }

    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static String getEncryptedAESKey() {
        return encryptedAESKey;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getIdNo() {
        return idNo;
    }

    public static String getIdType() {
        return idType;
    }

    public static String getName() {
        return name;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static String getVersion() {
        return version;
    }

    public static String getCompareMode() {
        return compareMode;
    }

    public static String getRolateInfo() {
        return rolateInfo;
    }

    public static void setAppId(String appId) {
        Param.appId = appId;
    }

    public static void setCompareMode(String compareMode) {
        Param.compareMode = compareMode;
    }

    public static void setCsrfToken(String csrfToken) {
        Param.csrfToken = csrfToken;
    }

    public static void setUserId(String userId) {
        Param.userId = userId;
    }

    public static void setDeviceInfo(String deviceInfo) {
        Param.deviceInfo = deviceInfo;
    }

    public static void setEncryptedAESKey(String encryptedAESKey) {
        Param.encryptedAESKey = encryptedAESKey;
    }

    public static void setIdNo(String idNo) {
        Param.idNo = idNo;
    }

    public static void setIdType(String idType) {
        Param.idType = idType;
    }

    public static void setName(String name) {
        Param.name = name;
    }

    /**
     * The order number is read both into each body and into the Tag_orderNo value of each request
     * URL.
     */
    public static void setOrderNo(String orderNo) {
        Param.orderNo = orderNo;
    }

    public static void setVersion(String version) {
        Param.version = version;
    }

    public static void setRolateInfo(String rolateInfo) {
        Param.rolateInfo = rolateInfo;
    }
}
