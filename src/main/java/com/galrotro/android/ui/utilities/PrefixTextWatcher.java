/*
 * Reacts to edits of a text field by working on the start of the edited text, extending
 * NoopTextWatcher so that only afterTextChanged is overridden, and also acts as a focus-change
 * listener for a view.
 */
package com.galrotro.android.ui.utilities;

import android.text.Editable;
import android.view.View;

import com.galrotro.android.common.NoopTextWatcher;

public class PrefixTextWatcher extends NoopTextWatcher implements View.OnFocusChangeListener {

    @Override public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() <= 0 || text.startsWith(null)) {
            throw null;
        }
        // Editing the Editable inside afterTextChanged makes the framework call this callback
        // again, so the check above runs on every such pass.
        s.insert(0, null);
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        throw null;
    }
}
