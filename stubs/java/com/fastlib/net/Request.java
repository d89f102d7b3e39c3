// Stand-in for fastlib's Request, which no registry here serves; written from the app's calls.
// start() POSTs the params as a form (multipart when a File is put) with OkHttp on a background
// thread; the reply body or the error reaches the listener on the main thread, unless the host
// activity or fragment is gone by then.
package com.fastlib.net;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Request {
    private final String url;
    private final Object host;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private SimpleListener listener;

    public Request(String url) {
        this(url, null);
    }

    public Request(String url, Object host) {
        this.url = url;
        this.host = host;
    }

    public String getUrl() {
        return url;
    }

    public Request put(String key, Object value) {
        params.put(key, value instanceof File ? value : value == null ? "" : String.valueOf(value));
        return this;
    }

    public Request put(Map<String, String> values) {
        for (Map.Entry<String, String> e : values.entrySet()) put(e.getKey(), e.getValue());
        return this;
    }

    public Request setListener(SimpleListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        NetManager manager = NetManager.getInstance();
        manager.globalListener.onLaunchRequestBefore(this);
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(url).post(body()).build();
        } catch (RuntimeException e) {
            deliver(null, e);
            return;
        }
        manager.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + url);
                    deliver(r.body().string(), null);
                } catch (IOException e) {
                    deliver(null, e);
                }
            }
        });
    }

    private RequestBody body() {
        boolean multipart = false;
        for (Object v : params.values()) multipart |= v instanceof File;
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), (String) e.getValue());
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                parts.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.get("application/octet-stream"), f));
            } else {
                parts.addFormDataPart(e.getKey(), (String) e.getValue());
            }
        }
        return parts.build();
    }

    private void deliver(String body, Exception error) {
        NetManager manager = NetManager.getInstance();
        manager.mainHandler.post(() -> {
            if (listener == null || hostGone()) return;
            if (error != null) {
                listener.onErrorListener(this, error);
            } else {
                listener.onResponseListener(this, manager.globalListener.onRawData(this, body));
            }
        });
    }

    private boolean hostGone() {
        if (host instanceof Activity) return ((Activity) host).isDestroyed();
        if (host instanceof Fragment) return ((Fragment) host).getActivity() == null;
        return false;
    }
}
