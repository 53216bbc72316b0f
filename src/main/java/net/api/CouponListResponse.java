/*
 * Plain data holder for the coupon list answer. It has two CouponsBean lists, couponList and
 * result, read through separate getters, plus counts and a toast text.
 */
package net.api;

import com.mitera.directhires.module.main.entity.CouponsBean;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the coupon list call, as the server's JSON names its fields.
 */
public class CouponListResponse extends ActionResponse {

    public List<CouponsBean> couponList;

    /**
     * Zero when never assigned.
     */
    public int notUsedCount;

    public List<CouponsBean> result;

    public int tipsCount;

    public String toast;

    public int usedCount;

    /**
     * Returns the field's own list, not a copy, and null if it was never assigned.
     */
    public List<CouponsBean> getCouponList() {
        return couponList;
    }

    public int getNotUsedCount() {
        return notUsedCount;
    }

    public List<CouponsBean> getResult() {
        return result;
    }

    public int getTipsCount() {
        return tipsCount;
    }

    public String getToast() {
        return toast;
    }

    public int getUsedCount() {
        return usedCount;
    }
}
