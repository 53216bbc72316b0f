/*
 * Carries one finished order's details for the pay result screens. Every field is public, and all
 * but productType are strings, so prices and times arrive as text.
 */
package com.mitera.directhires.module.pay.entity;

import java.io.Serializable;

/**
 * The finished order shown on the pay result screens.
 */
public class PayFinishOrderInfo implements Serializable {

    public String couponDesc;

    public String discountPrice;

    public String expireDesc;

    public String headerNum;

    public String jobNameDesc;

    public String payPrice;

    public String payTime;

    public String payType;

    public String picUrl;

    public String productName;

    public int productType;

    public String totalPrice;
}
