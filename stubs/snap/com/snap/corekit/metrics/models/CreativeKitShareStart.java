// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics.models;

public final class CreativeKitShareStart {
    public final CreativeKitEventBase creative_kit_event_base;

    private CreativeKitShareStart(Builder builder) {
        creative_kit_event_base = builder.creative_kit_event_base;
    }

    public static final class Builder {
        private CreativeKitEventBase creative_kit_event_base;

        public Builder creative_kit_event_base(CreativeKitEventBase value) {
            creative_kit_event_base = value;
            return this;
        }

        public CreativeKitShareStart build() {
            return new CreativeKitShareStart(this);
        }
    }
}
