/*
 * Builds the app's shared resources once, when the process starts, and hands them out through
 * static getters. onCreate creates a Volley request queue, an image loader that uses that queue
 * and an ImageCache, and two date formatters set to the device locale and time zone. Every getter
 * returns null until onCreate has run. The image loader needs the queue, so the queue must be
 * created first.
 */
package si.sylevan.arso.meteo;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.b.a.d;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import si.sylevan.arso.meteo.utils.AppPreferences;

/** {@link Application} subclass which sets up default resources used by the app. */
public class App extends Application {
	private static final String TAG = App.class.getSimpleName();

	/**
	 * Holds the same queue that the image loader sends its requests through.
	 */
	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;

	private static SimpleDateFormat dateTimeFormat;
	private static SimpleDateFormat dateFormat;
	private static Context appContext;

	public static RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	public static SimpleDateFormat getDateTimeFormat() {
		return dateTimeFormat;
	}

	public static SimpleDateFormat getDateFormat() {
		return dateFormat;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Initialize the singletons (so that networking can be performed).
		d.a(this);
		appContext = getApplicationContext();
		AppPreferences.init(this);
		requestQueue = Volley.newRequestQueue(appContext);
		imageLoader = new ImageLoader(requestQueue, new ImageCache(this));
		// Prints the full weekday name in the default locale, then day.month.year and 24-hour
		// time.
		dateTimeFormat = new SimpleDateFormat("EEEE, dd.MM.yyyy HH:mm", Locale.getDefault());
		dateTimeFormat.setTimeZone(TimeZone.getDefault());
		// Uses the same pattern as dateTimeFormat but without the weekday name.
		dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
		dateFormat.setTimeZone(TimeZone.getDefault());
	}

}
