package com.zenbefen.app6857ug38pd.util.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps spaces out of an input field such as a password. Screens subclass it anonymously,
 * override onTextChanged for their own checks and call super first.
 */
public abstract class SpaceWatcherUtils implements TextWatcher {

    /**
     * The field whose text is kept free of spaces.
     */
    private final EditText editText;

    public SpaceWatcherUtils(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Removes one space per call. The removal is itself a text change, so the watchers run again
     * (onTextChanged included) until no space is left and the last onTextChanged sees the clean
     * text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Editable text = editText.getText();
        int index = text.toString().indexOf(' ');
        if (index >= 0) {
            text.delete(index, index + 1);
        }
    }
}
