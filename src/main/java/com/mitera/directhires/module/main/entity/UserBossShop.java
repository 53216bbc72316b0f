package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * User boss shop as the server sends it and the screens show it.
 */
public class UserBossShop implements Serializable {

    public int approveStatus;

    public String branchName;

    public int defaultStatus;

    public String distanceDesc;

    public String extraAddress;

    public String extraCity;

    public String extraDistrict;

    public String houseNumber;

    public boolean isSelected;

    public double lat;

    public double lng;

    public long userBossShopId;
}
