package androidx;

public final class StringHelper {
    public static String concat(String... parts) {
        return String.join("", parts);
    }

    /** A builder started with s. */
    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }

    /** Appends both strings to the builder and returns its text. */
    public static String finish(StringBuilder builder, String s, String s2) {
        return builder.append(s).append(s2).toString();
    }
}
