/*
 * Fetches a JSON object over Volley and fills a TableLayout with one inflated row per element of a
 * named array. It switches between a progress bar, an error text and the table so that one of them
 * shows. load, and a click on the error view, queue the same request built in the constructor.
 * onResponse builds the rows, or falls back to onErrorResponse when parsing throws, so the error
 * view also works as a retry button.
 */
package si.sylevan.arso.meteo.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import si.sylevan.arso.meteo.App;
import si.sylevan.arso.meteo.R;

public class ForecastTableLoader implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private TableLayout tableLayout;
    private ProgressBar progressBarView;
    private TextView errorView;
    /**
     * Created once and queued again on every load or retry, so url and arrayName cannot change
     * after construction.
     */
    JsonObjectRequest request;
    private String url;
    private String arrayName;
    private LayoutInflater inflater;

    public ForecastTableLoader(TableLayout tableLayout, ProgressBar progressBarView, TextView errorView, String url, String arrayName, LayoutInflater inflater) {
        this.tableLayout = tableLayout;
        this.progressBarView = progressBarView;
        this.errorView = errorView;
        this.errorView.setOnClickListener(this);
        this.url = url;
        this.arrayName = arrayName;
        this.inflater = inflater;
        // This object is both the success and the error listener, so Volley's callbacks land in
        // onResponse and onErrorResponse below.
        this.request = new JsonObjectRequest(this.url, null, this, this);
    }

    public void load() {
        progressBarView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        tableLayout.setVisibility(View.GONE);

        App.getRequestQueue().add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        progressBarView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        tableLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(JSONObject data) {
        // A response replaces the rows of the one before.
        tableLayout.removeAllViews();
        try {
            // Any exception, including a missing array or key, ends the loop and shows the error
            // instead of the table.
            JSONArray dataArray = data.getJSONArray(arrayName);
            // One Calendar is reused across rows; each row formats its time before the next
            // element overwrites it.
            Calendar cal = Calendar.getInstance();
            for (int i = 0; i < dataArray.length(); i++) {
                TableRow row = (TableRow) inflater.inflate(R.layout.table_row, null);
                JSONObject dataObj = (JSONObject) dataArray.get(i);
                // The date field is taken as seconds, e.g. 1,000,000,000 becomes 1,000,000,000,000
                // ms.
                cal.setTimeInMillis(dataObj.getLong("date") * 1000);

                TextView etRow1 = (TextView) row.findViewById(R.id.tvRow1);
                etRow1.setText(App.getDateFormat().format(cal.getTime()));

                TextView etRow2;
                String tmp = dataObj.getString("temperature");
                // A value whose text contains "null" leaves that cell as the layout defines it;
                // getString throws on a missing key, and the catch turns that into the error view.
                if (tmp != null && !tmp.contains("null")) {
                    etRow2 = (TextView) row.findViewById(R.id.tvRow2);
                    etRow2.setText(tmp + "ºC");
                }

                TextView etRow3;
                tmp = dataObj.getString("speed");
                if (tmp != null && !tmp.contains("null")) {
                    etRow3 = (TextView) row.findViewById(R.id.tvRow3);
                    etRow3.setText(tmp + "m/s");
                }

                ImageView etRow4;
                tmp = dataObj.getString("direction");
                if (tmp != null && !tmp.contains("null")) {
                    etRow4 = (ImageView) row.findViewById(R.id.tvRow4);
                    // The arrow is turned half a turn from the given degrees, e.g. 90 becomes 270;
                    // text that is not a number makes parseFloat throw, and the error view is
                    // shown.
                    float rotation = Float.parseFloat(tmp) + 180;
                    etRow4.setRotation(rotation);
                }

                TextView etRow5;
                tmp = dataObj.getString("humidity");
                if (tmp != null && !tmp.contains("null")) {
                    etRow5 = (TextView) row.findViewById(R.id.tvRow5);
                    etRow5.setText(tmp + "%");
                }

                TextView etRow6;
                tmp = dataObj.getString("precipitations");
                if (tmp != null && !tmp.contains("null")) {
                    etRow6 = (TextView) row.findViewById(R.id.tvRow6);
                    etRow6.setText(tmp + "mm");
                }

                // A row that throws partway is never added, but rows added before it stay in the
                // table, hidden behind the error view.
                tableLayout.addView(row);
            }
        } catch (Exception err) {
            // Wrapping the parse failure lets it share the network-error path: progress bar and
            // table hidden, error shown.
            onErrorResponse(new VolleyError(err));
            return;
        }

        // Runs only when parsing succeeded, so the table becomes visible even when empty.
        errorView.setVisibility(View.GONE);
        progressBarView.setVisibility(View.GONE);
        tableLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void onClick(View view) {
        progressBarView.setVisibility(View.VISIBLE);
        tableLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        // Re-queues the same request object after resetting the views, just as load does.
        App.getRequestQueue().add(request);
    }
}
