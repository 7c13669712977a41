// Stand-in for the AppsFlyer Android SDK (com.appsflyer), which no registry here serves: only what the app calls.
package com.appsflyer.deeplink;

public final class DeepLinkResult {
    private final DeepLink deepLink;

    public DeepLinkResult(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    /** Null when the link was not found. */
    public DeepLink getDeepLink() {
        return deepLink;
    }

    @Override
    public String toString() {
        return "DeepLinkResult{deepLink=" + deepLink + "}";
    }
}
