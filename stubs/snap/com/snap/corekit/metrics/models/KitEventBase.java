// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics.models;

public final class KitEventBase {
    public final KitType kit_variant;
    public final String kit_variant_version;
    public final String oauth_client_id;
    public final String kit_user_agent;
    public final String locale;
    public final Long kit_client_timestamp_millis;
    public final KitPluginType kit_plugin_type;
    public final Boolean is_from_react_native_plugin;

    private KitEventBase(Builder builder) {
        kit_variant = builder.kit_variant;
        kit_variant_version = builder.kit_variant_version;
        oauth_client_id = builder.oauth_client_id;
        kit_user_agent = builder.kit_user_agent;
        locale = builder.locale;
        kit_client_timestamp_millis = builder.kit_client_timestamp_millis;
        kit_plugin_type = builder.kit_plugin_type;
        is_from_react_native_plugin = builder.is_from_react_native_plugin;
    }

    public static final class Builder {
        private KitType kit_variant;
        private String kit_variant_version;
        private String oauth_client_id;
        private String kit_user_agent;
        private String locale;
        private Long kit_client_timestamp_millis;
        private KitPluginType kit_plugin_type;
        private Boolean is_from_react_native_plugin;

        public Builder kit_variant(KitType value) {
            kit_variant = value;
            return this;
        }

        public Builder kit_variant_version(String value) {
            kit_variant_version = value;
            return this;
        }

        public Builder oauth_client_id(String value) {
            oauth_client_id = value;
            return this;
        }

        public Builder kit_user_agent(String value) {
            kit_user_agent = value;
            return this;
        }

        public Builder locale(String value) {
            locale = value;
            return this;
        }

        public Builder kit_client_timestamp_millis(Long value) {
            kit_client_timestamp_millis = value;
            return this;
        }

        public Builder kit_plugin_type(KitPluginType value) {
            kit_plugin_type = value;
            return this;
        }

        public Builder is_from_react_native_plugin(Boolean value) {
            is_from_react_native_plugin = value;
            return this;
        }

        public KitEventBase build() {
            return new KitEventBase(this);
        }
    }
}
