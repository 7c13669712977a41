package com.galrotro.android.location.dagger;

import com.galrotro.android.location.controller.LegacyLocationController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for LegacyLocationController; implementing Factory lets the graph request the controller
 * lazily through get() rather than eagerly.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory implements Factory<LegacyLocationController> {
    @Override
    public LegacyLocationController get() {
        throw null;
    }
}
