/*
 * Seek lookup contract for a stream: duration in microseconds, the seek points for a requested
 * time, and whether seeking is possible. SeekPoints is a value pair of positions whose equality,
 * hash and text all use both entries. ConstantSeekMap answers every request with one fixed point
 * and reports itself unseekable.
 */
package androidx;

public interface SeekMap {
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    boolean isSeekable();

    public static final class SeekPoints {
        public final SeekPosition first;
        public final SeekPosition second;

        public SeekPoints(SeekPosition point) {
            // A single position fills both slots, so first equals second.
            this(point, point);
        }

        public SeekPoints(SeekPosition first, SeekPosition second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Requires an exact class match, so a subclass is never equal.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            SeekPoints seekPoints = (SeekPoints) other;
            return this.first.equals(seekPoints.first) && this.second.equals(seekPoints.second);
        }

        @Override
        public int hashCode() {
            // Combines both hashes with a factor of 31, consistent with equals comparing first and
            // second.
            return (this.first.hashCode() * 31) + this.second.hashCode();
        }

        @Override
        public String toString() {
            String rest;
            StringBuilder builder = StringHelper.builder("[");
            builder.append(this.first);
            // Equal points print once, as [p]; different points print as [p, q].
            if (this.first.equals(this.second)) {
                rest = "";
            } else {
                StringBuilder restBuilder = StringHelper.builder(", ");
                restBuilder.append(this.second);
                rest = restBuilder.toString();
            }
            return StringHelper.finish(builder, rest, "]");
        }
    }

    public static final class ConstantSeekMap implements SeekMap {
        public final long durationUs;
        public final SeekPoints seekPoints;

        public ConstantSeekMap(long durationUs, long position) {
            this.durationUs = durationUs;
            // A zero position reuses SeekPosition.START; otherwise a new position is built from 0
            // and position.
            this.seekPoints = new SeekPoints(position == 0 ? SeekPosition.START : new SeekPosition(0L, position));
        }

        @Override // androidx.SeekMap
        public final long getDurationUs() {
            return this.durationUs;
        }

        @Override // androidx.SeekMap
        public final SeekPoints getSeekPoints(long timeUs) {
            return this.seekPoints;
        }

        @Override // androidx.SeekMap
        public final boolean isSeekable() {
            return false;
        }
    }
}
