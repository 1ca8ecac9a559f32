/*
 * Application object that exposes itself through a static getter and tracks live activities.
 * Lifecycle callbacks add each activity when it is created and remove it when it is destroyed, so
 * existActivitys can finish every tracked one.
 */
package com.sl.house_property;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static MyApplication sApp;
    /**
     * Holds activities from creation to destruction, in creation order.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static MyApplication getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp returns null until this assignment runs.
        sApp = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * 关闭所有打开的页面
     */
    public void existActivitys() {
        // Iterates over a copy, so removals from onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
