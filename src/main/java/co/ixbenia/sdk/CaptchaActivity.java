/*
 * Shows a captcha page in a WebView and reports what happens to the host app through local
 * broadcasts with the action co.ixbenia.sdk.CAPTCHA_RESULT. onCreate reads the URL, cookies,
 * language, SFCC flag and back behaviour from the launching intent, seeds the cookie store and
 * loads the page. A captcha_result of -1 carries a new cookie from the page's JavaScript bridge, 0
 * means the screen was left, and 1 is attached to page-finished broadcasts outside SFCC mode.
 */
package co.ixbenia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galrotro.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CaptchaActivity extends Activity {
    /**
     * Static, so every instance's page-finished callback reads the value set by the most recent
     * onCreate.
     */
    public static Boolean sfcc = false;
    public String captchaUrl;
    
    public WebView webView;
    
    /**
     * Replaced in onCreate by the intent's backBehaviour extra, so this default is only the value
     * before creation.
     */
    public IxbeNiaSDK.BackBehaviour backBehaviour = IxbeNiaSDK.BackBehaviour.GO_BACKGROUND;


    /**
     * Runs after each page finishes loading, so one captcha session can produce several broadcasts
     * before a final result.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public final void onPageFinished(WebView view, String url) {
            final Intent captchaResult = new Intent();
            captchaResult.setAction("co.ixbenia.sdk.CAPTCHA_RESULT");
            if (!sfcc) {
                // The result code is only attached outside SFCC mode
                captchaResult.putExtra("captcha_result", 1);
            }
            LocalBroadcastManager.getInstance(CaptchaActivity.this).sendBroadcast(captchaResult);
        }
    };


    /**
     * Fallback back-button behaviour if WebView cannot handle it.
     */
    @Override
    public final void onBackPressed() {
        // History inside the WebView takes priority, and the configured back behaviour applies
        // only once there is no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            switch (backBehaviour) {
                case GO_BACK:
                    // Close WebView, stopping any loading in progress
                    try {
                        webView.stopLoading();
                        // Detaching the client keeps later page-finished callbacks from
                        // broadcasting after result 0 has been sent.
                        webView.setWebViewClient(null);
                        final Intent captchaResult = new Intent();
                        captchaResult.setAction("co.ixbenia.sdk.CAPTCHA_RESULT");
                        // Broadcast result 0 together with the captcha url
                        captchaResult.putExtra("captcha_result", 0);
                        captchaResult.putExtra("captcha_url", captchaUrl);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(captchaResult);
                    } catch (Exception ignored) {
                        // Ignored
                    } finally {
                        // Close Captcha view
                        finish();
                    }
                    break;
                case GO_BACKGROUND:
                    // Move Captcha view to background
                    moveTaskToBack(true);
                    break;
                default:
                    // Do nothing, ignoring button event
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final String cookie = intent.getStringExtra("cookie");
        final ArrayList<String> cookieHeaders = intent.getStringArrayListExtra("cookieHeaders");
        // When true, page-finished broadcasts are sent with no captcha_result extra at all.
        sfcc = intent.getBooleanExtra("isSfcc", false);
        this.captchaUrl = intent.getStringExtra("captcha_url");
        // Disk writes are allowed only around layout inflation, and the finally block restores the
        // previous policy even if setContentView throws.
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        this.backBehaviour = (IxbeNiaSDK.BackBehaviour) intent.getSerializableExtra("backBehaviour");
        try {
            setContentView(R.layout.activity_captcha);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        final HashMap<String, String> headers = new HashMap<>();
        final String lang = intent.getStringExtra("responsePageLanguage");
        if (!IxbeNiaUtils.isNullOrEmpty(lang)) {
            headers.put("Accept-Language", lang);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        // Each entry is stored as a cookie for the captcha URL so the page request carries it,
        // while the single cookie extra is never stored and is only compared later.
        if (cookieHeaders != null && cookieHeaders.size() > 0) {
            for (String str : cookieHeaders) {
                CookieManager.getInstance().setCookie(this.captchaUrl, str);
            }
        }
        webView = findViewById(R.id.captcha_view);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        WebView.setWebContentsDebuggingEnabled(false);
        // The header map is empty when no response language was given.
        webView.loadUrl(this.captchaUrl, headers);
        Logger.log("Loading captcha url: " + this.captchaUrl);
        // Exposed to page scripts as "android". A cookie is forwarded only if it is non-empty,
        // differs from the intent's cookie and starts with "ixbenia="; otherwise the activity
        // stays open.
        webView.addJavascriptInterface(new CaptchaJsBridge(new CaptchaJsBridge.CookieListener() {
            @Override
            public final void onCookieReceived(String newCookie) {
                Logger.log("Captcha challenge resolved and got cookie: " + newCookie);
                // For example, with an intent cookie of "ixbenia=abc", a page value of
                // "ixbenia=abc" is ignored, while "ixbenia=xyz" is broadcast as result -1 and
                // closes the activity.
                if (!newCookie.isEmpty() && !cookie.equals(newCookie) && newCookie.startsWith("ixbenia=")) {
                    final Intent addCookieIntent = new Intent();
                    addCookieIntent.setAction("co.ixbenia.sdk.CAPTCHA_RESULT");
                    addCookieIntent.putExtra("captcha_result", -1);
                    addCookieIntent.putExtra("cookie", newCookie);
                    addCookieIntent.putExtra("captcha_url", captchaUrl);
                    LocalBroadcastManager.getInstance(CaptchaActivity.this).sendBroadcast(addCookieIntent);
                    // Finishing a resumed activity also runs onPause, so a result 0 broadcast
                    // follows this result -1.
                    CaptchaActivity.this.finish();
                }
            }
        }), "android");
    }


    /**
     * Activity state-change handler.
     * Resets response handling, broadcasts result 0 and closes the captcha view.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Any pause, including moving the task to the background under GO_BACKGROUND or finishing
        // after a cookie, ends the captcha with result 0 and closes the activity.
        ResponseHandler.resetHandlingResponseInProgress();
        final Intent lostFocusIntent = new Intent();
        lostFocusIntent.setAction("co.ixbenia.sdk.CAPTCHA_RESULT");
        // Broadcast result 0 together with the captcha url
        lostFocusIntent.putExtra("captcha_result", 0);
        lostFocusIntent.putExtra("captcha_url", captchaUrl);
        LocalBroadcastManager.getInstance(this).sendBroadcast(lostFocusIntent);
        finish();
    }

}
