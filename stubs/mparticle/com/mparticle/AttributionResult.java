// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

import org.json.JSONObject;

public final class AttributionResult {
    private final int serviceProviderId;
    private final String link;
    private final JSONObject parameters;

    public AttributionResult(int serviceProviderId, String link, JSONObject parameters) {
        this.serviceProviderId = serviceProviderId;
        this.link = link;
        this.parameters = parameters;
    }

    public int getServiceProviderId() {
        return serviceProviderId;
    }

    public String getLink() {
        return link;
    }

    public JSONObject getParameters() {
        return parameters;
    }
}
