// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics.models;

public final class CreativeKitEventBase {
    public final KitEventBase kit_event_base;

    private CreativeKitEventBase(Builder builder) {
        kit_event_base = builder.kit_event_base;
    }

    public static final class Builder {
        private KitEventBase kit_event_base;

        public Builder kit_event_base(KitEventBase value) {
            kit_event_base = value;
            return this;
        }

        public CreativeKitEventBase build() {
            return new CreativeKitEventBase(this);
        }
    }
}
