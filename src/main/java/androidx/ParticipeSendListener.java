/*
 * Sends the participation form. Once its five text fields pass the shared emptiness check, it
 * gathers them, the chosen state and the item's title into a form and posts it to the
 * participe_url resource through ContactSendListener.send.
 */
package androidx;

import android.view.View;

import com.calteto.cerradofm.app.R;
import com.calteto.cerradofm.app.ui.contact.ParticipeActivity;

import okhttp3.FormBody;

/** The participation form's Send button. */
public final class ParticipeSendListener implements View.OnClickListener {
    public final ParticipeActivity activity;

    public ParticipeSendListener(ParticipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ParticipeActivity screen = this.activity;
        // The state comes from the spinner and the title from the screen, so only the typed fields
        // are checked.
        if (!ContactSendListener.filled(screen.nameField, screen.emailField, screen.cityField, screen.birthField, screen.phoneField)) {
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        form.add("nome", screen.nameField.getText().toString());
        form.add("email", screen.emailField.getText().toString());
        form.add("cidade", screen.cityField.getText().toString());
        form.add("estado", screen.stateSpinner.getSelectedItem().toString());
        form.add("nascimento", screen.birthField.getText().toString());
        form.add("telefone", screen.phoneField.getText().toString());
        form.add("titulo", screen.title);
        ContactSendListener.send(screen, screen.progressDialog, R.string.participe_url, form);
    }
}
