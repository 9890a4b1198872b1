package ui;

import android.app.Activity;

import java.util.HashSet;

/** The app's live activities (added on create, removed on destroy), e.g. to recreate them all on a language change. */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public final HashSet<Activity> activities = new HashSet<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }
}
