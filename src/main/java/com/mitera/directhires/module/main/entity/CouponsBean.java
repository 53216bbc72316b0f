/*
 * Plain data for one coupon. Every field also has a getter, and showSelectState is the only one
 * with a setter; because all fields are public, code can still assign any of them directly. Being
 * Serializable, a coupon can be written into an Intent or Bundle.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A coupon of the user: its name, value, validity and what it can be used for.
 */
public class CouponsBean implements Serializable {

    public long activityId;

    public String batchCode;

    public String batchImgUrl;

    public int canUsed;

    public String canUsedDesc;

    public String couponId;

    public String couponName;

    public String couponShowDesc;

    public int couponType;

    public String description;

    /**
     * Both ends of the expiry range are kept as strings; nothing here parses, compares or checks
     * them.
     */
    public String expiryDateEnd;

    public String expiryDateStart;

    public String imgUrl;

    public String innerButtonName;

    public String limitDesc;

    public String limitRemark;

    public String newShow;

    public String outButtonName;

    public int packExpireTime;

    public String pageValue;

    public String pageValueDesc;

    public String productName;

    public int productType;

    /**
     * As a boolean field it starts false for a new coupon, until setShowSelectState changes it.
     */
    public boolean showSelectState;

    public int tasteType;

    public String updateUrl;

    public String useUrl;

    /**
     * Each getter returns its field as is, with no copy, check or default, so a missing string
     * comes back as null.
     */
    public long getActivityId() {
        return activityId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getBatchImgUrl() {
        return batchImgUrl;
    }

    public int getCanUsed() {
        return canUsed;
    }

    public String getCanUsedDesc() {
        return canUsedDesc;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponShowDesc() {
        return couponShowDesc;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDateEnd() {
        return expiryDateEnd;
    }

    public String getExpiryDateStart() {
        return expiryDateStart;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInnerButtonName() {
        return innerButtonName;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getLimitRemark() {
        return limitRemark;
    }

    public String getNewShow() {
        return newShow;
    }

    public String getOutButtonName() {
        return outButtonName;
    }

    public int getPackExpireTime() {
        return packExpireTime;
    }

    public String getPageValue() {
        return pageValue;
    }

    public String getPageValueDesc() {
        return pageValueDesc;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    public int getTasteType() {
        return tasteType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUseUrl() {
        return useUrl;
    }

    /**
     * Follows the JavaBean style for a boolean property, so it is named isShowSelectState instead
     * of getShowSelectState.
     */
    public boolean isShowSelectState() {
        return showSelectState;
    }

    /**
     * Only stores the flag; no listener or view is told of the change.
     */
    public void setShowSelectState(boolean showSelectState) {
        this.showSelectState = showSelectState;
    }
}
