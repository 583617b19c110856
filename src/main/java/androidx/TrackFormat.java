package androidx;

/** A track's format, handed through PlaybackEventListener. */
public final class TrackFormat {
}
