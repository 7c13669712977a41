package mdi.sdk.signals;

/**
 * Checked exception wrapping another throwable.
 */
public final class SdkException extends Exception {

    /**
     * The cause is kept, and the message is taken from the cause's toString.
     */
    public SdkException(Throwable cause) {
        super(cause);
    }
}
