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
import si.sylevan.arso.meteo.fragments.FullscreenPagerFragment;
import si.sylevan.arso.meteo.menu.croatia.DadaHrRainMenu;
import si.sylevan.arso.meteo.menu.croatia.DadaHrWindMenu;
import si.sylevan.arso.meteo.utils.AppPreferences;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class DadaHrActivity extends BaseActivity {
	private static final String TAG = DadaHrActivity.class.getSimpleName();

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private DrawerAdapter drawerAdapter;
	private ActionBarDrawerToggle drawerToggle;
	private CharSequence originalTitle;
	private CharSequence currentTitle;
	ArrayList items = new ArrayList();
	private int selectedPosition = -1;
	Fragment currentFragment;
	ActionBarActivity activity;
	private ChildItem selectedItem;

	void showChildItem(final int pos, final ChildItem item, boolean showMenu) {
		Fragment fragment = new FullscreenPagerFragment();

		Bundle args = new Bundle();
		args.putInt("childPosition", pos);
		args.putParcelable("childItem", item);
		fragment.setArguments(args);

		if (AppPreferences.getSelectedPosition(this) != pos) {
			AppPreferences.setItemPosition(0);
		}
		AppPreferences.setSelectedPosition(this, pos);

		// Send an analytics event for the selected item.
		EasyTracker.getInstance(this).send(MapBuilder.createEvent(getClass().getSimpleName(), item.getType(), item.getPath(), null).build());

		// Insert the fragment by replacing any existing fragment
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (currentFragment != null) {
			transaction.remove(currentFragment);
		}
		transaction.add(R.id.content_frame, fragment);
		transaction.commit();

		currentFragment = fragment;

		// Highlight the selected item
		drawerList.setItemChecked(pos, true);

		if (showMenu) {
			AppPreferences.decrementNavigationCount();
			drawerLayout.openDrawer(drawerList);
		} else {
			drawerLayout.closeDrawer(drawerList);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aladin);

		activity = this;

		items.addAll(new DadaHrWindMenu(getApplicationContext()).getChildItems());
		items.addAll(new DadaHrRainMenu(getApplicationContext()).getChildItems());

		currentTitle = originalTitle = getTitle();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		// Set a custom shadow that overlays the main content when the drawer opens
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		// Set the adapter for the list view
		drawerAdapter = new DrawerAdapter(this.getApplicationContext(), items);
		drawerList.setAdapter(drawerAdapter);
		// Set the list's click listener

		drawerList.setOnItemClickListener(new DadaHrItemClickListener(this));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new DadaHrDrawerToggle(this, this, /* host Activity */
		drawerLayout, /* DrawerLayout object */
		R.drawable.arso_ic_navigation_drawer, /* nav drawer image to replace 'Up' caret */
		R.string.drawer_open, /* "open drawer" description for accessibility */
		R.string.drawer_close /* "close drawer" description for accessibility */
		);
		drawerLayout.setDrawerListener(drawerToggle);

		Log.d(TAG, "savedInstanceState= " + savedInstanceState);

		selectedPosition = AppPreferences.getSelectedPosition(this);

		if (selectedPosition == -1) {
			// first menu item
			selectedPosition = 1;
		}

		selectedItem = (ChildItem) items.get(selectedPosition);

		showChildItem(selectedPosition, selectedItem, AppPreferences.shouldShowNavigationTip());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home/up action should open or close the drawer.
		// ActionBarDrawerToggle will take care of this.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}

	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}
}
