package cn.gardavio.myktv.mvp.http;

import android.text.TextUtils;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.mvp.Constants;
import cn.gardavio.myktv.utils.PreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies that HttpCookiesInterceptor kept with every request.
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = PreferencesUtils.getString(MyKtvApplication.getInstance(), Constants.USER_COOKIE);
        if (!TextUtils.isEmpty(cookie)) {
            request = request.newBuilder().header("Cookie", cookie).build();
        }
        return chain.proceed(request);
    }
}
