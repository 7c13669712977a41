/*
 * Declares a Dagger Factory supplying a CountryDeterminer. It has no fields or providers, and its
 * empty qualifier and scope metadata mean the binding has no qualifier and no scope.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.location.countrydeterminer.CountryDeterminer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LocationModule_ProvideBaseCountryDeterminer$legacy_galrotro_location_core_releaseFactory implements Factory<CountryDeterminer> {
    @Override
    public CountryDeterminer get() {
        throw null;
    }
}
