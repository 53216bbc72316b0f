package com.mitera.directhires.module.pay.entity;

import java.io.Serializable;

/**
 * Pay finish order info as the server sends it and the screens show it.
 */
public class PayFinishOrderInfo implements Serializable {

    public String couponDesc;

    public String discountPrice;

    public String expireDesc;

    public int headerNum;

    public String jobNameDesc;

    public int payPrice;

    public int payTime;

    public int payType;

    public String picUrl;

    public String productName;

    public int productType;

    public int totalPrice;
}
