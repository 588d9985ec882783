/*
 * Gson-mapped paging request with int pageIndex, pageNum and userId values, each zero until set.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMyRoomParamBean implements Serializable{
    @SerializedName("pageIndex")
    public int mPageIndex;
    @SerializedName("pageNum")
    public int mPageNum;
    @SerializedName("userId")
    public int mUserId;
}
