/*
 * Wraps the framework action bar and forwards the four setters to it unchanged.
 */
package android.support.v7.app;

/** Stand-in: appcompat-v7's action bar, handing on to the framework's, see ActionBarActivity. */
public class ActionBar {

    /**
     * If the framework bar is null, each call throws NullPointerException, whereas appcompat's
     * getSupportActionBar returns null when there is no bar.
     */
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }
}
