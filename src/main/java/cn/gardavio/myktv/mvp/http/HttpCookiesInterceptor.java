package cn.gardavio.myktv.mvp.http;

import android.text.TextUtils;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.mvp.Constants;
import cn.gardavio.myktv.utils.PreferencesUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies a reply sets, as "name=value; name2=value2" under Constants.USER_COOKIE.
 * A cookie set again replaces the kept value of the same name. AddCookiesInterceptor sends them
 * back.
 */
public class HttpCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            Map<String, String> cookies = new LinkedHashMap<>();
            String kept = PreferencesUtils.getString(MyKtvApplication.getInstance(), Constants.USER_COOKIE);
            if (!TextUtils.isEmpty(kept)) {
                for (String pair : kept.split("; ")) {
                    put(cookies, pair);
                }
            }
            for (String setCookie : setCookies) {
                // Only "name=value"; the attributes after the first ';' are for the client.
                put(cookies, setCookie.split(";", 2)[0].trim());
            }
            StringBuilder value = new StringBuilder();
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                if (value.length() > 0) {
                    value.append("; ");
                }
                value.append(cookie.getKey()).append('=').append(cookie.getValue());
            }
            PreferencesUtils.putString(MyKtvApplication.getInstance(), Constants.USER_COOKIE, value.toString());
        }
        return response;
    }

    private static void put(Map<String, String> cookies, String pair) {
        int equals = pair.indexOf('=');
        if (equals > 0) {
            cookies.put(pair.substring(0, equals), pair.substring(equals + 1));
        }
    }
}
