/*
 * Shows one feed item as a generated HTML page. onCreate takes the item from the serializable
 * "body" extra, configures a WebView, builds the page as a string and loads it with
 * loadDataWithBaseURL. It then shows the participate button. Title, artist, times and image
 * address pass through escapeText, while the item's text body is inserted after string rewrites,
 * so its markup is rendered. The artist line appears only for a non-empty artist, and the time
 * line only when both start and end are non-null. The page links a Bootstrap stylesheet from the
 * app's assets and an icon font from Google Fonts.
 */
package com.calteto.cerradofm.app.ui.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.FeedItem;
import androidx.PageLoadedClient;
import androidx.ParticipeClickListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calteto.cerradofm.app.R;

public class DetailsActivity extends AppCompatActivity {
    public FeedItem item;
    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));

        // Precondition: the intent must carry a FeedItem under "body", because the page-building
        // lines below read its fields directly.
        this.item = (FeedItem) getIntent().getSerializableExtra("body");
        this.webView = (WebView) findViewById(R.id.webView);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // No-cache mode plus clearCache(true) makes the page's remote resources load from the
        // network rather than from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.clearCache(true);

        // This client replaces the plain WebViewClient set above, since a WebView keeps only the
        // last client set.
        webView.setWebViewClient(new PageLoadedClient(this));

        StringBuilder builder = new StringBuilder();
        builder.append("<!DOCTYPE html><html lang='pt-br' xmlns='http://www.w3.org/1999/xhtml' ><head><meta http-equiv='content-type' content='text/html;charset=utf-8'>");
        builder.append("<link rel='stylesheet' href='https://fonts.googleapis.com/icon?family=Material+Icons'>");
        builder.append("<meta http-equiv='X-UA-Compatible' content='IE=6,IE=7,IE=8,IE=9,IE=10,IE=edge,chrome=1'>");
        builder.append("<meta name='viewport' content='width=device-width, initial-scale=1, minimum-scale=1.0'>");
        builder.append("<meta name='description' content=''><meta name='author' content=''>");
        builder.append("<link href='file:///android_asset/css/bootstrap.min.css' rel='stylesheet'></head>");
        builder.append("<body><div class='container'><div class='row'><div class='col-lg-8'>");
        builder.append("<h3>").append(escapeText(this.item.title)).append("</h3><hr/>");
        if(this.item.artist != null && !this.item.artist.isEmpty()) {
            builder.append("<p class='lead'>");
            builder.append(getString(R.string.string_artist)).append(" ");
            builder.append(escapeText(this.item.artist)).append("</p><hr/>");
        }
        // Both times are required. A start without an end, or the reverse, prints no time line.
        if(this.item.start != null && this.item.end != null) {
            builder.append("<p class='lead'><i style='font-size:16px; position: relative; top:3px;' class='material-icons'>query_builder</i> ");
            builder.append(getString(R.string.string_start)).append(" ");
            builder.append(escapeText(this.item.start)).append(" / ");
            builder.append(getString(R.string.string_end)).append(" ");
            builder.append(escapeText(this.item.end)).append("</p><hr/>");
        }
        // A null image passes through escapeText as the literal text "null" in the src attribute.
        builder.append("<div align='center' ><img class='img-responsive' src='").append(escapeText(this.item.image)).append("' alt=''></div><hr/>");
        // The rewrites run in order: "width=" becomes "width='100%'", "height=" becomes
        // "height='40%'", and &gt; and &lt; are decoded back to > and <. Last, each "<iframe"
        // gains two line breaks and frame attributes. Because decoding comes before the iframe
        // step, an escaped "&lt;iframe&gt;" still ends as "<br/><br/><iframe frameborder='0'
        // scrolling='auto' >".
        builder.append("<div class='lead'>").append(this.item.text.replace("width=","width='100%'").replace("height=", "height='40%'").replace("&gt;", ">").replace("&lt;", "<").replace("<iframe", "<br/><br/><iframe frameborder='0' scrolling='auto' ")).append("<br/><br/></div></div></body></html>");

        webView.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);

        Button button = (Button) findViewById(R.id.btParticipe);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new ParticipeClickListener(this));

    }

    /**
     * String.valueOf turns any object into text, including null into "null". htmlEncode then
     * escapes characters such as <, >, & and quotes, so "a<b" becomes "a&lt;b".
     */
    private static String escapeText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Home goes back. Every item is reported as handled by returning true.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
