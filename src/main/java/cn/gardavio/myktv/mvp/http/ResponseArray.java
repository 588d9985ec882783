/*
 * ResponsUtil picks this subclass when data is a JSON array, and transitionListData then reads
 * json.
 */
package cn.gardavio.myktv.mvp.http;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class ResponseArray extends ResponseBase {

    @SerializedName("data")
    public JsonArray json;
}
