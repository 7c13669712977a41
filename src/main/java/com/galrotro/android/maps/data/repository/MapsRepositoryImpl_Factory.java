/*
 * Dagger Factory for MapsRepositoryImpl. It holds no providers, and its empty metadata marks the
 * binding as unqualified and unscoped.
 */
package com.galrotro.android.maps.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MapsRepositoryImpl_Factory implements Factory<MapsRepositoryImpl> {
    @Override
    public MapsRepositoryImpl get() {
        throw null;
    }
}
