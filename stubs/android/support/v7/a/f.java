package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/** Stand-in: the support library's activity base, handing on to the framework's Activity. */
public class f extends Activity {

    private a actionBar;

    /** The action bar. */
    public a h() {
        if (actionBar == null) {
            actionBar = new a(getActionBar());
        }
        return actionBar;
    }

    /** The fragment manager. */
    public FragmentManager g() {
        return new FragmentManager(getFragmentManager());
    }
}
