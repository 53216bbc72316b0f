/*
 * Holds a job seeker's part-time wish as a serializable object: start and end times, an identity
 * code with its text, a status code with its text, a view way and a completed flag. Each getter
 * and setter only reads or writes the field of the same name, with no checks.
 */
package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * What part-time work a job seeker wants: the times, the identity and the status.
 */
public class PartTimeIntent implements Serializable {

    public boolean completedFlag;

    public int endTime4;

    public int identity;

    public String identityStr;

    public String partTimeStatusStr;

    public int partimeStatus;

    public int startTime4;

    public int viewWay;

    public int getEndTime4() {
        return endTime4;
    }

    public String getIdentityStr() {
        return identityStr;
    }

    public String getPartTimeStatusStr() {
        return partTimeStatusStr;
    }

    public int getStartTime4() {
        return startTime4;
    }

    public int getViewWay() {
        return viewWay;
    }

    public boolean isCompletedFlag() {
        return completedFlag;
    }

    public void setCompletedFlag(boolean completedFlag) {
        this.completedFlag = completedFlag;
    }

    public void setEndTime4(int endTime4) {
        this.endTime4 = endTime4;
    }

    /**
     * identity and partimeStatus have setters but no getters here, so they are read as public
     * fields.
     */
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setPartimeStatus(int partimeStatus) {
        this.partimeStatus = partimeStatus;
    }

    public void setStartTime4(int startTime4) {
        this.startTime4 = startTime4;
    }

    public void setViewWay(int viewWay) {
        this.viewWay = viewWay;
    }
}
