package com.galrotro.android.support.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SupportInfoRetrofitRepository; unqualified, unscoped, so nothing is cached by
 * scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SupportInfoRetrofitRepository_Factory implements Factory<SupportInfoRetrofitRepository> {
    @Override
    public final SupportInfoRetrofitRepository get() {
        throw null;
    }
}
