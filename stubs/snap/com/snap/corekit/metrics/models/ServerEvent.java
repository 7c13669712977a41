// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics.models;

public final class ServerEvent {
    public final ServerEventData event_data;

    private ServerEvent(Builder builder) {
        event_data = builder.event_data;
    }

    public static final class Builder {
        private ServerEventData event_data;

        public Builder event_data(ServerEventData value) {
            event_data = value;
            return this;
        }

        public ServerEvent build() {
            return new ServerEvent(this);
        }
    }
}
