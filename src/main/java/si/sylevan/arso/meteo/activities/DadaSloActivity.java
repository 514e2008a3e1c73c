package si.sylevan.arso.meteo.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.aq;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.b.a.a.au;
import com.google.b.a.a.p;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.adapters.DrawerAdapter;
import si.sylevan.arso.meteo.fragments.FullscreenPagerFragment;
import si.sylevan.arso.meteo.menu.dada.DadaWindMenu;
import si.sylevan.arso.meteo.utils.AppPreferences;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class DadaSloActivity extends BaseActivity {
	private static final String TAG = DadaSloActivity.class.getSimpleName();

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private DrawerAdapter drawerAdapter;
	private android.support.v4.app.a drawerToggle;
	private CharSequence originalTitle;
	private CharSequence currentTitle;
	ArrayList items = new ArrayList();
	private int selectedPosition = -1;
	Fragment currentFragment;
	android.support.v7.a.f activity;
	private si.sylevan.arso.meteo.utils.objects.ChildItem selectedItem;

	void showChildItem(final int pos, final ChildItem item, boolean showMenu) {
		Fragment fragment = new FullscreenPagerFragment();

		Bundle args = new Bundle();
		args.putInt("childPosition", pos);
		args.putParcelable("childItem", item);
		fragment.b(args);

		if (AppPreferences.getSelectedPosition(this) != pos) {
			AppPreferences.setItemPosition(0);
		}
		AppPreferences.setSelectedPosition(this, pos);

		// Send an analytics event for the selected item.
		p.a((Context) this).a(au.a(getClass().getSimpleName(), item.getType(), item.getPath(), null).a());

		// Insert the fragment by replacing any existing fragment
		aq transaction = g().a();
		if (currentFragment != null) {
			transaction.a(currentFragment);
		}
		transaction.a(R.id.content_frame, fragment);
		transaction.a();

		currentFragment = fragment;

		// Highlight the selected item
		drawerList.setItemChecked(pos, true);

		if (showMenu) {
			AppPreferences.decrementNavigationCount();
			drawerLayout.h(drawerList);
		} else {
			drawerLayout.i(drawerList);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.a(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aladin);

		activity = this;

		items.addAll(new DadaWindMenu(getApplicationContext()).getChildItems());

		currentTitle = originalTitle = getTitle();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		// Set a custom shadow that overlays the main content when the drawer opens
		drawerLayout.a(R.drawable.drawer_shadow, Gravity.START);

		// Set the adapter for the list view
		drawerAdapter = new DrawerAdapter(this.getApplicationContext(), items);
		drawerList.setAdapter(drawerAdapter);
		// Set the list's click listener

		drawerList.setOnItemClickListener(new DadaSloItemClickListener(this));

		h().a(true);
		h().b(true);

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new DadaSloDrawerToggle(this, this, /* host Activity */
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
		if (drawerToggle.a(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.a();
	}

	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		h().a(currentTitle);
	}
}
