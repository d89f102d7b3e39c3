// Stand-in for fastlib's NetManager, which no registry here serves; written from the app's calls.
// Runs requests over OkHttp on background threads and hands results to the main looper.
package com.fastlib.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    final OkHttpClient client = new OkHttpClient();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    GlobalListener globalListener = new GlobalListener();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void setGlobalListener(GlobalListener listener) {
        globalListener = listener != null ? listener : new GlobalListener();
    }
}
