package com.galrotro.android.ui.util;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galrotro.android.common.NoopTextWatcher;

/**
 * Watches a prefix on text
 */
public final class PrefixTextWatcher extends NoopTextWatcher implements View.OnFocusChangeListener {

    /**
     * Instantiate a new PrefixTextWatcher and register it
     */
    public static void attachToEditText(EditText editText, String prefix, @Nullable View.OnFocusChangeListener onFocusChangeListener) {
        // This replaces any focus listener already on editText. Pass that listener as
        // onFocusChangeListener to keep it.
        PrefixTextWatcher watcher = new PrefixTextWatcher(editText, prefix, onFocusChangeListener);
        editText.addTextChangedListener(watcher);
        editText.setOnFocusChangeListener(watcher);
    }

    /**
     * The edit text we're working with
     */
    private final EditText editText;

    /**
     * The prefix we're handling
     */
    private final String prefix;

    /**
     * If set, relays focus change events
     */
    private final View.OnFocusChangeListener onFocusChangeListener;

    /**
     * Private constructor, use static factory method `attachToEditText`
     */
    private PrefixTextWatcher(EditText editText, String prefix, View.OnFocusChangeListener onFocusChangeListener) {
        this.editText = editText;
        this.prefix = prefix;
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        calculatePrefix(s);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Recomputed on focus change because the prefix rule depends on focus as well as on the
        // text.
        calculatePrefix(editText.getText());
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * Calculates what the prefix should look like
     */
    private void calculatePrefix(Editable editable) {
        // Are we missing a prefix?
        String text = editable.toString();
        // Adds the prefix when non-empty text lacks it, or when the field is focused and empty so
        // typing starts after it. Example with prefix "$": typing "5" gives "$5".
        if ((text.length() > 0 && !text.startsWith(prefix)) || (editText.hasFocus() && TextUtils.isEmpty(text))) {
            // The insert triggers afterTextChanged again. The text then starts with the prefix, so
            // that call makes no further change.
            editable.insert(0, prefix);
        }
        // Is the current text only the prefix?
        else if (text.length() == prefix.length() && text.startsWith(prefix) && !editText.hasFocus()) {
            // An unfocused field holding only the prefix is emptied, so the prefix shows only
            // while editing or next to content.
            editable.replace(0, prefix.length(), "");
        }
    }
}
