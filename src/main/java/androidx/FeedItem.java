package androidx;

import java.io.Serializable;

/** One feed item: its title, image address, HTML text, start, end and artist. */
public final class FeedItem implements Serializable {
    public String title;
    public String image;
    public String text;
    public String start;
    public String end;
    public String artist;
}
