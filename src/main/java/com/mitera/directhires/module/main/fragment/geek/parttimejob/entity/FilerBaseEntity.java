package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a filter list: the text it shows and whether it is the picked row. The filter
 * adapters draw every filter entity through this base.
 */
public abstract class FilerBaseEntity implements Parcelable {

    public boolean isSelect;

    /** The text the filter row shows. */
    public abstract String getTitle();

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
