/*
 * Dagger Factory for GeocodeMapper with no dependencies. The empty @QualifierMetadata and
 * @ScopeMetadata record that the binding is unqualified and unscoped.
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
public final class LocationModule_ProvideGeocodeMapper$legacy_galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
    @Override
    public GeocodeMapper get() {
        throw null;
    }
}
