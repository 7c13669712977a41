package co.ixbenia.sdk;

/**
 * SDK settings shared with the captcha screen.
 */
public final class IxbeNiaSDK {
    private IxbeNiaSDK() {
    }

    /**
     * What the back button does on the captcha screen once the page history is used up.
     */
    public enum BackBehaviour {
        /** Close the captcha, reporting result 0. */
        GO_BACK,
        /** Move the captcha task to the background. */
        GO_BACKGROUND,
        /** Ignore the button. */
        DO_NOTHING
    }

    /**
     * Assembles the SDK settings; IxbeNiaSdkModule binds this type.
     */
    public static final class Builder {
    }
}
