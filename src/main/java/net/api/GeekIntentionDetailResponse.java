/*
 * Holds a job seeker's part-time intention: a status code and text, start and end times as ints,
 * an identity code and the wanted positions. A separate extra carries the count of all part jobs.
 * Each position is both Serializable and Parcelable, so it can be stored or passed between
 * screens.
 */
package net.api;

import android.os.Parcel;
import android.os.Parcelable;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the geek intention detail call, as the server's JSON names its fields.
 */
public class GeekIntentionDetailResponse extends ActionResponse {

    public PartimeIntentInfoBean partimeIntentInfo;

    public GeekUserExtra userGeekExtra;

    public static class GeekUserExtra implements Serializable {

        public int allPartJob;
    }

    public static class PartimeIntentInfoBean implements Serializable {

        public int endTime4;

        public int identity;

        public String partTimeStatusStr;

        public int partimeStatus;

        public int startTime4;

        public ArrayList<UserPositionBean> userPosition;

        public String getPartTimeStatusStr() {
            return partTimeStatusStr;
        }

        /** A position the job seeker may want; passed between screens as a Parcelable. */
        public static class UserPositionBean implements Serializable, Parcelable {

            public int code;

            public String name;

            /** 1 when the position is chosen. */
            public int selected;

            /**
             * Leaves code and selected at 0 and name null.
             */
            public UserPositionBean() {
            }

            /**
             * Reads int, String, int in the same order that writeToParcel writes them. If that
             * order changes in one method and not the other, every later value is read wrong.
             */
            protected UserPositionBean(Parcel in) {
                code = in.readInt();
                name = in.readString();
                selected = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(code);
                dest.writeString(name);
                dest.writeInt(selected);
            }

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this static CREATOR to rebuild entries from a Parcel.
             * createFromParcel hands the parcel to the protected constructor, and newArray returns
             * an array of the requested size with every slot null.
             */
            public static final Creator<UserPositionBean> CREATOR = new Creator<UserPositionBean>() {
                @Override
                public UserPositionBean createFromParcel(Parcel in) {
                    return new UserPositionBean(in);
                }

                @Override
                public UserPositionBean[] newArray(int size) {
                    return new UserPositionBean[size];
                }
            };
        }
    }
}
