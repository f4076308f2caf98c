// Stand-in for the support library's Fragment: a plain class whose lifecycle its manager (p) drives.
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
    private p childManager;
    private Bundle arguments;
    private boolean userVisibleHint = true;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity j() {
        return host;
    }

    public Context E_() {
        return host;
    }

    public View getView() {
        return view;
    }

    /** The manager of the fragments inside this one. */
    public p m() {
        if (childManager == null) {
            childManager = new p(host, state);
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

    public void b(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void B_() {
        onStart();
        moveChildren(1);
    }

    public void onStart() {
    }

    public void s() {
        onResume();
        moveChildren(2);
    }

    protected void onResume() {
    }

    public void G_() {
        onPause();
        moveChildren(1);
    }

    protected void onPause() {
    }

    void performStop() {
        onStop();
        moveChildren(0);
    }

    public void onStop() {
    }

    public void f() {
        if (childManager != null) {
            childManager.removeAll();
        }
        onDestroyView();
    }

    public void onDestroyView() {
    }

    private void moveChildren(int newState) {
        state = newState;
        if (childManager != null) {
            childManager.moveTo(newState);
        }
    }
}
