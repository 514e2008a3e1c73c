package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in: appcompat-v7's activity base as it ran on Android 4 and later, over the framework's
 * action bar, where the support library's drawer toggle shows its drawer image. The served
 * appcompat-v7 (23 and later) draws a bar of its own, on which that image doesn't show.
 */
public class ActionBarActivity extends FragmentActivity {

    private ActionBar actionBar;

    public ActionBar getSupportActionBar() {
        if (actionBar == null) {
            actionBar = new ActionBar(getActionBar());
        }
        return actionBar;
    }
}
