/*
 * Holds one room entry read by Gson and lets it travel both as Serializable and as an Android
 * Parcelable. writeToParcel writes the seven fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order, so the two must change together.
 */
package cn.gardavio.myktv.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetNoticeRoomInnerBean implements Serializable,Parcelable {
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("deadline")
    public int mDeadline;
    @SerializedName("location")
    public String mLocation;
    @SerializedName("num")
    public int mNum;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public GetNoticeRoomInnerBean(){}

    /**
     * Reads int, String, String, int, int, String, int to match writeToParcel; a shifted order
     * would put values into the wrong fields.
     */
    protected GetNoticeRoomInnerBean(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mPicture = in.readString();
        mStatus = in.readInt();
        mDeadline = in.readInt();
        mLocation = in.readString();
        mNum = in.readInt();
    }

    public static final Creator<GetNoticeRoomInnerBean> CREATOR = new Creator<GetNoticeRoomInnerBean>() {
        @Override
        public GetNoticeRoomInnerBean createFromParcel(Parcel in) {
            return new GetNoticeRoomInnerBean(in);
        }

        @Override
        public GetNoticeRoomInnerBean[] newArray(int size) {
            return new GetNoticeRoomInnerBean[size];
        }
    };

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mPicture);
        dest.writeInt(mStatus);
        dest.writeInt(mDeadline);
        dest.writeString(mLocation);
        dest.writeInt(mNum);
    }
}
