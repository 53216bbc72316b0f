/*
 * Carries the find-tab filter result (district, area and its code, salary, sort and which filter
 * sent it) between components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The job seeker's find-tab filter result: business area, salary and sort. It travels as the
 * "entity" extra of the job.filter.params broadcast.
 */
public class JobFilterEvent implements Parcelable {
    public String districtName;
    public String areaName;
    public String areaCode;
    public int salaryType;
    public int sortType;
    public int filterType;

    public JobFilterEvent() {
    }

    /**
     * Reads three strings, then three ints, in exactly the order writeToParcel writes them; a new
     * field must go in at the same place on both sides, or every later field reads the wrong
     * value.
     */
    protected JobFilterEvent(Parcel in) {
        districtName = in.readString();
        areaName = in.readString();
        areaCode = in.readString();
        salaryType = in.readInt();
        sortType = in.readInt();
        filterType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(districtName);
        dest.writeString(areaName);
        dest.writeString(areaCode);
        dest.writeInt(salaryType);
        dest.writeInt(sortType);
        dest.writeInt(filterType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobFilterEvent> CREATOR = new Creator<JobFilterEvent>() {
        @Override
        public JobFilterEvent createFromParcel(Parcel in) {
            return new JobFilterEvent(in);
        }

        @Override
        public JobFilterEvent[] newArray(int size) {
            return new JobFilterEvent[size];
        }
    };
}
