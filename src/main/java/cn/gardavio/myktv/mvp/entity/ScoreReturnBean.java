/*
 * Holds an id with its experience points and level, all ints read by Gson from the annotated keys.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreReturnBean implements Serializable {
    @SerializedName("experience")
    public int mExperience;
    @SerializedName("id")
    public int mId;
    @SerializedName("level")
    public int mLevel;
}
