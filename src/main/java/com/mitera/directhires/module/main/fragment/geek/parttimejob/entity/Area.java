/*
 * Holds one business area of a district as a filter row that can travel in a Parcel; a District
 * keeps its areas as a typed list rebuilt through CREATOR.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A business area inside a district, as the area filters list it.
 */
public class Area extends FilerBaseEntity {

    public String areaName;
    public String areaCode;

    public Area() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the base's selected flag, then the
     * name, then the code; if either order changes alone, the fields get mixed up.
     */
    protected Area(Parcel in) {
        isSelect = in.readByte() != 0;
        areaName = in.readString();
        areaCode = in.readString();
    }

    @Override
    public String getTitle() {
        return areaName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(areaName);
        dest.writeString(areaCode);
    }

    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
