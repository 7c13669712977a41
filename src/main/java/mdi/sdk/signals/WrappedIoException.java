package mdi.sdk.signals;

/**
 * Checked exception wrapping an underlying failure.
 */
public final class WrappedIoException extends Exception {
    /**
     * The cause is kept, and the message is taken from the cause's toString.
     */
    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}
