/*
 * Sets up the launcher screen's views and creates the shared RadioPlayer for the stream. This
 * screen receives both its state and view callbacks, so loading shows the spinner and playback
 * swaps in the stop icon.
 */
package com.calteto.cerradofm.app.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.AppUtils;
import androidx.NavigationActivity;
import androidx.RadioPlayer;

import com.calteto.cerradofm.app.R;

/** The launcher screen. Its layout routes every button's click to onClick. */
public class MainActivity extends NavigationActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.loadingIndicator = (ProgressBar) findViewById(R.id.loading);
        this.menuView = findViewById(R.id.menu);
        this.playIcon = (ImageView) findViewById(R.id.bt_play);
        // Every time this screen is created, a new player replaces AppUtils.player.
        AppUtils.player = new RadioPlayer(getString(R.string.stream_url), this, this);
    }

    @Override
    public void onLoading() {
        this.loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaying() {
        this.loadingIndicator.setVisibility(View.GONE);
        this.playIcon.setImageResource(R.drawable.bt_stop);
    }
}
