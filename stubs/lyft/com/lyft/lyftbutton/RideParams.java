// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.lyftbutton;

/** Pickup and drop-off coordinates for the Lyft button's estimates. */
public final class RideParams {
    private final double pickupLat;
    private final double pickupLng;
    private final double dropoffLat;
    private final double dropoffLng;

    private RideParams(double pickupLat, double pickupLng, double dropoffLat, double dropoffLng) {
        this.pickupLat = pickupLat;
        this.pickupLng = pickupLng;
        this.dropoffLat = dropoffLat;
        this.dropoffLng = dropoffLng;
    }

    public static final class Builder {
        private double pickupLat;
        private double pickupLng;
        private double dropoffLat;
        private double dropoffLng;

        public Builder setPickupLocation(double lat, double lng) {
            this.pickupLat = lat;
            this.pickupLng = lng;
            return this;
        }

        public Builder setDropoffLocation(double lat, double lng) {
            this.dropoffLat = lat;
            this.dropoffLng = lng;
            return this;
        }

        public RideParams build() {
            return new RideParams(pickupLat, pickupLng, dropoffLat, dropoffLng);
        }
    }
}
