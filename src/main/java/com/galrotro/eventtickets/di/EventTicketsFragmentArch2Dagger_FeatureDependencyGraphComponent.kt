/*
 * Declares a component that acts as a FeatureDependencyGraph for EventTicketsFragment.Dependencies
 * and is created by its no-argument nested Factory.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.eventtickets.view.EventTicketsFragment

interface EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<EventTicketsFragment.Dependencies> {
    interface Factory {
        fun provideEventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent(): EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent
    }
}
