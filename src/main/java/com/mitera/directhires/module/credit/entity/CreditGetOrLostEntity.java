/*
 * Holds the display data for one credit entry as plain fields. Each getter returns its field
 * unchanged, each setter overwrites it, and the class adds no logic or validation of its own.
 */
package com.mitera.directhires.module.credit.entity;

import com.mitera.directhires.base.BaseEntity;

public class CreditGetOrLostEntity extends BaseEntity {
    /**
     * Stays 0 until setImgResId is called, because an int field has no null state, so callers
     * cannot tell an unset value from an explicit 0.
     */
    private int imgResId;
    private String name;
    private String describe;
    private String time;
    private String creditTitle;
    private String creditBehaviorDes;
    /**
     * The three boolean fields keep the is prefix, so their accessors are
     * isShowTitle/setShowTitle, isMoreData/setMoreData and isObserveCredit/setObserveCredit. All
     * three start false.
     */
    private boolean isShowTitle;
    private boolean isMoreData;
    private boolean isObserveCredit;
    /**
     * Kept as a String rather than a number, so any formatting is left to whoever sets it. It
     * stays null until set.
     */
    private String behaviorNum;

    public String getBehaviorNum() {
        return behaviorNum;
    }

    public void setBehaviorNum(String behaviorNum) {
        this.behaviorNum = behaviorNum;
    }

    public String getCreditBehaviorDes() {
        return creditBehaviorDes;
    }

    public void setCreditBehaviorDes(String creditBehaviorDes) {
        this.creditBehaviorDes = creditBehaviorDes;
    }

    public String getCreditTitle() {
        return creditTitle;
    }

    public void setCreditTitle(String creditTitle) {
        this.creditTitle = creditTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public boolean isMoreData() {
        return isMoreData;
    }

    public void setMoreData(boolean moreData) {
        isMoreData = moreData;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public boolean isObserveCredit() {
        return isObserveCredit;
    }

    public void setObserveCredit(boolean observeCredit) {
        isObserveCredit = observeCredit;
    }

}
