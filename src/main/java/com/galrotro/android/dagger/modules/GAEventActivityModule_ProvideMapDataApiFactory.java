/*
 * Dagger factory backing a GAEventActivityModule provider of MapDataApi; the generated component
 * obtains it through get(), with no scope or qualifier metadata.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.api.MapDataApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GAEventActivityModule_ProvideMapDataApiFactory implements Factory<MapDataApi> {
    @Override
    public MapDataApi get() {
        throw null;
    }
}
