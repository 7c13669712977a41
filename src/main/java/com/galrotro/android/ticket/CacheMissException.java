/*
 * Unchecked exception that carries only a message, with no cause.
 */
package com.galrotro.android.ticket;

public final class CacheMissException extends RuntimeException {
    public CacheMissException(String msg) {
        super(msg);
    }
}
