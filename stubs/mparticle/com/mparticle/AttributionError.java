// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

public final class AttributionError {
    private final int serviceProviderId;
    private final String message;

    public AttributionError(int serviceProviderId, String message) {
        this.serviceProviderId = serviceProviderId;
        this.message = message;
    }
}
