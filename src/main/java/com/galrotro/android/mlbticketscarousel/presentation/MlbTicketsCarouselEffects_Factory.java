/*
 * Dagger Factory for MlbTicketsCarouselEffects that needs no dependencies: each get() call builds
 * a fresh instance through the no-argument constructor, with nothing cached between calls, and the
 * nested InstanceHolder declares no members.
 */
package com.galrotro.android.mlbticketscarousel.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlbTicketsCarouselEffects_Factory implements Factory<MlbTicketsCarouselEffects> {

    @Override
    public MlbTicketsCarouselEffects get() {
        return new MlbTicketsCarouselEffects();
    }

    public static final class InstanceHolder {
    }
}
