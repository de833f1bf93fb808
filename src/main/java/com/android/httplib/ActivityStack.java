/*
 * Keeps one process-wide list of open activities so they can all be finished together. addActivity
 * first drops entries whose activity was collected or is finishing, then appends a weak reference
 * to the new one. finishAllActivity finishes each live entry and empties the list. Everything is
 * reached through the lazily created singleton, and the list methods lock on that instance.
 */
package com.android.httplib;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用中打开的Activity栈，全局单例
 */
public class ActivityStack {
    /**
     * Created on first call to getActivityManager and kept for the life of the process.
     */
    private static ActivityStack instance;
    /**
     * Weak references, so an activity that is never removed does not stay in memory.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getActivityManager() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public synchronized void addActivity(Activity activity) {
        // Pruning on each add keeps dead references from piling up between calls to
        // finishAllActivity.
        prune();
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 结束所有Activity
     */
    public synchronized void finishAllActivity() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        activities.clear();
    }

    /**
     * 退出应用：结束所有Activity，进程由调用者结束
     */
    public void AppExit() {
        finishAllActivity();
    }

    /**
     * Runs only with the lock held, since its only caller is the synchronized addActivity.
     */
    private void prune() {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing()) {
                it.remove();
            }
        }
    }
}
