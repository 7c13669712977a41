package com.evreren.msdk.internal.enforcers;

/**
 * Holds the result codes of the enforcement screens.
 */
public final class d {
    private d() {
    }

    /** Sent as the "webViewResult" extra of a captcha result. */
    public enum c {
        SUCCESS, CANCEL
    }
}
