/*
 * Unchecked exception that can be built with or without a message, so callers need not declare it.
 */
package com.galrotro.android;

public class NoListenerRegisteredException extends RuntimeException {

    public NoListenerRegisteredException() {

    }

    public NoListenerRegisteredException(final String msg) {
        super(msg);
    }
}
