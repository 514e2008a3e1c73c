package si.sylevan.arso.meteo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.WebViewLoader;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

/**
 * Shows the item's URL in a WebView with a refresh action; unlike AutoRefreshWebFragment, it
 * registers no preference listener.
 */
public class WebPageFragment
        extends Fragment {

    private static final String TAG = WebPageFragment.class.getSimpleName();

    ChildItem childItem;
    ActionBarActivity activity;
    WebViewLoader loader;
    private AdView adView;

    /**
     * Reads childItem without a null check, so onCreate() must already have set it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set fragment name to activity
        activity = (ActionBarActivity) getActivity();
        activity.getSupportActionBar().setTitle(childItem.getParentName());
        activity.getSupportActionBar().setSubtitle(childItem.getName());

        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        // Gets the ad view defined in the layout.
        adView = (AdView) view.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        final TextView errorView = (TextView) view.findViewById(R.id.tvRetry);
        final WebView webView = (WebView) view.findViewById(R.id.webView);

        // Rebuilt on each inflation because the loader holds these views; the refresh action
        // reuses it.
        loader = new WebViewLoader(webView, progressBar, errorView, childItem.getUrl());

        //load the page
        loader.load();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Id 0 must match the case in onOptionsItemSelected() that reloads the page.
        MenuItem refreshItem = menu.add(Menu.NONE, 0, Menu.NONE, R.string
                .action_menu_refresh);

        MenuItemCompat.setShowAsAction(refreshItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        refreshItem.setIcon(R.drawable.ic_action_navigation_refresh);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                loader.load();
                break;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments; both read the "childItem" key that
        // onSaveInstanceState() writes.
        if (savedInstanceState != null) {
            Log.d(TAG, "savedInstanceState= " + savedInstanceState);
            childItem = (ChildItem) savedInstanceState.get("childItem");
        }
        else {
            //getting data passed as arguments
            Log.d(TAG, "getArguments= " + getArguments());
            childItem = (ChildItem) getArguments().get("childItem");
        }

        //telling the system that the current fragment has a menu
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");

        //save important data!
        outState.putParcelable("childItem", childItem);

        super.onSaveInstanceState(outState);
    }

    /**
     * adView is null before inflation, hence the checks here and in onPause() and onDestroy().
     */
    @Override
    public void onResume() {
        super.onResume();

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Called before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
    }
}
