// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.kits;

/** Offline: no attribution or referrer token is ever received. */
public final class ButtonKit extends KitIntegration {
    @Override
    public String getName() {
        return "Button";
    }

    public String getReferrerToken() {
        return null;
    }

    public String getAttributionToken() {
        return null;
    }
}
