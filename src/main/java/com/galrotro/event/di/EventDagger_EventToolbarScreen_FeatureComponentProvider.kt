/*
 * Contributed to AppScope through Anvil, this interface hands out the toolbar feature component;
 * EventToolbarScreenFeatureProvider calls it from provideComponent to build one.
 */
package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
public interface EventDagger_EventToolbarScreen_FeatureComponentProvider {
    public fun provideEventDagger_EventToolbarScreen_FeatureComponent(): EventDagger_EventToolbarScreen_FeatureComponent
}
