package com.galrotro.android.utilities;

/**
 * Checked exception, so callers must catch or declare it.
 */
public final class InvalidInputException extends Exception {

    /**
     * Creates the exception with no detail message.
     */
    public InvalidInputException() {
    }

    /**
     * Constructs a new {@code InvalidInputException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public InvalidInputException(String detailMessage) {
        super(detailMessage);
    }

}
