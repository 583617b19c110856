/*
 * Callback contract for decoder and audio playback events. EventDispatcher delivers these events
 * by posting them to a given Handler, keeping that handler only when a listener exists and
 * dropping events otherwise.
 */
package androidx;

import android.os.Handler;

public interface PlaybackEventListener {
    void onAudioPositionAdvancing(int i, long j, long j2);

    void onDecoderDisabled(DecoderStats stats);

    void onDecoderEnabled(DecoderStats stats);

    void onDecoderInitialized(String str, long j, long j2);

    void onDroppedFrames(int i);

    void onFormatChanged(TrackFormat format);

    public static final class EventDispatcher {
        public final Handler handler;
        public final PlaybackEventListener listener;

        public EventDispatcher(Handler handler, PlaybackEventListener listener) {
            // The handler is only kept when there is a listener to post to.
            if (listener != null) {
                // getClass() on a null handler throws NullPointerException, so a handler is
                // required whenever a listener is given.
                handler.getClass();
            } else {
                handler = null;
            }
            this.handler = handler;
            this.listener = listener;
        }

        public void dispatchEvent(DecoderStats stats) {
            if (this.listener != null) {
                this.handler.post(new DecoderStatsEvent(this, stats));
            }
        }
    }
}
