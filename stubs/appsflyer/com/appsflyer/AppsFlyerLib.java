// Stand-in for the AppsFlyer Android SDK (com.appsflyer), which no registry here serves: only what the app calls.
package com.appsflyer;

import android.content.Context;
import android.net.Uri;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

/** Offline stand-in: nothing is sent, and links are never resolved. */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private volatile String uninstallToken;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The token is kept in memory but never uploaded. */
    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    /**
     * The link cannot be looked up without a network, so the listener is told at once, on the
     * calling thread, that it was not found.
     */
    public void subscribeForDeepLink(Context context, DeepLinkListener listener, Uri link) {
        listener.onDeepLinking(new DeepLinkResult(null));
    }
}
