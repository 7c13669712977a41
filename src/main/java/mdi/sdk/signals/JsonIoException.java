package mdi.sdk.signals;

/**
 * Thrown when an underlying Java reading or writing operation processing JSON fails
 *
 * <p>This exception is used to signal an underlying low level {@link java.io.IOException}
 * thrown when the Java {@link java.io.Reader} or {@link java.io.Writer}
 * reading a JSON input or writing to a JSON output fail.
 *
 */
public final class JsonIoException extends com.google.gson.JsonParseException {

    /**
     * Creates a new instance.
     *
     * @param message the message describing the exception.
     */
    public JsonIoException(String message) {
        super(message);
    }

    /**
     * Creates a new instance.
     *
     * @param message the message describing the exception.
     * @param cause the exception to wrap and throw.
     */
    public JsonIoException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new instance.
     *
     * @param cause the exception to wrap and throw.
     */
    public JsonIoException(Throwable cause) {
        // JsonElementParser uses this for I/O failures. A premature end of input or malformed
        // input becomes JsonSyntaxException2 instead.
        super(cause);
    }
}
