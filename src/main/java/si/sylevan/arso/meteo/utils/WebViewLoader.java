/*
 * Shows a URL in a WebView with JavaScript enabled, keeping the page hidden behind a progress bar
 * until the WebView reports that the page has finished loading. It installs itself as the
 * WebView's client to receive that callback, and a click on the error view loads the URL again.
 */
package si.sylevan.arso.meteo.utils;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;

import si.sylevan.arso.meteo.App;

public class WebViewLoader extends WebViewClient implements View.OnClickListener {

    private WebView webView;
    private ProgressBar progressBar;
    private TextView errorView;
    private String url;
    StringRequest request;

    public WebViewLoader(WebView webView, ProgressBar progressBarView, TextView errorView, String url) {
        this.webView = webView;
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.progressBar = progressBarView;
        this.errorView = errorView;
        this.errorView.setOnClickListener(this);
        this.url = url;
        // Without this, onPageFinished below would never be called and the progress bar would stay
        // up.
        this.webView.setWebViewClient(this);
    }

    public void load() {
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        load();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

    }
}
