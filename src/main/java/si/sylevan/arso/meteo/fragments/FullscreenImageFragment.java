package si.sylevan.arso.meteo.fragments;

import android.app.Activity;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.ImageLoader;
import si.sylevan.arso.meteo.utils.objects.ChildItem;
import si.sylevan.arso.meteo.utils.objects.UrlDatePair;
import si.sylevan.arso.meteo.widgets.TouchImageView;

/**
 * Shows one image from the item's URL with a refresh action; unlike the pager pages, it has no
 * date view.
 */
public class FullscreenImageFragment
        extends Fragment {

    private static final String TAG = FullscreenImageFragment.class.getSimpleName();

    ChildItem childItem;
    ImageLoader loader;
    android.support.v7.a.f activity;
    private AdView adView;

    /**
     * activity comes from onAttach, not c(); childItem must already be set by d().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set fragment name to activity
        activity.h().a(childItem.getParentName());
        activity.h().b(childItem.getName());

        View view = inflater.inflate(R.layout.layout_fullscreen_image, container, false);

        // Gets the ad view defined in the layout.
        adView = (AdView) view.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().a();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        final TouchImageView imageView = (TouchImageView) view.findViewById(R.id.image);
        final TextView errorView = (TextView) view.findViewById(R.id.tvRetry);

        // The null date view and null date fit a single image, which shows no date.
        loader = new ImageLoader(imageView, progressBar, errorView, null, new UrlDatePair
                (childItem.getUrl(), null));

        //load the image
        loader.load();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast requires the host activity to be an android.support.v7.a.f.
        this.activity = (android.support.v7.a.f) activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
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
                // Reload reuses the loader and views built in onCreateView.
                loader.load();
                break;
        }

        return true;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        // Saved state takes precedence over the arguments; both use the "childItem" key written in
        // g().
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
