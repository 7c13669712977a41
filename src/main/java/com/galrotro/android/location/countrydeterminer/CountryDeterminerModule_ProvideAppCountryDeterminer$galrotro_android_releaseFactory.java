/*
 * Declares a Dagger Factory for the CountryDeterminer binding with no qualifier and no scope. It
 * holds no dependencies, so get() draws on no other providers.
 */
package com.galrotro.android.location.countrydeterminer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CountryDeterminerModule_ProvideAppCountryDeterminer$galrotro_android_releaseFactory implements Factory<CountryDeterminer> {
    @Override
    public CountryDeterminer get() {
        throw null;
    }
}
