// Stand-in for the support library's FragmentManager: adds a fragment's view to a container and
// walks the fragment through its lifecycle, and removes it again.
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private int state;

    FragmentManager(FragmentActivity host, int state) {
        this.host = host;
        this.state = state;
    }

    /** Creates the fragment's view in the container and brings it to the host's state. */
    public void add(ViewGroup container, Fragment fragment) {
        fragment.host = host;
        added.add(fragment);
        // Runs the callbacks at once; the library adds fragments through a transaction whose
        // commit applies later.
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        step(fragment, 0, state);
    }

    public void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            step(fragment, state, 0);
            fragment.onDestroyView();
            if (fragment.view != null && fragment.view.getParent() != null) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            fragment.view = null;
        }
    }

    void removeAll() {
        for (Fragment fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }

    void moveTo(int newState) {
        for (Fragment fragment : new ArrayList<>(added)) {
            step(fragment, state, newState);
        }
        state = newState;
    }

    private static void step(Fragment fragment, int from, int to) {
        if (from < 1 && to >= 1) fragment.onStart();
        if (from < 2 && to >= 2) fragment.onResume();
        if (from == 2 && to < 2) fragment.onPause();
        if (from >= 1 && to < 1) fragment.onStop();
    }
}
