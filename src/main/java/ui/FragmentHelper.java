package ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment work of one activity that must wait until it is resumed: queued actions run on the next resume.
 */
public final class FragmentHelper {
    /** A queued action, with the tag of the fragment it concerns (or null). */
    public static final class Action {
        public Runnable runnable;
        public String tag;
    }

    public final List<Action> actions = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private final Context context;

    public FragmentHelper(FragmentManager fragmentManager, LifecycleOwner owner, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                runPending();
            }
        });
    }

    private void runPending() {
        List<Action> pending = new ArrayList<>(actions);
        actions.clear();
        for (Action action : pending) {
            if (action.runnable != null) {
                action.runnable.run();
            }
        }
    }

    /** Dismisses the dialog fragment (or removes the fragment) with the tag, if it is shown. */
    public void dismiss(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
