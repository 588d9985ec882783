/*
 * Holds the result code and message shared by every response; the subclasses add data as an object
 * or an array.
 */
package cn.gardavio.myktv.mvp.http;

import com.google.gson.annotations.SerializedName;

public class ResponseBase {

    @SerializedName("result")
    public int result;
    @SerializedName("message")
    public String message;
}
