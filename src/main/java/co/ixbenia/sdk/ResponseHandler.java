package co.ixbenia.sdk;

/**
 * Lets one blocked response at a time open the captcha.
 */
final class ResponseHandler {
    static volatile boolean handlingResponseInProgress;

    private ResponseHandler() {
    }

    /**
     * Called when the captcha screen goes away, so the next blocked response can open it again.
     */
    static void resetHandlingResponseInProgress() {
        handlingResponseInProgress = false;
    }
}
