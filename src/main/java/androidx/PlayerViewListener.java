package androidx;

/** Told by RadioPlayer when playback stops or fails. */
public interface PlayerViewListener {
    void resetPlayButton();
}
