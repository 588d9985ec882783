/*
 * Classifies a JSON response by its result code and by the kind of value in data, returning a
 * ResponseBase subclass that EasyRequest then checks and casts. Result 0 or 2 gives a plain
 * ResponseBase with a default message. Any other code gives a ResponseObj for an object, a
 * ResponseArray for an array, a parsed ResponseBase when data is absent or empty, and otherwise a
 * result-0 failure.
 */
package cn.gardavio.myktv.mvp.http;

import android.text.TextUtils;

import cn.gardavio.myktv.utils.ConverUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResponsUtil {
    private final static String JSONOBECT = "JSONOBECT";
    private final static String JSONOARRAY = "JSONOARRAY";
    private final static String UNKNOWN = "UNKNOWN";


    /**
     * 返回 ResponseBase
     */
    public static ResponseBase getResult(String response) {
        // Stays null when the text is not valid JSON, because the exception is only printed and
        // then null is returned.
        ResponseBase baseBean = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            /**
             * result  返回结果, 0=失败, 2=未登录
             */
            int result = jsonObject.optInt("result", 0);
            if (0 == result) {
                baseBean = new ResponseBase();
                baseBean.result = 0;
                baseBean.message = jsonObject.optString("message", "请求错误,请重试");
            } else if (2 == result) {
                baseBean = new ResponseBase();
                baseBean.result = 2;
                baseBean.message = jsonObject.optString("message", "用户未登录");
            } else {
                // optString yields an empty string when data is missing, which routes to the
                // isEmpty branch below.
                String data = jsonObject.optString("data");
                String JsonType = getJSONType(data);

                if (JsonType.equals(JSONOBECT))
                    baseBean = ConverUtil.jsonToBean(response, ResponseObj.class);
                else if (JsonType.equals(JSONOARRAY)) {
                    baseBean = ConverUtil.jsonToBean(response, ResponseArray.class);
                } else {
                    // A data value that is a number, string or boolean is treated as failure. For
                    // example, {"result":1,"data":"abc"} becomes result 0 with the server message
                    // or the default retry text.
                    if (TextUtils.isEmpty(data)) {
                        baseBean = ConverUtil.jsonToBean(response, ResponseBase.class);
                    } else {
                        baseBean = new ResponseBase();
                        baseBean.result = 0;
                        baseBean.message = jsonObject.optString("message", "请求错误,请重试");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }


    /**
     * Uses JSONTokener.nextValue to see whether the text holds an object or an array. Anything
     * else returns UNKNOWN, including an empty string, which throws and is caught.
     */
    public static String getJSONType(String str) {
        try {
            Object json = new JSONTokener(str).nextValue();
            if (json instanceof JSONObject) {
                return JSONOBECT;
            } else if (json instanceof JSONArray) {
                return JSONOARRAY;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return UNKNOWN;
    }
}
