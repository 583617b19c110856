/*
 * Rebuilds the watched field's text from its digits alone after every edit. Separators that were
 * typed, pasted or deleted are therefore recomputed each time instead of being kept.
 */
package androidx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats the digits typed with mask, or with longMask when there are more digits than mask
 * holds; each # stands for a digit.
 */
public final class MaskWatcher implements TextWatcher {
    public final String mask;
    public final String longMask;
    public final EditText editText;
    /**
     * Set while this watcher changes the text itself, since setText fires afterTextChanged again
     * and would otherwise recurse.
     */
    public boolean formatting;

    public MaskWatcher(String mask, String longMask, EditText editText) {
        this.mask = mask;
        this.longMask = longMask;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.formatting) {
            return;
        }
        String digits = editable.toString().replaceAll("\\D", "");
        // Counts the # slots in mask. For example, with 10 slots, 10 digits use mask and an
        // eleventh digit switches to longMask.
        String mask = digits.length() > this.mask.replaceAll("[^#]", "").length() ? this.longMask : this.mask;
        StringBuilder text = new StringBuilder();
        // The loop ends at the last digit, so a separator shows only once a digit follows it. For
        // example, digits 613 give "(61) 3" in the phone field.
        for (int i = 0, j = 0; i < mask.length() && j < digits.length(); i++) {
            text.append(mask.charAt(i) == '#' ? digits.charAt(j++) : mask.charAt(i));
        }
        this.formatting = true;
        this.editText.setText(text);
        this.editText.setSelection(text.length());
        this.formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
