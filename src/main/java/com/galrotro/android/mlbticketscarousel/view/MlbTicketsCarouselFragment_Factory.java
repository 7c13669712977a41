/*
 * Dagger Factory typed to MlbTicketsCarouselFragment with no provider fields; calling get() runs
 * throw null and raises a NullPointerException each time.
 */
package com.galrotro.android.mlbticketscarousel.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlbTicketsCarouselFragment_Factory implements Factory<MlbTicketsCarouselFragment> {

    @Override
    public MlbTicketsCarouselFragment get() {
        throw null;
    }
}
