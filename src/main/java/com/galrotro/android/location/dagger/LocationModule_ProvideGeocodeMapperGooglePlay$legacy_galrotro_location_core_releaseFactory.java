/*
 * Dagger Factory returning GeocodeMapper. It keeps no providers or module reference, and its empty
 * qualifier and scope metadata mean the binding is unqualified and unscoped.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
    @Override
    public GeocodeMapper get() {
        throw null;
    }
}
