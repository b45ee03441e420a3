/*
 * Keeps one fragment per container id and carries out each commit at once, whereas the support
 * library only schedules a commit on the main thread.
 */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the support library's FragmentManager: one fragment per container, created,
 * shown, replaced and taken through the host activity's lifecycle states.
 */
public class FragmentManager {
    static final int DESTROYED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final FragmentActivity host;
    private final Map<Integer, Fragment> shown = new LinkedHashMap<>();
    private int state = CREATED;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public Transaction beginTransaction() {
        return new Transaction();
    }

    void moveTo(int target) {
        while (state < target) {
            state++;
            for (Fragment fragment : new ArrayList<>(shown.values())) {
                up(fragment, state);
            }
        }
        while (state > target) {
            for (Fragment fragment : new ArrayList<>(shown.values())) {
                down(fragment, state);
            }
            state--;
        }
    }

    private static void up(Fragment fragment, int to) {
        if (to == STARTED) {
            fragment.onStart();
        } else if (to == RESUMED) {
            fragment.onResume();
        }
    }

    private static void down(Fragment fragment, int from) {
        if (from == RESUMED) {
            fragment.onPause();
        } else if (from == STARTED) {
            fragment.onStop();
        } else if (from == CREATED) {
            fragment.onDestroy();
        }
    }

    private void show(int containerId, Fragment fragment) {
        ViewGroup container = (ViewGroup) host.findViewById(containerId);
        Fragment old = shown.put(containerId, fragment);
        if (old != null) {
            for (int from = state; from > DESTROYED; from--) {
                down(old, from);
            }
            container.removeView(old.view);
        }
        fragment.host = host;
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
        }
        for (int to = CREATED + 1; to <= state; to++) {
            up(fragment, to);
        }
    }

    /** A FragmentTransaction, carried out on commit. */
    public class Transaction {
        private final Map<Integer, Fragment> replacements = new LinkedHashMap<>();

        public Transaction replace(int containerId, Fragment fragment) {
            replacements.put(containerId, fragment);
            return this;
        }

        // Back ends the app's fragment hosts, so no stack is kept.
        public Transaction addToBackStack(String name) {
            return this;
        }

        public int commit() {
            for (Map.Entry<Integer, Fragment> entry : replacements.entrySet()) {
                show(entry.getKey(), entry.getValue());
            }
            // Always 0 here; the support library returns a negative number unless the transaction
            // was added to the back stack.
            return 0;
        }
    }
}
