package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SgNotificationsImpl. It declares no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SgNotificationsImpl_Factory implements Factory<SgNotificationsImpl> {

    @Override
    public SgNotificationsImpl get() {
        throw null;
    }
}
