/*
 * Keeps a static weak reference to the activity most recently created or resumed, and drops it
 * when that same activity is destroyed; the callbacks only run once an instance is registered with
 * the application.
 */
package crash.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity last resumed, so that a crash can move its task to the back.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so it never keeps a finished activity alive; null until an activity is created.
     */
    public static WeakReference<Activity> topActivity;
    public final Application application;
    public boolean registered;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // If a newer activity was resumed since, its reference is kept.
        if (topActivity != null && topActivity.get() == activity) {
            topActivity = null;
        }
    }
}
