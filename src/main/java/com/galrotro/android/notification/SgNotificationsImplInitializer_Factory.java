package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SgNotificationsImplInitializer. It is separate from the SgNotificationsImpl
 * factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SgNotificationsImplInitializer_Factory implements Factory<SgNotificationsImplInitializer> {

    @Override
    public SgNotificationsImplInitializer get() {
        throw null;
    }
}
