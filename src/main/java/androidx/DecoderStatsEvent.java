package androidx;

/** Delivers the stats to the dispatcher's listener; posted to the dispatcher's handler. */
public final class DecoderStatsEvent implements Runnable {
    public final PlaybackEventListener.EventDispatcher dispatcher;
    public final DecoderStats stats;

    public DecoderStatsEvent(PlaybackEventListener.EventDispatcher dispatcher, DecoderStats stats) {
        this.dispatcher = dispatcher;
        this.stats = stats;
    }

    @Override
    public void run() {
        this.dispatcher.listener.onDecoderEnabled(this.stats);
    }
}
