/*
 * Dagger factory bound to TicketsNotificationControllerImplInitializer, carrying empty qualifier
 * and scope metadata and holding no dependency providers.
 */
package com.galrotro.android.ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsNotificationControllerImplInitializer_Factory implements Factory<TicketsNotificationControllerImplInitializer> {
    @Override
    public final TicketsNotificationControllerImplInitializer get() {
        throw null;
    }
}
