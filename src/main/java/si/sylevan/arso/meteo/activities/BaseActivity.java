package si.sylevan.arso.meteo.activities;

import android.content.Context;
import android.support.v7.app.ActionBarActivity;

import com.google.b.a.a.p;

/**
 * Subclasses that override onResume or onPause must call super, or the p.a(this) calls here are
 * skipped.
 */
public class BaseActivity extends ActionBarActivity {

	@Override
	protected void onPause() {
		super.onPause();
		p.a((Context) this).b(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		p.a((Context) this).a(this);
	}
}
