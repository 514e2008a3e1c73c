/*
 * Shows the launcher screen, where each of six tappable areas opens its own activity.
 */
package si.sylevan.arso.meteo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;

import si.sylevan.arso.meteo.R;

/**
 * The activity is its own click listener. onCreate registers it on the six views, and onClick
 * picks the target activity by view id. onResume and onPause bracket the time the screen is in the
 * foreground with analytics start and stop calls.
 */
public class MainActivity extends ActionBarActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// A view id that matches none of these cases falls through and starts nothing.
		switch (v.getId()) {
		case R.id.rlAladin:
			startActivity(new Intent(getApplicationContext(), AladinActivity.class));
			break;
		case R.id.rlDada:
			startActivity(new Intent(getApplicationContext(), DadaSloActivity.class));
			break;
		case R.id.rlDadaHr:
			startActivity(new Intent(getApplicationContext(), DadaHrActivity.class));
			break;
		case R.id.rlWindGuru:
			startActivity(new Intent(getApplicationContext(), WindGuruActivity.class));
			break;
		case R.id.rlBuoy:
			startActivity(new Intent(getApplicationContext(), BuoyActivity.class));
			break;
		case R.id.rlWebcam:
			startActivity(new Intent(getApplicationContext(), WebcamActivity.class));
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// onClick only fires for views registered here, so a new tile needs both a listener line
		// and a case in onClick.
		findViewById(R.id.rlAladin).setOnClickListener(this);
		findViewById(R.id.rlDada).setOnClickListener(this);
		findViewById(R.id.rlDadaHr).setOnClickListener(this);
		findViewById(R.id.rlWindGuru).setOnClickListener(this);
		findViewById(R.id.rlBuoy).setOnClickListener(this);
		findViewById(R.id.rlWebcam).setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stop the analytics tracking
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		// This start call is paired with the stop call in onPause, giving one tracked span each
		// time the screen comes to the foreground.
		super.onResume();
		// Start the analytics tracking
		EasyTracker.getInstance(this).activityStart(this);
	}
}
