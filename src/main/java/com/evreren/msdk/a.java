package com.evreren.msdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Captcha dialog: shows the hCaptcha widget for the site key and reports to the listener once,
 * with the token when it is solved or with nothing when the dialog is cancelled.
 */
public final class a extends Dialog {
    private final b listener;
    private final String siteKey;
    private boolean reported;

    public a(Activity activity, String siteKey, boolean backButtonDisabled, b listener) {
        super(activity);
        this.siteKey = siteKey;
        this.listener = listener;
        setCancelable(!backButtonDisabled);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                report(null);
            }
        });
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onPass(final String token) {
                // Called on a WebView thread; the listener is called on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        report(token);
                        dismiss();
                    }
                });
            }
        }, "android");
        webView.loadDataWithBaseURL("https://hcaptcha.com", page(), "text/html", "UTF-8", null);
        setContentView(webView);
    }

    private String page() {
        return "<html><head><script src=\"https://js.hcaptcha.com/1/api.js\" async defer></script></head>"
                + "<body><div class=\"h-captcha\" data-sitekey=\"" + siteKey + "\" data-callback=\"onPass\"></div>"
                + "<script>function onPass(token) { android.onPass(token); }</script></body></html>";
    }

    /** A null token means cancelled. Only the first outcome reaches the listener. */
    private void report(String token) {
        if (reported) {
            return;
        }
        reported = true;
        if (token == null) {
            listener.a();
        } else {
            listener.a(token);
        }
    }
}
