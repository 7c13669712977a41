package com.galrotro.android.error;

import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;

import com.galrotro.domain.common.model.error.ApiError;

/**
 * Receiver for a part of a form.
 *
 * Uses a TextInputLayout error string to present the error.
 * targetView is what will get focus, usually the underlying EditText.
 */
@SuppressWarnings("WeakerAccess")
public final class TextInputLayoutErrorReceiver implements ApiErrorReceiver {
    private final TextInputLayout inputLayout;
    private final View targetView;

    public TextInputLayoutErrorReceiver(TextInputLayout layout, View targetView) {
        inputLayout = layout;
        this.targetView = targetView;
        // Enabled once up front, so later setError calls only change the text shown.
        inputLayout.setErrorEnabled(true);
    }

    @Override
    public final void showError(@NonNull ApiError apiError) {
        inputLayout.setError(apiError.getMessage());
        // Focus moves to targetView rather than the layout, so the user lands on the field itself.
        targetView.requestFocus();
    }

    @Override
    public final void resetError() {
        // Null clears the message, while error display stays enabled.
        inputLayout.setError(null);
    }
}
