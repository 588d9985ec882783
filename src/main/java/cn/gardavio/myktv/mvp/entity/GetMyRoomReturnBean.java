package cn.gardavio.myktv.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of rooms (own or collected). ListBean is also the reply of createRoom.
 */
public class GetMyRoomReturnBean implements Serializable {

    @SerializedName("list")
    public List<ListBean> mList;

    public static class ListBean implements Serializable, Parcelable {
        @SerializedName("id")
        public int mId;
        @SerializedName("name")
        public String mName;
        @SerializedName("picture")
        public String mPicture;
        @SerializedName("location")
        public String mLocation;
        @SerializedName("showId")
        public int mShowId;
        /**
         * 1 active, 2 overdue.
         */
        @SerializedName("status")
        public int mStatus;
        /**
         * Epoch seconds.
         */
        @SerializedName("deadline")
        public int mDeadline;

        public ListBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected ListBean(Parcel in) {
            mId = in.readInt();
            mName = in.readString();
            mPicture = in.readString();
            mLocation = in.readString();
            mShowId = in.readInt();
            mStatus = in.readInt();
            mDeadline = in.readInt();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mId);
            dest.writeString(mName);
            dest.writeString(mPicture);
            dest.writeString(mLocation);
            dest.writeInt(mShowId);
            dest.writeInt(mStatus);
            dest.writeInt(mDeadline);
        }
    }
}
