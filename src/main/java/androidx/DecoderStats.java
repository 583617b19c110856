package androidx;

/** A decoder's statistics, handed through PlaybackEventListener. */
public final class DecoderStats {
}
