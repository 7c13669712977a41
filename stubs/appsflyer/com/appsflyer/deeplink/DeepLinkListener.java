// Stand-in for the AppsFlyer Android SDK (com.appsflyer), which no registry here serves: only what the app calls.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
