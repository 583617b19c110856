package androidx;

import android.media.MediaPlayer;

import java.io.IOException;

/** Plays the live stream with Android's MediaPlayer, prepared asynchronously. */
public final class RadioPlayer {
    public final String url;
    public final PlayerStateListener stateListener;
    public final PlayerViewListener viewListener;
    public MediaPlayer mediaPlayer;

    public RadioPlayer(String url, PlayerStateListener stateListener, PlayerViewListener viewListener) {
        this.url = url;
        this.stateListener = stateListener;
        this.viewListener = viewListener;
    }

    /** Releases any earlier player first, so that one whose start failed is not left behind. */
    public void play() throws IOException {
        stop();
        MediaPlayer player = this.mediaPlayer = new MediaPlayer();
        player.setDataSource(this.url);
        player.setOnPreparedListener(mp -> {
            mp.start();
            this.stateListener.onPlaying();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        player.setOnCompletionListener(mp -> stop());
        player.prepareAsync();
        this.stateListener.onLoading();
    }

    public boolean isPlaying() {
        return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
    }

    /** Releases the player, if any, and returns the controls to idle. */
    public void stop() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.viewListener.resetPlayButton();
    }
}
