/*
 * Dagger Factory for the FusedLocationProviderApiWrapper binding. It stores no module or
 * providers, and its empty qualifier and scope metadata mark the binding as unqualified and
 * unscoped.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory implements Factory<FusedLocationProviderApiWrapper> {
    @Override
    public FusedLocationProviderApiWrapper get() {
        throw null;
    }
}
