/*
 * Static helpers that open addresses in other apps through ACTION_VIEW intents.
 * FLAG_ACTIVITY_NEW_TASK lets them start from any Context, not only an activity. The class also
 * holds the RadioPlayer that screens share.
 */
package androidx;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class AppUtils {
    /** The radio player, created by the launcher screen. */
    public static RadioPlayer player;

    /** Opens the address in the network's app when it is installed, otherwise in the browser. */
    public static void openSocial(Context context, SocialNetwork network, int url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(url))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the package sends the intent straight to the network's app; without it, Android
        // picks any handler, such as a browser.
        if (isAppInstalled(context, network.packageName)) {
            intent.setPackage(network.packageName);
        }
        context.startActivity(intent);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openInBrowser(Context context, String url) {
        openLink(context, url);
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
