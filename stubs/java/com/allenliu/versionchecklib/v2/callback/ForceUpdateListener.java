/* Stand-in for versionchecklib v2's ForceUpdateListener, which no registry here serves; written from the app's calls. */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
