// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.snap.corekit.metrics.KitEventBaseFactory;
import com.snap.corekit.metrics.MetricQueue;
import com.snap.corekit.metrics.OpMetricsManager;
import com.snap.corekit.metrics.ServerEventFactory;
import com.snap.corekit.metrics.models.KitPluginType;
import com.snap.corekit.metrics.models.ServerEvent;
import com.snap.creativekit.api.SnapCreativeKitApi;
import com.snap.creativekit.media.SnapMediaFactory;

/**
 * Entry point. The client id and redirect URL come from the manifest meta-data
 * com.snap.kit.clientId and com.snap.kit.redirectUrl; either is null when absent. One API and one
 * media factory are shared per process.
 */
public final class SnapCreative {
    private static SnapCreativeKitApi api;
    private static SnapMediaFactory mediaFactory;
    private static OpMetricsManager sharedMetrics;

    private SnapCreative() {
    }

    public static synchronized SnapCreativeKitApi getApi(Context context) {
        if (api == null) {
            Context appContext = context.getApplicationContext();
            Bundle metaData = readMetaData(appContext);
            String clientId = metaData == null ? null : metaData.getString("com.snap.kit.clientId");
            String redirectUrl = metaData == null ? null : metaData.getString("com.snap.kit.redirectUrl");
            api = new SnapCreativeKitApi(
                    appContext,
                    clientId,
                    redirectUrl,
                    KitPluginType.NO_PLUGIN,
                    false,
                    opMetricsManager(),
                    new MetricQueue<ServerEvent>(),
                    new ServerEventFactory(new KitEventBaseFactory(clientId, KitPluginType.NO_PLUGIN, false)));
        }
        return api;
    }

    public static synchronized SnapMediaFactory getMediaFactory(Context context) {
        if (mediaFactory == null) {
            mediaFactory = new SnapMediaFactory(opMetricsManager());
        }
        return mediaFactory;
    }

    private static OpMetricsManager opMetricsManager() {
        if (sharedMetrics == null) {
            sharedMetrics = new OpMetricsManager();
        }
        return sharedMetrics;
    }

    private static Bundle readMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
