/*
 * Builds the single RequestService instance that the app's Retrofit calls go through. The static
 * field is created when the class is first initialized. It uses an OkHttp client with 15-second
 * connect, read and write timeouts, a disk cache and three interceptors, and adds Gson conversion
 * and RxJava2 call adaptation. The logging interceptor is set to level NONE, so logJson is wired
 * in but gets no output unless that level is raised.
 */
package com.mobile.myzx.http;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.mobile.myzx.MyApp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RequestClient {

    public static String NEW_URL = com.mobile.myzx.BuildConfig.NEW_BASE_URL;
    private static final int HTTP_TIMEOUT = 15;
    /**
     * Upper bound of the HTTP disk cache in bytes: 1024 * 1024 * 100 = 104,857,600, i.e. 100 MiB.
     */
    private static final long SIZE = 1024 * 1024 * 100;

    /**
     * Runs during class initialization, so MyApp.getInstance() must already return a usable
     * context the first time RequestClient is touched.
     */
    public static RequestService requestService = retrofitInstance().create(RequestService.class);

    static Retrofit retrofitInstance() {
        File file = new File(getProjectCachePath(MyApp.getInstance()), "Cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.e("cacheDir", file.getPath());
        Cache cache = new Cache(file, SIZE);

        // Interceptors run in the order added: the encryption one sees each request first, then
        // the URL one, then logging.
        OkHttpClient.Builder build = new OkHttpClient.Builder()
                .connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new EncryptRequestInterceptor())
                .addInterceptor(new ChangeUrlInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(message -> logJson(message)).setLevel(HttpLoggingInterceptor.Level.NONE))
                .cache(cache);

        return new Retrofit.Builder()
                .client(build.build())
                .baseUrl(NEW_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static void logJson(String message) {
        try {
            // Pretty-prints with an indent of 2 only when the whole message is bracketed like a
            // JSON object or array; text that looks like JSON but fails to parse is logged
            // unchanged by the catch.
            if (message.startsWith("{") && message.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(message);
                Timber.tag("OkHttp").d(jsonObject.toString(2));
            } else if (message.startsWith("[") && message.endsWith("]")) {
                JSONArray jsonArray = new JSONArray(message);
                Timber.tag("OkHttp").d(jsonArray.toString(2));
            } else {
                Timber.tag("OkHttp").d(message);
            }
        } catch (JSONException e) {
            Timber.tag("OkHttp").d(message);
        }
    }



    // 外部存储可用时使用外部缓存目录，否则使用内部缓存目录
    public static String getProjectCachePath(Context ctx) {
        // Falls back to the internal cache only when external storage is both unmounted and
        // removable; for example, unmounted but non-removable storage still takes the external
        // branch.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            return ctx.getCacheDir().getPath();
        } else {
            return ctx.getExternalCacheDir().getPath();
        }
    }
}
