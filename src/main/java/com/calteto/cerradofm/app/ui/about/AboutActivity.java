/*
 * Shows the app's about text in a padded TextView built in code. The Up arrow in the action bar
 * acts as Back.
 */
package com.calteto.cerradofm.app.ui.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calteto.cerradofm.app.R;

/** Shows the about text. */
public class AboutActivity extends AppCompatActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textView = new TextView(this);
        textView.setText(R.string.about);
        textView.setPadding(32, 32, 32, 32);
        setContentView(textView);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returning true marks every menu selection as handled, not only Up.
        return true;
    }
}
