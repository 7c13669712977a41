package co.ixbenia.sdk;

import android.webkit.JavascriptInterface;

/**
 * Exposed to the captcha page, which hands over the cookie it receives when the challenge is
 * solved.
 */
final class CaptchaJsBridge {
    interface CookieListener {
        void onCookieReceived(String cookie);
    }

    private final CookieListener listener;

    CaptchaJsBridge(CookieListener listener) {
        this.listener = listener;
    }

    /**
     * Called from page script on a WebView thread; a null cookie is passed on as empty.
     */
    @JavascriptInterface
    public void setCookie(String cookie) {
        listener.onCookieReceived(cookie == null ? "" : cookie);
    }
}
