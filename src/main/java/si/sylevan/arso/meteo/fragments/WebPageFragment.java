package si.sylevan.arso.meteo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ac;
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
    android.support.v7.a.f activity;
    WebViewLoader loader;
    private AdView adView;

    /**
     * Reads childItem without a null check, so d() must already have set it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set fragment name to activity
        activity = (android.support.v7.a.f) c();
        activity.h().a(childItem.getParentName());
        activity.h().b(childItem.getName());

        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        // Gets the ad view defined in the layout.
        adView = (AdView) view.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().a();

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
        // Id 0 must match the case in a() that reloads the page.
        MenuItem refreshItem = menu.add(Menu.NONE, 0, Menu.NONE, R.string
                .action_menu_refresh);

        ac.a(refreshItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        refreshItem.setIcon(R.drawable.ic_action_navigation_refresh);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                loader.load();
                break;
        }

        return true;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        // Saved state takes precedence over the arguments; both read the "childItem" key that g()
        // writes.
        if (savedInstanceState != null) {
            Log.d(TAG, "savedInstanceState= " + savedInstanceState);
            childItem = (ChildItem) savedInstanceState.get("childItem");
        }
        else {
            //getting data passed as arguments
            Log.d(TAG, "getArguments= " + b());
            childItem = (ChildItem) b().get("childItem");
        }

        //telling the system that the current fragment has a menu
        b(true);
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
    }

    @Override
    public void g(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");

        //save important data!
        outState.putParcelable("childItem", childItem);

        super.g(outState);
    }

    /**
     * adView is null before inflation, hence the checks here and in l() and o().
     */
    @Override
    public void k() {
        super.k();

        // Resume the AdView.
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void l() {
        super.l();

        // Pause the AdView.
        if (adView != null) {
            adView.b();
        }
    }

    /**
     * Called before the fragment is destroyed.
     */
    @Override
    public void o() {
        super.o();
        // Destroy the AdView.
        if (adView != null) {
            adView.a();
        }
    }
}
