/*
 * Contents of the coupon claim popup shown by ExperienceCouponsModel, plus the ids its confirm
 * button sends.
 */
package com.mitera.directhires.module.coupons.model;

import android.text.SpannableStringBuilder;

public class CouponPopupInfo {

    public int displayType;

    /**
     * 标题
     */
    public String title;

    /**
     * 文案内容
     */
    public String message;

    /**
     * 详细文案
     */
    public SpannableStringBuilder detailText;

    /**
     * 确认按钮文案
     */
    public String confirmText;

    /**
     * 体验券id
     */
    public String couponId;

    /**
     * 职位Id
     */
    public long jobId;

    /**
     * Prefixed to "天体验券" to form the granted membership item's name.
     */
    public String sourceTag;

    /**
     * 埋点使用Id
     */
    public String trackingId;
}
