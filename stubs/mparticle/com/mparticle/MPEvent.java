// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MPEvent {
    private final String eventName;
    private final MParticle.EventType eventType;
    private final Map<String, String> customAttributes;

    private MPEvent(Builder builder) {
        eventName = builder.eventName;
        eventType = builder.eventType;
        customAttributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customAttributes));
    }

    public static final class Builder {
        private final String eventName;
        private final MParticle.EventType eventType;
        private final Map<String, String> customAttributes = new LinkedHashMap<>();

        public Builder(String eventName, MParticle.EventType eventType) {
            this.eventName = eventName;
            this.eventType = eventType;
        }

        /** Keys and values are kept as strings; null keys are skipped. */
        public Builder customAttributes(Map<?, ?> attributes) {
            customAttributes.clear();
            if (attributes != null) {
                for (Map.Entry<?, ?> entry : attributes.entrySet()) {
                    if (entry.getKey() != null) {
                        Object value = entry.getValue();
                        customAttributes.put(String.valueOf(entry.getKey()), value == null ? null : String.valueOf(value));
                    }
                }
            }
            return this;
        }

        public MPEvent build() {
            return new MPEvent(this);
        }
    }
}
