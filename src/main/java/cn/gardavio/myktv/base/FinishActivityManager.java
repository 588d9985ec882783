package cn.gardavio.myktv.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities. BaseActivity pushes itself in onCreate and removes itself in
 * onDestroy, so finishAllActivity closes every screen of the app.
 */
public class FinishActivityManager {

    private static FinishActivityManager sManager;

    private final Stack<Activity> mActivityStack = new Stack<>();

    private FinishActivityManager() {
    }

    public static synchronized FinishActivityManager getManager() {
        if (sManager == null) {
            sManager = new FinishActivityManager();
        }
        return sManager;
    }

    public void addActivity(Activity activity) {
        if (!mActivityStack.contains(activity)) {
            mActivityStack.push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * Finishes every tracked activity, newest first, and empties the stack.
     */
    public void finishAllActivity() {
        // A copy, since the activities remove themselves from the stack in onDestroy.
        ArrayList<Activity> activities = new ArrayList<>(mActivityStack);
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
