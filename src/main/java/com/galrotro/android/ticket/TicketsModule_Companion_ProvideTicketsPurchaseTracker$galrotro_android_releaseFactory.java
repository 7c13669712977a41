/*
 * Dagger factory that binds the PurchaseTracker type under the tickets module companion, with
 * empty qualifier and scope metadata and no stored dependencies.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.analytics.attribution.PurchaseTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsModule_Companion_ProvideTicketsPurchaseTracker$galrotro_android_releaseFactory implements Factory<PurchaseTracker> {
    @Override
    public final PurchaseTracker get() {
        throw null;
    }
}
