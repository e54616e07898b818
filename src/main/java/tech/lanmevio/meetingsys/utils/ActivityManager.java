/*
 * Tracks open activities in a static stack, with the newest on top, and wraps the ways screens are
 * started. finishActivity(Activity) is both the removal hook called from onDestroy and a way to
 * close one screen. The other finish methods pop, filter or clear the stack, then finish what they
 * took off.
 */
package tech.lanmevio.meetingsys.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the stack of open activities and starts screens. The top of the stack is the current
 * activity.
 */
public class ActivityManager {

    /**
     * Holds strong references, so each activity must be taken off the stack, or it stays reachable
     * after it is destroyed.
     */
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        // No duplicate check; adding the same activity twice leaves two entries.
        activityStack.add(activity);
    }

    public static Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * Finishes the current activity.
     */
    public static void finishActivity() {
        if (activityStack.isEmpty()) {
            return;
        }
        // Popped before finishing, so when its onDestroy later calls finishActivity(Activity), the
        // remove finds nothing.
        Activity activity = activityStack.pop();
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Takes the activity off the stack. Called from onDestroy, so an activity that is already
     * finishing or destroyed is not finished again.
     */
    public static void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removes only the first entry equal to it.
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public static void finishActivity(Class<?> cls) {
        // Collected first because finishActivity(Activity) removes from the stack, which would
        // break a loop over it with a ConcurrentModificationException.
        List<Activity> found = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            finishActivity(activity);
        }
    }

    private static void finishAllActivity() {
        // Copied and cleared before finishing, so removals from later onDestroy calls find an
        // empty stack.
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void skipActivity(Context context, Class<?> cls) {
        skipActivity(context, cls, null);
    }

    public static void skipActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a non-activity context, such as the application, needs a new task, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void skipActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        skipActivityForResult(activity, cls, null, requestCode);
    }

    public static void skipActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Started through the fragment, so the result comes back to its onActivityResult.
     */
    public static void skipActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        skipActivityForResult(fragment, cls, null, requestCode);
    }

    public static void skipActivityForResult(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void skipActivityAndFinish(Activity activity, Class<?> cls) {
        skipActivity(activity, cls);
        // The caller is finished but left on the stack until its onDestroy removes it.
        activity.finish();
    }

    /**
     * Starts the target, then finishes every activity on the stack.
     */
    public static void skipActivityAndFinishAll(Activity activity, Class<?> cls) {
        // startActivity returns before the target is created, so the target is not among the
        // activities finished here.
        skipActivity(activity, cls);
        finishAllActivity();
    }
}
