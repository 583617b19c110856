/*
 * A value type pairing a media time with its byte offset. Two positions are equal only when both
 * fields match, so it works in equality checks and as a map key.
 */
package androidx;

/** A time in microseconds and the byte position where it starts. */
public final class SeekPosition {
    public static final SeekPosition START = new SeekPosition(0L, 0L);

    public final long timeUs;
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SeekPosition)) {
            return false;
        }
        SeekPosition seekPosition = (SeekPosition) other;
        return this.timeUs == seekPosition.timeUs && this.position == seekPosition.position;
    }

    @Override
    public int hashCode() {
        // Mixes both hashes with the multiplier 31, so positions that are equal always get the
        // same hash, as equals requires.
        return (Long.hashCode(this.timeUs) * 31) + Long.hashCode(this.position);
    }

    @Override
    public String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
