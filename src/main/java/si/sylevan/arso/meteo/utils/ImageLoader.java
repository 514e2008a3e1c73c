/*
 * Loads one image by URL through the app's shared Volley image loader into a zoomable image view.
 * A progress bar shows while it waits and an error text shows on failure. An optional date view
 * shows the pair's formatted date once the image arrives. load starts the request, and the error
 * view's click listener retries it with the same pair.
 */
package si.sylevan.arso.meteo.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import si.sylevan.arso.meteo.App;
import si.sylevan.arso.meteo.utils.objects.UrlDatePair;
import si.sylevan.arso.meteo.widgets.TouchImageView;

/**
 * Class loading images into viewgroups mandatory, optional: dateview
 */
public class ImageLoader implements View.OnClickListener, ImageListener {

    private TouchImageView imageView;
    private ProgressBar progressBar;
    private TextView errorView;
    private TextView dateView;
    private UrlDatePair urlDatePair;


    /**
     * dateTop may be null; every use of dateView checks for that.
     */
    public ImageLoader(TouchImageView imageView, ProgressBar progressBarView, TextView errorView, TextView dateTop, UrlDatePair urlDatePair) {
        this.imageView = imageView;
        this.progressBar = progressBarView;
        this.errorView = errorView;
        this.errorView.setOnClickListener(this);
        this.dateView = dateTop;
        this.urlDatePair = urlDatePair;

    }

    public void load()
    {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        if(dateView!=null)dateView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);

        // This object receives the result through its onResponse and onErrorResponse callbacks. The image, date and error
        // views stay hidden until one of them runs.
        App.getImageLoader().get(urlDatePair.getUrl(), this);
    }

    /**
     * Volley's image loader can call this first during get with a null bitmap while the request is
     * still running, and again with the image once it arrives; b is true for the call made during
     * get.
     */
    @Override
    public void onResponse(ImageContainer response, boolean b) {
        // When response.getBitmap() is null, nothing changes and the progress bar stays visible.
        if (response.getBitmap() != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (dateView != null) {
                dateView.setVisibility(View.VISIBLE);
                // The date comes from the UrlDatePair given at construction, not from the
                // response.
                dateView.setText(App.getDateTimeFormat().format(urlDatePair.getDate()));
            }

            imageView.setImageBitmap(response.getBitmap());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        if (dateView != null) dateView.setVisibility(View.GONE);

        // The image view is not touched here; onErrorResponse never shows it, so it is still
        // hidden from load.
        App.getImageLoader().get(urlDatePair.getUrl(), this);
    }

}
