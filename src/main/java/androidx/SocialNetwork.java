/*
 * The social networks with their Android package names; openSocial checks whether that package is
 * installed.
 */
package androidx;

public enum SocialNetwork {
    YOUTUBE("com.google.android.youtube"),
    INSTAGRAM("com.instagram.android");

    public final String packageName;

    SocialNetwork(String packageName) {
        this.packageName = packageName;
    }
}
