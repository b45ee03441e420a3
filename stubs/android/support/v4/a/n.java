package android.support.v4.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the support library's FragmentManager: one fragment per container, created,
 * shown, replaced and taken through the host activity's lifecycle states.
 */
public class n {
    static final int DESTROYED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final j host;
    private final Map<Integer, i> shown = new LinkedHashMap<>();
    private int state = CREATED;

    n(j host) {
        this.host = host;
    }

    // beginTransaction
    public Transaction a() {
        return new Transaction();
    }

    void moveTo(int target) {
        while (state < target) {
            state++;
            for (i fragment : new ArrayList<>(shown.values())) {
                up(fragment, state);
            }
        }
        while (state > target) {
            for (i fragment : new ArrayList<>(shown.values())) {
                down(fragment, state);
            }
            state--;
        }
    }

    private static void up(i fragment, int to) {
        if (to == STARTED) {
            fragment.k_();
        } else if (to == RESUMED) {
            fragment.q();
        }
    }

    private static void down(i fragment, int from) {
        if (from == RESUMED) {
            fragment.r();
        } else if (from == STARTED) {
            fragment.l_();
        } else if (from == CREATED) {
            fragment.s();
        }
    }

    private void replace(int containerId, i fragment) {
        ViewGroup container = (ViewGroup) host.findViewById(containerId);
        i old = shown.put(containerId, fragment);
        if (old != null) {
            for (int from = state; from > DESTROYED; from--) {
                down(old, from);
            }
            container.removeView(old.view);
        }
        fragment.host = host;
        fragment.view = fragment.a(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.a(fragment.view, null);
        }
        for (int to = CREATED + 1; to <= state; to++) {
            up(fragment, to);
        }
    }

    /** A FragmentTransaction, carried out on commit. */
    public class Transaction {
        private final Map<Integer, i> replacements = new LinkedHashMap<>();

        // replace
        public Transaction b(int containerId, i fragment) {
            replacements.put(containerId, fragment);
            return this;
        }

        // addToBackStack: back ends the app's fragment hosts, so no stack is kept
        public Transaction a(String name) {
            return this;
        }

        // commit
        public int c() {
            for (Map.Entry<Integer, i> entry : replacements.entrySet()) {
                replace(entry.getKey(), entry.getValue());
            }
            return 0;
        }
    }
}
