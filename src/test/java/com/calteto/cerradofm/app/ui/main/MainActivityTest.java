/*
 * Robolectric tests for the home screen, each on a new MainActivity built when JUnit creates the
 * test instance. Helpers click a view and return the next started Intent, register fake installed
 * packages, and read which drawable resource the play icon came from. Tests cover the slide-out
 * menu, the radio player states using ShadowMediaPlayer, social links that switch between app and
 * web by installed package, and the "id" extras passed to list and form screens. The radio player
 * is read through the static AppUtils.player, so playback state is checked there rather than on
 * the activity.
 */
package com.calteto.cerradofm.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.AppUtils;
import androidx.FeedItem;
import androidx.appcompat.app.AlertDialog;

import com.calteto.cerradofm.app.R;
import com.calteto.cerradofm.app.ui.about.AboutActivity;
import com.calteto.cerradofm.app.ui.contact.ContactActivity;
import com.calteto.cerradofm.app.ui.contact.ParticipeActivity;
import com.calteto.cerradofm.app.ui.list.DetailsActivity;
import com.calteto.cerradofm.app.ui.list.ListActivity;
import com.calteto.cerradofm.app.ui.video.VideoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test method, so every test gets its own activity in its
     * initial state.
     */
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    Intent click(int id) {
        this.activity.findViewById(id).performClick();
        // Returns null when the click started no activity, which the WhatsApp case relies on.
        return shadowOf(this.activity).getNextStartedActivity();
    }

    void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager so the activity's installed-app
        // checks take their app branch.
        shadowOf(this.activity.getPackageManager()).installPackage(info);
    }

    int icon() {
        // Compares resource ids because the drawable objects themselves cannot be compared with
        // equals.
        return shadowOf(this.activity.playIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsWithItsControlsAndTheRadioIdle() {
        assertNotNull(this.activity.findViewById(R.id.bt_whatsapp));
        assertEquals(View.GONE, this.activity.menuView.getVisibility());
        assertEquals(View.GONE, this.activity.loadingIndicator.getVisibility());
        assertEquals(R.drawable.bt_play, icon());
        assertTrue(!AppUtils.player.isPlaying());
    }

    @Test
    public void menuButtonsToggleThePanelAndEntriesHideIt() {
        click(R.id.bt_menu);
        assertEquals(View.VISIBLE, this.activity.menuView.getVisibility());
        click(R.id.bt_menu_close);
        assertEquals(View.GONE, this.activity.menuView.getVisibility());
        // Tapping the menu background opens the panel again, and choosing an entry must both start
        // its screen and hide the panel.
        click(R.id.bg_menu);
        assertEquals(View.VISIBLE, this.activity.menuView.getVisibility());
        assertEquals(AboutActivity.class.getName(), click(R.id.bt_menu_about).getComponent().getClassName());
        assertEquals(View.GONE, this.activity.menuView.getVisibility());
    }

    @Test
    public void playLoadsThenPlaysAndASecondTapStops() {
        // Registers the stream URL with a 60000 ms duration and a 10 ms preparation delay, so the
        // player stays in the loading state until the looper advances.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this.activity.getString(R.string.stream_url)), new ShadowMediaPlayer.MediaInfo(60000, 10));
        click(R.id.bt_play);
        assertEquals(View.VISIBLE, this.activity.loadingIndicator.getVisibility());
        // A second tap while still preparing does not stop or restart anything; it only shows the
        // loading toast.
        click(R.id.bt_play);
        assertEquals(this.activity.getString(R.string.string_loading), ShadowToast.getTextOfLatestToast());
        // Advancing 50 ms passes the 10 ms preparation delay, so the prepared callback starts
        // playback and swaps the icon to stop.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(AppUtils.player.isPlaying());
        assertEquals(View.GONE, this.activity.loadingIndicator.getVisibility());
        assertEquals(R.drawable.bt_stop, icon());
        click(R.id.bt_play);
        assertTrue(!AppUtils.player.isPlaying());
        assertEquals(R.drawable.bt_play, icon());
    }

    @Test
    public void aFailingPlayerShowsTheLoadingToastAndStaysIdle() {
        // No media info is registered for the stream here, unlike the play test, so preparation
        // does not complete; the indicator must end up hidden and only the loading toast is left.
        click(R.id.bt_play);
        assertEquals(this.activity.getString(R.string.string_loading), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, this.activity.loadingIndicator.getVisibility());
    }

    @Test
    public void socialButtonsUseTheAppWhenInstalledElseTheWeb() {
        assertEquals(this.activity.getString(R.string.facebook_url), click(R.id.bt_facebook).getDataString());
        install("com.facebook.lite");
        assertEquals("fb://page/" + this.activity.getString(R.string.facebook_schema), click(R.id.bt_facebook).getDataString());
        Intent instagram = click(R.id.bt_instagram);
        assertEquals(this.activity.getString(R.string.instagram_url), instagram.getDataString());
        // Instagram is not installed, so the intent is not bound to a package and any browser may
        // handle it.
        assertNull(instagram.getPackage());
        install("com.google.android.youtube");
        assertEquals("com.google.android.youtube", click(R.id.bt_youtube).getPackage());

        // Without WhatsApp installed no activity starts and a dialog appears instead; its positive
        // button opens the store page after the looper runs the click.
        assertNull(click(R.id.bt_whatsapp));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.whatsapp", shadowOf(this.activity).getNextStartedActivity().getDataString());
        install("com.whatsapp.w4b");
        assertEquals("whatsapp://send?phone=" + this.activity.getString(R.string.whatsapp_number), click(R.id.bt_whatsapp).getDataString());
    }

    @Test
    public void linkButtonsOpenTheirPages() {
        assertEquals(this.activity.getString(R.string.site_url), click(R.id.bt_site).getDataString());
        assertEquals(this.activity.getString(R.string.terms), click(R.id.bt_menu_terms).getDataString());
        assertEquals("market://details?id=com.calteto.cerradofm.app", click(R.id.bt_menu_rate).getDataString());
        // Share opens a chooser, so the real share intent is read from the chooser's EXTRA_INTENT.
        Intent share = click(R.id.bt_menu_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(this.activity.getString(R.string.playstore_url) + "com.calteto.cerradofm.app", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void listAndFormButtonsOpenTheirScreensAsTheirTwinsDo() {
        // Pairs of button id and the "id" extra it must send; a twin button in the menu must send
        // the same value as its main-screen button, and -1 as the default shows a missing extra.
        int[][] buttons = {{R.id.bt_promotion, 0}, {R.id.bt_menu_promotion, 0}, {R.id.bt_menu_ads, 1}, {R.id.bt_menu_top, 2}};
        for (int[] button : buttons) {
            Intent intent = click(button[0]);
            assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getIntExtra("id", -1));
        }
        int[][] forms = {{R.id.bt_music, 1}, {R.id.bt_menu_music, 1}, {R.id.bt_menu_email, 0}};
        for (int[] button : forms) {
            Intent intent = click(button[0]);
            assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getIntExtra("id", -1));
        }
    }

    @Test
    public void videoStopsTheRadioAndOpensTheVideoScreen() {
        // A zero preparation delay lets a single looper idle finish preparing and start playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this.activity.getString(R.string.stream_url)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(R.id.bt_play);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.player.isPlaying());
        // The video button must stop the radio before opening the video screen, so its audio does
        // not play over the video.
        Intent intent = click(R.id.bt_video);
        assertTrue(!AppUtils.player.isPlaying());
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals(this.activity.getString(R.string.video_url), shadowOf(video.videoView).getVideoURIString());
    }

    @Test
    public void imagesLoadThroughGlide() throws Exception {
        ImageView imageView = new ImageView(this.activity);
        this.activity.loadImage(imageView, R.drawable.bt_stop);
        assertEquals(R.drawable.bt_stop, shadowOf(imageView.getDrawable()).getCreatedFromResId());
        // With a placeholder given, the test expects the placeholder drawable, bt_play, to be what
        // the view shows right after the call.
        this.activity.loadImageWithPlaceholder(imageView, R.drawable.bt_stop, R.drawable.bt_play);
        assertEquals(R.drawable.bt_play, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachSubScreenClosesOnUpAndBack() {
        // One intent carrying a FeedItem as "body" is enough to set up every sub-screen, including
        // those that need an item to show.
        FeedItem item = new FeedItem();
        item.title = "Item";
        item.text = "";
        Intent intent = new Intent().putExtra("body", item);
        for (Class<? extends Activity> type : List.of(ListActivity.class, DetailsActivity.class, ContactActivity.class, ParticipeActivity.class, VideoActivity.class, AboutActivity.class)) {
            // Each screen is built twice because a finishing instance cannot be reused; one closes
            // through the home item, the other through the back press.
            Activity up = Robolectric.buildActivity(type, intent).setup().get();
            up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            Activity back = Robolectric.buildActivity(type, intent).setup().get();
            back.onBackPressed();
            assertTrue(type.getName(), up.isFinishing() && back.isFinishing());
        }
    }
}
