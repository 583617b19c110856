/*
 * Robolectric tests for the contact and participation forms, run against a MockWebServer on port
 * 8765. Each test fills the fields and starts the send with the button or a keyboard action. It
 * then waits for the request and the success toast and compares the recorded path and URL-encoded
 * body with the expected form.
 */
package com.calteto.cerradofm.app.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calteto.cerradofm.app.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        this.server.start(8765);
        // One queued response covers the single send each test makes.
        this.server.enqueue(new MockResponse().setBody("{\"status\":\"ok\"}"));
    }

    @After
    public void stop() throws Exception {
        this.server.shutdown();
    }

    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            // Appending one character at a time runs MaskWatcher after every key, as typing would.
            field.append(String.valueOf(c));
        }
    }

    String sent() throws Exception {
        // Waits up to five seconds for OkHttp's background call; on timeout it returns null.
        RecordedRequest request = this.server.takeRequest(5, TimeUnit.SECONDS);
        // The toast is posted to the main looper from another thread, so the loop sleeps and idles
        // the looper up to 100 times, about two seconds, until the toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Enviado!", ShadowToast.getTextOfLatestToast());
        // The body is the encoded form, so the expected strings use percent encoding, such as %40
        // for @ and %20 for a space.
        return request.getPath() + "?" + request.getBody().readUtf8();
    }

    ContactActivity contact(int id) {
        // The id extra picks the subject kind; with 1, the subject goes out as musica.
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, new Intent().putExtra("id", id)).setup().get();
        activity.nameField.setText("Ana");
        activity.emailField.setText("ana@example.com");
        activity.subjectField.setText("Oi");
        activity.textField.setText("Bom dia");
        return activity;
    }

    @Test
    public void aMessageIsSentWithItsFields() throws Exception {
        contact(0).findViewById(R.id.btSend).performClick();
        assertEquals("/contato.php?nome=Ana&email=ana%40example.com&assunto=Oi&texto=Bom%20dia&cliente=radio&APPID=1&token=test&bundle_id=YOUR_BUNDLE_ID&plataforma=android", sent());
    }

    @Test
    public void aSongRequestIsSentFromTheKeyboardAction() throws Exception {
        // The keyboard's send action on the last field is expected to press Send.
        contact(1).textField.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(sent().contains("&musica=Oi&"));
    }

    @Test
    public void anEmptyFieldStopsTheSend() {
        ContactActivity activity = contact(0);
        activity.emailField.setText("");
        activity.findViewById(R.id.btSend).performClick();
        // Only the emptied field gets an error, and no request reaches the server.
        assertNotNull(activity.emailField.getError());
        assertNull(activity.nameField.getError());
        assertEquals(0, this.server.getRequestCount());
    }

    @Test
    public void aParticipationIsSentWithTheItemsTitle() throws Exception {
        ParticipeActivity activity = Robolectric.buildActivity(ParticipeActivity.class, new Intent().putExtra("title", "Show")).setup().get();
        activity.nameField.setText("Ana");
        activity.emailField.setText("ana@example.com");
        activity.cityField.setText("Goiânia");
        // Position 8 of the state list is expected to be GO.
        activity.stateSpinner.setSelection(8);
        // Typing digit by digit lets the masks format the text. 61988887777 becomes (61) 9
        // 8888-7777 and 25121990 becomes 25/12/1990, as the encoded body shows.
        type(activity.phoneField, "61988887777");
        type(activity.birthField, "25121990");
        activity.birthField.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("/participe.php?nome=Ana&email=ana%40example.com&cidade=Goi%C3%A2nia&estado=GO&nascimento=25%2F12%2F1990"
                + "&telefone=%2861%29%209%208888-7777&titulo=Show&cliente=radio&APPID=1&token=test&bundle_id=YOUR_BUNDLE_ID&plataforma=android", sent());
    }

    @Test
    public void thePhoneMaskGrowsWithTheDigitsTyped() {
        ParticipeActivity activity = Robolectric.buildActivity(ParticipeActivity.class).setup().get();
        type(activity.phoneField, "613");
        assertEquals("(61) 3", activity.phoneField.getText().toString());
        type(activity.phoneField, "3334444");
        assertEquals("(61) 3333-4444", activity.phoneField.getText().toString());
        type(activity.phoneField, "5");
        // The eleventh digit switches to the longer mask and moves the hyphen: (61) 3333-4444
        // becomes (61) 3 3334-4445.
        assertEquals("(61) 3 3334-4445", activity.phoneField.getText().toString());
    }
}
