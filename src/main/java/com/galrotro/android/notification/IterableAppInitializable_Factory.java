package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IterableAppInitializable. It declares no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IterableAppInitializable_Factory implements Factory<IterableAppInitializable> {

    /**
     * Keeps no instance between calls, so every call builds a new IterableAppInitializable.
     */
    @Override
    public IterableAppInitializable get() {
        return new IterableAppInitializable();
    }

    public static final class InstanceHolder {
    }
}
