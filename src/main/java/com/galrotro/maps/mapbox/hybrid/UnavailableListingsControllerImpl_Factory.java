/*
 * Dagger-generated raw Factory carrying empty qualifier and scope metadata, meaning its binding
 * has no qualifier and no scope.
 */
package com.galrotro.maps.mapbox.hybrid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnavailableListingsControllerImpl_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
