/*
 * Requests without the header go out unchanged. A header value other than "base" or "new" is still
 * removed, but the request keeps its own URL.
 */
package com.mobile.myzx.http;

import com.mobile.myzx.BuildConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 切换请求的服务器：请求头 "url_name" 为 "base" 时发往 BuildConfig.BASE_URL 的主机，为 "new" 时发往
 * BuildConfig.NEW_BASE_URL 的主机（只换协议、主机和端口，路径不变）；该请求头不会发出。
 */
public class ChangeUrlInterceptor implements Interceptor {
    private static final String HEADER = "url_name";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(HEADER);
        if (name == null) return chain.proceed(request);
        Request.Builder builder = request.newBuilder().removeHeader(HEADER);
        // HttpUrl.parse returns null for an unparseable base URL. In that case target is null and
        // the request keeps its original address.
        HttpUrl target = "base".equals(name) ? HttpUrl.parse(BuildConfig.BASE_URL)
                : "new".equals(name) ? HttpUrl.parse(BuildConfig.NEW_BASE_URL) : null;
        if (target != null) {
            // Only scheme, host and port are copied. A request path such as /x/y stays /x/y even
            // if the configured base URL has a path of its own.
            builder.url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
