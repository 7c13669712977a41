/*
 * Dagger factory for DefaultSessionTracker, which takes no dependencies. Each get() constructs a
 * new tracker, so no two callers share one through this factory.
 */
package com.galrotro.android.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultSessionTracker_Factory implements Factory<DefaultSessionTracker> {
    @Override
    public final DefaultSessionTracker get() {
        return new DefaultSessionTracker();
    }

    public static final class InstanceHolder {
    }
}
