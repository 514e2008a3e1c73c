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

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import si.sylevan.arso.meteo.App;
import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.AppPreferences;
import si.sylevan.arso.meteo.utils.objects.ChildItem;
import si.sylevan.arso.meteo.widgets.AutoScrollListener;
import si.sylevan.arso.meteo.widgets.AutoScrollViewPager;

/**
 * Pages through images listed at the item's URL, with play/pause of auto-scroll in the action bar.
 * urls is shared by reference with the adapter and filled by UrlDateResponseListener.
 */
public class FullscreenPagerFragment
        extends Fragment
        implements AutoScrollListener {
    static final String TAG = FullscreenPagerFragment.class.getSimpleName();

    //data
    ArrayList urls = new ArrayList();
    ChildItem childItem;

    //views
    MenuItem playMenuItem;
    AutoScrollViewPager pager;
    private AdView adView;

    //adapter
    ImagePagerAdapter adapter;

    ActionBarActivity activity;
    /**
     * Auto-scroll state remembered while the drawer is open, so closing it restores that state.
     */
    boolean running = false;

    public void onDrawerOpened() {
        Log.d(TAG, "onDrawerOpened");

        //store current animation state and pause animation
        if (pager != null) {
            running = pager.isAutoScrolling();
            pager.stopAutoScroll();
        }
    }

    public void onDrawerClosed() {
        Log.d(TAG, "onDrawerClosed");

        //set back animation according to previous state
        if (pager != null) {
            // Restarts only if it was running when the drawer opened, so a paused slideshow stays
            // paused.
            if (running) {
                pager.startAutoScroll();
            }
        }
    }

    /**
     * activity is set in onAttach, which runs before this; childItem must already be set by onCreate().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        //set fragment name to activity
        activity.getSupportActionBar().setTitle(childItem.getParentName());
        activity.getSupportActionBar().setSubtitle(childItem.getName());

        View view = inflater.inflate(R.layout.fragment_fullscreen_view, container, false);

        // Gets the ad view defined in the layout.
        adView = (AdView) view.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        pager = (AutoScrollViewPager) view.findViewById(R.id.pager);
        pager.setPageTransformer(true, new PagerTransformer());

        // The adapter receives the same list instance. It is still empty here, and pages appear
        // only after the response listener appends and notifies the adapter.
        adapter = new ImagePagerAdapter(getActivity(), urls);

        pager.setAdapter(adapter);

        //notify the adapter
        adapter.notifyDataSetChanged();

        Log.d(TAG, "onCreateView; position = " + AppPreferences.getItemPosition());

        //setting interval
        pager.setInterval(3000);
        pager.setStopScrollWhenTouch(true);

        //create request to get data about images (url, date)
        JsonObjectRequest request = new JsonObjectRequest(childItem.getUrl(), null, new
                UrlDateResponseListener(this), null);

        //adding request to requestqueue
        App.getRequestQueue().add(request);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d(TAG, "onAttach");

        super.onAttach(activity);

        //keep the activity for later use
        this.activity = (ActionBarActivity) activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu");

        playMenuItem = menu.add(Menu.NONE, 0, Menu.NONE, R.string
                .action_menu_play);

        playMenuItem.setIcon(R.drawable.ic_action_av_play);

        // Before the view exists pager is null, so the item keeps the play icon and title.
        if (pager != null) {
            //automatic animation
            if (pager.isAutoScrolling()) {
                playMenuItem.setTitle(R.string.action_menu_pause);
                playMenuItem.setIcon(R.drawable.ic_action_av_pause);
            }
        }

        MenuItemCompat.setShowAsAction(playMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Mirrors the pager's state on the menu item. Changes reported before the menu is created are
     * dropped because playMenuItem is null.
     */
    @Override
    public void onScrollChanged(boolean running, boolean userChange) {
        Log.d(TAG, "onScrollChanged, isRunning= " + running + "; userInteraction= " + userChange);

        if (playMenuItem != null) {
            if (running) {
                playMenuItem.setIcon(R.drawable.ic_action_av_pause);
                playMenuItem.setTitle(R.string.action_menu_pause);
            }
            else {
                playMenuItem.setIcon(R.drawable.ic_action_av_play);
                playMenuItem.setTitle(R.string.action_menu_play);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                //start or stop the animation on user request
                pager.toggleAutoScroll(true);
                break;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");

        super.onCreate(savedInstanceState);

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
        Log.d(TAG, "onActivityCreated");

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");

        //save important data!
        outState.putParcelable("childItem", childItem);
        // Assumes the view exists, since pager is dereferenced without a check.
        outState.putInt("position", pager.getCurrentItem());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");

        super.onResume();

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }

        // The listener is attached here rather than at creation, so menu updates only flow after
        // onResume().
        pager.setAutoScrollListener(this);
    }

    /**
     * Auto-scroll is stopped on every onPause() and onResume() never restarts it, so after a return the
     * slideshow stays stopped until played again.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "onPause");

        super.onPause();

        //stop animation and clean up
        pager.stopAutoScroll();
        pager.cleanUp();
        pager.setOnPageChangeListener(null);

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

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach");

        super.onDetach();
    }
}
