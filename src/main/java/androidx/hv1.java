package androidx;

import java.io.Serializable;

/** One feed item: a title, c image address, d HTML body, e start, f end, g artist. */
public final class hv1 implements Serializable {
    public String a;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
}
