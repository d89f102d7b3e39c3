// Stand-in for fastlib's request listener, which no registry here serves; written from the app's calls.
// Request calls it on the main thread with the reply body, or with the error.
package com.fastlib.net;

import android.util.Log;

public abstract class SimpleListener {

    public abstract void onResponseListener(Request r, String result);

    public void onErrorListener(Request r, Exception error) {
        Log.w("fastlib", r.getUrl() + " failed", error);
    }
}
