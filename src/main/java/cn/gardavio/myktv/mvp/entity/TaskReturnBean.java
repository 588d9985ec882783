/*
 * Root of the task reply: the current experience and level, the next level and its experience, a
 * VIP level, and the TaskOuterReturnBean list.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskReturnBean implements Serializable,Cloneable {

    @SerializedName("experience")
    public int mExperience;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("list")
    public List<TaskOuterReturnBean> mList;
    @SerializedName("nextExperience")
    public int mNextExperience;
    @SerializedName("nextLevel")
    public int mNextLevel;
    @SerializedName("vipLevel")
    public int mVipLevel;

    /**
     * Returns its own type, so callers need no cast; the copy shares mList and its task objects
     * with the original.
     */
    @Override
    public TaskReturnBean clone() {
        TaskReturnBean bean = null;
        try{
            bean = (TaskReturnBean) super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
