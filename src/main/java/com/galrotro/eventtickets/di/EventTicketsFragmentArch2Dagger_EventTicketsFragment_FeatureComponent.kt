/*
 * Declares a component that exposes an EventTicketsFragment through getFragment and is created by
 * its no-argument nested Factory.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.view.EventTicketsFragment

interface EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent {
    fun getFragment(): EventTicketsFragment
    interface Factory {
        fun provideEventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent(): EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent
    }
}
