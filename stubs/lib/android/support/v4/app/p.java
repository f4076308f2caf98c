// Stand-in for the support library's working fragment manager (obfuscated name p).
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class p extends FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private int state;

    p(FragmentActivity host, int state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public void add(ViewGroup container, Fragment fragment) {
        fragment.host = host;
        added.add(fragment);
        fragment.onAttach(host);
        fragment.b(null);
        fragment.view = fragment.a(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        step(fragment, 0, state);
    }

    @Override
    public void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            step(fragment, state, 0);
            fragment.f();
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
        if (from < 1 && to >= 1) fragment.B_();
        if (from < 2 && to >= 2) fragment.s();
        if (from == 2 && to < 2) fragment.G_();
        if (from >= 1 && to < 1) fragment.performStop();
    }
}
