/*
 * Sends the contact and participation forms. onClick checks that all four contact fields are
 * filled, builds a form body from their text and passes it to send, which ParticipeSendListener
 * uses too. send adds the app's identifying fields, shows the progress dialog and posts the form
 * asynchronously with OkHttp. The result is handed to the UI thread, where the dialog is dismissed
 * and a toast reports the outcome.
 */
package androidx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calteto.cerradofm.app.R;
import com.calteto.cerradofm.app.ui.contact.ContactActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The contact form's Send button; the subject goes under subjectType, "assunto" or "musica". */
public final class ContactSendListener implements View.OnClickListener {
    public final ContactActivity activity;

    public ContactSendListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactActivity screen = this.activity;
        // filled keeps checking after the first empty field, so each empty field gets its own
        // error before the click is dropped.
        if (!filled(screen.nameField, screen.emailField, screen.subjectField, screen.textField)) {
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        form.add("nome", screen.nameField.getText().toString());
        form.add("email", screen.emailField.getText().toString());
        // The key is taken from the screen rather than fixed, so the same form can send either
        // kind of subject.
        form.add(screen.subjectType, screen.subjectField.getText().toString());
        form.add("texto", screen.textField.getText().toString());
        send(screen, screen.progressDialog, R.string.contact_url, form);
    }

    /** Sets an error on each empty field; true when none is empty. */
    public static boolean filled(EditText... fields) {
        boolean filled = true;
        for (EditText field : fields) {
            // Because of trim, a field that holds only spaces counts as empty.
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(field.getContext().getString(R.string.string_required));
                filled = false;
            }
        }
        return filled;
    }

    /** Posts the form with the app's fields to the address in resource url, and tells the user the outcome. */
    public static void send(Activity activity, ProgressDialog dialog, int url, FormBody.Builder form) {
        form.add("cliente", activity.getString(R.string.app));
        form.add("APPID", activity.getString(R.string.id));
        form.add("token", activity.getString(R.string.token));
        form.add("bundle_id", "YOUR_BUNDLE_ID");
        form.add("plataforma", "android");
        dialog.show();
        Request request = new Request.Builder().url(activity.getString(url)).post(form.build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so the response is closed at once to free its
                // connection. Only the status code picks the message, and any 2xx code counts as
                // sent.
                response.close();
                done(response.isSuccessful());
            }

            private void done(boolean sent) {
                // OkHttp calls back on its own thread, but dialogs and toasts must be touched on
                // the UI thread.
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    Toast.makeText(activity, sent ? R.string.string_sent : R.string.string_error, Toast.LENGTH_LONG).show();
                });
            }
        });
    }
}
