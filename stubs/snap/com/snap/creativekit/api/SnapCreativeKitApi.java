// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.api;

import android.content.Context;

import com.snap.corekit.metrics.MetricQueue;
import com.snap.corekit.metrics.OpMetricsManager;
import com.snap.corekit.metrics.ServerEventFactory;
import com.snap.corekit.metrics.models.KitPluginType;
import com.snap.corekit.metrics.models.ServerEvent;
import com.snap.creativekit.models.SnapContent;

/** Configuration the app reads directly. Sharing through this object sends nothing. */
public final class SnapCreativeKitApi {
    public final Context mContext;
    public final String mClientId;
    public final String mRedirectUrl;
    public final KitPluginType mKitPluginType;
    public final boolean mSdkIsFromReactNativePlugin;
    public final OpMetricsManager mOpMetricsManager;
    public final MetricQueue<ServerEvent> mEventQueue;
    public final ServerEventFactory mEventFactory;

    public SnapCreativeKitApi(Context context, String clientId, String redirectUrl, KitPluginType kitPluginType,
            boolean sdkIsFromReactNativePlugin, OpMetricsManager opMetricsManager, MetricQueue<ServerEvent> eventQueue,
            ServerEventFactory eventFactory) {
        mContext = context;
        mClientId = clientId;
        mRedirectUrl = redirectUrl;
        mKitPluginType = kitPluginType;
        mSdkIsFromReactNativePlugin = sdkIsFromReactNativePlugin;
        mOpMetricsManager = opMetricsManager;
        mEventQueue = eventQueue;
        mEventFactory = eventFactory;
    }

    /** Nothing is shared; the request is only counted. */
    public void send(SnapContent content) {
        mOpMetricsManager.a("sendNotSupported");
    }
}
