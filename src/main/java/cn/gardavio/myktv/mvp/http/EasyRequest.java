/*
 * A lazily built singleton that owns the Retrofit ApiService, plus three helpers that turn the
 * service's raw JsonObject streams into typed results. Callers get the service through
 * getInstance().getService(), call an endpoint, and pass its Observable to the helper that matches
 * the shape of data. Each helper reads the result code and turns -100, 0 and 2 into error signals;
 * any other code emits the converted payload. Every returned Observable subscribes on the IO
 * scheduler and delivers on the Android main thread.
 */
package cn.gardavio.myktv.mvp.http;

import cn.gardavio.myktv.mvp.service.ApiService;
import cn.gardavio.myktv.utils.ConverUtil;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EasyRequest {

    private final String TAG = getClass().getSimpleName();
    private static EasyRequest ourInstance = null;
    /**
     * Each helper applies this transformer last. Because subscribeOn also covers the concatMap
     * parsing, that parsing runs off the main thread along with the request.
     */
    ObservableTransformer schedulersTransformer = o -> o
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    private ApiService service;

    /**
     * Timeouts are 20 s to connect, 120 s between reads and 300 s for writes. The interceptors run
     * in the order they are added, so HttpCookiesInterceptor sees each outgoing request before
     * AddCookiesInterceptor.
     */
    private EasyRequest() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(300, TimeUnit.SECONDS);
        builder.addInterceptor(new HttpCookiesInterceptor());
        builder.addInterceptor(new AddCookiesInterceptor());

        // Response bodies are converted with the Gson instance from ConverUtil, so its settings
        // apply to every endpoint.
        service = new Retrofit.Builder()
                .baseUrl("http://ktv.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(ConverUtil.getInstance().getGson()))
                .client(builder.build())
                .build()
                .create(ApiService.class);

    }

    /**
     * Builds the client and service on the first call, then returns that same instance.
     */
    public static EasyRequest getInstance() {

        if (ourInstance == null) {
            ourInstance = new EasyRequest();
        }
        return ourInstance;
    }

    public ApiService getService() {
        return service;
    }


    /**
     * Turns a response whose data is a JSON array into a List<T> using the TypeToken. For example,
     * {"result":1,"data":[...]} passes the code checks, ResponsUtil yields a ResponseArray, and
     * its json becomes the list; {"result":0,"message":"x"} becomes an error whose message is x.
     */
    public <T> Observable<List<T>> transitionListData(TypeToken<List<T>> typeToken, Observable<JsonObject> observable) {
        return observable.concatMap(new Function<JsonObject, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(JsonObject jsonObject) throws Exception {
                // A null element turns into an error with a fixed no-data message instead of being
                // parsed.
                if (jsonObject != null) {
                    ResponseBase base = ResponsUtil.getResult(jsonObject.toString());
                    // For -100 and 0 the error carries the server's message. For 2 it carries a
                    // fixed re-login text, whatever the server sent.
                    if (base.result == -100) {
                        return Observable.error(new Throwable(base.message));
                    } else if (base.result == 0) {
                        return Observable.error(new Throwable(base.message));
                    } else if (base.result == 2) {
                        return Observable.error(new Throwable("登录已失效,请重新登录."));
                    } else {
                        // Data must be an array here, because the response is parsed a second time
                        // and the result is cast to ResponseArray.
                        return Observable.just(ConverUtil.toList(((ResponseArray) ResponsUtil.getResult(jsonObject.toString())).json.toString(), typeToken));
                    }
                } else {
                    return Observable.error(new Throwable("无数据 ...."));
                }
            }
        }).compose(schedulersTransformer);
    }

    /**
     * Same code checks as transitionListData, but data must be a JSON object, which
     * ConverUtil.jsonToBean converts into an instance of c.
     */
    public <T> Observable<T> transition(Class c, Observable<JsonObject> observable) {
        return observable.concatMap(jsonObject -> {
            ResponseBase base = ResponsUtil.getResult(jsonObject.toString());
            if (base.result == -100) {
                return Observable.error(new Throwable(base.message));
            } else if (base.result == 0) {
                return Observable.error(new Throwable(base.message));
            } else if (base.result == 2) {
                return Observable.error(new Throwable("登录已失效,请重新登录."));
            } else {
                // The cast requires ResponsUtil to have classified data as an object.
                return Observable.just(ConverUtil.jsonToBean(((ResponseObj) base).json.toString(), c));
            }
        }).compose(schedulersTransformer);
    }

    /**
     * For endpoints where only the code and message matter. Gson parses the body straight into
     * ResponseBase, skipping ResponsUtil's data-type dispatch, and on success the base itself is
     * emitted. A body with no result key parses to 0 and so becomes an error.
     */
    public <T> Observable<T> transitionDefault(Class c, Observable<JsonObject> observable) {
        return observable.concatMap(jsonObject -> {
            ResponseBase base = ConverUtil.jsonToBean(jsonObject.toString(), ResponseBase.class);
            if (base.result == -100) {
                return Observable.error(new Throwable(base.message));
            } else if (base.result == 0) {
                return Observable.error(new Throwable(base.message));
            } else if (base.result == 2) {
                return Observable.error(new Throwable("登录已失效,请重新登录."));
            } else {
                return Observable.just(base);
            }
        }).compose(schedulersTransformer);
    }


}
