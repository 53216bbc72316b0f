/*
 * Holds two lists for one answer: small items that carry only an avatar field, and active-boss
 * beans. The bean implements both Serializable and Parcelable, so it can travel either way. On the
 * Parcel path it writes sixteen fields in a fixed order, and CREATOR rebuilds the bean by reading
 * them back in that same order.
 */
package com.mitera.directhires.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the boss moments page: the active bosses of the city.
 */
public class ResBossGroup implements Serializable {

    public List<BossGroupItem> bossGroupList;

    public List<CityActiveBossListBean> cityActiveBossList;


    public static class BossGroupItem implements Serializable {

        public String headerTiny;
    }

    /** An active boss of the city, passed to the boss card as a Parcelable. */
    public static class CityActiveBossListBean implements Serializable, Parcelable {

        public String cityName;
        public String companyKindDesc;
        public String companyName;
        public String headerTiny;
        public String jobTitle;
        public String name;
        public String programePicUrl;
        public String programmeUrl;
        public int shareCount;
        public int shareMe;
        public String sms_share_content;
        public int userId;
        public String wap_share_content;
        public String wap_share_content_url;
        public String wap_share_title;
        public String wap_share_url;

        /**
         * Declared explicitly because adding the Parcel constructor removes the implicit
         * no-argument one.
         */
        public CityActiveBossListBean() {
        }

        /**
         * The reads must mirror writeToParcel one for one: thirteen strings and three ints in the
         * same sequence. A field added, dropped or moved on one side only shifts every value read
         * after it.
         */
        protected CityActiveBossListBean(Parcel in) {
            cityName = in.readString();
            companyKindDesc = in.readString();
            companyName = in.readString();
            headerTiny = in.readString();
            jobTitle = in.readString();
            name = in.readString();
            programePicUrl = in.readString();
            programmeUrl = in.readString();
            shareCount = in.readInt();
            shareMe = in.readInt();
            sms_share_content = in.readString();
            userId = in.readInt();
            wap_share_content = in.readString();
            wap_share_content_url = in.readString();
            wap_share_title = in.readString();
            wap_share_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityName);
            dest.writeString(companyKindDesc);
            dest.writeString(companyName);
            dest.writeString(headerTiny);
            dest.writeString(jobTitle);
            dest.writeString(name);
            dest.writeString(programePicUrl);
            dest.writeString(programmeUrl);
            dest.writeInt(shareCount);
            dest.writeInt(shareMe);
            dest.writeString(sms_share_content);
            dest.writeInt(userId);
            dest.writeString(wap_share_content);
            dest.writeString(wap_share_content_url);
            dest.writeString(wap_share_title);
            dest.writeString(wap_share_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static final field by the name CREATOR when unparcelling,
         * so renaming it stops the bean from being read back.
         */
        public static final Creator<CityActiveBossListBean> CREATOR = new Creator<CityActiveBossListBean>() {
            @Override
            public CityActiveBossListBean createFromParcel(Parcel in) {
                return new CityActiveBossListBean(in);
            }

            @Override
            public CityActiveBossListBean[] newArray(int size) {
                // Returns an array of nulls of the given size, used when a Parcel holds an array
                // of these beans.
                return new CityActiveBossListBean[size];
            }
        };
    }
}
