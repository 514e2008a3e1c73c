package si.sylevan.arso.meteo.fragments;

import android.content.SharedPreferences;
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
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.AppPreferences;
import si.sylevan.arso.meteo.utils.ForecastTableLoader;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

/**
 * Shows the item's forecast table with a refresh action. Like the web fragment, it listens for
 * preference changes only between onResume() and onPause(), and the listener takes no action.
 */
public class TableFragment
        extends Fragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = TableFragment.class.getSimpleName();
    private AdView adView;

    ChildItem childItem;
    ActionBarActivity activity;
    ForecastTableLoader loader;

    /**
     * Reads childItem without a null check, so onCreate() must already have set it from saved state or
     * the arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //set fragment name to activity
        activity = (ActionBarActivity) getActivity();
        activity.getSupportActionBar().setTitle(childItem.getParentName());
        activity.getSupportActionBar().setSubtitle(childItem.getName());

        View view = inflater.inflate(R.layout.fragment_table, container, false);

        // Gets the ad view defined in the layout.
        adView = (AdView) view.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);


        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        final TextView errorView = (TextView) view.findViewById(R.id.tvRetry);
        final TableLayout tableLayout = (TableLayout) view.findViewById(R.id.table);

        // The loader gets both the item's URL and its path, plus the inflater. It is rebuilt on
        // each inflation because it holds these views.
        loader = new ForecastTableLoader(tableLayout, progressBar, errorView, childItem.getUrl
                (), childItem.getPath(), inflater);

        loader.load();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Id 0 must match the case in onOptionsItemSelected() that reloads the table.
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

        // Returns true for every item, not only id 0.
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
            // Without saved state the arguments must carry "childItem", or view creation fails.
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

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.contains(childItem.getUrl())) {

        }
    }

    /**
     * adView is null before inflation, hence the checks here and in onPause() and onDestroy().
     */
    @Override
    public void onResume() {
        super.onResume();

        // Paired with the unregister in onPause(), so the listener never stays registered past onPause().
        AppPreferences.getPreferences().registerOnSharedPreferenceChangeListener(this);

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        AppPreferences.getPreferences().unregisterOnSharedPreferenceChangeListener(this);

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
