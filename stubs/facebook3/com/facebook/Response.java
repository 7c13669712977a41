// Stand-in for the Facebook SDK 3.x (com.facebook), which no registry here serves: only what the app calls.
package com.facebook;

/** The outcome of a {@link Request}. */
public class Response {
    private final FacebookRequestError error;

    Response(FacebookRequestError error) {
        this.error = error;
    }

    /** Why the request failed, or null. */
    public final FacebookRequestError getError() {
        return error;
    }
}
