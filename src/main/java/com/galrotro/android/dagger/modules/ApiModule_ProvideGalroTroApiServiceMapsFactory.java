/*
 * Dagger factory backing an ApiModule provider of GalroTroApiServiceMaps; the generated component
 * obtains it through get(), and the metadata annotations list no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.contract.GalroTroApiServiceMaps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideGalroTroApiServiceMapsFactory implements Factory<GalroTroApiServiceMaps> {
    @Override
    public GalroTroApiServiceMaps get() {
        throw null;
    }
}
