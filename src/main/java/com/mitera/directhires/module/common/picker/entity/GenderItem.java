package com.mitera.directhires.module.common.picker.entity;

/** A gender choice: the server's number (2 man, 1 woman) and its text. */
public class GenderItem {

    private final int gender;
    private final String genderDesc;

    public GenderItem(int gender, String genderDesc) {
        this.gender = gender;
        this.genderDesc = genderDesc;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderDesc() {
        return genderDesc;
    }
}
