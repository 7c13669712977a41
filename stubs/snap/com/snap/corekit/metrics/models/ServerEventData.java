// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics.models;

public final class ServerEventData {
    public final CreativeKitShareStart creative_kit_share_start;

    private ServerEventData(Builder builder) {
        creative_kit_share_start = builder.creative_kit_share_start;
    }

    public static final class Builder {
        private CreativeKitShareStart creative_kit_share_start;

        public Builder creative_kit_share_start(CreativeKitShareStart value) {
            creative_kit_share_start = value;
            return this;
        }

        public ServerEventData build() {
            return new ServerEventData(this);
        }
    }
}
