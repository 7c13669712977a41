// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.deeplink;

/** Values for a ride request link. Any coordinate may be null, meaning it is left to the Lyft app. */
public final class DeepLinkParams {
    private final Double pickupLat;
    private final Double pickupLng;
    private final String clientId;
    private final Double dropoffLat;
    private final Double dropoffLng;

    public DeepLinkParams(Double pickupLat, Double pickupLng, String clientId, Double dropoffLat, Double dropoffLng) {
        this.pickupLat = pickupLat;
        this.pickupLng = pickupLng;
        this.clientId = clientId;
        this.dropoffLat = dropoffLat;
        this.dropoffLng = dropoffLng;
    }

    public Double getPickupLat() {
        return pickupLat;
    }

    public Double getPickupLng() {
        return pickupLng;
    }

    public String getClientId() {
        return clientId;
    }

    public Double getDropoffLat() {
        return dropoffLat;
    }

    public Double getDropoffLng() {
        return dropoffLng;
    }

    public static final class Builder {
        private String clientId;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }
    }
}
