package si.sylevan.arso.meteo.activities;

import android.support.v7.app.ActionBarActivity;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Subclasses that override onResume or onPause must call super, or the EasyTracker calls here are
 * skipped.
 */
public class BaseActivity extends ActionBarActivity {

	@Override
	protected void onPause() {
		super.onPause();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EasyTracker.getInstance(this).activityStart(this);
	}
}
