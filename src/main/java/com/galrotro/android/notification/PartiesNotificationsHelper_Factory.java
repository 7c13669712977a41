package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PartiesNotificationsHelper. It declares no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartiesNotificationsHelper_Factory implements Factory<PartiesNotificationsHelper> {

    @Override
    public PartiesNotificationsHelper get() {
        throw null;
    }
}
