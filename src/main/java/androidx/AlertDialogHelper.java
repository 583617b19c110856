/*
 * Builds and shows an alert dialog whose message is a string resource, with a Cancel button that
 * only dismisses it. When type is 4 it also adds a Download button that opens url through
 * AppUtils.openLink.
 */
package androidx;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.calteto.cerradofm.app.R;

public final class AlertDialogHelper {
    public final Context context;
    /** 4 is the download prompt, whose button opens url. */
    public int type;
    public String url;
    public int message;

    public AlertDialogHelper(Context context) {
        this.context = context;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setMessage(this.message).setNegativeButton(android.R.string.cancel, null);
        if (this.type == 4) {
            // The lambda reads url when the button is clicked, not when show runs.
            builder.setPositiveButton(R.string.download, (dialog, which) -> AppUtils.openLink(this.context, this.url));
        }
        builder.show();
    }
}
