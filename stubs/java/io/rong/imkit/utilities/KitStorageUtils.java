// Stand-in for the IM SDK's KitStorageUtils, which no registry here serves; written from the app's calls.
package io.rong.imkit.utilities;

import android.content.Context;
import android.os.Build;

public class KitStorageUtils {
    public static boolean isBuildAndTargetForQ(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }
}
