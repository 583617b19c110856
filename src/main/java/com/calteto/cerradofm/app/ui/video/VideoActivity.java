/*
 * Plays the video_url stream in a VideoView, built in code, that is the whole content. Playback
 * starts as soon as the screen is created, and Up in the action bar acts as Back.
 */
package com.calteto.cerradofm.app.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.calteto.cerradofm.app.R;

/** Plays the video stream. */
public class VideoActivity extends AppCompatActivity {
    public VideoView videoView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(this.videoView = new VideoView(this));
        this.videoView.setVideoURI(Uri.parse(getString(R.string.video_url)));
        this.videoView.start();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item counts as handled.
        return true;
    }
}
