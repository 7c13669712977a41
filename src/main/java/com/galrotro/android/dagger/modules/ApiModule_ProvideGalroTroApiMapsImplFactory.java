/*
 * Dagger factory backing an ApiModule provider of GalroTroApiMaps; the component obtains that type
 * through get(), and the binding carries no scope or qualifier metadata.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.api.GalroTroApiMaps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideGalroTroApiMapsImplFactory implements Factory<GalroTroApiMaps> {
    @Override
    public GalroTroApiMaps get() {
        throw null;
    }
}
