/*
 * Dagger factory that supplies MapModelConverter to the generated component through get(), with
 * empty scope and qualifier metadata.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.mapbox.event.MapModelConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_Companion_ProvidePointConverterFactory implements Factory<MapModelConverter> {
    @Override
    public MapModelConverter get() {
        // Each call builds a fresh converter, so no instance is shared between injections.
        return new MapModelConverter();
    }

    public static final class InstanceHolder {
    }
}
