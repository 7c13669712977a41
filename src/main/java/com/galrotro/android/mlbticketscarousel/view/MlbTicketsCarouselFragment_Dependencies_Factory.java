/*
 * Dagger Factory for the nested MlbTicketsCarouselFragment.Dependencies type; it keeps no
 * providers, and its get() throws a NullPointerException through throw null on every call.
 */
package com.galrotro.android.mlbticketscarousel.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlbTicketsCarouselFragment_Dependencies_Factory implements Factory<MlbTicketsCarouselFragment.Dependencies> {

    @Override
    public MlbTicketsCarouselFragment.Dependencies get() {
        throw null;
    }
}
