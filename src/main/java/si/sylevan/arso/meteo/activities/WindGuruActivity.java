package si.sylevan.arso.meteo.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.adapters.DrawerAdapter;
import si.sylevan.arso.meteo.fragments.WebPageFragment;
import si.sylevan.arso.meteo.menu.windguru.WindguruMenu;
import si.sylevan.arso.meteo.utils.AppPreferences;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

/**
 * Drawer screen for the Windguru menu. Each pick puts a new WebPageFragment into content_frame and
 * stores the position, so the next launch reopens the same entry.
 */
public class WindGuruActivity extends BaseActivity {

	// nice little logger identification string
	private static final String TAG = WindGuruActivity.class.getSimpleName();

	// items added to list
	ArrayList items = new ArrayList();
	// this activity, used by the drawer toggle
	ActionBarActivity activity;

	// current title
	private CharSequence title;

	private DrawerLayout drawerLayout;
	private ListView drawerList;

	// adapater for menu items
	private DrawerAdapter adapter;
	// mapping hamburger icon when you swipe drawer from left
	private ActionBarDrawerToggle drawerToggle;
	// title by default
	private CharSequence originalTitle;

	// which 'child' was selected
	private int selectedPosition = -1;
	// child item (selected in main menu)
	private ChildItem selectedItem;
	// currently shown fragment
	Fragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// main layout, must contain fragment container
		setContentView(R.layout.activity_aladin);

		/*
	       get instance of appcompat activity
	     */
		activity = this;

		// The drawer rows are built from this list, and click positions index straight into it, so
		// items and adapter rows must keep the same order.
		items.addAll(new WindguruMenu(getApplicationContext()).getChildItems());

		// set default title
		title = originalTitle = getTitle();

		// get drawer layout
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// get list
		drawerList = (ListView) findViewById(R.id.left_drawer);

		// setup drawer & drawer shadow
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		// add items to adapter
		adapter = new DrawerAdapter(getApplicationContext(), items);

		// set drawer list adapter
		drawerList.setAdapter(adapter);

		// set on click listener
		drawerList.setOnItemClickListener(new WindGuruItemClickListener(this));

		// enable up navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// enable when you swipe drawer
		drawerToggle = new WindGuruDrawerToggle(this, this,
				drawerLayout,
				R.drawable.arso_ic_navigation_drawer,
				R.string.drawer_open, /* "open drawer" description */
				R.string.drawer_close /* "close drawer" description */);

		// set drawer listener
		drawerLayout.setDrawerListener(drawerToggle);

		Log.d(TAG, "savedInstanceState= " + savedInstanceState);

		// current position
		selectedPosition = AppPreferences.getSelectedPosition(this);
		// -1 means no position was stored, and the fallback is index 1, not 0. The stored value
		// must be a valid index into items, or get throws.
		if (selectedPosition == -1) selectedPosition = 1;

		// get item from array list
		selectedItem = (ChildItem) items.get(selectedPosition);

		// select child
		selectChild(selectedPosition, selectedItem, AppPreferences.shouldShowNavigationTip());

	}

	// changes hamburger icon after drag
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// drawerToggle was assigned in onCreate, which always runs before this.
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}

	// pass config change to drawer toggle
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		} else
			return super.onOptionsItemSelected(item);

	}

	// select child with given position
	void selectChild(int position, ChildItem item, boolean openDrawer) {

		// create new fragment
		Fragment fragment = new WebPageFragment();

		// send position & item to fragment
		Bundle args = new Bundle();
		args.putInt("childPosition", position);
		args.putParcelable("childItem", item);

		fragment.setArguments(args);

		// if selected position isnt current position
		// reset item position
		if (AppPreferences.getSelectedPosition(this) != position) {
			// This compares against the previously stored position, so it must stay ahead of
			// setSelectedPosition below. Reselecting the same child keeps the saved item position.
			AppPreferences.setItemPosition(0);
		}

		// save current selected child in preferences
		AppPreferences.setSelectedPosition(this, position);

		// report selected item using google analytics
		EasyTracker.getInstance(this).send(MapBuilder.createEvent(getClass().getSimpleName(), item.getType(), item.getPath(), null).build());

		// start fragment transaction
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// if not empty, remove old fragment
		if (currentFragment != null) {
			// Null only on the first selection after onCreate.
			transaction.remove(currentFragment);
		}

		transaction.add(R.id.content_frame, fragment).commit();

		// Assigned only after the transaction is built, so the branch above always sees the
		// previous fragment. WindGuruDrawerToggle reads this field.
		currentFragment = fragment;

		// mark selected
		drawerList.setItemChecked(position, true);

		// The tip counter drops once per call with the flag set. Drawer clicks always pass false,
		// so picking an entry closes the drawer.
		if (openDrawer) {

			// decrease navigation tip counter
			AppPreferences.decrementNavigationCount();

			// open drawer
			drawerLayout.openDrawer(drawerList);

		} else {

			// closes drawer if not
			drawerLayout.closeDrawer(drawerList);

		}
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		getSupportActionBar().setTitle(this.title);
	}

}
