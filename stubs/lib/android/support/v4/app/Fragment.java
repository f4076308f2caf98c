// Stand-in for the support library's Fragment: a plain class whose lifecycle its FragmentManager drives.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    View view;
    /** 0 created, 1 started, 2 resumed; a child manager starts from it. */
    int state;
    private FragmentManager childManager;
    private Bundle arguments;
    private boolean userVisibleHint = true;

    /**
     * This stub has no check here, unlike the support library, which can throw
     * IllegalStateException when arguments are set on a fragment that is already active.
     */
    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public View getView() {
        return view;
    }

    /** The manager of the fragments inside this one. */
    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(host, state);
        }
        return childManager;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
        moveChildren(1);
    }

    public void onResume() {
        moveChildren(2);
    }

    public void onPause() {
        moveChildren(1);
    }

    public void onStop() {
        moveChildren(0);
    }

    public void onDestroyView() {
        if (childManager != null) {
            childManager.removeAll();
        }
    }

    private void moveChildren(int newState) {
        state = newState;
        if (childManager != null) {
            childManager.moveTo(newState);
        }
    }
}
