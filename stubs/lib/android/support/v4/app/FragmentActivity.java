// Stand-in for the support library's FragmentActivity: moves its fragments with its own lifecycle.
package android.support.v4.app;

import android.app.Activity;

/**
 * Unlike the support library, this stub does not save or restore its fragments with the activity's
 * instance state.
 */
public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        return manager();
    }

    private FragmentManager manager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this, 0);
        }
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        manager().moveTo(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager().moveTo(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager().moveTo(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        manager().moveTo(0);
    }

    @Override
    protected void onDestroy() {
        manager().removeAll();
        super.onDestroy();
    }
}
