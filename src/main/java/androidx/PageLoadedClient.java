/*
 * Turns off the details screen's swipe-refresh spinner when its WebView reports that a page has
 * finished loading.
 */
package androidx;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calteto.cerradofm.app.ui.list.DetailsActivity;

/** Stops the swipe spinner once the page has loaded. */
public final class PageLoadedClient extends WebViewClient {
    public final DetailsActivity activity;

    public PageLoadedClient(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
