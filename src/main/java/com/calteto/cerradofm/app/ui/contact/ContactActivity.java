/*
 * Sets up a contact form screen. onCreate inflates the layout, keeps the four text fields and a
 * progress dialog in public fields, and hands this activity to a ContactSendListener on the send
 * button. An intent extra "id" of 1 changes the subject hint, the title and subjectType. Any other
 * value, or no extra, keeps the defaults. The up arrow and the back key both end in the
 * back-pressed dispatcher.
 */
package com.calteto.cerradofm.app.ui.contact;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.ContactSendListener;
import androidx.EditorSendListener;
import androidx.appcompat.app.AppCompatActivity;

import com.calteto.cerradofm.app.R;

public class ContactActivity extends AppCompatActivity {
    public static final int defaultId = 0;

    /**
     * Default subject category. onCreate replaces it only when the intent's id extra is 1.
     */
    public String subjectType = "assunto";
    public ProgressDialog progressDialog;

    public AutoCompleteTextView nameField;
    public AutoCompleteTextView emailField;
    public AutoCompleteTextView textField;
    public AutoCompleteTextView subjectField;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.string_sending));
        // Not cancelable, so the back key cannot dismiss the dialog while it is shown.
        this.progressDialog.setCancelable(false);

        this.nameField = (AutoCompleteTextView) findViewById(R.id.edtName);
        this.emailField = (AutoCompleteTextView) findViewById(R.id.edtEmail);
        this.textField = (AutoCompleteTextView) findViewById(R.id.edtText);
        this.subjectField = (AutoCompleteTextView) findViewById(R.id.edtSubject);

        Button button = (Button) findViewById(R.id.btSend);
        button.setOnClickListener(new ContactSendListener(this));
        // The text field's editor-action listener is given the same send button that the click
        // listener is attached to.
        textField.setOnEditorActionListener(new EditorSendListener(button));

        // id 1 turns the contact form into a song request
        if(getIntent().getIntExtra("id", defaultId) == 1) {
            this.subjectType = "musica";
            this.subjectField.setHint(getString(R.string.nav_music3));
            this.setTitle(R.string.nav_music2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Home goes back. Every item, home or not, is reported as handled by returning true.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
