package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A district of the city with its business areas; the area filters show the districts on the
 * left and the picked district's areas on the right.
 */
public class District extends FilerBaseEntity {

    public String disName;
    public ArrayList<Area> areas;

    public District() {
    }

    protected District(Parcel in) {
        isSelect = in.readByte() != 0;
        disName = in.readString();
        areas = in.createTypedArrayList(Area.CREATOR);
    }

    @Override
    public String getTitle() {
        return disName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(disName);
        dest.writeTypedList(areas);
    }

    public static final Parcelable.Creator<District> CREATOR = new Parcelable.Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
}
