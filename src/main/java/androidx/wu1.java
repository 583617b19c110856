package androidx;

import android.widget.Button;

/** The same action as su1, for the participation form. */
public final class wu1 extends su1 {
    public wu1(Button button) {
        super(button);
    }
}
