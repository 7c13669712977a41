package mdi.sdk.signals;

/**
 * Status code and body text of a finished request.
 */
public final class HttpResponse2 {
    public final int statusCode;
    public final String body;

    public HttpResponse2(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
