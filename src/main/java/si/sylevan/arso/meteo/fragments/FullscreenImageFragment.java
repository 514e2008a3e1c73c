package si.sylevan.arso.meteo.fragments;

import android.app.Activity;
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
    ActionBarActivity activity;
    private AdView adView;

    /**
     * activity comes from onAttach, not getActivity(); childItem must already be set by onCreate().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set fragment name to activity
        activity.getSupportActionBar().setTitle(childItem.getParentName());
        activity.getSupportActionBar().setSubtitle(childItem.getName());

        View view = inflater.inflate(R.layout.layout_fullscreen_image, container, false);

        // Gets the ad view defined in the layout.
        adView = (AdView) view.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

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

        // The cast requires the host activity to be an ActionBarActivity.
        this.activity = (ActionBarActivity) activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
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
                // Reload reuses the loader and views built in onCreateView.
                loader.load();
                break;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments; both use the "childItem" key written in
        // onSaveInstanceState().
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
