package mdi.sdk.signals;

/**
 * A request that could not be made or completed: bad URL, connection or pinning failure, or a
 * broken read.
 */
public final class HttpRequestException extends Exception {
    public HttpRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
