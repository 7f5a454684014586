package me.goldze.mvvmhabit.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stacks of living activities and fragments (BaseActivity and BaseFragment add and remove
 * themselves) and exits the app by finishing every activity.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Plain lists: an entry added twice must be removed twice, since remove drops one at a time.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity created last that is still alive, or null.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void removeFragment(Fragment fragment) {
        fragments.remove(fragment);
    }

    public Fragment currentFragment() {
        // The fragment added last that is still registered, or null.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /**
     * Finishes every activity, which closes the app.
     */
    public void appExit() {
        // Iterates a copy, so a removeActivity during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so currentActivity() returns null even before the finished activities
        // are destroyed.
        activities.clear();
    }
}
