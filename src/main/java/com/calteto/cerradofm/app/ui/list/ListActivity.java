package com.calteto.cerradofm.app.ui.list;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.bv1;
import androidx.c41;
import androidx.cv1;
import androidx.d02;
import androidx.dv1;
import androidx.dz1;
import androidx.ev1;
import androidx.fy1;
import androidx.fz1;
import androidx.gv1;
import androidx.gy1;
import androidx.iv1;
import androidx.jz1;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vy1;
import androidx.x;

import com.calteto.cerradofm.app.R;

import java.io.IOException;

public class ListActivity extends x {
    public static final int defaultId = 0;

    public int categoryId;

    public gv1 adapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView textView;

    @Override
    public void onBackPressed() {
        a_7.a();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        p().c(true);

        this.categoryId = getIntent().getIntExtra("id", defaultId);
        this.setTitle(categoryId == 1 ? R.string.nav_ads : (categoryId == 2 ? R.string.nav_top : R.string.nav_promotion));

        this.textView = (TextView) findViewById(R.id.textView);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(this.adapter = new gv1(this.categoryId));
        this.adapter.a = new ev1(this);

        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        this.refreshLayout.setOnRefreshListener(new dv1(this));

        loadItems();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s.toString());
                textView.setText(s.isEmpty() ? "" : "Resultados encontrados: " + adapter.getItemCount());
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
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
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void loadItems() {
        this.refreshLayout.setRefreshing(true);

        vy1.a formBuilder = new vy1.a();
        formBuilder.a("cliente", getString(R.string.app));
        formBuilder.a("APPID", getString(R.string.id));
        formBuilder.a("token", getString(R.string.token));
        formBuilder.a("bundle_id", "YOUR_BUNDLE_ID");
        formBuilder.a("plataforma", "android");

        // Feed name depends on the category: 1 partners, 2 top, otherwise promotions
        fz1.a requestBuilder = new fz1.a();
        requestBuilder.f(c41.u(getString(R.string.feeds)) + (this.categoryId == 1 ? "parceiros" : (this.categoryId == 2 ? "top" : "promocao")) + ".php");
        requestBuilder.d(formBuilder.b());
        fz1 request = requestBuilder.a();

        dz1 client = new dz1();
        fy1 call = client.a(request);
        gy1 callback = new gy1() {
            @Override
            public void a(fy1 call, IOException e) {
                ((d02) call).e();
                runOnUiThread(new bv1(this));
            }

            @Override
            public void b(fy1 call, jz1 response) throws IOException {
                try {
                    adapter.b = adapter.a_5 = new iv1().a(response.a_10.J());
                    runOnUiThread(new cv1(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        ((d02) call).f(callback);
    }
}
