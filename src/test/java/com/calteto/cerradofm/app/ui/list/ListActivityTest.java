/*
 * Robolectric tests that drive the category list screen against a local MockWebServer, one fresh
 * server per test. Each test queues canned JSON or a dropped connection, opens ListActivity with
 * an "id" extra, and polls the main looper until the adapter or UI reaches the expected state. The
 * tests then check which endpoint was requested: id 0 maps to /promocao.php, 1 to /parceiros.php
 * and 2 to /top.php. The last test follows one item through DetailsActivity to ParticipeActivity,
 * checking the "title" extra at each step.
 */
package com.calteto.cerradofm.app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calteto.cerradofm.app.R;
import com.calteto.cerradofm.app.ui.contact.ParticipeActivity;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * Two items, the first with start and end dates and the second without, so one search term can
     * match exactly one of them; empty image strings keep image loading out of the tests.
     */
    static final String FEED = "[{\"titulo\":\"Show de sábado\",\"imagem\":\"\",\"texto\":\"<p>Ganhe ingressos</p>\",\"inicio\":\"01/12\",\"fim\":\"20/12\"},"
            + "{\"titulo\":\"Kit de verão\",\"imagem\":\"\",\"texto\":\"<p>Conte sua história</p>\"}]";
    final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        // The port is fixed so that requests made by the activity land on this server, as the
        // recorded paths show.
        this.server.start(8765);
    }

    @After
    public void stop() throws Exception {
        this.server.shutdown();
    }

    /**
     * Polls at most 200 times with 20 ms sleeps, about 4 seconds, idling the main looper each time
     * so callbacks posted from the network thread actually run; the final assert fails the test if
     * the condition never became true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    ListActivity open(int id) {
        // setup() runs the activity through create, start and resume, so the first feed request is
        // already sent when this returns.
        return Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void listsTheFeedOfItsCategoryAndRefreshes() throws Exception {
        this.server.enqueue(new MockResponse().setBody(FEED));
        // The second response serves the manual refresh below; without it the refresh request
        // would wait with nothing queued.
        this.server.enqueue(new MockResponse().setBody(FEED));
        ListActivity activity = open(0);
        await(() -> activity.adapter.getItemCount() == 2);
        assertFalse(activity.refreshLayout.isRefreshing());
        RecordedRequest request = this.server.takeRequest();
        assertEquals("/promocao.php", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("cliente=radio&APPID=1&token=test"));
        // Calls the layout's private listener through reflection, which triggers the same reload
        // as a swipe; setting the refreshing state alone would not call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.refreshLayout, "mListener").onRefresh();
        assertEquals("/promocao.php", this.server.takeRequest().getPath());
    }

    @Test
    public void aFailedCallStopsTheSpinnerAndTellsTheUser() throws Exception {
        // The server closes the socket after reading the request, so the call fails and the
        // activity's error path must show a toast and stop the spinner.
        this.server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        ListActivity activity = open(2);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.refreshLayout.isRefreshing());
        assertEquals("/top.php", this.server.takeRequest().getPath());
    }

    @Test
    public void theSearchNarrowsTheListAndCountsWhatItFound() throws Exception {
        this.server.enqueue(new MockResponse().setBody(FEED));
        ListActivity activity = open(1);
        await(() -> activity.adapter.getItemCount() == 2);
        ((SearchView) activity.findViewById(R.id.action_search)).setQuery("verão", false);
        // The counter text is filled in asynchronously by the filter, so the test waits for any
        // text before checking it; "verão" matches only "Kit de verão".
        await(() -> activity.textView.getText().length() > 0);
        assertEquals("Resultados encontrados: 1", activity.textView.getText().toString());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("/parceiros.php", this.server.takeRequest().getPath());
    }

    @Test
    public void anItemOpensItsPageWhoseButtonOpensTheForm() throws Exception {
        this.server.enqueue(new MockResponse().setBody(FEED));
        ListActivity activity = open(0);
        await(() -> activity.adapter.getItemCount() == 2);
        RecyclerView list = activity.findViewById(R.id.list);
        // Without a measure and layout pass the RecyclerView creates no child views and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Show de sábado", intent.getStringExtra("title"));

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The details page is loaded as HTML data, so the test inspects the string given to
        // loadDataWithBaseURL for the title, start date and body.
        String page = shadowOf(details.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<h3>Show de sábado</h3>") && page.contains("Início: 01/12") && page.contains("<p>Ganhe ingressos</p>"));
        details.findViewById(R.id.btParticipe).performClick();
        Intent form = shadowOf(details).getNextStartedActivity();
        assertEquals(ParticipeActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("Show de sábado", form.getStringExtra("title"));
    }
}
