/*
 * Receives a song's link and lyrics, mapping the snake_case JSON keys through SerializedName.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSongInfoReturnBean implements Serializable {

    /**
     * song_link : string
     * song_lyrics : string
     */

    @SerializedName("song_link")
    public String mSongLink;
    @SerializedName("song_lyrics")
    public String mSongLyrics;

}
