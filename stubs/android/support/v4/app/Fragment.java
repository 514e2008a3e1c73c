package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Stand-in: the support library's fragment over the framework's, whose lifecycle calls reach the
 * short-named hooks that the app's fragments override.
 */
public class Fragment extends android.app.Fragment {

    /** Sets the arguments. */
    public void b(Bundle args) {
        setArguments(args);
    }

    /** The arguments. */
    public Bundle b() {
        return getArguments();
    }

    /** The activity it is attached to. */
    public Activity c() {
        return getActivity();
    }

    /** Says whether it adds to the options menu. */
    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    public void d(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        e(savedInstanceState);
    }

    public void e(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        g(outState);
    }

    public void g(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        k();
    }

    public void k() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        l();
    }

    public void l() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        o();
    }

    public void o() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        q();
    }

    public void q() {
        super.onDetach();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
