/*
 * Builds a participation form. onCreate reads a "title" string extra and creates a non-cancelable
 * progress dialog. It looks up five text fields and a state spinner, adds input masks to the phone
 * and birth fields, and fills the spinner from a string-array resource. It then hands this
 * activity to a ParticipeSendListener on the send button. The views and the title are public
 * fields assigned only in onCreate, so they stay null until it has run. The up arrow and the back
 * key both end in the back-pressed dispatcher.
 */
package com.calteto.cerradofm.app.ui.contact;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.EditorSendListener;
import androidx.MaskWatcher;
import androidx.ParticipeSendListener;
import androidx.appcompat.app.AppCompatActivity;

import com.calteto.cerradofm.app.R;

public class ParticipeActivity extends AppCompatActivity {
    public static final int defaultId = 0;

    public String title;
    public ProgressDialog progressDialog;
    public AutoCompleteTextView nameField;
    public AutoCompleteTextView emailField;
    public AutoCompleteTextView cityField;
    public Spinner stateSpinner;
    public AutoCompleteTextView birthField;
    public AutoCompleteTextView phoneField;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_participe);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Null when the launching intent carries no "title" extra.
        this.title = getIntent().getStringExtra("title");

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.string_sending));
        this.progressDialog.setCancelable(false);

        this.stateSpinner = (Spinner) findViewById(R.id.edtState);
        nameField = (AutoCompleteTextView) findViewById(R.id.edtName);
        emailField = (AutoCompleteTextView) findViewById(R.id.edtEmail);
        cityField = (AutoCompleteTextView) findViewById(R.id.edtCity);
        birthField = (AutoCompleteTextView) findViewById(R.id.edtBirth);
        phoneField = (AutoCompleteTextView) findViewById(R.id.edtPhone);
        // Two patterns are given with different slot counts: "(##) ####-####" holds 10 digits and
        // "(##) # ####-####" holds 11.
        phoneField.addTextChangedListener(new MaskWatcher("(##) ####-####", "(##) # ####-####", phoneField));
        // The birth field passes the same eight-slot pattern in both positions.
        birthField.addTextChangedListener(new MaskWatcher("##/##/####", "##/##/####", birthField));

        // Closed spinner rows use item_black. The open dropdown rows use the platform's
        // simple_spinner_dropdown_item layout set on the next line.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.estados2, R.layout.item_black);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(adapter);

        Button button = (Button) findViewById(R.id.btSend);
        button.setOnClickListener(new ParticipeSendListener(this));
        // The birth field's editor-action listener is given the same send button.
        birthField.setOnEditorActionListener(new EditorSendListener(button));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Home goes back. Every item is reported as handled by returning true.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
