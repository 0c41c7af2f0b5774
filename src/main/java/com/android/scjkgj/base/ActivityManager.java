/*
 * Keeps one shared list of open activities so they can all be finished at once. BaseActivity adds
 * itself on create and removes itself on destroy.
 */
package com.android.scjkgj.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity，退出登录时全部关闭
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are skipped, so each activity appears in the list once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // Loops over a copy so the list can change while activities are finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
