/*
 * Dagger factory bound to TicketsNotificationControllerImpl under the tickets module companion,
 * declared with empty qualifier and scope metadata and no providers.
 */
package com.galrotro.android.ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsModule_Companion_ProvideTicketsNotificationController$galrotro_android_releaseFactory implements Factory<TicketsNotificationControllerImpl> {
    @Override
    public final TicketsNotificationControllerImpl get() {
        throw null;
    }
}
