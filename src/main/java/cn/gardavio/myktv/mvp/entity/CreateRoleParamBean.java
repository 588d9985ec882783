/*
 * Gson-mapped gender, name and phone values; unlike most beans here it is not Serializable.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

public class CreateRoleParamBean {
    @SerializedName("gender")
    public int mGender;
    @SerializedName("name")
    public String mName;
    @SerializedName("phone")
    public String mPhone;
}
