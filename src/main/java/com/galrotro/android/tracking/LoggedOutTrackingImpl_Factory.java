/*
 * Dagger factory typed to LoggedOutTrackingImpl; it takes no providers and keeps no state of its
 * own.
 */
package com.galrotro.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoggedOutTrackingImpl_Factory implements Factory<LoggedOutTrackingImpl> {
    @Override
    public final LoggedOutTrackingImpl get() {
        throw null;
    }
}
