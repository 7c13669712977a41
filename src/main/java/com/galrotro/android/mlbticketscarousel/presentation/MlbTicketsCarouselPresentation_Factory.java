/*
 * Dagger Factory typed to MlbTicketsCarouselPresentation with no injected providers; get()
 * consists of throw null, so any call raises a NullPointerException.
 */
package com.galrotro.android.mlbticketscarousel.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlbTicketsCarouselPresentation_Factory implements Factory<MlbTicketsCarouselPresentation> {

    @Override
    public MlbTicketsCarouselPresentation get() {
        throw null;
    }
}
