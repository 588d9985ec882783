package cn.gardavio.myktv.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to beans and back, with the one Gson the app also gives Retrofit.
 */
public class ConverUtil {

    private static final ConverUtil sInstance = new ConverUtil();

    private final Gson mGson = new Gson();

    private ConverUtil() {
    }

    public static ConverUtil getInstance() {
        return sInstance;
    }

    public Gson getGson() {
        return mGson;
    }

    public static <T> T jsonToBean(String json, Class<T> cls) {
        return sInstance.mGson.fromJson(json, cls);
    }

    public static <T> T json2b(String json, Class<T> cls) {
        return jsonToBean(json, cls);
    }

    public static String objectToJson(Object object) {
        return sInstance.mGson.toJson(object);
    }

    public static <T> List<T> toList(String json, TypeToken<List<T>> typeToken) {
        return sInstance.mGson.fromJson(json, typeToken.getType());
    }
}
