/*
 * Declares getters that hand out the five background job runners: ticket mobile entry, checkout
 * abandonment, geofence, my-tickets prefetch and auth user sync. The implementation of this
 * interface decides how each runner is built.
 */
package com.galrotro.android.dagger;

import com.galrotro.android.sgjob.runner.AuthUserSyncJob;
import com.galrotro.android.sgjob.runner.CheckoutAbandonmentJob;
import com.galrotro.android.sgjob.runner.GeofenceJob;
import com.galrotro.android.sgjob.runner.MyTicketsPrefetchJob;
import com.galrotro.android.sgjob.runner.TicketMobileEntryJob;

/**
 * Dagger component for Android Jobs
 */
public interface SgJobComponent {
    TicketMobileEntryJob getTicketMobileEntryJobRunnable();

    CheckoutAbandonmentJob getCheckoutAbandonmentJobRunnable();

    GeofenceJob getGeofenceJobRunnable();

    MyTicketsPrefetchJob getMyTicketsPrefetchRunnable();

    AuthUserSyncJob getAuthUserSyncJobRunnable();
}
