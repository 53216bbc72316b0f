/*
 * Holds the values gathered across the boss registration steps as public mutable fields that are
 * filled in step by step. The shown text watchers and scale picker write companyName, branchName,
 * houseNumber and companyScale on the instance that BossResitInfoUtil returns. toString prints
 * every declared field on one line.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.base.BaseEntity;
import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.ArrayList;

public class BossResitInfoEntity extends BaseEntity {
    public String address;
    public String area;
    public int birthday;
    public String branchName;
    public String cityCode;
    public int companyKind;
    public String companyName;
    public int companyScale;
    public String extraAddress;
    public String extraCity;
    public String extraDistrict;
    public int gender;
    public String genderDesc;
    public String headerLarge;
    public String headerTiny;
    public String hometown;
    public long hometownId;
    public String houseNumber;
    public String jobTitle;
    public double lat;
    public String lure;
    public String lureName;
    public double lng;
    public String name;
    public String province;
    /**
     * This is the only field given an initial value, so shopLures is an empty list rather than
     * null on a new entity. The String fields start null and the numeric fields start at 0.
     */
    public ArrayList<LevelBean> shopLures = new ArrayList<>();
    public double userLat;
    public double userLng;

    @Override // java.lang.Object
    public String toString() {
        // Fields are printed in a different order from their declarations. Null Strings print as
        // 'null' inside quotes, and shopLures prints through each LevelBean's toString. A new
        // entity shows, for example, name='null', gender=0 and shopLures=[].
        return "BossResitInfoEntity{headerTiny='" + this.headerTiny + '\'' + ", headerLarge='" + this.headerLarge + '\'' + ", name='" + this.name + '\'' + ", gender=" + this.gender + ", genderDesc='" + this.genderDesc + '\'' + ", birthday=" + this.birthday + ", hometown='" + this.hometown + '\'' + ", hometownId=" + this.hometownId + ", companyKind=" + this.companyKind + ", companyName='" + this.companyName + '\'' + ", branchName='" + this.branchName + '\'' + ", jobTitle='" + this.jobTitle + '\'' + ", companyScale=" + this.companyScale + ", lure='" + this.lure + '\'' + ", lureName='" + this.lureName + '\'' + ", shopLures=" + this.shopLures + ", address='" + this.address + '\'' + ", lng=" + this.lng + ", lat=" + this.lat + ", userLng=" + this.userLng + ", userLat=" + this.userLat + ", extraCity='" + this.extraCity + '\'' + ", extraDistrict='" + this.extraDistrict + '\'' + ", extraAddress='" + this.extraAddress + '\'' + ", houseNumber='" + this.houseNumber + '\'' + ", cityCode='" + this.cityCode + '\'' + ", province='" + this.province + '\'' + ", area='" + this.area + '\'' + '}';
    }
}
