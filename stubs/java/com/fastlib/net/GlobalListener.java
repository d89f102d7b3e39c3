// Stand-in for fastlib's global listener, which no registry here serves; written from the app's calls.
// Sees every request before it goes out and every reply body (main thread) before its listener does.
package com.fastlib.net;

public class GlobalListener {

    public void onLaunchRequestBefore(Request request) {
    }

    public String onRawData(Request request, String data) {
        return data;
    }
}
