/*
 * Represents one song in a list: fields read from the JSON song record plus client-side fields
 * that have no SerializedName.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSongListReturnBean implements Serializable, Cloneable {

    /**
     * These have no SerializedName. The class has a no-arg constructor, so Gson runs these
     * initializers and they start at 0 unless a key spelled exactly like the field is present.
     */
    public int mIsSang = 0;
    public int mProgress = 0;

    /**
     * song_link : string
     * hash : EA8036B6AFE8F9EBD8872F6F9099A7D2
     * picture : http://imge.kugou.com/stdmusic/20121205/20121205182655401134.jpg
     * desc : string
     * singername : string
     * songname : string
     * song_id : 0
     */

    @SerializedName("song_link")
    public String mSongLink;
    @SerializedName("hash")
    public String mHash;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("desc")
    public String mDesc;
    @SerializedName("singername")
    public String mSingername;
    @SerializedName("songname")
    public String mSongname;
    @SerializedName("song_id")
    public int mSongId;
    public String mSongLinkName;

    /**
     * The covariant return spares callers a cast. The shallow copy gets its own int counters, so
     * each copy can track mIsSang and mProgress separately.
     */
    @Override
    public GetSongListReturnBean clone() {
        GetSongListReturnBean obj = null;
        try {
            obj = (GetSongListReturnBean)super.clone();
        } catch(CloneNotSupportedException e) {

        }
        return obj;
    }
}
