/*
 * Tracks the process's live activities in a single shared list, newest last. UIActivity adds each
 * activity when it is created and removes it when it is destroyed, so getTopActivity returns the
 * most recently created live activity, or null when there is none. Both finish methods loop over a
 * copy of the list and skip activities that are already finishing.
 */
package com.mobile.myzx.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's live screens, in the order they were created.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {}

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    void onActivityCreated(Activity activity) {
        // Removing first stops an activity from being listed twice, and re-adding it places it on
        // top.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
