package androidx;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

/** The keyboard's action on the last field presses the button. */
public final class EditorSendListener implements TextView.OnEditorActionListener {
    public final Button button;

    public EditorSendListener(Button button) {
        this.button = button;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        this.button.performClick();
        return true;
    }
}
