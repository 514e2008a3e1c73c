/*
 * Supplies one ViewPager page per UrlDatePair in a list shared with its owner. Each page inflates
 * the fullscreen image layout, starts its own ImageLoader with the entry's url and date views, and
 * is removed again in destroyItem().
 */
package si.sylevan.arso.meteo.fragments;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.ImageLoader;
import si.sylevan.arso.meteo.utils.objects.UrlDatePair;
import si.sylevan.arso.meteo.widgets.TouchImageView;

public class ImagePagerAdapter
        extends PagerAdapter {

    private static final String TAG = ImagePagerAdapter.class.getSimpleName();
    //reference to activity
    private Activity activity;

    //data source - array of links pointing to images
    private ArrayList urls;

    //inflater for creating views
    private LayoutInflater inflater;

    //loader
    ImageLoader loader;

    // constructor
    public ImagePagerAdapter(Activity activity, ArrayList urls) {
        this.activity = activity;
        // The list is kept by reference, so entries the owner adds later change getCount() once it
        // calls notifyDataSetChanged().
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // Zero until the owner fills the list, so no pages are built before then.
        return this.urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);

        final ProgressBar progressBar = (ProgressBar) viewLayout.findViewById(R.id.progressBar);
        final TouchImageView imageView = (TouchImageView) viewLayout.findViewById(R.id.image);
        final TextView errorView = (TextView) viewLayout.findViewById(R.id.tvRetry);
        final TextView dateView = (TextView) viewLayout.findViewById(R.id.tvDate);

        // The raw list accepts any type, but each entry must be a UrlDatePair or this cast throws.
        // The loader field is overwritten for every page, so it holds only the most recently
        // created page's loader.
        loader = new ImageLoader(imageView, progressBar, errorView, dateView, (UrlDatePair) urls
                .get(position));

        //load the image
        loader.load();

        ((ViewPager) container).addView(viewLayout);

        // The page view itself is the key object, which isViewFromObject() compares by identity.
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the page layout's root is a RelativeLayout, as does the cast in destroyItem().
        return view == ((RelativeLayout) object);
    }
}
