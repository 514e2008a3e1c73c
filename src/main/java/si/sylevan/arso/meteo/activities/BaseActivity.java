package si.sylevan.arso.meteo.activities;

import android.content.Context;

import com.google.b.a.a.p;

/**
 * Subclasses that override onResume or onPause must call super, or the p.a(this) calls here are
 * skipped.
 */
public class BaseActivity extends android.support.v7.a.f {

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
