/*
 * Reads and checks text fields wrapped in TextInputLayouts. When a check fails, a validator shows
 * an error on the layout, moves focus to the field and throws InvalidInputException. On success it
 * clears the error. Callers catch the exception to stop a submission.
 */
package com.galrotro.android.ui.util;

import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.widget.EditText;

import com.galrotro.android.R;
import com.galrotro.android.utilities.InvalidInputException;
import com.galrotro.android.view.paymentcard.ui.PaymentCardView;

public final class InputUtils {

    private InputUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    public static String getAndValidate(TextInputLayout edit, EditText input, boolean required) throws InvalidInputException {
        final String text = getSanitizedInputValue(input);
        // Fails only for a required field whose value is empty or all whitespace; optional fields
        // accept empty text.
        final boolean valid = !(TextUtils.isEmpty(text) && required);
        if (!valid) {
            edit.setError(input.getContext().getString(R.string.text_error_field_must_not_be_empty));
            input.requestFocus();
            throw new InvalidInputException(input + " did not meet input requirements");
        } else{
            edit.setError(null);
        }
        return text;
    }

    public static String validate(
        TextInputLayout edit,
        PaymentCardView input,
        String cardNumber,
        @StringRes int error
    ) throws InvalidInputException {
        // The emptiness test uses the trimmed number, but the untrimmed cardNumber is what gets
        // returned.
        final String text = getSanitizedInputValue(cardNumber);
        boolean valid = !TextUtils.isEmpty(text);
        if (!valid) {
            edit.setError(input.getContext().getString(error));
            input.requestFocus();
            throw new InvalidInputException(input + " did not meet input requirements");
        } else{
            edit.setError(null);
        }
        return cardNumber;

    }

    public static String getSanitizedInputValue(EditText input) {
        return getSanitizedInputValue(input.getText().toString());
    }

    public static String getSanitizedInputValue(String input) {
        // A null value passes through unchanged and does not become an empty string.
        return input == null ? null : input.trim();
    }
}
