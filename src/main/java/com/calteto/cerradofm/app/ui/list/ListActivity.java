/*
 * Lists feed items for one of three categories picked by the intent's "id" extra. onCreate sets
 * the title, wires a RecyclerView to a FeedAdapter, attaches a pull-to-refresh listener and calls
 * loadItems. loadItems posts values from string resources to a category-specific PHP feed with
 * OkHttp. The response is parsed on OkHttp's callback thread into the adapter's item lists, and
 * the outcome is passed back to the UI thread as a ListLoaded or ListLoadFailed task. The
 * action-bar search view filters the adapter and shows the match count in textView.
 */
package com.calteto.cerradofm.app.ui.list;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.FeedAdapter;
import androidx.FeedParser;
import androidx.ItemOpener;
import androidx.ListLoadFailed;
import androidx.ListLoaded;
import androidx.ListRefreshListener;
import androidx.StringHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calteto.cerradofm.app.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ListActivity extends AppCompatActivity {
    public static final int defaultId = 0;

    public int categoryId;

    public FeedAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView textView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.categoryId = getIntent().getIntExtra("id", defaultId);
        // 1 maps to nav_ads, 2 to nav_top, and any other value, including the default 0, to
        // nav_promotion. loadItems picks its feed with the same 1/2/other split.
        this.setTitle(categoryId == 1 ? R.string.nav_ads : (categoryId == 2 ? R.string.nav_top : R.string.nav_promotion));

        this.textView = (TextView) findViewById(R.id.textView);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter is built with the category id and stored in the field used by the search
        // listener and the load callback.
        recyclerView.setAdapter(this.adapter = new FeedAdapter(this.categoryId));
        // The adapter's opener field receives an ItemOpener bound to this activity.
        this.adapter.opener = new ItemOpener(this);

        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        this.refreshLayout.setOnRefreshListener(new ListRefreshListener(this));

        // refreshLayout must be assigned before this first load, because loadItems calls
        // setRefreshing on it right away.
        loadItems();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The action_search item in R.menu.search must supply a SearchView as its action view, or
        // this cast fails.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String s) {
                // The filter runs on its own thread: the count is shown once it is done.
                adapter.getFilter().filter(s.toString(), count -> textView.setText(s.isEmpty() ? "" : "Resultados encontrados: " + count));
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                // Filtering already happens on each text change.
                return false;
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Home goes back, and the handled result is whatever the superclass returns.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Each call starts one asynchronous POST and returns at once. The refresh indicator is
     * switched on here, and the result arrives later through the callback below.
     */
    public final void loadItems() {
        this.refreshLayout.setRefreshing(true);

        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("cliente", getString(R.string.app));
        formBuilder.add("APPID", getString(R.string.id));
        formBuilder.add("token", getString(R.string.token));
        formBuilder.add("bundle_id", "YOUR_BUNDLE_ID");
        formBuilder.add("plataforma", "android");

        // Feed name depends on the category: 1 partners, 2 top, otherwise promotions
        Request.Builder requestBuilder = new Request.Builder();
        // For example, categoryId 2 posts to the StringHelper.builder result followed by
        // "top.php". 1 gives "parceiros.php" and any other id gives "promocao.php".
        requestBuilder.url(StringHelper.builder(getString(R.string.feeds)) + (this.categoryId == 1 ? "parceiros" : (this.categoryId == 2 ? "top" : "promocao")) + ".php");
        requestBuilder.post(formBuilder.build());
        Request request = requestBuilder.build();

        // A new client is created on every load.
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The call is cancelled, then the failure task is posted to the UI thread.
                call.cancel();
                runOnUiThread(new ListLoadFailed(ListActivity.this));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Both allItems and shownItems get the same parsed list, so a fresh load
                    // replaces any filtered view. Any exception from reading or parsing the body
                    // falls into the catch below.
                    adapter.shownItems = adapter.allItems = new FeedParser().parse(response.body().string());
                    runOnUiThread(new ListLoaded(ListActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new ListLoadFailed(ListActivity.this));
                }
            }
        };
        // enqueue runs the request on OkHttp's own threads, and the callback fires off the UI
        // thread. That is why both outcomes go through runOnUiThread.
        call.enqueue(callback);
    }
}
