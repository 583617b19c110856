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
        ParticipeActivity a = this.activity;
        if (!ContactSendListener.filled(a.nameField, a.emailField, a.cityField, a.birthField, a.phoneField)) {
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        form.add("nome", a.nameField.getText().toString());
        form.add("email", a.emailField.getText().toString());
        form.add("cidade", a.cityField.getText().toString());
        form.add("estado", a.stateSpinner.getSelectedItem().toString());
        form.add("nascimento", a.birthField.getText().toString());
        form.add("telefone", a.phoneField.getText().toString());
        form.add("titulo", a.title);
        ContactSendListener.send(a, a.progressDialog, R.string.participe_url, form);
    }
}
