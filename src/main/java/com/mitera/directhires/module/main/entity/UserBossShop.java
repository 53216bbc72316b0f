package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * One shop address of a boss, with its place on the map.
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
