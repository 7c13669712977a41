/*
 * Dagger Factory for the override repository in this debug package; get() throws
 * NullPointerException on each call, so no repository is built or handed out.
 */
package com.galrotro.android.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptimizelyOverrideRepository_Factory implements Factory<OptimizelyOverrideRepository> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public OptimizelyOverrideRepository get() {
        throw new NullPointerException();
    }
}
