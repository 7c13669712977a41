/*
 * Resolves a job name to a runner from the job component, first translating retired task names
 * into current job names. Unknown names yield null, and a fixed list names jobs that no longer
 * exist.
 */
package com.galrotro.android.sgjob.runner;

import android.support.annotation.Nullable;

import com.galrotro.android.dagger.SgJobComponent;
import com.galrotro.android.utilities.HashMapBuilder;

import java.util.Map;

public final class SgJobClassProvider {
    // Maps legacy task names to current job names
    private static Map<String, String> legacyMapper = HashMapBuilder.create(
            "AuthUserSyncTaskRunnable",
            "AuthUserSync"
    )
            .put(
                    "TicketMobileEntryTaskRunnable",
                    TicketMobileEntryJob.getJobName()
            )
            .put(
                    "GeofenceTaskRunnable",
                    GeofenceJob.getJobName()
            )
            .put(
                    "MyTicketsPrefetchRunnable",
                    MyTicketsPrefetchJob.getJobName()
            )
            .mMap;

    public static String[] getRemovedClassNames() {
        return new String[]{"TicketsAvailableNotificationTaskRunnable"};
    }

    @Nullable
    public static SgJob get(SgJobComponent component, String inTag) {
        // A name absent from the map is used unchanged, so current job names pass straight
        // through. For example, GeofenceTaskRunnable becomes the Geofence job name, while Geofence
        // maps to nothing and stays Geofence.
        String tag = legacyMapper.get(inTag);
        if (tag == null) {
            tag = inTag;
        }
        if ("AuthUserSync".equals(tag)) {
            return component.getAuthUserSyncJobRunnable();
        } else if (MyTicketsPrefetchJob.getJobName().equals(tag)) {
            return component.getMyTicketsPrefetchRunnable();
        } else if (TicketMobileEntryJob.getJobName().equals(tag)) {
            return component.getTicketMobileEntryJobRunnable();
        } else if (GeofenceJob.getJobName().equals(tag)) {
            return component.getGeofenceJobRunnable();
        } else if ("CheckoutAbandonment".equals(tag)) {
            return component.getCheckoutAbandonmentJobRunnable();
        }
        return null;
    }
}
