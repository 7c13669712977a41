/*
 * Shows an error as the text of a TextView, choosing which ApiError message to use from the type
 * given at construction. It then makes the view visible and focuses it; resetError hides the view
 * again.
 */
package com.galrotro.android.error;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType;

/**
 * Receiver for a form.
 *
 * TextView will set the text of the particular type given in the constructor.
 * The TextView should be hidden.
 *
 * The text view will receive focus.
 */
@SuppressWarnings("WeakerAccess")
public final class TextViewTextErrorReceiver implements ApiErrorReceiver {
    private final CheckoutApiErrorMessageType messageType;
    private final TextView view;

    public TextViewTextErrorReceiver(CheckoutApiErrorMessageType messageType, TextView view) {
        this.messageType = messageType;
        this.view = view;
        // Lets requestFocus in showError succeed while the device is in touch mode.
        view.setFocusableInTouchMode(true);
    }

    @Override
    public final void showError(@NonNull ApiError apiError) {
        String message;
        // messageType must not be null, since switching on a null enum throws
        // NullPointerException; any type without a case falls back to getMessage.
        switch (messageType) {
            case VERBOSE_MESSAGE:
                message = apiError.getVerboseMessageOrMessageIfEmpty();
                break;
            case SHORT_MESSAGE:
                message = apiError.getShortMessageOrMessageIfEmpty();
                break;
            case HINT_MESSAGE:
                message = apiError.getHintMessageOrMessageIfEmpty();
                break;
            default:
                message = apiError.getMessage();
                break;
        }
        view.setText(message);
        view.setVisibility(View.VISIBLE);
        view.requestFocus();
    }

    @Override
    public final void resetError() {
        // Hides the view without clearing its text; the next showError overwrites that text.
        view.setVisibility(View.GONE);
    }
}
