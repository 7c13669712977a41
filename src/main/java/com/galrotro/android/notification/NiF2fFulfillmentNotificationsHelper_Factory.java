package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for NiF2fFulfillmentNotificationsHelper. It declares no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NiF2fFulfillmentNotificationsHelper_Factory implements Factory<NiF2fFulfillmentNotificationsHelper> {

    @Override
    public NiF2fFulfillmentNotificationsHelper get() {
        throw null;
    }
}
