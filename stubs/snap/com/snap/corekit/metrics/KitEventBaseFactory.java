// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics;

import com.snap.corekit.internal.q;
import com.snap.corekit.metrics.models.KitEventBase;
import com.snap.corekit.metrics.models.KitPluginType;
import com.snap.corekit.metrics.models.KitType;

import java.util.Locale;

/** Builds the common event header from the client's configuration. */
public final class KitEventBaseFactory {
    /** OAuth client id. */
    public final String a;
    /** Plugin the SDK is used through. */
    public final KitPluginType b;
    /** Whether the SDK is used through the React Native plugin. */
    public final boolean c;

    public KitEventBaseFactory(String clientId, KitPluginType pluginType, boolean fromReactNativePlugin) {
        a = clientId;
        b = pluginType;
        c = fromReactNativePlugin;
    }

    public KitEventBase createKitEventBase(KitType kitType, String kitVersion) {
        Locale locale = Locale.getDefault();
        return new KitEventBase.Builder()
                .kit_variant(kitType)
                .kit_variant_version(kitVersion)
                .oauth_client_id(a)
                .kit_user_agent(q.a)
                .locale(locale == null ? "" : locale.toString())
                .kit_client_timestamp_millis(System.currentTimeMillis())
                .kit_plugin_type(b)
                .is_from_react_native_plugin(c)
                .build();
    }
}
