// Stand-in for the support library's FragmentManager: the part of its API the app uses.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentManager {
    /** Creates the fragment's view in the container and brings it to the host's state. */
    public abstract void add(ViewGroup container, Fragment fragment);

    public abstract void remove(Fragment fragment);
}
