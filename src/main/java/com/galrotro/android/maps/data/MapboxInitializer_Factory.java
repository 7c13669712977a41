/*
 * Supplies a MapboxInitializer by calling its no-argument constructor, so each get() returns a new
 * object. The factory needs no other bindings.
 */
package com.galrotro.android.maps.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MapboxInitializer_Factory implements Factory<MapboxInitializer> {
    @Override
    public MapboxInitializer get() {
        return new MapboxInitializer();
    }

    public static final class InstanceHolder {
    }
}
