package mdi.sdk.signals;

/**
 * The server's certificate chain could not be checked against the pinned keys.
 */
public final class PinningException extends Exception {
    public PinningException(String message, Throwable cause) {
        super(message, cause);
    }
}
