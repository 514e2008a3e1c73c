package si.sylevan.arso.meteo.fragments;

import android.util.Log;

import com.android.volley.Response;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import si.sylevan.arso.meteo.utils.AppPreferences;
import si.sylevan.arso.meteo.utils.objects.UrlDatePair;

/**
 * Handles the JSON response for FullscreenPagerFragment, filling its urls list, then notifying its
 * adapter and selecting a page.
 */
class UrlDateResponseListener implements Response.Listener {
    final FullscreenPagerFragment fragment;

    UrlDateResponseListener(FullscreenPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        // The array lives under the item's path key. A missing key or bad entry throws, and the
        // catch ends handling: entries added before it stay in the list, and the adapter shows them.
        try {
            //the array is stored under the item's path key
            JSONArray array = response.getJSONArray(fragment.childItem.getPath());
            Calendar calendar = Calendar.getInstance();
            JSONObject object;

            //iterating the array
            for (int i = 0; i < array.length(); i++) {
                //each single item is a json object containing url & date
                object = (JSONObject) array.get(i);

                //date is given in UNIX format, seconds since 1970
                calendar.setTimeInMillis(object.getLong("date") * 1000);
                // The date is in seconds, hence the ×1000: 1400000000 s becomes 1400000000000 ms.
                // Setting the zone afterwards does not move that instant, and getTime() returns a
                // new Date each pass, so reusing the calendar is harmless.
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

                //add custom data object to arraylist
                fragment.urls.add(new UrlDatePair(object.getString("url"), calendar
                        .getTime()));
            }

            //notify the adapter
            fragment.adapter.notifyDataSetChanged();

            Log.d(FullscreenPagerFragment.TAG, "onResponse; " + fragment.adapter);
            //select the stored page position
            if (AppPreferences.getItemPosition() != -1) {
                Log.d(FullscreenPagerFragment.TAG, "selecting page");
                fragment.pager.setCurrentItem(AppPreferences.getItemPosition());

                //notify the adapter again after changing the page
                fragment.adapter.notifyDataSetChanged();
            }
            else {
                // Stores 0 so the next load starts on the first page.
                AppPreferences.setItemPosition(0);
            }
        } catch (Exception e) {
            Log.e(FullscreenPagerFragment.TAG, "onResponse", e);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
