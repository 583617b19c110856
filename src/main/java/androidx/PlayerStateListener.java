package androidx;

/** Told by RadioPlayer while the stream prepares and once it plays. */
public interface PlayerStateListener {
    void onLoading();

    void onPlaying();
}
