/*
 * ResponsUtil picks this subclass when data is a JSON object, and EasyRequest.transition converts
 * json into the requested bean.
 */
package cn.gardavio.myktv.mvp.http;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Jsonobject 类型的 json数据
 */
public class ResponseObj extends ResponseBase {

    @SerializedName("data")
    public JsonObject json;
}
