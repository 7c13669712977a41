/*
 * A Dagger Factory holding no fields or constructor arguments, whose single get() member is the
 * only way a component reaches this binding.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServicesModule_ProvideAutocompleteServiceFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
